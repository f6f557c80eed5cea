/*
 * GUI tests that build a real ViewGui and drive it through private fields and GuiDriver clicks.
 * They check tab state, stored logins, duplicate search, the distribution tab, CSV saving and ODBC
 * login. They need the database at TestRows.MYSQL with foo / bar, and an ODBC data source named
 * PostgreSQL. The login file is deleted before each frame opens and after each test, so no stored
 * connection carries over between tests.
 */
package jp.ne.evnerio.view;

import static jp.ne.evnerio.view.GuiDriver.click;
import static jp.ne.evnerio.view.GuiDriver.closeMessage;
import static jp.ne.evnerio.view.GuiDriver.get;
import static jp.ne.evnerio.view.GuiDriver.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jp.ne.evnerio.TestRows;
import jp.ne.evnerio.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * ViewGuiを組み立ててボタンを押すテスト(MariaDB hoge、foo / bar が必要)
 */
public class ViewGuiTest {

	/**
	 * A relative path, so the file is resolved against the working directory.
	 */
	private static final File LOGIN_FILE = new File(LoginManager.LOGIN_FILE_NAME);

	private ViewGui gui;

	@Before
	public void setUp() throws Exception {
		LOGIN_FILE.delete();
		gui = GuiDriver.open();
	}

	@After
	public void tearDown() throws Exception {
		// Dismisses open dialogs one by one until none is left, so a failed test cannot leave a
		// modal dialog behind.
		while (closeMessage() != null) {
		}
		onEdt(gui::dispose);
		LOGIN_FILE.delete();
		TestRows.clear(TestRows.MYSQL);
	}

	/** 非公開フィールドのテキストを設定する */
	private void type(String field, String text) throws Exception {
		JTextField textField = get(gui, field);
		// The field is read off the EDT, but the text is set on it.
		onEdt(() -> textField.setText(text));
	}

	/** 結果テーブルで指定カラムが値と一致する行の数 */
	private static int count(JTable table, int column, String value) {
		int count = 0;
		for (int row = 0; row < table.getRowCount(); row++) {
			// Calling equals on the expected value makes null cells count as no match.
			if (value.equals(table.getValueAt(row, column))) {
				count++;
			}
		}
		return count;
	}

	/** ログインタブに入力してログインボタンを押す */
	private void login(String type, String host, String port, String user,
			String password, String schema, boolean register) throws Exception {
		// All fields are filled in one EDT task, so the login handler sees a complete form.
		onEdt(() -> {
			GuiDriver.<JComboBox>get(gui, "dbmsTypeComboBox").setSelectedItem(type);
			GuiDriver.<JTextField>get(gui, "hostTextField").setText(host);
			GuiDriver.<JTextField>get(gui, "portTextField").setText(port);
			GuiDriver.<JTextField>get(gui, "userNameTextField").setText(user);
			// A JPasswordField is a JTextField, so setText works on it.
			GuiDriver.<JTextField>get(gui, "jPasswordField").setText(password);
			GuiDriver.<JTextField>get(gui, "schemaTextField").setText(schema);
			GuiDriver.<JCheckBox>get(gui, "registCheckBox").setSelected(register);
		});
		// Returns once the handler ends or a dialog opens, so callers check closeMessage next.
		click(get(gui, "connectionTestButton"));
	}

	private static String loginFile() throws Exception {
		return new String(Files.readAllBytes(LOGIN_FILE.toPath()), StandardCharsets.UTF_8);
	}

	private JTabbedPane tabs() throws Exception {
		return get(gui, "tabPages");
	}

	@Test
	public void startsOnLoginTabWithSearchDisabled() throws Exception {
		ResourceBundle bundle = ResourceBundle.getBundle("view");
		// The title and width come from the view bundle. Tab 0 is login, and tabs 1 and 2 start
		// disabled.
		assertEquals(bundle.getString("title_bar"), gui.getTitle());
		assertEquals(Integer.parseInt(bundle.getString("frame_width")), gui.getWidth());
		assertEquals(0, tabs().getSelectedIndex());
		assertFalse(tabs().isEnabledAt(1));
		assertFalse(tabs().isEnabledAt(2));
	}

	@Test
	public void loginEnablesSearchTabAndWrongPasswordShowsError() throws Exception {
		login("MySQL", "localhost", "3306", "foo", "wrong", "hoge", false);
		// A wrong password surfaces the driver's message and leaves the search tabs disabled.
		String message = closeMessage();
		assertTrue(message, message.contains("Access denied"));
		assertFalse(tabs().isEnabledAt(1));
		assertFalse(tabs().isEnabledAt(2));
		assertEquals(0, tabs().getSelectedIndex());

		login("MySQL", "localhost", "3306", "foo", "bar", "hoge", false);
		// Success shows no dialog, enables both tabs and moves to tab 1. register is false, so no
		// file is written.
		assertNull(closeMessage());
		assertTrue(tabs().isEnabledAt(1));
		assertTrue(tabs().isEnabledAt(2));
		assertEquals(1, tabs().getSelectedIndex());
		assertFalse(LOGIN_FILE.exists());
	}

