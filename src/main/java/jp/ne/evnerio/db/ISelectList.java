package jp.ne.evnerio.db;

import java.util.List;

/**
 * DBアクセス結果
 * 
 */
public interface ISelectList<T> {

	/**
	 * 1レコード分のデータをレコードリストに追加する
	 *
	 * @param recordList
	 *            1レコード分のリスト
	 */
	public abstract void add(List<T> recordList);

	/**
	 * 複数レコードのデータをレコードリストに追加する
	 *
	 * @param list
	 *            レコードのリスト
	 */
	public abstract void addAll(List<List> list);

	/**
	 * レコードリストを取得する<br>
	 * SelectListにはカラム名は含まれない
	 *
	 * @return レコードリスト
	 */
	public abstract List<List> getRecordList();

	/**
	 * カラム名リストを返す
	 *
	 * @return カラム名リスト
	 */
	public abstract List<String> getColumnNameList();
}
