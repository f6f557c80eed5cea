/*
 * Holds the screen's search settings: table, columns, null and blank check flags, and the
 * distribution mode with its head length. It is a mutable bean with no validation, and the list
 * setter and getter pass the caller's object through. Both checks start true, the two distribution
 * flags start false and the head length starts at 0.
 */
package jp.ne.evnerio.simple.logic;

import java.util.List;

/**
 * 画面の検索条件
 *
 */
public class SearchCondition {
    /** テーブル名 */
    private String tableName;

    /** カラムリスト */
    private List<String> columnList;
    
    /** NULLチェックをするかどうか */
    private boolean isNullCheck = true;
    
    /** 空白チェックをするかどうか */
    private boolean isBlankCheck = true;
    
    /** true:1文字ごとの分布 false:先頭から指定文字数での分布*/
    private boolean isPerStringDistribution;
    
    /** 先頭文字列での分布かどうか*/
    private boolean isHeadDistribution;
    
    /** 文字数分布の時の読み出し文字数*/
    private int wordsFromHead;
    
    /**
     * 検索するカラムリスト
     * @return カラム名リスト
     */
    public List<String> getColumnList() {
        // The stored list itself is returned, so changes by the caller alter this condition.
        return columnList;
    }
    /**
     * 
     * @param columnList カラムリスト
     */
    public void setColumnList(List<String> columnList) {
        // The list is kept without copying; null is accepted.
        this.columnList = columnList;
    }
    /**
     * @return tableName
     */
    public String getTableName() {
        return tableName;
    }
    /**
     * @param tableName tableName
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
    /**
     * @return isBlankCheck
     */
    public boolean isBlankCheck() {
        // True until set otherwise.
        return isBlankCheck;
    }
    /**
     * @param isBlankCheck isBlankCheck
     */
    public void setBlankCheck(boolean isBlankCheck) {
        this.isBlankCheck = isBlankCheck;
    }
    /**
     * @return isNullCheck
     */
    public boolean isNullCheck() {
        // True until set otherwise.
        return isNullCheck;
    }
    /**
     * @param isNullCheck isNullCheck
     */
    public void setNullCheck(boolean isNullCheck) {
        this.isNullCheck = isNullCheck;
    }
    /**
     * 先頭文字列での分布ならtrue
     * @return isHeadDistribution
     */
    public boolean isHeadDistribution() {
        return isHeadDistribution;
    }
    /**
     * @param isHeadDistribution isHeadDistribution
     */
    public void setHeadDistribution(boolean isHeadDistribution) {
        this.isHeadDistribution = isHeadDistribution;
    }
	/**
	 * @return isPerStringDistribution
	 */
	public boolean isPerStringDistribution() {
		// DirectorViewContorolDistribution uses this to choose per-character counting over head
		// counting.
		return isPerStringDistribution;
	}
	/**
	 * @param isPerStringDistribution isPerStringDistribution
	 */
	public void setPerStringDistribution(boolean isPerStringDistribution) {
		this.isPerStringDistribution = isPerStringDistribution;
	}
	/**
	 * @return wordsFromHead
	 */
	public int getWordsFromHead() {
		// Used as the head length by DistributorFromHead; the default 0 groups every non-null cell
		// under one zero-length head.
		return wordsFromHead;
	}
	/**
	 * @param wordsFromHead wordsFromHead
	 */
	public void setWordsFromHead(int wordsFromHead) {
		// No range check; a negative value makes head counting throw
		// StringIndexOutOfBoundsException.
		this.wordsFromHead = wordsFromHead;
	}
}
