/*
 * Loads the named JDBC driver class and opens one connection in the constructor. selectAll then
 * runs a query on that connection and copies each row as strings into a SelectList, together with
 * the column labels. The connection is closed when the query ends, so each Dao serves one
 * selectAll call.
 */
package jp.ne.evnerio.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * JDBCでDBに接続し、SQLを実行する
 *
 */
public class Dao implements IDao {
	/** コネクション */
	private Connection connection;

	/**
	 * ドライバをロードしてDBに接続する
	 * @param driver ドライバのクラス名
	 * @param url 接続URL
	 * @param user ユーザー名
	 * @param password パスワード
	 * @throws SQLException ドライバがない、または接続できない
	 */
	public Dao(String driver, String url, String user, String password) throws SQLException {
		try {
			// Loading the class runs the driver's static initializer, which is how older drivers
			// register with DriverManager.
			Class.forName(driver);
		} catch (ClassNotFoundException e) {
			// The missing class is rethrown as SQLException with the cause kept, so callers handle
			// one exception type.
			throw new SQLException("JDBC driver not found: " + driver, e);
		}
		this.connection = DriverManager.getConnection(url, user, password);
	}

	/**
	 * クエリを実行し、全レコードを文字列で返す<br>
	 * 実行後はコネクションを閉じる
	 * @param sql SQL文字列
	 * @return カラム名つきのレコードセット
	 * @throws SQLException SQL構文エラーなど
	 */
	public ISelectList selectAll(String sql) throws SQLException {
		// The connection field is listed as a resource so that it is closed after the result set
		// and statement, even when the query throws.
		try (Connection con = connection;
				Statement statement = con.createStatement();
				ResultSet resultSet = statement.executeQuery(sql)) {
			ResultSetMetaData meta = resultSet.getMetaData();
			List<String> columnNameList = new ArrayList<String>();
			// JDBC columns are 1-based. getColumnLabel returns an AS alias where one is given.
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				columnNameList.add(meta.getColumnLabel(i));
			}
			SelectList selectList = new SelectList();
			selectList.setColumnNameList(columnNameList);
			while (resultSet.next()) {
				List<String> record = new ArrayList<String>();
				for (int i = 1; i <= columnNameList.size(); i++) {
					// A SQL NULL comes back as Java null, so records may hold nulls.
					record.add(resultSet.getString(i));
				}
				selectList.add(record);
			}
			return selectList;
		}
	}
}
