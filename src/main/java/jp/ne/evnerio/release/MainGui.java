/*
 * Starts the program by building the ViewGui window and making it visible; arguments are ignored.
 */
package jp.ne.evnerio.release;

import jp.ne.evnerio.view.ViewGui;

/**
 * メイン実行クラス
 * 
 */
public class MainGui {
	/**
	 * 
	 * @param args 引数は使わない
	 */
	public static void main(String[] args) {
		ViewGui view = new ViewGui();
		view.setVisible(true);
	}
}
