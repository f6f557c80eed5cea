/*
 * Counts how often each leading substring of a cell occurs across all columns of all rows and
 * returns a two-column table of head and count, largest count first. The head length is fixed by
 * the constructor and used by every select call.
 */
package jp.ne.evnerio.simple.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.db.SelectList;

/**
 * 先頭から読んだ場合の分布を返す
 *
 */
public class DistributorFromHead implements IDistributor {
	private int count;
	
	/**
	 * A count of 0 puts every non-null cell under one zero-length head; a negative count makes
	 * select throw StringIndexOutOfBoundsException.
	 */
	public DistributorFromHead(int count){
		this.count = count;
	}
	
	/**
	 * 分布選択
	 * @param selectList DBから返された検索結果
	 * @return 先頭文字列ごとの出現数(出現数の多い順)
	 */
	@SuppressWarnings("unchecked")
	public ISelectList select(ISelectList selectList) {
		// Raw map from head string to Integer count, hence the casts below.
		Map distributionMap = new HashMap();
		List<List> list = selectList.getRecordList();
		for(int i = 0; i < list.size(); i++){

			// 基準データ
			List<String> firstList = list.get(i);
			for(int j = 0; j < firstList.size(); j++){
				String temp = firstList.get(j);
				// A null cell has no head and is passed over.
				if(temp == null) continue;
				// Example: count 2 turns "Tokyo" into "To" and "T" stays "T".
				String tempHead = temp.substring(0, Math.min(count, temp.length()));
				
				// Example: heads "To", "To", "Os" end as To mapped to 2 and Os to 1.
				Integer integer = (Integer)distributionMap.get(tempHead);
				if(integer == null) integer = 0;
				
				distributionMap.put(tempHead, integer.intValue() + 1);
			}
		}
		
		// 行作成
		SelectList output = new SelectList();
		// カラム名
		List<String> columnNameList = new ArrayList<String>();
		// The list is attached before it is filled; the same object is shared, so the names added
		// next appear in the result.
		output.setColumnNameList(columnNameList);
		columnNameList.add("Character");
		columnNameList.add("Count");
		// 数字データ
		List<List> outputList = new ArrayList<List>();
		
		List entries = new ArrayList(distributionMap.entrySet());
		// Collections.sort is stable, so heads with equal counts keep the HashMap's iteration
		// order, which is not fixed.
		Collections.sort(entries, new Comparator() {
			public int compare(Object o1, Object o2) {
				Map.Entry e1 = (Map.Entry) o1;
				Map.Entry e2 = (Map.Entry) o2;
				Integer e1Value = (Integer)e1.getValue();
				Integer e2Value = (Integer)e2.getValue();
				// Comparing e2 to e1 reverses the natural order, giving descending counts.
				return e2Value.compareTo(e1Value);
			}
			public boolean equals(Object obj){
				return super.equals(obj);
			}
		});
		for(int i = 0;i < entries.size();i++){
			// Each output row holds a String head and an Integer count, not two strings.
			List keys = new ArrayList();
			Map.Entry me = (Map.Entry) entries.get(i);
			String key = (String)me.getKey();
			Integer value = (Integer)me.getValue();
			keys.add(key);
			keys.add(value);
			outputList.add(keys);
		}
		
		output.addAll(outputList);
		
		return output;
	}
}
