package jp.ne.evnerio.simple.logic;

import jp.ne.evnerio.db.ISelectList;

/**
 * diffをもとに実行し、結果を返すクラス
 *
 */
public interface IDiffSelector {
	/**
	 * diffを基準にデータを返す
	 * @param selectList　検索結果
	 * @return diffの結果
	 */
	public ISelectList select(ISelectList selectList);
}
