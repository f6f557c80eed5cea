/*
 * Runs the character distribution search: the getDistributionSql result is counted by one of two
 * distributors chosen from the search condition, and the counted table goes to the view.
 */
package jp.ne.evnerio.simple.logic;

import java.sql.SQLException;

import jp.ne.evnerio.db.IDao;
import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.view.IView;

import org.apache.log4j.Logger;

public class DirectorViewContorolDistribution implements IDirector{
	private final static Logger LOG = Logger.getLogger(DirectorViewContorolDistribution.class);

	public void execute(IView view, SearchCondition searchCondition, LoginBean loginBean) throws SQLException{
		LOG.debug("DirectorViewContorolDistribution.execute");
		IDao dao = DaoFactory.createDao(loginBean);
		IWriteSql factory = DaoFactory.createWriteSql(loginBean);
		String sql = factory.getDistributionSql(searchCondition);
		ISelectList selectList = dao.selectAll(sql);
		
		IDistributor dis = null;
		
		// When per-character counting is off, leading substrings of getWordsFromHead characters
		// are counted; isHeadDistribution is not consulted here.
		if(searchCondition.isPerStringDistribution()){
			dis = new DistributorPerString();
		}else{
			dis = new DistributorFromHead(searchCondition.getWordsFromHead());
		}
		view.view(dis.select(selectList));
	}
}
