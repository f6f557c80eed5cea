package jp.ne.evnerio.db;

import java.sql.SQLException;

/**
 * DBアクセス依頼されたSQLを実行し結果を返す
 *
 */
public interface IDao {
	/**
	 * クエリを実行し結果を返す.
	 * @param sql　SQL文字列
	 * @return　ISelectList型のレコードセット
	 * @throws SQLException　SQL構文エラーなど
	 */
	public ISelectList selectAll(String sql) throws SQLException;
}
