/*
 * Runs the plain search: builds the data access object and SQL writer from the login, runs the
 * getSql query and passes the whole result to the view.
 */
package jp.ne.evnerio.simple.logic;

import java.sql.SQLException;

import jp.ne.evnerio.db.IDao;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.view.IView;

public class DirectorViewContorol implements IDirector{
	public void execute(IView view, SearchCondition searchCondition, LoginBean loginBean) throws SQLException{
		IDao dao = DaoFactory.createDao(loginBean);
		IWriteSql factory = DaoFactory.createWriteSql(loginBean);
		String sql = factory.getSql(searchCondition);
		view.view(dao.selectAll(sql));
	}
}
