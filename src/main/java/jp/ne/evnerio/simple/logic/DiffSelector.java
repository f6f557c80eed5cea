package jp.ne.evnerio.simple.logic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.db.SelectList;
import jp.ne.galnelor.dev.diff.IDiff;

/**
 * diffを基準にデータを返す<br>
 *
 */
public class DiffSelector implements IDiffSelector {
	/**一致の閾値<br>この値未満の場合は一致とみなさない*/
	public static final double CUT_LINE = 0.1d;
	
	/**完全一致の値*/
	public static final double MAX_POINT = 1;
	
	/**比較に使うdiff*/
	private IDiff diff = null;
	
	/**出力上限件数*/
	private int limit = 1000;
	
	/**
	 * The diff compares one column value pair and returns a score, where 1 means identical.
	 */
	public DiffSelector(IDiff diff){
		this.diff = diff;
	}
	
	/**
	 * diffを基準に比較した結果を返す
	 * @return 全カラムの一致度を掛け合わせた値が#CUT_LINE以上の行のデータを返す
	 */
	public ISelectList select(ISelectList selectList){
		List<List> returnList = new ArrayList<List>();
		
		int outputNumber = 0;
		List<List> list = selectList.getRecordList();
		// 基準行と完全一致した行の行番号
		Set<Integer> sameRows = new HashSet<Integer>();
		// 1件ずつ基準を取り出し、次から総当りで比較する
		for(int i = 0; i < list.size(); i++){
			// 完全一致した行は基準にしない
			if(sameRows.contains(i)) continue;
			// 基準データ
			List<String> firstList = list.get(i);
			
			// 基準データを出力済みかどうか
			boolean isFirstShow = false;
			
			// 基準の次の1つから最後までの比較をする
			for(int j = i + 1; j < list.size(); j++){
				// 比較データ
				List<String> secondList = list.get(j);
				// 全カラムの一致度を乗算していく
				double point = MAX_POINT;
				// Columns are taken from the base row, so the compared row needs at least as many.
				// Example: 0.5 × 0.5 × 0.3 = 0.075 is below 0.1, so the row is dropped, and the
				// loop stops as soon as the product falls below the line.
				for(int k = 0; k < firstList.size(); k++){
					// 重複度合い乗算
					point *= diff.compare(firstList.get(k), secondList.get(k));

					// カットラインを下回った場合は一致とみなさず打ち切る
					if(point < CUT_LINE) break;
				}
				// 閾値未満のものは出力しない
				if(point < CUT_LINE) continue;
				
				// この行を初めて出す場合は基準の行を出す
				if(!isFirstShow){
					// The base row is output once, before its first match, as row index, null
					// score, then its values.
					List<String> firstInsertList = new ArrayList<String>();
					// 基準行の行番号
					firstInsertList.add(String.valueOf(i));
					// 基準行は点数なし
					firstInsertList.add(null);
					firstInsertList.addAll(firstList);
					returnList.add(firstInsertList);

					isFirstShow = true;
					outputNumber++;
				}
				
				// 比較データ追加
				List<String> secondInsertList = new ArrayList<String>();
				// 基準行+どれくらい重複しているか
				secondInsertList.add(String.valueOf(i));
				secondInsertList.add(String.valueOf(point));
				secondInsertList.addAll(secondList);
				returnList.add(secondInsertList);
				outputNumber++;

				// 完全一致した行を覚える
				if(point == MAX_POINT){
					// Only exact matches of 1 are kept, wherever they stand after the base row, and
					// they are not taken as base rows again.
					sameRows.add(j);
				}
			}
			
			// The limit is checked only after a base row's matches are all added, so the output
			// can go past the limit.
			if(outputNumber > limit){
				break;
			}
		}
		SelectList returnSelectList = new SelectList();
		returnSelectList.addAll(returnList);
		return returnSelectList;
	}

	/**
	 * 上限件数指定
	 * 
	 * @param limit
	 *            上限件数
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}
}
