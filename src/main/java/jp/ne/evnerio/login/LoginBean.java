package jp.ne.evnerio.login;

/**
 * DBログイン情報<br>
 * LoginManagerがconnection.xmlに保存する
 *
 */
public class LoginBean {
	/** DBMS種別(Database#getName) */
	private String dbmsType;

	/** ホスト名(ODBCの場合はODBC名) */
	private String hostName;

	/** ポート番号 */
	private Integer portNumber;

	/** ユーザー名 */
	private String userName;

	/** パスワード */
	private String password;

	/** スキーマ */
	private String schema;

	/**
	 * コネクション名を返す<br>
	 * DBMS種別、ホスト、ポート、ユーザー、スキーマから作る
	 * @return コネクション名
	 */
	public String getConnectionName() {
		// For example, "MySQL:foo@localhost:3306/hoge". A null port or schema prints as "null",
		// and an empty schema leaves nothing after the slash. An ODBC login with no port gives
		// "ODBC:postgres@PostgreSQL:null/".
		return dbmsType + ":" + userName + "@" + hostName + ":" + portNumber + "/" + schema;
	}

	/**
	 * @return dbmsType
	 */
	public String getDbmsType() {
		return dbmsType;
	}

	/**
	 * @param dbmsType dbmsType
	 */
	public void setDbmsType(String dbmsType) {
		this.dbmsType = dbmsType;
	}

	/**
	 * @return hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName hostName
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return portNumber
	 */
	public Integer getPortNumber() {
		return portNumber;
	}

	/**
	 * @param portNumber portNumber
	 */
	public void setPortNumber(Integer portNumber) {
		// The port may be null, as for ODBC logins; getConnectionName then prints "null".
		this.portNumber = portNumber;
	}

	/**
	 * @return userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return schema
	 */
	public String getSchema() {
		return schema;
	}

	/**
	 * @param schema schema
	 */
	public void setSchema(String schema) {
		this.schema = schema;
	}
}
