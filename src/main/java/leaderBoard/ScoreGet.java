package leaderBoard;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import ci.balanceking.Defaultdata;

/**
 * Asks the leaderboard server for a game's top rows of a period (day, week or month).
 */
public class ScoreGet {

	public void getScore(String period, String pid, int rows) {
		XMLParser.Arrlen = 0;
		try {
			URL url = new URL(Defaultdata.scoreUrl + "/scores?period="
					+ URLEncoder.encode(period, "UTF-8") + "&pid="
					+ URLEncoder.encode(pid, "UTF-8") + "&rows=" + rows);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);
			try {
				XMLParser.parse(con.getInputStream());
			} finally {
				con.disconnect();
			}
		} catch (Exception e) {
			// No server or a bad reply: nothing came, and Arrlen stays 0.
		}
	}

}
