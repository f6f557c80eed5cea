/*
 * Console launcher that runs DirectorViewContorolDiff with a ViewConsole over table m_customer,
 * using a name column and a CONCAT of two address columns, with both blank and null flags false
 * and a MySQL login.
 */
package jp.ne.evnerio.simple.stab;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.evnerio.login.Database;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.simple.logic.DirectorViewContorolDiff;
import jp.ne.evnerio.simple.logic.IDirector;
import jp.ne.evnerio.simple.logic.SearchCondition;
import jp.ne.evnerio.view.ViewConsole;

public class MainDiff {
	public static void main(String[] args) throws ClassNotFoundException {
		// 探索のための条件ビーン
		SearchCondition searchCondition = new SearchCondition();

		// テーブル名
		searchCondition.setTableName("m_customer");
		// カラム（連結あり）リスト
		List<String> list = new ArrayList<String>();
		list.add("customer_name_kanji");
		// The entry is sent as SQL text, so it must use the connected database's concatenation
		// syntax; MainDouble uses || for its ODBC source instead.
		list.add("CONCAT(ADDRESS_KANJI1, ADDRESS_KANJI2)");
		searchCondition.setColumnList(list);

		// 相違チェック（空白・NULLは不要）
		searchCondition.setBlankCheck(false);
		searchCondition.setNullCheck(false);
		// Only SQLException is caught and printed; ClassNotFoundException leaves main through its
		// throws clause.
		try {
			LoginBean loginBean = new LoginBean();
			loginBean.setDbmsType( Database.MYSQL.getName());
			loginBean.setHostName("localhost");
			loginBean.setPassword("bar");
			loginBean.setPortNumber(3306);
			loginBean.setSchema("hoge");
			loginBean.setUserName("foo");

			// プログラムの実行
			IDirector director = new DirectorViewContorolDiff();
			// コンソール関連の処理
			director.execute(new ViewConsole(), searchCondition, loginBean);
		} catch (SQLException e) {
			System.out.println("hghghghg");
			System.out.println("hoge"+e.toString());
		}
		// Printed after normal completion or after a caught SQLException.
		System.out.println("the end");
	}
}
