/*
 * Contract for one search run: query the login's database using the condition, then hand the
 * result to the view.
 */
package jp.ne.evnerio.simple.logic;

import java.sql.SQLException;

import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.view.IView;

/**
 * DBアクセスをもとに実行し、viewを通して結果を返すクラス
 *
 */
public interface IDirector {
	public void execute(IView view, SearchCondition searchCondition, LoginBean loginBean) throws SQLException;
}
