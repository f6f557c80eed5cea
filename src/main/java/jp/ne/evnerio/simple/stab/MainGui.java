/*
 * Opens the Swing ViewGui window by constructing it and making it visible.
 */
package jp.ne.evnerio.simple.stab;

import jp.ne.evnerio.view.ViewGui;

@SuppressWarnings("unused")
public class MainGui {

	public static void main(String[] args) {
		ViewGui view = new ViewGui();
		view.setVisible(true);
	}

}
