package jp.ne.galnelor.dev.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p>
 * リソースプロパティを読み出す必要があるモジュールに使用する共通クラス。
 * </p>
 * 
 */
public class SimpleResource {

	/** プロパティ */
	private ResourceBundle resource = null;

	/**
	 * リソース名なしでの生成は不可
	 */
	@SuppressWarnings("unused")
	private SimpleResource() {}

	/**
	 * コンストラクタ
	 * 
	 * @param resource_name プロパティファイル名
	 */
	public SimpleResource(String resource_name) {
		// getBundle throws MissingResourceException if no bundle has this name.
		this.resource = ResourceBundle.getBundle(resource_name);
	}

	/**
	 * キーから内容を取得する
	 */
	public String get(String key) {
		return getResourceString(this.resource, key);
	}

	/**
	 * リソースファイルから文字列を抜き出す共通メソッド。
	 * 
	 * @param resource プロパティ
	 * @param inValue プロパティのキー
	 * @return プロパティの値(キーにマッチする値が無い場合は、空文字が返る)
	 */
	private static String getResourceString(ResourceBundle resource, String inValue) {
		// A missing key returns "" instead of throwing, so callers cannot tell it apart from a key
		// whose value is empty.
		String value = null;
		try {
			value = resource.getString(inValue);
		} catch (MissingResourceException e) {
			value = "";
		}

		return value;
	}
}
