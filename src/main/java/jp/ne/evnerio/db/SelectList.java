package jp.ne.evnerio.db;

import java.util.ArrayList;
import java.util.List;

/**
 * SELECT文の検索結果を保持する
 *
 */
public class SelectList implements ISelectList<String> {
	/** レコードリスト */
	private List<List> recordList = new ArrayList<List>();
	
	/**カラム名リスト*/
	private List<String> columnNameList;

	/**
	 * 1レコード分のデータをレコードリストに追加する
	 *
	 * @param recordList
	 *            1レコード分のリスト
	 */
	public void add(List<String> recordList) {
		// The record list is stored as given, not copied, so later changes by the caller show up
		// in this result.
		// レコードリストへ
		this.recordList.add(recordList);
	}

	/**
	 * レコードリストを取得する<br>
	 * SelectListにはカラム名は含まれない
	 *
	 * @return レコードリスト
	 */
	public List<List> getRecordList() {
		// Returns the live list, so callers that change it change this result too.
		return recordList;
	}
	
	/**
	 * カラム名リストを返す
	 * @return カラム名リスト
	 */
	public List<String> getColumnNameList(){
		// Null until setColumnNameList is called; the distributors set it, other producers may
		// not.
		return columnNameList;
	}
	
	/**
	 * カラム名リスト
	 * @param columnNameList
	 */
	public void setColumnNameList(List<String> columnNameList){
		this.columnNameList = columnNameList;
	}

	/**
	 * recordListを追加する
	 *
	 * @param recordList
	 *            recordList
	 */
	public void addAll(List<List> recordList) {
		// Appends to the existing records and keeps earlier ones.
		this.recordList.addAll(recordList);
	}

}
