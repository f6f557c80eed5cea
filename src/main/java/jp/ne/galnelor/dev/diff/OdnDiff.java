package jp.ne.galnelor.dev.diff;

/**
 * diff compairer
 * on the basis of O(ND) eugene w. myers algorithm
 *
 */
public class OdnDiff implements IDiff {

	/**
	 * limit number of loop
	 * if onDiff will charge a huge cost if target string is long
	 */
	private int limit = Integer.MAX_VALUE;

	public OdnDiff() {
		super();
	}

	public OdnDiff(int limit) {
		this();
		this.limit = limit;
	}

	public double compare(String from, String to) {
		DiffBean bean = this.diff(from.toCharArray(), to.toCharArray());
		// For example, "abc" against "abd" gives D=2 and sum 6, so the result is 1 - 2/6 ≈ 0.667.
		return 1 - ((double)bean.getShortestEditScript() / (double)bean.getSumOfContentsLength());
	}

	public DiffBean diff(char[] from, char[] to) {
		int N = from.length;
		int M = to.length;
		int MAX = N + M;
		// Two empty strings are the same: no edits, and the sum is 1 so compare returns 1.
		if (MAX == 0) {
			DiffBean bean = new DiffBean();
			bean.setSumOfContentsLength(1);
			return bean;
		}
		// Diagonal k ranges over -MAX..MAX and is stored at k+MAX, so the array needs 2*MAX+1
		// slots.
		int[] value = new int[(MAX * 2) + 1];

		// A limit below MAX ends the search early, and the fallback result below is used.
		int SEARCH_LIMIT = Math.min(MAX, limit);

		for (int D = 0; D <= SEARCH_LIMIT; D++) {
			for (int k = -D; k <= D; k += 2) {
				int x, y;
				// Extend from whichever neighbouring diagonal reached the larger x. Coming from
				// k+1 is an insertion and keeps x. Coming from k-1 is a deletion and adds 1 to x.
				if (k == -D || (k != D && value[k - 1 + MAX] < value[k + 1 + MAX])) {
					x = value[k + 1 + MAX];
				} else {
					x = value[k - 1 + MAX] + 1;
				}
				y = x - k;
				while (x < N && y < M && (from[x] == to[y])) {
					x = x + 1;
					y = y + 1;
				}
				value[k + MAX] = x;
				// Both strings are used up, so D is the minimal edit count.
				if (x >= N && y >= M) {
					DiffBean bean = new DiffBean();
					bean.setShortestEditScript(D);
					bean.setSumOfContentsLength(MAX);
					return bean;
				}
			}
		}

		// When no path is found within the limit, the result is reported as all edits, and compare
		// returns 0.
		DiffBean bean = new DiffBean();
		bean.setShortestEditScript(MAX);
		bean.setSumOfContentsLength(MAX);
		return bean;

	}

	/**
	 * adopt compare algorithm and get whole compared result
	 *
	 */
	public void lcs(char[] from, char[] to, int D){

	}

}
