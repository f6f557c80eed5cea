/*
 * Builds a Swing form that extracts how often data in one table column occurs, counted character
 * by character, and shows the result in a table. The constructor builds the input area, the button
 * area and the result area in that order. Building the input area creates the radio button and
 * text fields that executeSearch reads. Building the result area creates the table that view
 * fills. executeSearch copies the form into a SearchCondition, runs DistributionValidator on it,
 * and passes it with the login to DirectorViewContorolDistribution, handing over this panel as the
 * IView that receives the result.
 */
package jp.ne.evnerio.view;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.simple.logic.DirectorViewContorolDistribution;
import jp.ne.evnerio.simple.logic.IDirector;
import jp.ne.evnerio.simple.logic.SearchCondition;
import jp.ne.evnerio.util.ClossRenderer;
import jp.ne.evnerio.validator.DistributionValidator;
import jp.ne.evnerio.validator.IValidator;

import org.apache.log4j.Logger;

public class DistributionPanel extends JPanel implements IView {

	//ログ
	private static final Logger LOG = Logger.getLogger(DistributionPanel.class);

	/**
	 * 設定パネル
	 */
	private JPanel searchPanel;

	/**
	 * ボタンパネル
	 */
	private JPanel buttonPanel;

	/**
	 * 結果パネル
	 */
	private JScrollPane resultPanel;

	private JTextField tableNameField;

	private JTextField columnNameField;

	/**
	 * Leading-character count for the head option; created lazily with the text 1 and parsed as an
	 * integer by executeSearch.
	 */
	private JTextField stringMountField;

	/**
	 * Created by getResultTable; view replaces its model with each new result.
	 */
	private JTable resultTable;

	/**
	 * Stays null until getButtonPanel first runs, since only that method creates it.
	 */
	private JButton startButton;

	/**
	 * Created only inside getSearchPanel; getOneStringRadio returns this field without creating
	 * it, so the search panel must be built first.
	 */
	private JRadioButton oneStringRadio;

	public DistributionPanel() {
		super();
		super.setLayout(new BorderLayout());
		// getSearchPanel runs first because it creates oneStringRadio and the text fields that
		// executeSearch later reads.
		super.add(getSearchPanel(), BorderLayout.NORTH);
		super.add(getButtonPanel(), BorderLayout.CENTER);
		super.add(getResultPanel(), BorderLayout.SOUTH);
	}

	/**
	 * @return buttonPanel を戻します。
	 */
	public JPanel getButtonPanel() {
		if (this.buttonPanel == null) {
			buttonPanel = new JPanel();
			final JPanel buttonTemp = new JPanel();
			startButton = new JButton("Analyze Distribution");
			buttonTemp.add(startButton);
			buttonPanel.add(buttonTemp);
		}
		return buttonPanel;
	}

	/**
	 * 入力された条件で分布を抽出します。
	 * @param bean
	 * @throws SQLException
	 */
	public void executeSearch(LoginBean bean)
			throws SQLException {
		SearchCondition searchCondition = new SearchCondition();

		searchCondition.setTableName(tableNameField.getText());

		// TODO 設定画面拡張時に修正
		List<String> list = new ArrayList<String>();
		// An empty column field gives an empty column list, not a list holding an empty string.
		if (columnNameField.getText().length() > 0) {
			list.add(columnNameField.getText());
		}
		searchCondition.setColumnList(list);

		// The two flags are always opposite: with the per-one-string radio selected (the default)
		// perString is true and head is false, and selecting the other radio flips both.
		searchCondition.setPerStringDistribution(getOneStringRadio().isSelected());
		searchCondition.setHeadDistribution(!getOneStringRadio().isSelected());


		String mount = getStringMountField().getText();
		// Blank text leaves wordsFromHead unset; text such as 3 sets it to 3.
		if ((mount != null) & (mount.length() > 0)) {
			try {
				searchCondition.setWordsFromHead(Integer.parseInt(mount));
			} catch (NumberFormatException e) {
				// Text such as abc is logged at debug level and rethrown unchecked, so neither the
				// validator nor the director runs.
				LOG.debug("headcount is not number format.");
				throw new RuntimeException("Strings is not number format");
			}
		}

		IValidator validate = new DistributionValidator();
		validate.validator(searchCondition);

		IDirector director = new DirectorViewContorolDistribution();
		// The director receives this panel as the view, so its result is shown through view below.
		director.execute(this, searchCondition, bean);
	}

	/**
	 * @param buttonPanel buttonPanel を設定。
	 */
	public void setButtonPanel(JPanel buttonPanel) {
		this.buttonPanel = buttonPanel;
	}

	/**
	 * @return resultPanel を戻します。
	 */
	public JScrollPane getResultPanel() {
		if (this.resultPanel == null) {
			resultPanel = new JScrollPane();
			resultPanel.createHorizontalScrollBar();
			// The horizontal bar stays visible because the table has auto-resize turned off, so
			// wide results scroll instead of squeezing columns.
			resultPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			resultPanel.setViewportView(getResultTable());
		}
		return resultPanel;
	}

	/**
	 * @param resultPanel resultPanel を設定。
	 */
	public void setResultPanel(JScrollPane resultPanel) {
		this.resultPanel = resultPanel;
	}

