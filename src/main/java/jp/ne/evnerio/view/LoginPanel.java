/*
 * Builds a database login form and fills it from stored logins. The constructor loads saved logins
 * through LoginManager, then addChild builds eight rows in a single-column grid: stored
 * connection, DBMS type, host and port, user name, password, schema, the save checkbox and the
 * LOGIN button. Choosing a stored connection copies its LoginBean into the fields. Choosing the
 * ODBC type relabels the host field. Field and label widths are read from the view resource when
 * the class loads.
 */
package jp.ne.evnerio.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import jp.ne.evnerio.login.Database;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.login.LoginManager;
import jp.ne.galnelor.dev.util.SimpleResource;

import org.apache.log4j.Logger;

public class LoginPanel extends JPanel {

	/** ロガー */
	private static final Logger LOG = Logger.getLogger(LoginPanel.class);

	/**
	 * All three sizes are parsed from resource text during class initialisation, so a non-numeric
	 * value makes the class fail to load.
	 */
	private static final SimpleResource RESOURCE = new SimpleResource("view");

	/**
	 * Common preferred label width, so that the label columns of all rows line up.
	 */
	private static final int LABEL_LENGTH = Integer.valueOf(RESOURCE
			.get("label.login.length"));

	/** ログイン名テキストフィールドの文字長 */
	public static final int LOGIN_TEXT_LENGTH = Integer.valueOf(RESOURCE
			.get("text.login.host_name.length"));

	/** ポート番号テキストフィールドの文字長 */
	public static final int LOGIN_PORT_TEXT_LENGTH = Integer.valueOf(RESOURCE
			.get("text.login.port_name.length"));


	private JComboBox storedConnectionComboBox = null;

	private JTextField hostTextField = null;

	private JTextField userNameTextField = null;

	private JTextField schemaTextField = null;

	private JTextField portTextField = null;

	private JCheckBox registCheckBox = null;

	private JComboBox dbmsTypeComboBox = null;

	private JPasswordField jPasswordField = null;

	private JButton jDeleteButton = null;//削除

	private JButton connectionTestButton = null;//接続テスト

	/**
	 * Created in getPortPanel; its text follows the DBMS type selection.
	 */
	private JLabel hostNameLabel = null;//サーバーＵＲＬorODBC名ラベル

	/**
	 * Holds the stored logins that the combo box lists and that changeStoredCombo looks up by
	 * name.
	 */
	private LoginManager loginManager = null;//よろしくない


	public LoginPanel() {

		super();

		this.setLayout(new BorderLayout());

		JPanel parent = new JPanel();

		JPanel child = new JPanel();

		// Eight rows, one for each panel that addChild adds.
		child.setLayout(new GridLayout(8, 1));

		// 登録済みログインを読み込む
		loginManager = new LoginManager();

		try {

			loginManager.loadFile();

		} catch (FileNotFoundException e) {

			// A missing login file is only logged, so the panel is still built.
			LOG.error(e.toString());

		}

		addChild(child);

		parent.add(child, null);

		this.add(parent, BorderLayout.CENTER);

	}

	/**
	 * @param child
	 */
	private void addChild(JPanel child) {

		// The stored connection combo is built before the DBMS combo and the host, port and other
		// fields, so changeStoredCombo checks isLoginTabInit before copying into them.
		child.add(getStoredConnectionPanel(), null);

		child.add(getDbmsTypePanel(), null);

		child.add(getPortPanel(), null);

		userNameTextField = new JTextField(LOGIN_TEXT_LENGTH);

		child.add(getPanelLabelandText(RESOURCE.get("label.user_name"),
				userNameTextField), null);

		// Password
		JLabel passLabel = new JLabel();

		passLabel.setText(RESOURCE.get("label.password"));

		passLabel.setPreferredSize(new Dimension(LABEL_LENGTH, passLabel
				.getPreferredSize().height));

		JPanel passPanel = new JPanel();

		passPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		passPanel.add(passLabel, null);

		jPasswordField = new JPasswordField(LOGIN_TEXT_LENGTH);

		// With debug logging on, the password, host and port fields start pre-filled.
		if (LOG.isDebugEnabled())
		{
			jPasswordField.setText("bar");
		}

		passPanel.add(jPasswordField, null);

		child.add(passPanel, null);

		schemaTextField = new JTextField(LOGIN_TEXT_LENGTH);

		child.add(getPanelLabelandText(RESOURCE.get("label.schema"), schemaTextField),
				null);

		// Password Save
		JLabel registLabel = new JLabel();

		registLabel.setText(RESOURCE.get("label.regist"));

		JPanel registPanel = new JPanel();

		registPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		registCheckBox = new JCheckBox();

		registPanel.add(registCheckBox, null);

		registPanel.add(registLabel, null);

		child.add(registPanel, null);

		// test connect

		JPanel loginButtonPanel = new JPanel();

		connectionTestButton = new JButton("LOGIN");

		loginButtonPanel.add(connectionTestButton, null);

		child.add(loginButtonPanel, null);
	}

	private JPanel getStoredConnectionPanel() {

		JLabel label = new JLabel();

		label.setText(RESOURCE.get("label.stored_connection"));

		label.setPreferredSize(new Dimension(LABEL_LENGTH, label
				.getPreferredSize().height));

		JPanel panel = new JPanel();

		panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		panel.add(label, null);

		panel.add(getStoredConnectionComboBox(), null);

		panel.add(getJDeleteButton(), null);

		return panel;

	}

