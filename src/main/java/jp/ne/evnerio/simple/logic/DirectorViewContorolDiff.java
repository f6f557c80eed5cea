/*
 * Runs the similar-row search: the getNormalSql result is compared row against row by DiffSelector
 * using OdnDiff, and only base rows with their close matches reach the view.
 */
package jp.ne.evnerio.simple.logic;

import java.sql.SQLException;

import jp.ne.evnerio.db.IDao;
import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.view.IView;
import jp.ne.galnelor.dev.diff.OdnDiff;

public class DirectorViewContorolDiff implements IDirector{
	public void execute(IView view, SearchCondition searchCondition, LoginBean loginBean) throws SQLException{
		IDao dao = DaoFactory.createDao(loginBean);
		IWriteSql factory = DaoFactory.createWriteSql(loginBean);
		String sql = factory.getNormalSql(searchCondition);
		ISelectList selectList = dao.selectAll(sql);
		IDiffSelector diffSelector = new DiffSelector(new OdnDiff());
		view.view(diffSelector.select(selectList));
	}
}
