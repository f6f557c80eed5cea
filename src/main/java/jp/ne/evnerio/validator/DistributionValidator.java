/*
 * Rejects a SearchCondition whose table name is null or empty or whose column list is empty,
 * throwing RuntimeException with a message.
 */
package jp.ne.evnerio.validator;

import jp.ne.evnerio.simple.logic.SearchCondition;

public class DistributionValidator implements IValidator{

	@Override
	public void validator(SearchCondition bean) {
		// 1.テーブル名がからかどうかチェック
		if(bean.getTableName() == null){
			throw new RuntimeException("Please input TableName");
		}
		// The null test must run first, because equals on a null name would throw
		// NullPointerException.
		if(bean.getTableName().equals("")){
			throw new RuntimeException("Please input TableName");
		}
		// 2.カラム名
		if(bean.getColumnList().size() < 1){
			throw new RuntimeException("Please input ColumnName");
		}
	}
}
