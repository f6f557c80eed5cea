package jp.ne.galnelor.dev.diff;

/**
 * diff compairer
 * on the basis of O(NP) sun wu and udi manber algorithm
 *
 */
public class OpnDiff implements IDiff {

	/**
	 * limit number of loop
	 * if onDiff will charge a huge cost if target string is long
	 */
	private int limit = Integer.MAX_VALUE;

	/**
	 * These four fields are rewritten on every diff call, so one instance must not run diffs
	 * concurrently.
	 */
	private char[] left;

	private char[] right;

	int N;
	int M;

	public OpnDiff() {
		super();
	}

	public OpnDiff(int limit) {
		this();
		this.limit = limit;
	}

	public double compare(String from, String to) {
		DiffBean bean = this.diff(from.toCharArray(), to.toCharArray());
		return 1 - ((double)bean.getShortestEditScript() / (double)bean.getSumOfContentsLength());
	}

	public DiffBean diff(char[] from, char[] to) {

		// left is always the shorter array, so DELTA is never negative.
		if(from.length < to.length){
			left = from;
			right = to;
		}
		else{
			left = to;
			right = from;
		}
		M = left.length;
		N = right.length;
		// The shorter one is empty, so every character of the other is an edit and compare returns
		// 0; two empty strings give no edits and a sum of 1, so compare returns 1.
		if(M == 0 || N == 0){
			DiffBean bean = new DiffBean();
			bean.setShortestEditScript(N);
			bean.setSumOfContentsLength(Math.max(N, 1));
			return bean;
		}
		int DELTA = N - M;
		int SIZE = (N + M + 1) * 2;
		// This offset maps diagonal -(M+1) to index 0.
		int AJUST = M + 1;
		int[] fp = new int[SIZE];

		// -1 marks a diagonal not yet reached. snake then starts it at y=0.
		for(int p=-(M+1); p<=N+1; p++){
			fp[p + AJUST] = -1;
		}

		for(int p=0;; p++){
			// Diagonals below DELTA are filled upward and those above downward, so each one reads
			// neighbours already updated in this round. DELTA itself is filled last.
			for(int k=-p; k<= DELTA-1; k++){
				fp[k + AJUST] = this.snake(k, fp[k-1+AJUST], fp[k+1+AJUST]);
			}
			for(int k=DELTA+p; k>= DELTA+1; k--){
				fp[k + AJUST]= this.snake(k, fp[k-1+AJUST], fp[k+1+AJUST]);
			}
			fp[DELTA + AJUST] = this.snake(DELTA, fp[DELTA - 1 + AJUST], fp[DELTA + 1 + AJUST]);
			if(fp[DELTA + AJUST] >= N){
				DiffBean bean = new DiffBean();
				bean.setSumOfContentsLength(from.length + to.length);
				// The edit count is D = 2p + DELTA. For example, "abc" against "abd" gives p=1,
				// DELTA=0, so D=2.
				bean.setShortestEditScript((2 * p) + DELTA);
				return bean;
			}
		}
	}

	public int snake(int k, int y1, int y2){
		int y;
		// Take the farther neighbour. Moving from k-1 adds 1 to y, while moving from k+1 keeps y.
		if(y1 >= y2){
			y = y1 + 1;
		}
		else{
			y = y2;
		}
		int x = y - k;
		while(x < M && y < N && left[x] == right[y]){
			x++;
			y++;
		}
		return y;
	}

	/**
	 * adopt compare algorithm and get whole compared result
	 *
	 */
	public void lcs(char[] from, char[] to, int D){

	}

}
