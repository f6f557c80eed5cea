/*
 * Scores the share of to's characters that occur anywhere in from, ignoring order and counts.
 */
package jp.ne.galnelor.dev.diff;

import java.util.HashSet;
import java.util.Set;

/**
 * compairer
 *
 */
public class MapDiff implements IDiff {

	/**
	 * compare received two strings
	 *
	 */
	public double compare(String from, String to) {
		Set<Character> comparedMap = new HashSet<Character>();
		char[] froms = from.toCharArray();
		for(int i=0; i<from.length(); i++){
			comparedMap.add(froms[i]);
		}
		int same = 0;
		char[] tos = to.toCharArray();
		for(int j=0; j<to.length(); j++){
			if(comparedMap.contains(tos[j])){
				same++;
			}
		}
		// From "ab" and to "abc" this gives 2/3; an empty to gives NaN.
		return ((double)same/(double)to.length());
	}

	public DiffBean diff(char[] from, char[] to) {
		return null;
	}

}
