/*
 * Keeps database login settings keyed by connection name and saves them to connection.xml in the
 * working directory with java.beans XML encoding. add and delete change the in-memory map and then
 * rewrite the whole file. loadFile replaces the map and the selected name with what the file
 * holds, or resets both when the file's content is not a LoginManager. The getters and setters
 * double as the bean properties the encoder and decoder go through. Call loadFile before add or
 * delete, otherwise the save overwrites the file with only what was added since construction.
 */
package jp.ne.evnerio.login;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * DBログイン情報の保持クラス<br>
 * ログイン情報を保持する
 *
 */
public class LoginManager {
    /** ログイン情報のファイル名 */
    public static final String LOGIN_FILE_NAME = "connection.xml";
    // log4jのログ出力
	private static final Logger LOG = Logger.getLogger(LoginManager.class);

    /** ログイン情報マップ(コネクション名でひも付け) */
    private Map<String, LoginBean> logins = new HashMap<String, LoginBean>();
    
    /**選択されたログイン情報*/
    private String defaultLogin = null;
    
    /**
     * ログイン情報を追加する
     * @param loginBean　ログイン情報
     * @throws FileNotFoundException ログインファイルがセーブできない
     */
    public void add(LoginBean loginBean) throws FileNotFoundException{
    	// A bean whose connection name is already present replaces the earlier entry.
    	logins.put(loginBean.getConnectionName(), loginBean);
    	// The newest added login becomes the selected one and is written with the file.
    	defaultLogin = loginBean.getConnectionName();
    	// The map is already updated when saving starts, so if the file cannot be opened the
    	// exception leaves memory and file different.
    	saveFile();
    }
    
    /**
     * keyと一致するログイン情報を返す
     * @param key キー文字列
     * @return ログイン情報
     */
    public LoginBean get(String key){
    	// Returns null when no login has that name.
    	return logins.get(key);
    }
    
    /**
     * keyと一致するログイン情報を削除してファイルにセーブする
     * @param key　キー文字列
     * @throws FileNotFoundException ファイルが見つからない
     */
    public void delete(String key) throws FileNotFoundException{
    	LOG.debug("delete:" + key);
    	// Removing a name that is not present changes nothing, but the file is still rewritten.
    	logins.remove(key);
    	saveFile();
    }
    
    /**
     * 内部情報のログインファイルを保存
     * @throws FileNotFoundException ファイルが見つからない
     */
    public void saveFile() throws FileNotFoundException{
        XMLEncoder e = null;
        try {
	        // Opening the output stream truncates any existing connection.xml before anything is
	        // written.
	        e = new XMLEncoder(new BufferedOutputStream(
	                new FileOutputStream(LOGIN_FILE_NAME)));
	        // The copy shares this instance's map object rather than a copy of it, and the encoder
	        // records its logins and defaultLogin through their getters.
	        LoginManager loginManager = new LoginManager();
	        loginManager.setDefaultLogin(getDefaultLogin());
	        loginManager.setLogins(getLogins());
	        e.writeObject(loginManager);
		} catch (FileNotFoundException e1) {
			LOG.error(e1.toString());
			throw e1;
		}finally{
			if(e != null){
				// Closing flushes the buffered stream; without it the XML may be left incomplete
				// on disk.
				e.close();
			}
		}
    }
    
    /**
     * ログインファイルをロード
     * @throws FileNotFoundException ファイルが見つからない
     */
    public void loadFile() throws FileNotFoundException{
        // ログインファイルがなければ新規処理
    	File file = new File(LOGIN_FILE_NAME);
    	// With no file, the current map and selection are kept and no error is raised.
    	if(!file.exists()){
    		LOG.info("NO FILE");
    		return;
    	}
    	file = null;

    	// ログインファイルがあればその設定を読み込む
        XMLDecoder d = null;
        try {
			// The file can still fail to open here, for example when it cannot be read; that is
			// logged and rethrown after close in finally.
			d = new XMLDecoder(new BufferedInputStream(new FileInputStream(LOGIN_FILE_NAME)));
	        // LoginManagerを読み込む
	        LoginManager loginManager = null;
	        Object object = null;
	        try{
		        // XMLDecoder throws ArrayIndexOutOfBoundsException when the document holds no
		        // object, which is treated like content of another type.
		        object = d.readObject();
	        }catch(ArrayIndexOutOfBoundsException e){
	        	//LoginManagerではない場合
	        	object = null;
	        	LOG.info("file is not LoginManager's");
	        }
	        // A null or any non-LoginManager object resets to an empty map and no selection.
	        if(object instanceof LoginManager) {
	        	loginManager = (LoginManager)object;
	            // The decoded map is adopted as is, not merged with entries already in memory.
	            setLogins(loginManager.getLogins());
	            setDefaultLogin(loginManager.getDefaultLogin());
	        }else{
	        	LOG.info("initial LoginManager");
	        	setLogins(new HashMap<String, LoginBean>());
	        	setDefaultLogin(null);
	        }
		} catch (FileNotFoundException e) {
			LOG.error(e.toString());
			throw e;
		} finally{
			if(d != null){
				d.close();
			}
		}
    }
    /**
     * @return defaultLogin
     */
    public String getDefaultLogin() {
        return defaultLogin;
    }
    /**
     * @param defaultLogin defaultLogin
     */
    public void setDefaultLogin(String defaultLogin) {
        this.defaultLogin = defaultLogin;
    }
    /**
     * @return logins
     */
    public Map<String, LoginBean> getLogins() {
        return logins;
    }
    /**
     * @param logins logins
     */
    public void setLogins(Map<String, LoginBean> logins) {
        this.logins = logins;
    }
    
}
