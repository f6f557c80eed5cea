/*
 * Console launcher that runs DirectorViewContorolDistribution with a ViewConsole over the single
 * column customer_name_kanji of table m_customer on MySQL, asking for percentage output. Blank and
 * null flags are not set here, so they keep SearchCondition's defaults.
 */
package jp.ne.evnerio.simple.stab;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.evnerio.login.Database;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.simple.logic.DirectorViewContorolDistribution;
import jp.ne.evnerio.simple.logic.IDirector;
import jp.ne.evnerio.simple.logic.SearchCondition;
import jp.ne.evnerio.view.ViewConsole;

@SuppressWarnings("unused")
public class MainDistribution {
	public static void main(String[] args) throws ClassNotFoundException {
		// 探索のための条件ビーン
		SearchCondition searchCondition = new SearchCondition();
		// テーブル名
		searchCondition.setTableName("m_customer");
		// カラム（連結あり）リスト
		List<String> list = new ArrayList<String>();
		list.add("customer_name_kanji");
		searchCondition.setColumnList(list);
		// パーセント表示
		searchCondition.setPerStringDistribution(true);
		// An SQLException is printed and main simply returns; ClassNotFoundException propagates
		// out of main.
		try {
			LoginBean loginBean = new LoginBean();
			loginBean.setDbmsType( Database.MYSQL.getName());
			loginBean.setHostName("localhost");
			loginBean.setPassword("bar");
			loginBean.setPortNumber(3306);
			loginBean.setSchema("hoge");
			loginBean.setUserName("foo");

			// プログラムの実行
			IDirector director = new DirectorViewContorolDistribution();
			// コンソール関連の処理
			director.execute(new ViewConsole(), searchCondition, loginBean);
		} catch (SQLException e) {
			System.out.println("hghghghg");
			System.out.println("hoge"+e.toString());
		}
	}
}
