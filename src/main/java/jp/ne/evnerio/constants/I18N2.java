package jp.ne.evnerio.constants;

/**
 * I18Nファイル用のクラス
 *
 */
public class I18N2 {
	/** サーバーURL*/
	public static final String SERVER_HOST_LABEL = "サーバーURL:";
	
	/** ODBC名*/
	public static final String ODBC_LABEL = "ODBC名:";
}
