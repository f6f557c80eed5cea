/*
 * Adds only a serialVersionUID to the default Swing cell renderer.
 */
package jp.ne.evnerio.util;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * 結果テーブルのセルをそのまま文字列で表示するレンダラー
 *
 */
public class ClossRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
}
