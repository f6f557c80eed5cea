/*
 * Console launcher that runs DirectorViewContorol with a ViewConsole over table m_customer through
 * an ODBC connection, checking the name column together with two address columns joined by the ||
 * operator, with both blank and null flags false.
 */
package jp.ne.evnerio.simple.stab;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.evnerio.login.Database;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.simple.logic.DirectorViewContorol;
import jp.ne.evnerio.simple.logic.IDirector;
import jp.ne.evnerio.simple.logic.SearchCondition;
import jp.ne.evnerio.view.ViewConsole;

public class MainDouble {
	public static void main(String[] args) throws ClassNotFoundException {
		// 探索のための条件ビーン
		SearchCondition searchCondition = new SearchCondition();

		// テーブル名
		searchCondition.setTableName("m_customer");
		// カラム（連結あり）リスト
		List<String> list = new ArrayList<String>();
		list.add("customer_name_kanji");
		list.add("ADDRESS_KANJI1 || ADDRESS_KANJI2");
		searchCondition.setColumnList(list);

		// 相違チェック（空白・NULLは不要）
		searchCondition.setBlankCheck(false);
		searchCondition.setNullCheck(false);
		try {
			LoginBean loginBean = new LoginBean();
			// For the ODBC type the host name field holds "PostgreSQL", and no port or schema is
			// set, unlike the MySQL launchers.
			loginBean.setDbmsType( Database.ODBC.getName());
			loginBean.setHostName("PostgreSQL");
			loginBean.setPassword("post");
			loginBean.setUserName("postgres");

			IDirector director = new DirectorViewContorol();
			// コンソール関連の処理
			director.execute(new ViewConsole(), searchCondition, loginBean);
		} catch (SQLException e) {
			// Prints the exception text; ClassNotFoundException still propagates from main.
			System.out.println("hghghghg");
			System.out.println(e.toString());
		}
	}
}
