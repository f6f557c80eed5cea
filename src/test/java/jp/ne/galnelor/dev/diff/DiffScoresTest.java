/*
 * Checks the similarity scores of the diff classes, where 1 means equal.
 */
package jp.ne.galnelor.dev.diff;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 各diffの一致度のテスト
 */
public class DiffScoresTest {

	private static final double DELTA = 1e-9;

	@Test
	public void editScriptDiffsScoreOneLessEditsOverLength() {
		for (IDiff diff : new IDiff[] {new OdnDiff(), new OpnDiff()}) {
			assertEquals(1, diff.compare("hoge", "hoge"), DELTA);
			// The score is 1 minus edits over total length: "abc" to "abd" takes one delete and
			// one insert, 2 of 6 characters, so 2/3.
			assertEquals(1 - 2 / 6d, diff.compare("abc", "abd"), DELTA);
			assertEquals(1 - 5 / 13d, diff.compare("abcabba", "cbabac"), DELTA);
			assertEquals(1 - 5 / 13d, diff.compare("cbabac", "abcabba"), DELTA);
			// No shared characters gives 0; two empty strings give 1.
			assertEquals(0, diff.compare("hoge", "bar"), DELTA);
			assertEquals(1, diff.compare("", ""), DELTA);
			assertEquals(0, diff.compare("", "abc"), DELTA);
		}
		// limit reached before a path is found: all edits
		assertEquals(0, new OdnDiff(1).compare("abc", "abd"), DELTA);
	}

	@Test
	public void mapAndEqualDiffScores() {
		// "abc" and "abd" share 2 of 3 characters; an anagram scores 1, so order is ignored.
		assertEquals(2 / 3d, new MapDiff().compare("abc", "abd"), DELTA);
		assertEquals(1, new MapDiff().compare("abc", "cab"), DELTA);
		assertEquals(1, new EqualDiff().compare("abc", "abc"), DELTA);
		assertEquals(0, new EqualDiff().compare("abc", "abd"), DELTA);
	}
}
