package ci.balanceking;

import android.content.Context;

/**
 * The game's links, its id on the leaderboard and the leaderboard server's address, which is the
 * string resource leaderboard_url.
 */
public class Defaultdata {

	public static String RateUrl, defaultUrl, scoreUrl;
	public static String pid_game = "1";
	// The leaderboard page has room for 10 rows.
	public static int score_row = 10;

	public static void store(Context context) {
		RateUrl = "market://details?id=" + context.getPackageName();
		defaultUrl = context.getString(R.string.more_url);
		scoreUrl = context.getString(R.string.leaderboard_url);
	}

}
