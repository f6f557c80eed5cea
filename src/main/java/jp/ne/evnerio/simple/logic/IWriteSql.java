package jp.ne.evnerio.simple.logic;

/**
 * SQL式を作るクラス
 * 
 */
public interface IWriteSql {
    /**
     * SQLを生成する
     * 
     * @param searchCondition
     *            検索条件
     * @return SQL文
     */
    public String getSql(SearchCondition searchCondition);

    /**
     * Distribution用SQLを生成する
     * 
     * @param searchCondition
     *            検索条件
     * @return SQL文
     */
    public String getDistributionSql(SearchCondition searchCondition);

    /**
     * Normal用SQLを生成する
     * 
     * @param searchCondition
     *            検索条件
     * @return SQL文
     */
    public String getNormalSql(SearchCondition searchCondition);
}