	@Test
	public void storedLoginIsListedChosenAndDeleted() throws Exception {
		login("MySQL", "localhost", "3306", "foo", "bar", "hoge", true);
		assertNull(closeMessage());
		// With register true, the saved file names the LoginBean class.
		assertTrue(loginFile().contains("LoginBean"));
		onEdt(gui::dispose);

		// Reopening proves the stored login is read back from the file.
		gui = GuiDriver.open();
		JComboBox stored = get(gui, "storedConnectionComboBox");
		assertEquals(1, stored.getItemCount());
		String name = (String) stored.getItemAt(0);
		// Selecting null first makes the later selection a real change. The user name is cleared
		// in between, so the check below proves the fields were refilled.
		onEdt(() -> {
			stored.setSelectedItem(null);
			GuiDriver.<JTextField>get(gui, "userNameTextField").setText("");
			stored.setSelectedItem(name);
		});
		assertEquals("foo", GuiDriver.<JTextField>get(gui, "userNameTextField").getText());
		assertEquals("3306", GuiDriver.<JTextField>get(gui, "portTextField").getText());
		assertEquals("hoge", GuiDriver.<JTextField>get(gui, "schemaTextField").getText());
		// The password is refilled as well as the visible fields.
		assertEquals("bar", new String(GuiDriver.<javax.swing.JPasswordField>get(gui, "jPasswordField").getPassword()));

		// LoginPanel, the login tab's copy, shows its fields and fills them the same way
		LoginPanel[] panel = new LoginPanel[1];
		onEdt(() -> panel[0] = new LoginPanel());
		JComboBox panelStored = get(panel[0], "storedConnectionComboBox");
		onEdt(() -> {
			panelStored.setSelectedItem(null);
			panelStored.setSelectedItem(name);
		});
		for (String field : new String[] {"userNameTextField", "jPasswordField", "schemaTextField"}) {
			// The fields must sit inside the panel's own component tree, not just exist as fields.
			assertTrue(field, SwingUtilities.isDescendingFrom(get(panel[0], field), panel[0]));
		}
		assertEquals("foo", GuiDriver.<JTextField>get(panel[0], "userNameTextField").getText());
		assertEquals("hoge", GuiDriver.<JTextField>get(panel[0], "schemaTextField").getText());
		assertEquals("bar", GuiDriver.<JTextField>get(panel[0], "jPasswordField").getText());

		// Deleting empties both the combo and the saved file.
		click(GuiDriver.<JButton>get(gui, "jDeleteButton"));
		assertEquals(0, stored.getItemCount());
		assertFalse(loginFile().contains("LoginBean"));
	}

