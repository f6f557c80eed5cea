/*
 * Builds a three-tab Swing window: a login tab, a search tab over one table and a distribution
 * tab. Each widget is built by a get method on its first call and cached in a field, so building
 * the tab pane inside initialize fixes the order in which everything is created. Login copies the
 * login fields into a LoginBean, tests it through DaoFactory and only then enables the other two
 * tabs, whose searches reuse that bean. The search tab hands its conditions and this frame to
 * DirectorViewContorol; view loads a list into the result table and keeps it for the CSV save.
 * LoginManager supplies saved connections, shown in a combo box whose selection refills the login
 * fields.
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
import java.io.File;
import java.io.FileNotFoundException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.table.JTableHeader;

import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.login.Database;
import jp.ne.evnerio.login.LoginBean;
import jp.ne.evnerio.login.LoginManager;
import jp.ne.evnerio.simple.logic.DaoFactory;
import jp.ne.evnerio.simple.logic.DirectorViewContorol;
import jp.ne.evnerio.simple.logic.IDirector;
import jp.ne.evnerio.simple.logic.SearchCondition;
import jp.ne.evnerio.util.ClossRenderer;
import jp.ne.galnelor.dev.util.SimpleResource;

import org.apache.log4j.Logger;

/**
 * Implements ActionListener so it can be registered on the distribution panel's start button,
 * while every other button gets its own anonymous listener. The frame is also passed as the view
 * argument to the search director, and its public view method is where a result list enters the
 * table.
 */
public class ViewGui extends JFrame implements IView, ActionListener {

    /** log4j */
    private static final Logger LOG = Logger.getLogger(ViewGui.class);
    /** search tab */
    private static final int SEARCH_TAB_PAGE = 1;
    /** distribution tab */
    private static final int DISTRIBUTION_TAB_PAGE = 2;
    /** Version. */
    private static final int VERSION = 1;
    /** resource */
    private static final SimpleResource RESOURCE = new SimpleResource("view");
    /** LoginManager */
    private LoginManager loginManager = null;
    /**
     * Root panel set as the frame's content pane; the only thing it holds is the tab pane, so
     * every other component hangs below that.
     */
    private JPanel jContentPane = null;
    /**
     * Row under the search conditions on the search tab, holding the panel with the search and CSV
     * save buttons.
     */
    private JPanel buttonPanel = null;
    /**
     * Runs a search, but only after validateInput has accepted the table name and at least one
     * key.
     */
    private JButton startButton = null;
    /** CSV保存ボタン */
    private JButton saveButton = null;
    /** 表示中の検索結果 */
    private ISelectList resultList = null;
    /**
     * Wraps resultTable and sits at the bottom of the search tab, with the horizontal bar always
     * shown.
     */
    private JScrollPane jScrollPane = null;
    /**
     * Result grid; each call to view gives it a new model, so it only ever shows the most recent
     * list.
     */
    private JTable resultTable = null;
    private JPanel searchPanel = null;
    /** テキストフィールドの文字数. */
    public static final int TEXT_LENGTH = 50;
    /** ログイン用テキストフィールドの文字数 */
    public static final int LOGIN_TEXT_LENGTH = 30;
    /** ラベルの横幅 */
    public static final int LABEL_LENGTH = 120;
    /** 検索条件部 */
    private JPanel conditionPanel = null;
    /** 検索対象テーブル部 */
    private JPanel tablePanel = null;
    /** テーブル名、ラベル */
    private JLabel tableNameLabel = null;
    /** NULL値を含むかどうか */
    private JLabel includeNullLabel = null;
    /** 空文字を含むかどうか */
    private JLabel includeBlankLabel = null;
    /** タブページ */
    private JTabbedPane tabPages = null;
    /** 検索タブページ */
    private JPanel searchTabPage = null;
    /** 検索条件 */
    private JPanel searchKeyPanel = null;
    /**
     * Each of these four rows pairs a key caption with its text field, and the rows stack in a
     * four-row grid east of the conditions.
     */
    private JPanel searchKey1Panel = null;
    private JPanel searchKey2Panel = null;
    private JPanel searchKey3Panel = null;
    private JPanel searchKey4Panel = null;
    /** 検索キー1 */
    private JTextField searchKey1TextField = null;
    /** 検索キー2 */
    private JTextField searchKey2TextField = null;
    private JLabel searchKey3Label = null;
    /** 検索キー4 */
    private JTextField searchKey4TextField = null;
    /** 検索キー3 */
    private JTextField searchKey3TextField = null;
    /** 検索キー4のラベル */
    private JLabel searchKey4Label = null;
    /** 検索キー2のラベル */
    private JLabel searchKey2Label = null;
    /** 検索キー1のラベル */
    private JLabel searchKey1Label = null;
    /** テーブル名 */
    private JTextField tableNameField = null;
    /** NULL値含むかどうか */
    private JCheckBox nullCheckBox = null;
    /** 空文字含むかどうか */
    private JCheckBox blankCheckBox = null;
    /** ログインタブページ */
    private JPanel loginTabPage = null;
    /**
     * Row holding the saved-connection caption, the saved-connection combo and the delete button.
     */
    private JPanel storedConnectionPanel = null;
    private JPanel dbmsTypePanel = null;
    private JPanel portPanel = null;
    private JPanel userNamePanel = null;
    private JPanel passwordPanel = null;
    private JPanel schemaPanel = null;
    private JLabel storedConnectionLabel = null;
    private JPanel registPanel = null;
    private JPanel loginFormPanel = null;
    private JLabel dbmsTypeLabel = null;
    private JLabel hostNameLabel = null;
    private JLabel userNameLabel = null;
    private JLabel passwordLabel = null;
    private JLabel schemaLabel = null;
    private JLabel registLabel = null;
    private JTextField hostTextField = null;
    private JTextField userNameTextField = null;
    private JTextField schemaTextField = null;
    private JLabel portLabel = null;
    private JTextField portTextField = null;
    /**
     * When this box is checked at a successful login, the entered connection is added to
     * LoginManager and the combo is rebuilt.
     */
    private JCheckBox registCheckBox = null;
    /**
     * Lists the names of saved connections from LoginManager; changing the selection copies that
     * connection into the login fields through changeStoredCombo.
     */
    private JComboBox storedConnectionComboBox = null;
    /**
     * Lists the database type names from Database.DATABASE_LIST; choosing the ODBC entry changes
     * the caption in front of the host field.
     */
    private JComboBox dbmsTypeComboBox = null;
    private JPasswordField jPasswordField = null;
    private JPanel loginButtonPanel = null;
    /**
     * Labelled from the tab.login resource; pressing it runs login, which both tests the
     * connection and unlocks the other tabs.
     */
    private JButton connectionTestButton = null;
    private JButton jDeleteButton = null;
    private JPanel startButtonPanel = null;
    /** 設定タブページ */
    private JPanel configTabPage = null;
    /** 分布取得タブページ */
    private DistributionPanel distributionTabPage = null;
    /**
     * Root of the page built by getConfigTabPage, holding jPanel15, jPanel16 and jPanel17 one per
     * row.
     */
    private JPanel jPanel14 = null;
    private JPanel jPanel15 = null;
    private JLabel jLabel15 = null;
    private JTextField jTextField4 = null;
    private JPanel jPanel16 = null;
    private JLabel jLabel16 = null;
    private JTextField jTextField5 = null;
    private JPanel jPanel17 = null;
    private JLabel jLabel17 = null;
    /**
     * Offers four character-set names as plain strings in the jPanel17 row.
     */
    private JComboBox jComboBox = null;
    /** ログインBean */
    private LoginBean loginBeanField = new LoginBean();

