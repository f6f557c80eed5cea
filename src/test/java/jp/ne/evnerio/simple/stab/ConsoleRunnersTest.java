/*
 * Integration tests that seed m_customer through TestRows, run the console main classes, and check
 * what they print. One more test opens PanelViewer's frame. They need live databases at
 * TestRows.MYSQL and POSTGRESQL, and tearDown clears the test rows in both after each test.
 */
package jp.ne.evnerio.simple.stab;

import static jp.ne.evnerio.TestRows.MYSQL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jp.ne.evnerio.TestRows;
import jp.ne.evnerio.view.DistributionPanel;

import org.junit.After;
import org.junit.Test;

/**
 * コンソール実行クラスのテスト(stubs/setup-databases.shで用意したDBが必要)
 */
public class ConsoleRunnersTest {

	private static final String POSTGRESQL = "jdbc:postgresql://localhost:5432/hoge";

	@After
	public void tearDown() throws Exception {
		TestRows.clear(MYSQL);
		TestRows.clear(POSTGRESQL);
	}

	@Test
	public void mainDoublePrintsDuplicatesThroughOdbcDataSource() throws Exception {
		// Rows go to PostgreSQL only; MainDouble is expected to reach them through an ODBC data
		// source.
		TestRows.put(POSTGRESQL,
				new Object[] {9001, "重複三郎", "試験県", "一丁目"},
				new Object[] {9002, "重複三郎", "試験県", "一丁目"},
				new Object[] {9003, "重複三郎", "試験県", "二丁目"});
		String out = TestRows.stdout(() -> MainDouble.main(new String[0]));
		assertTrue(out, out.startsWith("[count, search_1, search_2, customer_id, "));
		// Each line is count, search_1 (the name), search_2 (address 1 and 2 joined), then the
		// row's own columns. 9003 differs in address, so it is absent.
		assertTrue(out, out.contains("\n2,重複三郎,試験県一丁目,9001,重複三郎,試験県,一丁目\n"));
		assertTrue(out, out.contains("\n2,重複三郎,試験県一丁目,9002,重複三郎,試験県,一丁目\n"));
		assertTrue(out, !out.contains("二丁目"));
	}

	@Test
	public void mainDiffPrintsNearDuplicateGroups() throws Exception {
		TestRows.put(MYSQL,
				new Object[] {9001, "試験花子", "試験県試験市", "一丁目"},
				new Object[] {9002, "試験花代", "試験県試験市", "一丁目"},
				new Object[] {9003, "別人", "", "一丁目"});
		String out = TestRows.stdout(() -> MainDiff.main(new String[0]));
		// \1 reuses the captured group number, so both lines must share one group. The null-score
		// base row is 試験花代, and 試験花子 scores 0.75 against it.
		assertTrue(out, out.matches("(?s).*\n(\\d+),null,試験花代,試験県試験市一丁目\n\\1,0\\.75,試験花子,試験県試験市一丁目\n.*"));
		// The row with an empty first address is not expected in any group.
		assertTrue(out, !out.contains("別人") && out.endsWith("the end\n"));
	}

	@Test
	public void mainDistributionPrintsCountsMostFrequentFirst() throws Exception {
		TestRows.put(MYSQL,
				new Object[] {9001, "鬱鬱鬱鬱鬱鬱鬱鬱鬱鬱鬯", "", ""},
				new Object[] {9002, "鬯鬯鬯鬯鬯鬯鬯鬯", "", ""});
		String out = TestRows.stdout(() -> MainDistribution.main(new String[0]));
		String[] lines = out.split("\n");
		assertEquals("[Character, Count, Code]", lines[0]);
		// 鬱 is counted 10 times and 鬯 1+8=9 times, so the higher count comes first.
		assertEquals("鬱,10,0x9b31", lines[1]);
		assertEquals("鬯,9,0x9b2f", lines[2]);
	}

	@Test
	public void panelViewerShowsDistributionPanel() throws Exception {
		PanelViewer.main(new String[0]);
		// Scans all frames for a showing one titled PanelTest and disposes it on the EDT; the test
		// fails if none is found.
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && "PanelTest".equals(frame.getTitle())) {
				assertTrue(((JFrame) frame).getContentPane().getComponent(0) instanceof DistributionPanel);
				SwingUtilities.invokeAndWait(frame::dispose);
				return;
			}
		}
		fail("no PanelTest frame");
	}
}