	private JComboBox getStoredConnectionComboBox() {

		if (storedConnectionComboBox == null) {

			storedConnectionComboBox = new JComboBox();

			// Items are filled and the default is selected before the listener is attached, so
			// this initial selection does not trigger changeStoredCombo.
			refleshComboBox();

			LOG.debug("Default: "
					+ storedConnectionComboBox.getSelectedItem());

			storedConnectionComboBox.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					LOG.debug("action");

					changeStoredCombo();

				}

			});

		}

		return storedConnectionComboBox;

	}

	private void refleshComboBox() {

		LOG.debug("refleshComboBox");

		// Refills with one item per key of getLogins, then selects the default name. On a
		// non-editable combo box, a name not among the items leaves the selection unchanged.
		storedConnectionComboBox.removeAllItems();

		Iterator ite = loginManager.getLogins().keySet().iterator();

		while (ite.hasNext()) {

			storedConnectionComboBox.addItem(ite.next());

		}

		String def = loginManager.getDefaultLogin();

		storedConnectionComboBox.setSelectedItem(def);

	}

	protected void changeStoredCombo() {

		LOG.debug("changeStoredCombo");

		// FIXME デバッグ用
		LOG.debug(storedConnectionComboBox.getSelectedItem());

		LoginBean bean = loginManager
				.get((String) storedConnectionComboBox.getSelectedItem());

		// Fields are copied only when all of them exist and a bean was found for the selected
		// name.
		if (isLoginTabInit() && (bean != null)) {

			LOG.debug(bean.getDbmsType());

			// This selects an entry only when the bean's DBMS type equals one of the names added
			// in getDbmsTypeComboBox.
			dbmsTypeComboBox.setSelectedItem(bean.getDbmsType());

			hostTextField.setText(bean.getHostName());

			// The port value is converted with String.valueOf, so 3306 is shown as the text 3306.
			portTextField.setText(String.valueOf(bean.getPortNumber()));

			userNameTextField.setText(bean.getUserName());

			jPasswordField.setText(bean.getPassword());

			schemaTextField.setText(bean.getSchema());

		}

	}

	private boolean isLoginTabInit() {

		// True only when every field that changeStoredCombo writes has been created.
		if ((dbmsTypeComboBox == null) || (hostTextField == null)
				|| (portTextField == null) || (userNameTextField == null)
				|| (jPasswordField == null) || (schemaTextField == null)) {

			return false;

		}

		return true;

	}

	private JButton getJDeleteButton() {

		if (jDeleteButton == null) {

			jDeleteButton = new JButton(RESOURCE.get("button.delete"));

		}

		return jDeleteButton;

	}

	private JPanel getDbmsTypePanel() {

		JPanel panel = new JPanel();

		JLabel dbmsTypeLabel = new JLabel();

		dbmsTypeLabel.setText(RESOURCE.get("label.dbms_type"));

		dbmsTypeLabel.setPreferredSize(new Dimension(LABEL_LENGTH, dbmsTypeLabel
				.getPreferredSize().height));

		panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		panel.add(dbmsTypeLabel, null);

		panel.add(getDbmsTypeComboBox(), null);

		return panel;

	}

	private JComboBox getDbmsTypeComboBox() {

		if (dbmsTypeComboBox == null) {

			dbmsTypeComboBox = new JComboBox();

			// One entry per Database in DATABASE_LIST, shown by its name.
			for (Database database : Database.DATABASE_LIST) {

				dbmsTypeComboBox.addItem(database.getName());

			}

			// The listener is attached after the items, so filling the list does not call it; this
			// matters because hostNameLabel is created later, in getPortPanel.
			dbmsTypeComboBox.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {

					LOG.debug("itemStateChanged()");

					LOG.debug(dbmsTypeComboBox.getSelectedItem());

					// ODBC switches the label to the ODBC-name text; every other type uses the
					// server-host text.
					if (dbmsTypeComboBox.getSelectedItem()
							.equals(Database.ODBC.getName())) {

						hostNameLabel.setText(RESOURCE.get("label.odbc_name"));

					} else {

						hostNameLabel.setText(RESOURCE.get("label.server_host"));

					}

				}


			});

		}

		return dbmsTypeComboBox;


	}

	/**
	 * Builds a left-aligned row from a label of the common width followed by the given field.
	 */
	private JPanel getPanelLabelandText(String labelText,
			JTextField textField) {

		JLabel label = new JLabel();

		label.setText(labelText);

		label.setPreferredSize(new Dimension(LABEL_LENGTH, label
				.getPreferredSize().height));

		JPanel panel = new JPanel();

		panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		panel.add(label, null);

		panel.add(textField, null);

		return panel;

	}

	private JPanel getPortPanel() {

		hostNameLabel = new JLabel();

		// Starts with fixed text rather than a resource value; the DBMS type listener replaces it.
		hostNameLabel.setText("サーバーURL:");

		hostNameLabel.setPreferredSize(new Dimension(LABEL_LENGTH,
				hostNameLabel.getPreferredSize().height));

		hostTextField = new JTextField(LOGIN_TEXT_LENGTH);

		if (LOG.isDebugEnabled())
		{
			hostTextField.setText("localhost");
		}

		JLabel portLabel = new JLabel();

		portLabel.setText(RESOURCE.get("label.port"));

		portTextField = new JTextField(LOGIN_PORT_TEXT_LENGTH);

		if (LOG.isDebugEnabled())
		{
			portTextField.setText("3306");
		}

		JPanel panel = new JPanel();

		panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		panel.add(hostNameLabel, null);

		panel.add(hostTextField, null);

		panel.add(portLabel, null);

		panel.add(portTextField, null);

		return panel;

	}



}
