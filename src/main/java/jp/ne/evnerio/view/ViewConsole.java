/*
 * Prints a select result to standard output: the column-name list on one line in List.toString
 * form, then each record as its values joined by commas.
 */
package jp.ne.evnerio.view;

import java.util.List;

import jp.ne.evnerio.db.ISelectList;

/**
 * {@link IView} インターフェイスの実装クラスです。<br/>
 * 選択されたデータベースの結果をコンソールに出力します。
 *
 */
public class ViewConsole implements IView {

	/**
	 * @see jp.ne.evnerio.view.IView#view(jp.ne.evnerio.db.ISelectList)
	 */
	public void view(ISelectList selectList) {

		// カラム
		List<String> columnNameList = selectList.getColumnNameList();

		if (columnNameList != null) {

			System.out.println(columnNameList.toString());

		}

		// データ
		List<List> recordList = selectList.getRecordList();

		for (List<String> record : recordList) {

			StringBuffer buffer = null;

			for (Object value : record) {

				// The first value starts the buffer, so commas fall only between values: a, b, c
				// prints a,b,c.
				if (buffer == null) {

					buffer = new StringBuffer();
					buffer.append(value);
					continue;
				}

				buffer.append(",").append(value);
			}

			System.out.println(buffer.toString());
		}

	}

}
