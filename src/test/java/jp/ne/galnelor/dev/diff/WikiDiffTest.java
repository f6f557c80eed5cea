/*
 * Runs WikiDiff.compare on equal, unrelated and mixed strings, mostly checking only that it
 * finishes; its traces go to standard output.
 */
package jp.ne.galnelor.dev.diff;

import junit.framework.TestCase;

public class WikiDiffTest extends TestCase {
	/**
	 * compare same string
	 */
	public void testSame(){
		System.out.println("same");
		String left = "hoge";
		String right = "hoge";
		WikiDiff diff = new WikiDiff();
		diff.compare(left.toCharArray(), right.toCharArray());
	}

	/**
	 * compare different string
	 */
	public void testDiffrent(){
		System.out.println("different");
		String left = "hoge";
		String right = "bar";
		WikiDiff diff = new WikiDiff();
		diff.compare(left.toCharArray(), right.toCharArray());
	}


	/**
	 * compare different string and confirm different script
	 */
	public void testExample(){
		System.out.println("example");
		String left = "abcabba";
		String right = "cbabac";
		WikiDiff diff = new WikiDiff();
		diff.compare(left.toCharArray(), right.toCharArray());
	}

	/**
	 * compare strings longer than 50 characters
	 */
	public void testLong(){
		char[] left = new char[60];
		java.util.Arrays.fill(left, 'a');
		WikiDiff diff = new WikiDiff();
		// The clone gives compare two separate arrays with equal contents.
		diff.compare(left, left.clone());
		// Equal 60-character inputs match along diagonal 0 at p 0, so the single snake run leaves
		// pos at x 60, y 60.
		assertEquals(60, diff.pos[0]);
		assertEquals(60, diff.pos[1]);
	}

}
