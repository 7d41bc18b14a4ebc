/*
 * Posts one score as a form-encoded body (name, pid, score and the locale's country) to the
 * /submit path under Defaultdata.scoreUrl. It answers true only when the server replies HTTP 200,
 * and false on any other status or on any I/O failure.
 */
package leaderBoard;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import ci.balanceking.Defaultdata;

/**
 * Sends a score to the leaderboard server with the device locale's country.
 */
public class ScoreSubmission {

	public boolean submitScore(String name, int pid, int score) {
		try {
			String body = "name=" + URLEncoder.encode(name, "UTF-8") + "&pid="
					+ pid + "&score=" + score + "&country="
					+ URLEncoder.encode(Locale.getDefault().getCountry(), "UTF-8");
			HttpURLConnection con = (HttpURLConnection) new URL(
					Defaultdata.scoreUrl + "/submit").openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Reading the status code completes the request. Any status other than 200, such as a
			// 400 for a bad score, gives false without an exception.
			int code = con.getResponseCode();
			con.disconnect();
			return code == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			System.out.println("score not sent: " + e);
			return false;
		}
	}

}
