package jp.ne.galnelor.dev.diff;

/**
 * diff compairer
 * wikipedia myers algo
 *
 */
public class WikiDiff {

	private char[] arr1;
	private char[] arr2;
	int m;
	int n;
	int[] pos;

	/**
	 * These markers are not read by the methods in this class.
	 */
	final String plus = "+";
	final String minus = "-";
	final String equal = " ";


	boolean reverse;

	/**
	 * The arrays are sized by compare from the lengths, with offset m+1, so every diagonal from
	 * -(m+1) to n+1 has a slot.
	 */
	int[][] path;

	int AJUST;

	public void compare(char[] left, char[] right) {

		arr1 = left;
		arr2 = right;
		m = arr1.length;
		n = arr2.length;
		if(m == 0 || n == 0){
			return;
		}
		// The arrays are swapped so that arr1 is the shorter one. reverse records that the swap
		// happened.
		reverse = n < m;
		if(reverse){
			int tmp = m;
			m = n;
			n = tmp;
			char[] tmpList = arr1;
			arr1 = arr2;
			arr2 = tmpList;
		}
		int delta = n - m;
		int SIZE = (m + n + 1) * 2;
		AJUST = m + 1;
		path = new int[SIZE][2];
		int[] fp = new int[SIZE];

		for(int p=-(m+1); p<=n+1; p++){
			fp[p + AJUST] = -1;
		}

		for(int p=0;; p++){
			System.out.println("first:" + p);
			for(int k=-p; k<=delta-1; k++){
				fp[k+AJUST] = snake(k, fp[k-1+AJUST], fp[k+1+AJUST]);
			}
			for(int k=delta+p; k>=delta+1; k--){
				fp[k+AJUST] = snake(k, fp[k-1+AJUST], fp[k+1+AJUST]);
			}
			fp[delta + AJUST] = snake(delta, fp[delta-1+AJUST], fp[delta+1+AJUST]);
			System.out.println("compare:" + fp[delta + AJUST] + ":" + n);
			if(fp[delta+AJUST] >= n){
				// pos refers to the path row of diagonal delta.
				pos = path[delta+AJUST];
				System.out.println("P:" + p);
				System.out.println("P=(D-delta)/2; so D is");
				System.out.println((2 * p) + delta);
				return;
			}
		}
	}


	public int snake(int k, int y1, int y2){
		int y;
		int prevK;
		if(y1 >= y2){
			prevK = k - 1;
			y = y1 + 1;
		}
		else{
			prevK = k + 1;
			y = y2;
		}
		// Each diagonal takes a copy of the row it comes from, so it does not write to that row.
		path[k+AJUST] = path[prevK+AJUST].clone();
		int x = y - k;
		while(x < m && y < n && arr1[x] == arr2[y]){
			x++;
			y++;
			path[k+AJUST][0] = x;
			path[k+AJUST][1] = y;
			System.out.println(x + ":" + y);
		}
		return y;
	}

}
