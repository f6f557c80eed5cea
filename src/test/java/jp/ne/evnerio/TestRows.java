/*
 * Test helpers that seed and remove m_customer rows with customer_id 9000 or more, and capture
 * standard output while an action runs. put always clears first, so reruns do not collide on IDs.
 * stdout swaps System.out for a UTF-8 buffer and restores it even when the action throws.
 */
package jp.ne.evnerio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * テスト用: m_customerにテストの行(ID 9000以上)を入れて消す、標準出力を読む
 */
public final class TestRows {
	/** MariaDB(MySQLの代わり) */
	public static final String MYSQL = "jdbc:mysql://localhost:3306/hoge";

	private TestRows() {
	}

	private static Connection connect(String url) throws SQLException {
		// Only the exact MYSQL URL uses the first credential pair; any other URL gets the second
		// pair.
		return url.equals(MYSQL) ? DriverManager.getConnection(url, "foo", "bar")
				: DriverManager.getConnection(url, "postgres", "post");
	}

	/** テストの行を消してから、{ID, 氏名, 住所1, 住所2}の行を入れる */
	public static void put(String url, Object[]... rows) throws SQLException {
		clear(url);
		try (Connection con = connect(url);
				PreparedStatement insert = con.prepareStatement(
						"INSERT INTO m_customer VALUES (?, ?, ?, ?)")) {
			for (Object[] row : rows) {
				for (int i = 0; i < row.length; i++) {
					// Parameters are 1-based, so row[0] binds the first column. Each row needs
					// four values in table column order.
					insert.setObject(i + 1, row[i]);
				}
				insert.executeUpdate();
			}
		}
	}

	/** テストの行を消す */
	public static void clear(String url) throws SQLException {
		try (Connection con = connect(url); Statement statement = con.createStatement()) {
			// Only test IDs are removed, so other rows in the table stay.
			statement.executeUpdate("DELETE FROM m_customer WHERE customer_id >= 9000");
		}
	}

	/** mainの呼び出しなど、例外を投げる処理 */
	public interface Action {
		void run() throws Exception;
	}

	/** 実行中に標準出力へ書かれた文字列を返す */
	public static String stdout(Action runnable) throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			runnable.run();
		} finally {
			System.setOut(original);
		}
		// The buffer is decoded with the same charset used to encode it, so Japanese text
		// round-trips.
		return buffer.toString("UTF-8");
	}
}
