/*
 * Writes a select result as comma-separated text to the file given at construction, with a header
 * line of column names first and then one line per record.
 */
package jp.ne.evnerio.view;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import jp.ne.evnerio.db.ISelectList;

/**
 * {@link IView} インターフェイスの実装クラスです。<br/>
 * セレクト結果をCSVでファイルに出力します。
 *
 */
public class ViewFile implements IView {

	/** 出力先ファイル */
	private File file;

	public ViewFile(File file) {
		super();
		this.file = file;
	}

	/**
	 * @see jp.ne.evnerio.view.IView#view(jp.ne.evnerio.db.ISelectList)
	 */
	public void view(ISelectList selectList) {
		// FileWriter replaces any existing content, and try-with-resources closes the writer even
		// on failure. An IOException is rethrown unchecked because view cannot declare it.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			// カラム名、続いて1レコード1行をカンマ区切りで書く
			writeLine(writer, selectList.getColumnNameList());
			List<List> recordList = selectList.getRecordList();
			for (List record : recordList) {
				writeLine(writer, record);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 値をカンマ区切りで1行書く
	 */
	private void writeLine(BufferedWriter writer, List<?> values) throws IOException {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < values.size(); i++) {
			// Commas go only between values, and a null value is written as the text null by
			// StringBuffer.append.
			if (i > 0) {
				buffer.append(",");
			}
			buffer.append(values.get(i));
		}
		writer.write(buffer.toString());
		writer.newLine();
	}

}
