/*
 * Adapts an ISelectList to JTable as a read-only model, reading column names and records from the
 * list on each call.
 */
package jp.ne.evnerio.view;

import java.util.List;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import jp.ne.evnerio.db.ISelectList;

public class ViewTableModel implements TableModel {

	private static final long serialVersionUID = -3464343030376074556L;

	private ISelectList selectList;

	public ViewTableModel(ISelectList selectList) {
		super();
		this.selectList = selectList;
	}

	/**
	 * Listeners are not kept, so no changes are announced; showing new data means setting a new
	 * model.
	 */
	public void addTableModelListener(TableModelListener l) {


	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public int getColumnCount() {
		return selectList.getColumnNameList().size();
	}

	public String getColumnName(int columnIndex) {
		return (String) selectList.getColumnNameList().get(columnIndex);
	}

	public int getRowCount() {
		return selectList.getRecordList().size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		List<List> records = selectList.getRecordList();
		// Each record is a row list, so cell (1, 2) is the third value of the second record.
		List<String> record = records.get(rowIndex);
		return record.get(columnIndex);
	}

	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// isCellEditable is always false, so JTable editing does not call this; a direct call
		// throws.
		throw new IllegalArgumentException();
	}

	public void removeTableModelListener(TableModelListener l) {

	}
}
