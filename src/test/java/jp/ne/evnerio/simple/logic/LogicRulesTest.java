/*
 * Unit tests on in-memory data for DiffSelector grouping, the two character distributors, and the
 * filters WriteSqlDouble adds. rows builds one single-column record per string as selector input.
 */
package jp.ne.evnerio.simple.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.db.SelectList;
import jp.ne.galnelor.dev.diff.EqualDiff;
import jp.ne.galnelor.dev.diff.MapDiff;

import org.junit.Test;

/**
 * 検索、差分、分布の規則のテスト
 */
public class LogicRulesTest {

	/** 1カラムずつの行から検索結果を作る */
	private static ISelectList rows(String... values) {
		SelectList list = new SelectList();
		for (String value : values) {
			// Wrapped in a growable ArrayList rather than left as the fixed-size Arrays.asList
			// view.
			list.add(new ArrayList<String>(Arrays.asList(value)));
		}
		return list;
	}

	@Test
	public void diffSelectorKeepsScoresFromTheCutLine() {
		// MapDiff: 1/10 = 0.1 is kept, 1/11 is dropped
		List<List> out = new DiffSelector(new MapDiff())
				.select(rows("a", "abcdefghij", "abcdefghijk")).getRecordList();
		// Each output row is {group, score or null for the group's base row, value}. "abcdefghij"
		// is a member of group 0 and also the base of group 1, where "abcdefghijk" scores 10/11.
		assertEquals(Arrays.asList(
				Arrays.asList("0", null, "a"),
				Arrays.asList("0", "0.1", "abcdefghij"),
				Arrays.asList("1", null, "abcdefghij"),
				Arrays.asList("1", String.valueOf(10 / 11d), "abcdefghijk")), out);
	}

	@Test
	public void diffSelectorSkipsExactMatchesAsBaseRows() {
		List<List> out = new DiffSelector(new EqualDiff())
				.select(rows("x", "x", "x", "y")).getRecordList();
		// For x, x, x, y: the later x rows join group 0 at 1.0 instead of starting groups of their
		// own, and y, with no match, is left out.
		assertEquals(Arrays.asList(
				Arrays.asList("0", null, "x"),
				Arrays.asList("0", "1.0", "x"),
				Arrays.asList("0", "1.0", "x")), out);

		// the exact duplicate does not follow its base row directly
		out = new DiffSelector(new EqualDiff()).select(rows("x", "y", "x", "y")).getRecordList();
		// For x, y, x, y: the second x joins group 0 and y starts group 1.
		assertEquals(Arrays.asList(
				Arrays.asList("0", null, "x"),
				Arrays.asList("0", "1.0", "x"),
				Arrays.asList("1", null, "y"),
				Arrays.asList("1", "1.0", "y")), out);
	}

	@Test
	public void distributorsCountCharactersAndPrefixes() {
		ISelectList perString = new DistributorPerString().select(rows("aaab", "b"));
		assertEquals(Arrays.asList("Character", "Count", "Code"), perString.getColumnNameList());
		// Counts run across all strings: 'a' appears 3 times and 'b' appears 1+1=2 times. Code is
		// the hex char value, 'a' = 0x61.
		assertEquals(Arrays.asList(
				Arrays.asList('a', 3, "0x61"),
				Arrays.asList('b', 2, "0x62")), perString.getRecordList());

		// With prefix length 2, "Tokyo" and "Toyama" both give "To". "T" is shorter, so it counts
		// as itself. No Code column is produced.
		ISelectList fromHead = new DistributorFromHead(2).select(rows("Tokyo", "T", "Toyama"));
		assertEquals(Arrays.asList("Character", "Count"), fromHead.getColumnNameList());
		assertEquals(Arrays.asList(
				Arrays.asList("To", 2),
				Arrays.asList("T", 1)), fromHead.getRecordList());
	}

	@Test
	public void writeSqlFiltersOnlyWhatTheFlagsExclude() {
		SearchCondition condition = new SearchCondition();
		condition.setTableName("m_customer");
		condition.setColumnList(Arrays.asList("a", "b"));
		WriteSqlDouble writer = new WriteSqlDouble(true);
		// A fresh condition's flags add no AND filter.
		assertFalse(writer.getSql(condition).contains("AND ("));

		// Setting blankCheck to false adds a <> '' test per column, joined by a tab.
		condition.setBlankCheck(false);
		String sql = writer.getSql(condition);
		assertTrue(sql, sql.contains("AND (a) <> ''\tAND (b) <> ''"));
		assertFalse(sql, sql.contains("IS NOT NULL"));

		condition.setBlankCheck(true);
		condition.setNullCheck(false);
		// Setting nullCheck to false adds IS NOT NULL per column instead.
		sql = writer.getNormalSql(condition);
		assertTrue(sql, sql.contains("AND (a) IS NOT NULL\tAND (b) IS NOT NULL"));
		assertFalse(sql, sql.contains("<> ''"));
	}
}