	/**
	 * @return searchPanel を戻します。
	 */
	public JPanel getSearchPanel() {
		if (this.searchPanel == null) {
			searchPanel = new JPanel();
			// Four grid rows hold the two description labels, the table and column inputs, and the
			// radio row.
			searchPanel.setLayout(new GridLayout(4, 1));

			searchPanel.add(
					new JLabel(
							"            @機能：テーブルのカラム内に存在するデータの個数を文字単位で抽出します。"),
					null);
			searchPanel.add(
					new JLabel(
							"            抽出のオプションとして、「カラム内全データを1文字単位」「先頭N文字」を選択できます。"),
					null);

			searchPanel.add(getConditionPanel(), null);

			JPanel radioFirstPanel = new JPanel();
			searchPanel.add(radioFirstPanel, null);

			JLabel oneStringLabel = new JLabel();
			oneStringLabel.setText("per One-String");
			JLabel headLabel = new JLabel();
			headLabel.setText("Head from Strings for");

			// TODO:radioButtonNameUpdate
			oneStringRadio = new JRadioButton();
			// Not kept in a field; its state is known only as oneStringRadio being unselected.
			JRadioButton headRadio = new JRadioButton();

			ButtonGroup distributionGroup = new ButtonGroup();
			// Grouping makes the radios mutually exclusive, and the per-one-string option starts
			// selected, which executeSearch reads as per-string mode.
			oneStringRadio.setSelected(true);

			distributionGroup.add(oneStringRadio);
			distributionGroup.add(headRadio);
			radioFirstPanel.add(oneStringRadio);
			radioFirstPanel.add(oneStringLabel);

			radioFirstPanel.add(headRadio);
			radioFirstPanel.add(headLabel);

			radioFirstPanel.add(getStringMountField());

		}
		return searchPanel;
	}

	/**
	 * Builds a new panel on each call, but the text fields come from the lazy getters, so the same
	 * field objects are placed.
	 */
	private JPanel getConditionPanel() {
		JPanel conditionPanel = new JPanel();
		// With one fixed row, GridLayout ignores the column count and makes as many columns as
		// components, so the two panels sit side by side.
		conditionPanel.setLayout(new GridLayout(1, 1));

		JLabel tableLabel = new JLabel();
		tableLabel.setText("TableName: ");

		JPanel tablePanel = new JPanel();

		tablePanel.add(tableLabel, null);
		tablePanel.add(getTableNameField(), null);

		JLabel columnLabel = new JLabel();
		columnLabel.setText("ColumnName: ");

		JPanel columnPanel = new JPanel();

		columnPanel.add(columnLabel, null);
		columnPanel.add(getColumnNameField(), null);

		conditionPanel.add(tablePanel, null);
		conditionPanel.add(columnPanel, null);

		return conditionPanel;
	}

	/**
	 * @param searchPanel searchPanel を設定。
	 */
	public void setSearchPanel(JPanel searchPanel) {
		this.searchPanel = searchPanel;
	}

	/**
	 * @return columnNameField を戻します。
	 */
	public JTextField getColumnNameField() {
		if (this.columnNameField == null) {
			columnNameField = new JTextField(20);
		}
		return columnNameField;
	}

	/**
	 * @param columnNameField columnNameField を設定。
	 */
	public void setColumnNameField(JTextField columnNameField) {
		this.columnNameField = columnNameField;
	}

	/**
	 * @return tableNameField を戻します。
	 */
	public JTextField getTableNameField() {
		if (this.tableNameField == null) {
			tableNameField = new JTextField(20);
		}
		return tableNameField;
	}

	/**
	 * @param tableNameField tableNameField を設定。
	 */
	public void setTableNameField(JTextField tableNameField) {
		this.tableNameField = tableNameField;
	}

	/**
	 * @return stringMountField を戻します。
	 */
	public JTextField getStringMountField() {
		if (this.stringMountField == null) {
			// Three columns wide and starting at 1, so the head option defaults to the first
			// character.
			stringMountField = new JTextField(3);
			stringMountField.setText("1");
		}
		return stringMountField;
	}

	/**
	 * @param stringMountField stringMountField を設定。
	 */
	public void setStringMountField(JTextField stringMountField) {
		this.stringMountField = stringMountField;
	}

	/**
	 * @return resultTable を戻します。
	 */
	public JTable getResultTable() {
		if (this.resultTable == null) {
			resultTable = new JTable();
			// Fixed column widths make the horizontal scroll bar in getResultPanel necessary.
			resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// A renderer registered for Object applies to every cell, because JTable looks
			// renderers up through the superclasses of the String class the model reports.
			resultTable.setDefaultRenderer(Object.class, new ClossRenderer());
			final JTableHeader header = resultTable.getTableHeader();
			header.setVisible(true);
		}
		return resultTable;
	}

	/**
	 * @param resultTable resultTable を設定。
	 */
	public void setResultTable(JTable resultTable) {
		this.resultTable = resultTable;
	}

	/**
	 * @see jp.ne.evnerio.view.IView#view(jp.ne.evnerio.db.ISelectList)
	 */

	public void view(ISelectList selectList) {
		// A new model for each result; the model keeps no listeners, so replacing it is how the
		// table shows new data.
		ViewTableModel model = new ViewTableModel(selectList);
		resultTable.setModel(model);
	}

	/**
	 * @return startButton を戻します。
	 */
	public JButton getStartButton() {
		return startButton;
	}

	/**
	 * @param startButton startButton を設定。
	 */
	public void setStartButton(JButton startButton) {
		this.startButton = startButton;
	}

	/**
	 * @return oneStringRadio を戻します。
	 */
	public JRadioButton getOneStringRadio() {
		return oneStringRadio;
	}

	/**
	 * @param oneStringRadio oneStringRadio を設定。
	 */
	public void setOneStringRadio(JRadioButton oneStringRadio) {
		this.oneStringRadio = oneStringRadio;
	}

}
