/*
 * Builds SQL query text from a SearchCondition's table name and column list. getSql finds rows
 * whose chosen expressions share their values with at least one other row: an inner select aliases
 * each expression, a middle select groups and counts the aliases, and the outer query joins those
 * groups back to the table. getNormalSql returns each distinct value combination once, and
 * getDistributionSql returns every filtered row sorted. All three reject a null or empty list,
 * apply the same blank and null filters, and use the constructor flag to decide whether aliases
 * get an explicit AS.
 */
package jp.ne.evnerio.simple.logic;

import java.util.List;

public class WriteSqlDouble implements IWriteSql{
	private final static String COLUMN_NAME = "UMAMI_JUJO";
	private final static String SEARCH_NAME = "SEARCH_";
	private final static String AS = " AS ";
	/**
	 * Set by the constructor and read by all three builders; when false, an alias follows its
	 * expression after only a space, as in "a UMAMI_JUJO0".
	 */
	private boolean isNeedAsStatement = false;
	public WriteSqlDouble(boolean isNeedAsStatement) {
		this.isNeedAsStatement = isNeedAsStatement;
	}

	@Override
	public String getSql(SearchCondition bean) {
		// 取得したいカラム（＝重複を探索するカラム名）のリストを得る
		List<String> list = bean.getColumnList();
		// A missing or empty column list is reported as NullPointerException instead of producing
		// SQL with an empty select list.
		if(list == null){
			throw new NullPointerException();
		}
		// リストの要素数
		int listSize = list.size();
		if(listSize < 1){
			throw new NullPointerException();
		}
		// 条件に合致するSQL文を形成する
		StringBuffer buffer = new StringBuffer();
		// 重複回数も表示する
		buffer.append("\tselect\tHOGE.COUNT_NUMBER AS COUNT,");
		// 探索したいカラムの分だけループする
		for(int i=0; i<listSize; i++){
			// The inner alias uses index i while the outer label uses i+1, so the first column
			// comes out as HOGE.UMAMI_JUJO0 SEARCH_1.
			buffer.append("HOGE.").append(COLUMN_NAME).append(i).append(" ")
			.append(isNeedAsStatement ? AS : "")
			.append(SEARCH_NAME).append(i+1).append(" , ");
		}
		buffer.append("\t CUS.*");
		// The table name and the column entries are appended verbatim, which lets column entries
		// be expressions such as concatenations.
		buffer.append("\tfrom \t").append(bean.getTableName()).append(" CUS,");
		// internal join後の結果のカラム数をカウントする
		buffer.append("\t (\tselect\tCOUNT(*)")
		.append(isNeedAsStatement ? AS : "")
		.append(" COUNT_NUMBER,");
		for(int i=0; i<listSize; i++){
			buffer.append(COLUMN_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}
		buffer.append("\tfrom");
		// internal join後の結果のカラム数を
		// GROUPINGする
		buffer.append("\t (\tSELECT ");
		// The innermost select, aliased FOO, renames each expression to UMAMI_JUJO0, UMAMI_JUJO1
		// and so on, so grouping and the join can use fixed names.
		for(int i=0; i<listSize; i++){
			buffer.append(list.get(i)).append(" ")
			.append(isNeedAsStatement ? AS : "")
			.append(COLUMN_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}
		buffer.append("\tFROM ");
		buffer.append(bean.getTableName());
		buffer.append("\twhere 1=1 ");
		for(String columnName : list){
			// A filter is added when its flag is false: with both flags false, each column gets
			// both a "<> ''" and an "IS NOT NULL" condition.
			if(!bean.isBlankCheck()){
				buffer.append("\tAND (").append(columnName).append(") <> ''");
			}
			if(!bean.isNullCheck()){
				buffer.append("\tAND (").append(columnName).append(") IS NOT NULL");
			}
		}
		// FOOの終わり
		buffer.append("\t) FOO");
		buffer.append("\tGROUP BY ");
		for(int i=0; i<listSize; i++){
			buffer.append("FOO.").append(COLUMN_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}
		// Keeps only value combinations seen in more than one row; this middle select is then
		// aliased HOGE.
		buffer.append("\tHAVING");// 存在しないものはこのクエリの対象ではないね
		buffer.append("\t COUNT(*) > 1");
		buffer.append("\t) HOGE");
		buffer.append("\twhere ");
		// Each table row is matched to its group by equating every original expression with its
		// alias, so only rows in a repeated group are returned.
		for(int i=0; i<listSize; i++){
			buffer
			.append(list.get(i))
			.append(" = ")
			.append("HOGE.")
			.append(COLUMN_NAME).append(i)
			;
			if(i<listSize -1){
				buffer.append(" AND ");
			}
		}
		// 降順でやってほしい
		buffer.append("\tORDER BY");
		buffer.append("\t HOGE.COUNT_NUMBER DESC,");
		for(int i=0; i<listSize; i++){
			buffer.append("HOGE.").append(COLUMN_NAME).append(i);
			buffer.append(" , ");
		}
		// After the count and the aliased columns, ordinal positions 1 through listSize+2 are
		// appended; for two columns that gives "1 , 2 , 3 , 4".
		int max = listSize+2;
		for(int i=1; i<= max; i++){
			buffer.append(i);
			if(i<= max-1){
				buffer.append(" , ");
			}
		}
		return buffer.toString();
	}
	public String getNormalSql(SearchCondition bean) {
		// 取得したいカラム（＝重複を探索するカラム名）のリストを得る
		List<String> list = bean.getColumnList();
		if(list == null){
			throw new NullPointerException();
		}
		// リストの要素数
		int listSize = list.size();
		if(listSize < 1){
			throw new NullPointerException();
		}
		// 条件に合致するSQL文を形成する
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		for(int i=0; i<listSize; i++){
			buffer.append(list.get(i)).append(" ")
			.append(isNeedAsStatement ? AS : "")
			.append(SEARCH_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}
		buffer.append("\tFROM ");
		buffer.append(bean.getTableName());
		buffer.append("\twhere 1=1 ");
		for(String columnName : list){
			if(!bean.isBlankCheck()){
				buffer.append("\tAND (").append(columnName).append(") <> ''");
			}
			if(!bean.isNullCheck()){
				buffer.append("\tAND (").append(columnName).append(") IS NOT NULL");
			}
		}
		// Grouping by every alias collapses repeated combinations into one row each, and the same
		// aliases then order the result.
		buffer.append("\tGROUP BY ");
		for(int i=0; i<listSize; i++){
			buffer.append(SEARCH_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}
		buffer.append("\tORDER BY ");
		for(int i=0; i<listSize; i++){
			buffer.append(SEARCH_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}

		return buffer.toString();
	}
	/**
	 * Same select list and filters as getNormalSql but with no GROUP BY, so every matching row is
	 * listed, ordered by the aliases.
	 */
	public String getDistributionSql(SearchCondition bean) {
		// 取得したいカラム（＝重複を探索するカラム名）のリストを得る
		List<String> list = bean.getColumnList();
		if(list == null){
			throw new NullPointerException();
		}
		// リストの要素数
		int listSize = list.size();
		if(listSize < 1){
			throw new NullPointerException();
		}
		// 条件に合致するSQL文を形成する
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		for(int i=0; i<listSize; i++){
			buffer.append(list.get(i)).append(" ")
			.append(isNeedAsStatement ? AS : "")
			.append(SEARCH_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}
		buffer.append("\tFROM ");
		buffer.append(bean.getTableName());
		buffer.append("\twhere 1=1 ");
		for(String columnName : list){
			if(!bean.isBlankCheck()){
				buffer.append("\tAND (").append(columnName).append(") <> ''");
			}
			if(!bean.isNullCheck()){
				buffer.append("\tAND (").append(columnName).append(") IS NOT NULL");
			}
		}
		buffer.append("\tORDER BY ");
		for(int i=0; i<listSize; i++){
			buffer.append(SEARCH_NAME).append(i);
			if(i<listSize -1){
				buffer.append(" , ");
			}
		}

		return buffer.toString();
	}
}
