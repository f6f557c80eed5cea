/*
 * Receives one select result and presents it, per implementation.
 */
package jp.ne.evnerio.view;

import jp.ne.evnerio.db.ISelectList;

public interface IView {

	public void view(ISelectList selectList);
}