    /**
     * This is the default constructor
     */
    public ViewGui() {
        super();
        this.initialize();
        // Closing the window ends the whole application instead of only hiding or disposing the
        // frame.
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // The manager must exist and be loaded before the content pane is built, because building
        // the stored-connection combo reads its saved logins and default name through
        // refleshComboBox.
        this.loginManager = new LoginManager();
        try {
            this.loginManager.loadFile();
        } catch (FileNotFoundException e) {
            // A missing file is logged and reported in a dialog, but construction carries on and
            // the window still opens.
            ViewGui.LOG.error(e.toString());
            this.showErrorMessage(e.toString());
        }

        // Frame width and height come from the view resource as decimal strings; a non-numeric
        // value makes Integer.valueOf throw NumberFormatException out of the constructor.
        this
            .setSize(Integer.valueOf(ViewGui.RESOURCE.get("frame_width"))
                .intValue(), Integer.valueOf(
                ViewGui.RESOURCE.get("frame_height")).intValue());
        // Building the content pane builds all three tabs and every widget in them, so tabPages
        // and the login fields used below exist only after this line.
        this.setContentPane(this.getJContentPane());
        this.setTitle(ViewGui.RESOURCE.get("title_bar"));
        // The search and distribution tabs stay disabled until login() succeeds. The tab
        // constants rely on the order in which getJTabbedPane adds the tabs.
        this.tabPages.setEnabledAt(ViewGui.SEARCH_TAB_PAGE, false);
        this.tabPages.setEnabledAt(ViewGui.DISTRIBUTION_TAB_PAGE, false);
        // Copies the default saved connection into the login fields; every login input exists by
        // now, so the guard in changeStoredCombo passes whenever the manager has an entry for the
        // selected name.
        this.changeStoredCombo();
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Lazy-build pattern shared by every get method here: build and cache on the first call
        // and return the cached component afterwards, so a second call never creates or adds a
        // component again.
        if (this.jContentPane == null) {
            this.jContentPane = new JPanel();
            this.jContentPane.add(this.getJTabbedPane(), null);
        }
        return this.jContentPane;
    }

