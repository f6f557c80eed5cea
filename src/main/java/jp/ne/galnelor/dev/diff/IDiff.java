package jp.ne.galnelor.dev.diff;

/**
 * IDiff
 * 
 */
public interface IDiff {

	/**
	 * compare received two strings
	 * 
	 * @param from
	 * @param to
	 * @return result of compare
	 */
	public double compare(String from, String to);

	/**
	 * to diff received two strings
	 * 
	 * @param from
	 * @param to
	 * @return result of compare
	 */
	public DiffBean diff(char[] from, char[] to);

}
