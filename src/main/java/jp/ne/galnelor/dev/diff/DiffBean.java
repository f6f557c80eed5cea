/*
 * Carries a diff result from an IDiff implementation back to its caller; compare in OdnDiff and
 * OpnDiff turns its edit count and summed length into a similarity score.
 */
package jp.ne.galnelor.dev.diff;

/**
 * diff results bean
 *
 */
public class DiffBean {

	private Object[] longestCommonSubsequence;

	/**
	 * Number of insertions plus deletions; compare returns 1 minus this over sumOfContentsLength,
	 * so 2 edits over 8 characters gives 0.75.
	 */
	private int shortestEditScript;

	private int sumOfContentsLength;

	/**
	 * @return longestCommonSubsequence
	 */
	public Object[] getLongestCommonSubsequence() {
		return longestCommonSubsequence;
	}

	/**
	 * @param longestCommonSubsequence
	 */
	public void setLongestCommonSubsequence(Object[] longestCommonSubsequence) {
		this.longestCommonSubsequence = longestCommonSubsequence;
	}

	/**
	 * @return shortestEditScript
	 */
	public int getShortestEditScript() {
		return shortestEditScript;
	}

	/**
	 * @param shortestEditScript
	 */
	public void setShortestEditScript(int shortestEditScript) {
		this.shortestEditScript = shortestEditScript;
	}

	/**
	 * @return sumOfContentsLength
	 */
	public int getSumOfContentsLength() {
		return sumOfContentsLength;
	}

	/**
	 * @param sumOfContentsLength
	 */
	public void setSumOfContentsLength(int sumOfContentsLength) {
		this.sumOfContentsLength = sumOfContentsLength;
	}

}