    /**
     * This method initializes buttonPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getButtonPanel() {
        if (this.buttonPanel == null) {
            this.buttonPanel = new JPanel();
            this.buttonPanel.setLayout(new FlowLayout());
            this.buttonPanel.add(this.getStartButtonPanel(), null);
        }
        return this.buttonPanel;
    }

    /**
     * This method initializes startButton
     *
     * @return javax.swing.JButton
     */
    private JButton getStartButton() {
        if (this.startButton == null) {
            this.startButton = new JButton(ViewGui.RESOURCE.get("search_same_button"));
            this.startButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // A false result means validateInput has already shown its error dialog, so
                    // nothing more is done here.
                    boolean isSafe = ViewGui.this.validateInput();
                    if (isSafe) {
                        ViewGui.this.executeSearch();
                    }
                }
            });
        }
        return this.startButton;
    }

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        if (this.jScrollPane == null) {
            this.jScrollPane = new JScrollPane();
            this.jScrollPane.createHorizontalScrollBar();
            // The horizontal bar stays visible even when every column fits, because resultTable
            // does not shrink its columns to the viewport.
            this.jScrollPane
                .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            this.jScrollPane.setViewportView(this.getResultTable());
        }
        return this.jScrollPane;
    }

    /**
     * This method initializes resultTable
     *
     * @return javax.swing.JTable
     */
    private JTable getResultTable() {
        if (this.resultTable == null) {
            this.resultTable = new JTable();
            // With auto-resize off each column keeps its width instead of being squeezed into the
            // viewport, so wide results scroll sideways.
            this.resultTable
                .setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Registered for Object.class, ClossRenderer draws every column whose class has no
            // more specific renderer of its own.
            this.resultTable.setDefaultRenderer(Object.class,
                new ClossRenderer());

            JTableHeader header = this.resultTable.getTableHeader();
            header.setVisible(true);
        }
        return this.resultTable;
    }

    /**
     * 検索実行。
     */
    private void executeSearch() {
        // Collects the screen state into one SearchCondition: the table name, the filled key
        // fields and both include checkboxes.
        SearchCondition bean = new SearchCondition();
        bean.setTableName(this.tableNameField.getText());
        List<String> list = new ArrayList<String>();
        // Empty key fields are skipped, so the column list holds only filled keys in screen order:
        // key 1, key 2, key 3 (searchKey3TextField), then key 4 (searchKey4TextField). For example,
        // filling only keys 1 and 4 gives a two-element list.
        if (this.searchKey1TextField.getText().length() > 0) {
            list.add(this.searchKey1TextField.getText());
        }
        if (this.searchKey2TextField.getText().length() > 0) {
            list.add(this.searchKey2TextField.getText());
        }
        if (this.searchKey3TextField.getText().length() > 0) {
            list.add(this.searchKey3TextField.getText());
        }
        if (this.searchKey4TextField.getText().length() > 0) {
            list.add(this.searchKey4TextField.getText());
        }
        bean.setColumnList(list);
        bean.setBlankCheck(this.blankCheckBox.isSelected());
        bean.setNullCheck(this.nullCheckBox.isSelected());

        try {
            // A new director is made for each search; it gets this frame as its view argument, the
            // condition bean and the login bean held since the last login attempt.
            IDirector director = new DirectorViewContorol();
            director.execute(this, bean, this.getLoginBean());
        } catch (SQLException e) {
            this.showErrorMessage(e.toString());
        } catch (RuntimeException e) {
            this.showErrorMessage(e.toString());
        }
    }

    /**
     * 入力値検証。
     * @return チェックOKの場合true
     */
    private boolean validateInput() {
        // The table name is checked first; an empty field shows the table-name error and returns
        // before any key is looked at.
        if (this.tableNameField.getText().length() == 0) {
            this.showErrorMessage(ViewGui.RESOURCE
                .get("error.required.table_name"));
            return false;
        }
        // Summing the four key lengths gives zero only when every key field is empty; for example,
        // key 1 holding id and the rest empty gives 2 and passes. Spaces count as characters, so a
        // key of blanks also passes.
        int inputed = 0;
        inputed += this.searchKey1TextField.getText().length();
        inputed += this.searchKey2TextField.getText().length();
        inputed += this.searchKey4TextField.getText().length();
        inputed += this.searchKey3TextField.getText().length();
        if (inputed == 0) {
            this.showErrorMessage(ViewGui.RESOURCE
                .get("error.required.column_name"));
            return false;
        }
        return true;
    }

    /**
     * 表示。
     * @param selectList ISelectList
     */
    public void view(ISelectList selectList) {
        // Wraps the list in a new ViewTableModel that replaces the table's old model, and
        // remembers the list so saveCsv writes exactly what is on screen. resultTable must already
        // exist, which initialize guarantees.
        ViewTableModel model = new ViewTableModel(selectList);
        this.resultTable.setModel(model);
        this.resultList = selectList;
    }

    /**
     * This method initializes searchPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSearchPanel() {
        if (this.searchPanel == null) {
            this.searchPanel = new JPanel();
            this.searchPanel.setLayout(new BorderLayout());
            // Conditions go along the top edge and the four key rows go to the east side of the
            // search panel.
            this.searchPanel.add(this.getConditionPanel(), BorderLayout.NORTH);
            this.searchPanel.add(this.getSearchKeyPanel(), BorderLayout.EAST);
        }
        return this.searchPanel;
    }

    /**
     * This method initializes conditionPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getConditionPanel() {
        if (this.conditionPanel == null) {
            this.conditionPanel = new JPanel();
            // A one-cell grid, so the table-name row fills the whole condition area.
            this.conditionPanel.setLayout(new GridLayout(1, 1));
            this.conditionPanel.add(this.getTablePanel(), null);
        }
        return this.conditionPanel;
    }

    /**
     * This method initializes tablePanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getTablePanel() {
        if (this.tablePanel == null) {
            this.tableNameLabel = new JLabel();
            this.tableNameLabel.setText(ViewGui.RESOURCE.get("label.table_name"));
            this.tablePanel = new JPanel();
            this.tablePanel.add(this.tableNameLabel, null);
            this.tablePanel.add(this.getTableNameField(), null);
            // The blank caption is built before the null caption but added after it, so the row
            // reads: table name, its field, include-null caption and box, then include-blank
            // caption and box.
            this.includeBlankLabel = new JLabel();
            this.includeBlankLabel.setText(ViewGui.RESOURCE.get("label.include_blank"));
            this.includeNullLabel = new JLabel();
            this.includeNullLabel.setText(ViewGui.RESOURCE.get("label.include_null"));
            this.tablePanel.add(this.includeNullLabel, null);
            this.tablePanel.add(this.getNullCheckBox(), null);
            this.tablePanel.add(this.includeBlankLabel, null);
            this.tablePanel.add(this.getBlankCheckBox(), null);
        }
        return this.tablePanel;
    }

    /**
     * This method initializes tabPages
     *
     * @return javax.swing.JTabbedPane
     */
    private JTabbedPane getJTabbedPane() {
        if (this.tabPages == null) {
            this.tabPages = new JTabbedPane();
            // Tabs are added as login, search, distribution, giving indices 0, 1 and 2; the login
            // tab is built first, so its fields exist before the other tabs are created.
            this.tabPages.addTab(ViewGui.RESOURCE.get("tab.login"), null,
                this.getLoginTabPage(), null);
            this.tabPages.addTab(ViewGui.RESOURCE.get("tab.search"), null,
                this.getSearchTabPage(), null);
            this.tabPages.addTab(ViewGui.RESOURCE.get("tab.distribution"), null,
                this.getDistributionTabPage(), null);
        }
        return this.tabPages;
    }

    /**
     * This method initializes searchTabPage
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSearchTabPage() {
        if (this.searchTabPage == null) {
            this.searchTabPage = new JPanel();
            // Search conditions on top, the button row in the center and the results scroll pane
            // at the bottom of the search tab.
            this.searchTabPage.setLayout(new BorderLayout());
            this.searchTabPage.add(this.getSearchPanel(), BorderLayout.NORTH);
            this.searchTabPage.add(this.getButtonPanel(), BorderLayout.CENTER);
            this.searchTabPage.add(this.getJScrollPane(), BorderLayout.SOUTH);
        }
        return this.searchTabPage;
    }

    /**
     * This method initializes searchKeyPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSearchKeyPanel() {
        if (this.searchKeyPanel == null) {
            this.searchKeyPanel = new JPanel();
            // Four equal rows for the four key panels, added in key order 1 to 4.
            this.searchKeyPanel.setLayout(new GridLayout(4, 1));
            this.searchKeyPanel.add(this.getSearchKey1Panel(), null);
            this.searchKeyPanel.add(this.getSearchKey2Panel(), null);
            this.searchKeyPanel.add(this.getSearchKey3Panel(), null);
            this.searchKeyPanel.add(this.getSearchKey4Panel(), null);
        }
        return this.searchKeyPanel;
    }

    /**
     * This method initializes searchKey1Panel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSearchKey1Panel() {
        if (this.searchKey1Panel == null) {
            this.searchKey1Label = new JLabel();
            this.searchKey1Label.setText(ViewGui.RESOURCE.get("label.search_1"));
            this.searchKey1Panel = new JPanel();
            this.searchKey1Panel.add(this.searchKey1Label, null);
            this.searchKey1Panel.add(this.getSearchKey1TextField(), null);
        }
        return this.searchKey1Panel;
    }

    /**
     * This method initializes searchKey2Panel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSearchKey2Panel() {
        if (this.searchKey2Panel == null) {
            this.searchKey2Label = new JLabel();
            this.searchKey2Label.setText(ViewGui.RESOURCE.get("label.search_2"));
            this.searchKey2Panel = new JPanel();
            this.searchKey2Panel.add(this.searchKey2Label, null);
            this.searchKey2Panel.add(this.getSearchKey2TextField(), null);
        }
        return this.searchKey2Panel;
    }

    /**
     * This method initializes searchKey3Panel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSearchKey3Panel() {
        if (this.searchKey3Panel == null) {
            this.searchKey3Label = new JLabel();
            this.searchKey3Label.setText(ViewGui.RESOURCE.get("label.search_3"));
            this.searchKey3Panel = new JPanel();
            this.searchKey3Panel.add(this.searchKey3Label, null);
            this.searchKey3Panel.add(this.getSearchKey3TextField(), null);
        }
        return this.searchKey3Panel;
    }

    /**
     * This method initializes searchKey4Panel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSearchKey4Panel() {
        if (this.searchKey4Panel == null) {
            this.searchKey4Label = new JLabel();
            this.searchKey4Label.setText(ViewGui.RESOURCE.get("label.search_4"));
            this.searchKey4Panel = new JPanel();
            this.searchKey4Panel.add(this.searchKey4Label, null);
            this.searchKey4Panel.add(this.getSearchKey4TextField(), null);
        }
        return this.searchKey4Panel;
    }

    /**
     * This method initializes searchKey1TextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getSearchKey1TextField() {
        if (this.searchKey1TextField == null) {
            // All four key fields use TEXT_LENGTH, 50, as their column count, which sets only the
            // preferred width and does not limit how much can be typed.
            this.searchKey1TextField = new JTextField(ViewGui.TEXT_LENGTH);
        }
        return this.searchKey1TextField;
    }

    /**
     * This method initializes searchKey2TextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getSearchKey2TextField() {
        if (this.searchKey2TextField == null) {
            this.searchKey2TextField = new JTextField(ViewGui.TEXT_LENGTH);
        }
        return this.searchKey2TextField;
    }

    /**
     * This method initializes searchKey4TextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getSearchKey4TextField() {
        if (this.searchKey4TextField == null) {
            this.searchKey4TextField = new JTextField(ViewGui.TEXT_LENGTH);
        }
        return this.searchKey4TextField;
    }

    /**
     * This method initializes searchKey3TextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getSearchKey3TextField() {
        if (this.searchKey3TextField == null) {
            this.searchKey3TextField = new JTextField(ViewGui.TEXT_LENGTH);
        }
        return this.searchKey3TextField;
    }

    /**
     * This method initializes tableNameField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTableNameField() {
        if (this.tableNameField == null) {
            // Twenty columns wide; when debug logging is enabled for this class the field starts
            // with a sample table name, so a search can run without typing.
            this.tableNameField = new JTextField(20);
            if (ViewGui.LOG.isDebugEnabled()) {
                this.tableNameField.setText("m_customer");
            }
        }
        return this.tableNameField;
    }

    /**
     * This method initializes nullCheckBox
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getNullCheckBox() {
        if (this.nullCheckBox == null) {
            this.nullCheckBox = new JCheckBox();
        }
        return this.nullCheckBox;
    }

    /**
     * This method initializes blankCheckBox
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getBlankCheckBox() {
        if (this.blankCheckBox == null) {
            this.blankCheckBox = new JCheckBox();
        }
        return this.blankCheckBox;
    }

    /**
     * This method initializes loginTabPage
     *
     * @return javax.swing.JPanel
     */
    private JPanel getLoginTabPage() {
        if (this.loginTabPage == null) {
            this.loginTabPage = new JPanel();
            this.loginTabPage.add(this.getLoginFormPanel(), null);
        }
        return this.loginTabPage;
    }

    /**
     * This method initializes distributionTabPage
     *
     * @return DistributionPanel
     */
    private DistributionPanel getDistributionTabPage() {
        if (this.distributionTabPage == null) {
            this.distributionTabPage = new DistributionPanel();
            // The frame itself listens to the distribution start button, and actionPerformed tells
            // that button apart by its source.
            this.distributionTabPage.getStartButton().addActionListener(this);
        }
        return this.distributionTabPage;
    }

    /**
     * This method initializes storedConnectionPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getStoredConnectionPanel() {
        if (this.storedConnectionPanel == null) {
            this.storedConnectionLabel = new JLabel();
            this.storedConnectionLabel.setText(ViewGui.RESOURCE
                .get("label.stored_connection"));
            // Fixed width LABEL_LENGTH, 120 pixels, with the label's own preferred height, so the
            // captions of the login rows line up in one column; the other login rows repeat this.
            this.storedConnectionLabel.setPreferredSize(new Dimension(LABEL_LENGTH,
                this.storedConnectionLabel.getPreferredSize().height));
            this.storedConnectionPanel = new JPanel();
            this.storedConnectionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.storedConnectionPanel.add(this.storedConnectionLabel, null);
            this.storedConnectionPanel.add(this.getStoredConnectionComboBox(), null);
            this.storedConnectionPanel.add(this.getJDeleteButton(), null);
        }
        return this.storedConnectionPanel;
    }

    /**
     * This method initializes dbmsTypePanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getDbmsTypePanel() {
        if (this.dbmsTypePanel == null) {
            this.dbmsTypeLabel = new JLabel();
            this.dbmsTypeLabel.setText(ViewGui.RESOURCE
                .get("label.dbms_type"));
            this.dbmsTypeLabel.setPreferredSize(new Dimension(LABEL_LENGTH,
                this.dbmsTypeLabel.getPreferredSize().height));
            this.dbmsTypePanel = new JPanel();
            this.dbmsTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.dbmsTypePanel.add(this.dbmsTypeLabel, null);
            this.dbmsTypePanel.add(this.getDbmsTypeComboBox(), null);
        }
        return this.dbmsTypePanel;
    }

    /**
     * This method initializes portPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPortPanel() {
        if (this.portPanel == null) {
            this.portLabel = new JLabel();
            this.portLabel.setText(ViewGui.RESOURCE.get("label.port"));
            this.hostNameLabel = new JLabel();
            // The dbms type listener later overwrites this caption with one of two fixed captions,
            // depending on whether the ODBC entry is selected.
            this.hostNameLabel.setText("サーバーURL:");
            this.hostNameLabel
                .setPreferredSize(new Dimension(LABEL_LENGTH,
                    this.hostNameLabel.getPreferredSize().height));
            this.portPanel = new JPanel();
            this.portPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            // Host and port share one row: host caption, host field, port caption, port field.
            this.portPanel.add(this.hostNameLabel, null);
            this.portPanel.add(this.getHostTextField(), null);
            this.portPanel.add(this.portLabel, null);
            this.portPanel.add(this.getPortTextField(), null);
        }
        return this.portPanel;
    }

    /**
     * This method initializes userNamePanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getUserNamePanel() {
        if (this.userNamePanel == null) {
            this.userNameLabel = new JLabel();
            this.userNameLabel.setText(ViewGui.RESOURCE.get("label.user_name"));
            this.userNameLabel.setPreferredSize(new Dimension(LABEL_LENGTH,
                this.userNameLabel.getPreferredSize().height));
            this.userNamePanel = new JPanel();
            this.userNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.userNamePanel.add(this.userNameLabel, null);
            this.userNamePanel.add(this.getUserNameTextField(), null);
        }
        return this.userNamePanel;
    }

    /**
     * This method initializes passwordPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPasswordPanel() {
        if (this.passwordPanel == null) {
            this.passwordLabel = new JLabel();
            this.passwordLabel.setText(ViewGui.RESOURCE.get("label.password"));
            this.passwordLabel.setPreferredSize(new Dimension(LABEL_LENGTH,
                this.passwordLabel.getPreferredSize().height));
            this.passwordPanel = new JPanel();
            this.passwordPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.passwordPanel.add(this.passwordLabel, null);
            this.passwordPanel.add(this.getJPasswordField(), null);
        }
        return this.passwordPanel;
    }

    /**
     * This method initializes schemaPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSchemaPanel() {
        if (this.schemaPanel == null) {
            this.schemaLabel = new JLabel();
            this.schemaLabel.setText(ViewGui.RESOURCE.get("label.schema"));
            this.schemaLabel.setPreferredSize(new Dimension(LABEL_LENGTH,
                this.schemaLabel.getPreferredSize().height));
            this.schemaPanel = new JPanel();
            this.schemaPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.schemaPanel.add(this.schemaLabel, null);
            this.schemaPanel.add(this.getSchemaTextField(), null);
        }
        return this.schemaPanel;
    }

    /**
     * This method initializes registPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getRegistPanel() {
        if (this.registPanel == null) {
            this.registLabel = new JLabel();
            this.registLabel.setText(ViewGui.RESOURCE.get("label.regist"));
            this.registPanel = new JPanel();
            this.registPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            // In this row the checkbox comes before its caption, unlike the other login rows.
            this.registPanel.add(this.getRegistCheckBox(), null);
            this.registPanel.add(this.registLabel, null);
        }
        return this.registPanel;
    }

    /**
     * This method initializes loginFormPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getLoginFormPanel() {
        if (this.loginFormPanel == null) {
            this.loginFormPanel = new JPanel();
            // Eight rows for the eight panels added below, from the saved-connection row down to
            // the login button row.
            this.loginFormPanel.setLayout(new GridLayout(8, 1));
            this.loginFormPanel.add(this.getStoredConnectionPanel(), null);
            this.loginFormPanel.add(this.getDbmsTypePanel(), null);
            this.loginFormPanel.add(this.getPortPanel(), null);
            this.loginFormPanel.add(this.getUserNamePanel(), null);
            this.loginFormPanel.add(this.getPasswordPanel(), null);
            this.loginFormPanel.add(this.getSchemaPanel(), null);
            this.loginFormPanel.add(this.getRegistPanel(), null);
            this.loginFormPanel.add(this.getLoginButtonPanel(), null);
        }
        return this.loginFormPanel;
    }

    /**
     * This method initializes hostTextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getHostTextField() {
        if (this.hostTextField == null) {
            this.hostTextField = new JTextField(LOGIN_TEXT_LENGTH);
            // With debug logging enabled the host, port, user, password and schema fields start
            // with sample values; otherwise they start empty until changeStoredCombo fills them.
            if (ViewGui.LOG.isDebugEnabled()) {
                this.hostTextField.setText("localhost");
            }
        }
        return this.hostTextField;
    }

    /**
     * This method initializes userNameTextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getUserNameTextField() {
        if (this.userNameTextField == null) {
            this.userNameTextField = new JTextField(LOGIN_TEXT_LENGTH);
            if (ViewGui.LOG.isDebugEnabled()) {
                this.userNameTextField.setText("foo");
            }
        }
        return this.userNameTextField;
    }

    /**
     * This method initializes schemaTextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getSchemaTextField() {
        if (this.schemaTextField == null) {
            this.schemaTextField = new JTextField(LOGIN_TEXT_LENGTH);
            if (ViewGui.LOG.isDebugEnabled()) {
                this.schemaTextField.setText("hoge");
            }
        }
        return this.schemaTextField;
    }

    /**
     * This method initializes portTextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getPortTextField() {
        if (this.portTextField == null) {
            // Five columns wide, enough to show any port number up to 65535.
            this.portTextField = new JTextField(5);
            if (ViewGui.LOG.isDebugEnabled()) {
                this.portTextField.setText("3306");
            }
        }
        return this.portTextField;
    }

    /**
     * This method initializes registCheckBox
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getRegistCheckBox() {
        if (this.registCheckBox == null) {
            this.registCheckBox = new JCheckBox();
        }
        return this.registCheckBox;
    }

    /**
     * This method initializes storedConnectionComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStoredConnectionComboBox() {
        if (this.storedConnectionComboBox == null) {
            this.storedConnectionComboBox = new JComboBox();
            // The first fill and default selection happen before the listener below is attached,
            // so they do not run changeStoredCombo; initialize copies the default into the fields
            // once everything is built.
            this.refleshComboBox();
            ViewGui.LOG.debug("Default: "
                + this.storedConnectionComboBox.getSelectedItem());
            this.storedConnectionComboBox.addActionListener(new ActionListener() {

                // Runs on every action event of the combo, including selection changes made by
                // code such as refilling the list or removing the selected item.
                public void actionPerformed(ActionEvent e) {
                    ViewGui.LOG.debug("action");
                    ViewGui.this.changeStoredCombo();
                }
            });

        }
        return this.storedConnectionComboBox;
    }

    /**
     * 登録済みログインの選択変更イベント
     */
    protected void changeStoredCombo() {
        ViewGui.LOG.debug("changeStoredCombo");
        ViewGui.LOG.debug(this.storedConnectionComboBox.getSelectedItem());
        // 画面に保持しているログイン情報
        LoginBean bean =
            this.loginManager.get((String) this.storedConnectionComboBox
                .getSelectedItem());
        // nullでチェックしないとgetDefaultLoginした時点でコンボの項目変更イベントが発生しエラーとなる。
        if (this.isLoginTabInit() && bean != null) {
            ViewGui.LOG.debug(bean.getDbmsType());
            // Selecting the stored type also fires the dbms type listener, so the host caption
            // follows the loaded connection.
            this.dbmsTypeComboBox.setSelectedItem(bean.getDbmsType());
            this.hostTextField.setText(bean.getHostName());
            // The port is turned into text for its field; the other values are copied as stored.
            this.portTextField.setText(String.valueOf(bean.getPortNumber()));
            this.userNameTextField.setText(bean.getUserName());
            this.jPasswordField.setText(bean.getPassword());
            this.schemaTextField.setText(bean.getSchema());
        }
    }

    /**
     * True only when all six login inputs exist, which lets changeStoredCombo skip filling while
     * any of them is still null.
     */
    private boolean isLoginTabInit() {
        if (this.dbmsTypeComboBox != null && this.hostTextField != null
            && this.portTextField != null && this.userNameTextField != null
            && this.jPasswordField != null && this.schemaTextField != null) {
            return true;
        }
        return false;
    }

    /**
     * This method initializes dbmsTypeComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getDbmsTypeComboBox() {
        if (this.dbmsTypeComboBox == null) {
            this.dbmsTypeComboBox = new JComboBox();
            // One entry per Database in DATABASE_LIST, shown by its name; createLoginBean later
            // reads the selected name back as the dbms type.
            for (Database database : Database.DATABASE_LIST) {
                this.dbmsTypeComboBox.addItem(database.getName());
            }
            this.dbmsTypeComboBox.addItemListener(new ItemListener() {

                // One change of selection fires two item events, a deselect and a select; both
                // read the current selection, so the caption ends in the same state either way.
                public void itemStateChanged(ItemEvent e) {
                    ViewGui.LOG.debug("itemStateChanged()");
                    ViewGui.LOG.debug(ViewGui.this.dbmsTypeComboBox
                        .getSelectedItem());
                    // Matched by display name against the ODBC entry; every other type gets the
                    // server URL caption.
                    if (ViewGui.this.dbmsTypeComboBox.getSelectedItem()
                        .equals(Database.ODBC.getName())) {
                        ViewGui.this.hostNameLabel.setText("ODBC名:");
                    } else {
                        ViewGui.this.hostNameLabel.setText("サーバーURL:");
                    }
                }

            });
        }
        return this.dbmsTypeComboBox;
    }

    /**
     * This method initializes jPasswordField
     *
     * @return javax.swing.JPasswordField
     */
    private JPasswordField getJPasswordField() {
        if (this.jPasswordField == null) {
            this.jPasswordField = new JPasswordField(LOGIN_TEXT_LENGTH);
            if (ViewGui.LOG.isDebugEnabled()) {
                this.jPasswordField.setText("bar");
            }
        }
        return this.jPasswordField;
    }

    /**
     * This method initializes loginButtonPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getLoginButtonPanel() {
        if (this.loginButtonPanel == null) {
            this.loginButtonPanel = new JPanel();
            this.loginButtonPanel.add(this.getConnectionTestButton(), null);
        }
        return this.loginButtonPanel;
    }

    /**
     * This method initializes connectionTestButton
     *
     * @return javax.swing.JButton
     */
    private JButton getConnectionTestButton() {
        if (this.connectionTestButton == null) {
            this.connectionTestButton =
                new JButton(ViewGui.RESOURCE.get("tab.login"));
            this.connectionTestButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    ViewGui.this.login();
                }

            });
        }
        return this.connectionTestButton;
    }

    /**
     * Replaces the held LoginBean with one built from the fields before the connection test, so
     * even a failed attempt changes the bean; the tabs stay disabled in that case, so no search
     * can start with it.
     */
    private void login() {
        try {
            this.setLoginBeanField(this.createLoginBean());
            // 接続チェック
            DaoFactory.createDao(this.getLoginBean());
        } catch (SQLException e) {
            // SQL errors show only their message text in the dialog, while the log gets the full
            // exception string.
            this.showErrorMessage(e.getMessage());
            ViewGui.LOG.error(e.toString());
            // A failed connection disables the search tabs again, so searches are only reachable
            // after a successful login.
            this.tabPages.setEnabledAt(ViewGui.SEARCH_TAB_PAGE, false);
            this.tabPages.setEnabledAt(ViewGui.DISTRIBUTION_TAB_PAGE, false);
            return;
        } catch (IllegalArgumentException e) {
            this.showErrorMessage("fatal: " + e.toString());
            ViewGui.LOG.fatal(e.toString());
            this.tabPages.setEnabledAt(ViewGui.SEARCH_TAB_PAGE, false);
            this.tabPages.setEnabledAt(ViewGui.DISTRIBUTION_TAB_PAGE, false);
            return;
        }
        // 接続OKの場合
        if (this.registCheckBox.isSelected()) {
            // 登録チェック有りの場合保存
            try {
                // A failed save is only shown in a dialog; the login still counts, the combo is
                // refreshed and the tabs are unlocked.
                this.loginManager.add(this.getLoginBean());
            } catch (FileNotFoundException e) {
                this.showErrorMessage(e.toString());
            }
            this.refleshComboBox();
        }
        // Success unlocks both tabs and switches straight to the search tab.
        this.tabPages.setEnabledAt(ViewGui.SEARCH_TAB_PAGE, true);
        this.tabPages.setEnabledAt(ViewGui.DISTRIBUTION_TAB_PAGE, true);
        this.tabPages.setSelectedIndex(ViewGui.SEARCH_TAB_PAGE);
    }

    /**
     * 登録済みログインをコンボに反映.
     *
     */
    private void refleshComboBox() {
        ViewGui.LOG.debug("refleshComboBox");
        // Clears the list, refills it with the manager's login names in the iteration order of its
        // key set, then selects the manager's default name.
        this.storedConnectionComboBox.removeAllItems();
        Iterator ite = this.loginManager.getLogins().keySet().iterator();
        while (ite.hasNext()) {
            this.storedConnectionComboBox.addItem(ite.next());
        }
        String def = this.loginManager.getDefaultLogin();
        this.storedConnectionComboBox.setSelectedItem(def);
    }

    /**
     * Every error in this frame, whether from login, search, distribution or the connection file,
     * uses this modal dialog titled LOGIN and centered over the content pane; it blocks until
     * dismissed.
     */
    private void showErrorMessage(String errorMessage) {
        JOptionPane.showMessageDialog(this.getContentPane(), errorMessage,
            "LOGIN", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * This method initializes jDeleteButton
     *
     * @return javax.swing.JButton
     */
    private JButton getJDeleteButton() {
        if (this.jDeleteButton == null) {
            this.jDeleteButton =
                new JButton(ViewGui.RESOURCE.get("button.delete"));
            this.jDeleteButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        // The entry is removed from the manager first; the combo item is removed
                        // afterwards even when the manager reports FileNotFoundException.
                        ViewGui.this.loginManager
                            .delete((String) ViewGui.this.storedConnectionComboBox
                                .getSelectedItem());
                    } catch (FileNotFoundException e1) {
                        ViewGui.this.showErrorMessage(e1.toString());
                    }
                    // Removing the selected item moves the selection to a neighbor, which fires
                    // the combo listener and fills the login fields from the newly selected
                    // connection.
                    ViewGui.this.storedConnectionComboBox
                        .removeItem(ViewGui.this.storedConnectionComboBox
                            .getSelectedItem());
                }

            });
        }
        return this.jDeleteButton;
    }

    /**
     * This method initializes startButtonPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getStartButtonPanel() {
        if (this.startButtonPanel == null) {
            this.startButtonPanel = new JPanel();
            // The search and CSV save buttons share one row in the middle of the search tab.
            this.startButtonPanel.add(this.getStartButton(), null);
            this.startButtonPanel.add(this.getSaveButton(), null);
        }
        return this.startButtonPanel;
    }

    /**
     * This method initializes saveButton
     *
     * @return javax.swing.JButton
     */
    private JButton getSaveButton() {
        if (this.saveButton == null) {
            this.saveButton = new JButton(ViewGui.RESOURCE.get("button.save_csv"));
            this.saveButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    ViewGui.this.saveCsv();
                }
            });
        }
        return this.saveButton;
    }

    /**
     * CSVで保存のイベント
     */
    protected void saveCsv() {
        ViewGui.LOG.debug("saveCsv");
        // A fresh chooser each time, so it opens in the default directory, not the one picked
        // last.
        JFileChooser fileChooser = new JFileChooser();
        int result = fileChooser.showSaveDialog(this);
        // Cancel or a dialog error returns without writing anything.
        if (result == JFileChooser.APPROVE_OPTION) {
            File file = fileChooser.getSelectedFile();
            try {
                // The result shown in the table is written to the chosen file. Failures are only
                // printed to stderr.
                new ViewFile(file).view(this.resultList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getter.
     *
     * @return the loginBean
     */
    private LoginBean getLoginBean() {
        // Both getters return the same field; code inside the class goes through this one.
        return this.getLoginBeanField();
    }

    /**
     * 入力値からログインBeanを作成.
     *
     * @return ログインBean
     */
    private LoginBean createLoginBean() {
        // Builds a fresh bean on each call from the current field values; apart from the port,
        // nothing is checked or converted.
        LoginBean bean = new LoginBean();
        // The stored type is the display name selected in the dbms combo.
        bean.setDbmsType((String) this.dbmsTypeComboBox.getSelectedItem());
        String hostName = this.hostTextField.getText();
        bean.setHostName(hostName);
        String port = this.portTextField.getText();
        // An empty port field leaves the port unset on the bean.
        if (port != null & port.length() > 0) {
            try {
                // A non-numeric value such as 33o6 is logged at debug level and also leaves the
                // port unset, so the bean keeps its own default.
                bean.setPortNumber(Integer.parseInt(port));
            } catch (NumberFormatException e) {
                ViewGui.LOG.debug("port is not number format.");
            }
        }
        String userName = this.userNameTextField.getText();
        bean.setUserName(userName);
        // getPassword returns a char array, which is turned into a String for the bean.
        String password = new String(this.jPasswordField.getPassword());
        bean.setPassword(password);
        String schemaName = this.schemaTextField.getText();
        bean.setSchema(schemaName);
        return bean;
    }

    /**
     * This method initializes configTabPage
     *
     * @return javax.swing.JPanel
     */
    private JPanel getConfigTabPage() {
        if (this.configTabPage == null) {
            this.configTabPage = new JPanel();
            this.configTabPage.add(this.getJPanel14(), null);
        }
        return this.configTabPage;
    }

    /**
     * This method initializes jPanel14
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel14() {
        if (this.jPanel14 == null) {
            this.jPanel14 = new JPanel();
            // Three equal rows, one each for jPanel15, jPanel16 and jPanel17.
            this.jPanel14.setLayout(new GridLayout(3, 1));
            this.jPanel14.add(this.getJPanel15(), null);
            this.jPanel14.add(this.getJPanel16(), null);
            this.jPanel14.add(this.getJPanel17(), null);
        }
        return this.jPanel14;
    }

    /**
     * This method initializes jPanel15
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel15() {
        if (this.jPanel15 == null) {
            this.jLabel15 = new JLabel();
            this.jLabel15.setText("JLabel");
            this.jPanel15 = new JPanel();
            this.jPanel15.add(this.jLabel15, null);
            this.jPanel15.add(this.getJTextField4(), null);
        }
        return this.jPanel15;
    }

    /**
     * This method initializes jTextField4
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJTextField4() {
        if (this.jTextField4 == null) {
            this.jTextField4 = new JTextField();
        }
        return this.jTextField4;
    }

    /**
     * This method initializes jPanel16
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel16() {
        if (this.jPanel16 == null) {
            this.jLabel16 = new JLabel();
            this.jLabel16.setText("JLabel");
            this.jPanel16 = new JPanel();
            this.jPanel16.add(this.jLabel16, null);
            this.jPanel16.add(this.getJTextField5(), null);
        }
        return this.jPanel16;
    }

    /**
     * This method initializes jTextField5
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJTextField5() {
        if (this.jTextField5 == null) {
            this.jTextField5 = new JTextField();
        }
        return this.jTextField5;
    }

    /**
     * This method initializes jPanel17
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel17() {
        if (this.jPanel17 == null) {
            this.jLabel17 = new JLabel();
            this.jLabel17.setText("Character Code:");
            // This borrows its height from searchKey3Label, which exists only after
            // getSearchKey3Panel has run. Building this panel first would throw a
            // NullPointerException.
            this.jLabel17.setPreferredSize(new Dimension(LABEL_LENGTH,
                this.searchKey3Label.getPreferredSize().height));
            this.jPanel17 = new JPanel();
            this.jPanel17.add(this.jLabel17, null);
            this.jPanel17.add(this.getJComboBox(), null);
        }
        return this.jPanel17;
    }

    /**
     * This method initializes jComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getJComboBox() {

        if (this.jComboBox == null) {
            this.jComboBox = new JComboBox();
            this.jComboBox.addItem("SJIS");
            this.jComboBox.addItem("UTF8");
            this.jComboBox.addItem("EUC-JP");
            this.jComboBox.addItem("UNICODE");
        }
        return this.jComboBox;
    }

    /**
     * getter LoginBean.
     *
     * @return ログインBean
     */
    public LoginBean getLoginBeanField() {
        return this.loginBeanField;
    }

    /**
     * setter LoginBean.
     *
     * @param loginBean ログインBean
     */
    public void setLoginBeanField(LoginBean loginBean) {
        // Called by every login attempt before its connection test runs, so this field always
        // holds the latest attempt.
        this.loginBeanField = loginBean;
    }

    /* (非 Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event) {
        // Compares by identity with the distribution panel's start button, the only source this
        // frame is registered on; any other event does nothing.
        if (event.getSource() == this.distributionTabPage.getStartButton()) {
            try {
                // Runs with the bean from the last login attempt; SQL and runtime failures show
                // their message in the shared error dialog.
                this.distributionTabPage.executeSearch(this.getLoginBean());
            } catch (SQLException e) {
                this.showErrorMessage(e.getMessage());
            } catch (RuntimeException e) {
                this.showErrorMessage(e.getMessage());
            }
        }
    }
}
