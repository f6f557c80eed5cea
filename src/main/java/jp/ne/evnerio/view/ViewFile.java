package jp.ne.evnerio.view;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import jp.ne.evnerio.db.ISelectList;

/**
 * {@link IView} インターフェイスの実装クラスです。<br/>
 * セレクト結果の出力先ファイルを開きます。
 *
 */
public class ViewFile implements IView {

	/** 出力先ファイル */
	private File file;

	/**
	 * Keeps the output file; it is opened only when view is called.
	 */
	public ViewFile(File file) {
		super();
		this.file = file;
	}

	/**
	 * @see jp.ne.evnerio.view.IView#view(jp.ne.evnerio.db.ISelectList)
	 */
	public void view(ISelectList selectList) {
		try {
			FileWriter writer = new FileWriter(file);
		} catch (IOException e) {
			// IOException is wrapped because view() declares no checked exceptions.
			throw new RuntimeException(e);
		}
	}

}