	@Test
	public void duplicateSearchShowsDuplicatedRowsWithCounts() throws Exception {
		// Three identical rows, one with a different address, and two rows with blank names.
		TestRows.put(TestRows.MYSQL,
				new Object[] {9001, "重複次郎", "試験県", "一丁目"},
				new Object[] {9002, "重複次郎", "試験県", "一丁目"},
				new Object[] {9003, "重複次郎", "試験県", "一丁目"},
				new Object[] {9004, "重複次郎", "試験県", "二丁目"},
				new Object[] {9005, "", "試験県", "三丁目"},
				new Object[] {9006, "", "試験県", "三丁目"});
		login("MySQL", "localhost", "3306", "foo", "bar", "hoge", false);
		JTable table = get(gui, "resultTable");
		JButton search = get(gui, "startButton");
		ResourceBundle bundle = ResourceBundle.getBundle("view");

		click(search);
		// Each missing required field shows its bundle message in turn, and the table gets no
		// columns.
		assertEquals(bundle.getString("error.required.table_name"), closeMessage());
		type("tableNameField", "m_customer");
		click(search);
		assertEquals(bundle.getString("error.required.column_name"), closeMessage());
		assertEquals(0, table.getColumnCount());

		type("searchKey1TextField", "customer_name_kanji");
		// A search key may be a SQL expression, here two address columns joined.
		type("searchKey2TextField", "CONCAT(ADDRESS_KANJI1, ADDRESS_KANJI2)");
		click(search);
		assertNull(closeMessage());
		// Columns are COUNT, SEARCH_1 and SEARCH_2, then the row's own columns. The first row has
		// count 3 and ID 9001.
		assertEquals("COUNT", table.getColumnName(0));
		assertEquals("SEARCH_1", table.getColumnName(1));
		assertEquals("SEARCH_2", table.getColumnName(2));
		assertEquals(Arrays.asList("3", "重複次郎", "試験県一丁目", "9001"),
				Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1),
						table.getValueAt(0, 2), table.getValueAt(0, 3)));
		assertEquals(3, count(table, 1, "重複次郎"));
		// By default blank names are left out, and 9004 differs in address.
		assertEquals(0, count(table, 1, ""));

		onEdt(() -> {
			// With both boxes ticked, the two blank-name rows appear as a duplicate pair.
			GuiDriver.<JCheckBox>get(gui, "blankCheckBox").setSelected(true);
			GuiDriver.<JCheckBox>get(gui, "nullCheckBox").setSelected(true);
		});
		click(search);
		assertEquals(2, count(table, 1, ""));
	}

	@Test
	public void distributionTabCountsCharactersAndPrefixes() throws Exception {
		// 鬱 occurs 2+3+2+4=11 times, 鬯 once, and the null name adds nothing.
		TestRows.put(TestRows.MYSQL,
				new Object[] {9001, "鬱鬱鬯", "", ""},
				new Object[] {9002, "鬱鬱鬱", "", ""},
				new Object[] {9003, "鬱鬱", "", ""},
				new Object[] {9004, "鬱鬱鬱鬱", "", ""},
				new Object[] {9005, null, "", ""});
		login("MySQL", "localhost", "3306", "foo", "bar", "hoge", false);
		DistributionPanel panel = get(gui, "distributionTabPage");
		assertTrue(tabs().getComponentAt(2) == panel);
		JTable table = panel.getResultTable();

		onEdt(() -> panel.getColumnNameField().setText("customer_name_kanji"));
		click(panel.getStartButton());
		// This tab's message is fixed English text, unlike the bundle messages on the search tab.
		assertEquals("Please input TableName", closeMessage());

		onEdt(() -> {
			panel.getTableNameField().setText("m_customer");
			// An empty amount field gives the per-character count with a Code column.
			panel.getStringMountField().setText("");
		});
		click(panel.getStartButton());
		assertNull(closeMessage());
		assertEquals(Arrays.asList("Character", "Count", "Code"), Arrays.asList(
				table.getColumnName(0), table.getColumnName(1), table.getColumnName(2)));
		assertEquals(Arrays.asList('鬱', 11, "0x9b31"), Arrays.asList(
				table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2)));

		onEdt(() -> {
			// Picks the second radio in the group and prefix length 2. All four non-null names
			// start with 鬱鬱, giving 4.
			Enumeration<AbstractButton> radios =
					((DefaultButtonModel) panel.getOneStringRadio().getModel()).getGroup().getElements();
			radios.nextElement();
			radios.nextElement().setSelected(true);
			panel.getStringMountField().setText("2");
		});
		click(panel.getStartButton());
		assertEquals(2, table.getColumnCount());
		assertEquals(Arrays.asList("鬱鬱", 4), Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1)));
	}

	@Test
	public void saveButtonWritesShownResultAsCsv() throws Exception {
		TestRows.put(TestRows.MYSQL,
				new Object[] {9001, "重複次郎", "試験県", "一丁目"},
				new Object[] {9002, "重複次郎", "試験県", "一丁目"});
		login("MySQL", "localhost", "3306", "foo", "bar", "hoge", false);
		type("tableNameField", "m_customer");
		type("searchKey1TextField", "customer_name_kanji");
		click(get(gui, "startButton"));
		JTable table = get(gui, "resultTable");

		JButton save = get(gui, "saveButton");
		// The save button must sit beside the start button.
		assertTrue(save.getParent() == GuiDriver.<JButton>get(gui, "startButton").getParent());
		// Deleting first keeps an old file from passing the check.
		File csv = new File("result.csv");
		csv.delete();
		click(save);
		// click returns while the chooser's modal dialog is open. The empty task after approval
		// waits for the file to be written.
		JFileChooser chooser = GuiDriver.find(GuiDriver.dialog(), JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(csv.getAbsoluteFile());
			chooser.approveSelection();
		});
		onEdt(() -> { });

		List<String> shown = new ArrayList<String>();
		// SEARCH_2 is absent because only the first key was set.
		shown.add("COUNT,SEARCH_1,customer_id,customer_name_kanji,ADDRESS_KANJI1,ADDRESS_KANJI2");
		for (int row = 0; row < table.getRowCount(); row++) {
			StringBuilder line = new StringBuilder();
			for (int column = 0; column < table.getColumnCount(); column++) {
				// Rebuilds each shown row comma-joined; a null cell appends as "null".
				line.append(column > 0 ? "," : "").append(table.getValueAt(row, column));
			}
			shown.add(line.toString());
		}
		assertTrue(shown.toString(), shown.contains("2,重複次郎,9001,重複次郎,試験県,一丁目"));
		assertEquals(shown, Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8));
		csv.delete();
	}

	@Test
	public void odbcLoginRelabelsHostAndConnectsThroughDataSource() throws Exception {
		// With ODBC the host label becomes the ODBC name. An unknown source gives the driver's
		// not-found message and leaves the tabs disabled.
		login("ODBC", "NoSuchSource", "", "postgres", "post", "", false);
		assertEquals("ODBC名:", GuiDriver.<JLabel>get(gui, "hostNameLabel").getText());
		assertEquals("ODBC data source not found: NoSuchSource", closeMessage());
		assertFalse(tabs().isEnabledAt(1));

		// The name PostgreSQL is a known data source, so the login succeeds.
		login("ODBC", "PostgreSQL", "", "postgres", "post", "", false);
		assertNull(closeMessage());
		assertTrue(tabs().isEnabledAt(1));
	}
}
