/*
 * Builds a data access object and an SQL writer from a login bean, choosing both by comparing the
 * bean's DBMS type string with the names of three Database entries. createDao picks a JDBC driver
 * class and assembles the connection URL from host, port and schema, while ODBC uses only the host
 * field as the data source name. createWriteSql returns the same writer for each of the three
 * types and rejects any other type.
 */
package jp.ne.evnerio.simple.logic;

import java.sql.SQLException;

import jp.ne.evnerio.db.Dao;
import jp.ne.evnerio.db.IDao;
import jp.ne.evnerio.login.Database;
import jp.ne.evnerio.login.LoginBean;

import org.apache.log4j.Logger;

public final class DaoFactory{
	/**ログ出力クラス*/
	private final static Logger LOG = Logger.getLogger(DaoFactory.class);
	
	/**
	 * DBログインからDao生成する<br>
	 * ログイン種別から自動で生成する<br>
	 * 
	 * @param loginBean　ログインBean
	 * @return DBの種類に応じたDao
	 * @throws SQLException　SQL接続エラー
	 */
	public static IDao createDao(LoginBean loginBean) throws SQLException{
		String driver = null;
		StringBuffer urlBuffer = new StringBuffer();
		// A null DBMS type throws NullPointerException here, before any branch is chosen.
		if(loginBean.getDbmsType().equals(Database.MYSQL.getName())){
			driver = "org.gjt.mm.mysql.Driver";
			urlBuffer.append("jdbc:mysql://");
		}else if(loginBean.getDbmsType().equals(Database.POSTGRESQL.getName())){
			driver = "org.postgresql.Driver";
			urlBuffer.append("jdbc:postgresql://");
			if(loginBean.getHostName() == null){
				throw new RuntimeException("PostgreSql need HostName");
			}
		}else if(loginBean.getDbmsType().equals(Database.ODBC.getName())){
			driver = "sun.jdbc.odbc.JdbcOdbcDriver";
			urlBuffer.append("jdbc:odbc:");
			
			if(loginBean.getHostName() == null){
				throw new RuntimeException("Please Input ODBC-Name");
			}
			// ODBC returns early with host as the data source name, e.g. "sales" gives
			// "jdbc:odbc:sales"; port and schema are ignored.
			urlBuffer.append(loginBean.getHostName());
			LOG.debug(driver + "@" + urlBuffer.toString());
			return new Dao(driver, urlBuffer.toString(), loginBean.getUserName(), loginBean.getPassword());
		}else{
			throw new IllegalArgumentException("DBMS Type is not registed");
		}
		
		//ODBC以外の場合URL生成
		if(loginBean.getHostName() != null){
			urlBuffer.append(loginBean.getHostName());
			if(loginBean.getPortNumber() != null){
				urlBuffer.append(":");
				urlBuffer.append(loginBean.getPortNumber());
			}
		}
		// The slash is always added, so a null schema leaves the URL ending in "/".
		urlBuffer.append("/");
		if(loginBean.getSchema() != null){
			urlBuffer.append(loginBean.getSchema());
		}
		LOG.debug(driver + "@" + urlBuffer.toString());

		return new Dao(driver, urlBuffer.toString(), loginBean.getUserName(), loginBean.getPassword());
	}
	
	/**
	 * DBログインからSQL式を生成する<br>
	 * ログイン種別から自動で生成する<br>
	 * 
	 * @param loginBean　ログインBean
	 * @return　SQL式を生成するクラス
	 */
	public static IWriteSql createWriteSql(LoginBean loginBean){
		// Every accepted type gets the same writer; the type check only decides which logins are
		// rejected.
		if(loginBean.getDbmsType().equals(Database.MYSQL.getName())){
			return new WriteSqlDouble(true);
		}else if(loginBean.getDbmsType().equals(Database.POSTGRESQL.getName())){
			return new WriteSqlDouble(true);
		}else if(loginBean.getDbmsType().equals(Database.ODBC.getName())){
			return new WriteSqlDouble(true);
		}else{
			throw new IllegalArgumentException();
		}
	}
}
