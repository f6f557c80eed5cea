/*
 * Stand-in for the JDBC-ODBC bridge, which left Java with Java 8; not the bridge itself. It looks an
 * ODBC data source name up in odbc-data-sources.properties (kept in stubs/) and connects through the
 * JDBC URL given there, by whichever served driver takes that URL.
 */
package sun.jdbc.odbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * jdbc:odbc:データソース名 を受け付けるドライバ
 */
public class JdbcOdbcDriver implements Driver {
	/** URLの接頭辞 */
	private static final String PREFIX = "jdbc:odbc:";

	/** データソース表 */
	private static final String DATA_SOURCES = "/odbc-data-sources.properties";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String name = url.substring(PREFIX.length());
		Properties dataSources = new Properties();
		try (InputStream in = JdbcOdbcDriver.class.getResourceAsStream(DATA_SOURCES)) {
			if (in != null) {
				dataSources.load(in);
			}
		} catch (IOException e) {
			throw new SQLException("Cannot read " + DATA_SOURCES, e);
		}
		// With an unknown name, this stub throws its own message here; the real bridge reported
		// the ODBC driver manager's error instead.
		String target = dataSources.getProperty(name);
		if (target == null) {
			throw new SQLException("ODBC data source not found: " + name);
		}
		return DriverManager.getConnection(target, info);
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
