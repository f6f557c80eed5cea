/*
 * Scores two strings 1.0 when String.equals holds, otherwise 0.0.
 */
package jp.ne.galnelor.dev.diff;

public class EqualDiff implements IDiff {

	public double compare(String from, String to) {
		return from.equals(to) ? 1 : 0;
	}

	public DiffBean diff(char[] from, char[] to) {
		return null;
	}

}
