package jp.ne.evnerio.login;

/**
 * ログインできるDBMSの種類
 *
 */
public enum Database {
	/** MySQL */
	MYSQL("MySQL"),
	/** PostgreSQL */
	POSTGRESQL("PostgreSQL"),
	/** ODBCデータソース */
	ODBC("ODBC");

	/** DBMS種別コンボに表示する順のリスト */
	public static final Database[] DATABASE_LIST = values();

	/** 表示名(LoginBeanのdbmsTypeに保持する) */
	private final String name;

	/**
	 * The constant order is the combo order, because DATABASE_LIST is values().
	 */
	private Database(String name) {
		this.name = name;
	}

	/**
	 * 表示名を返す
	 * @return 表示名
	 */
	public String getName() {
		return name;
	}
}
