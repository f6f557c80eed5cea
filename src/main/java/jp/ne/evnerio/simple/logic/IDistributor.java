package jp.ne.evnerio.simple.logic;

import jp.ne.evnerio.db.ISelectList;

/**
 * Turns query rows into a count table sorted by count, highest first.
 */
public interface IDistributor {
    /**
     * 分布選択
     * 
     * @param selectList DBから返された検索結果
     * @return 分布の結果
     */
    @SuppressWarnings("unchecked")
    public ISelectList select(ISelectList selectList);
}
