/*
 * Runs the game against a real local HTTP leaderboard on a free port, so the fetch, parse, tab and
 * submit paths all make real requests. Each test gets a new server and stops it afterwards, and
 * one test points the game at a closed port to check play with no server.
 */
package ci.balanceking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static leaderboardserver.LeaderboardServer.DAY;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import leaderBoard.ScoreFetch;
import leaderBoard.XMLParser;
import leaderboardserver.LeaderboardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest extends GameHarness {
	LeaderboardServer server;
	String url;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which port() then reports for the URL.
		server = new LeaderboardServer(0);
		url = "http://localhost:" + server.port();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Waits for the server to hold the given number of today's rows. */
	private List<LeaderboardServer.Entry> today(int rows) throws InterruptedException {
		// Submission happens off the test thread, so this polls up to 100 times, 50 ms apart
		// (about 5 s), and then returns whatever rows are there.
		for (int i = 0; i < 100 && server.top("1", DAY, 10).size() < rows; i++) {
			Thread.sleep(50);
		}
		return server.top("1", DAY, 10);
	}

	/** Submits from the game-over page of a round that ended with the score. */
	private void submitAfterRound(int score, String name) {
		playAndMiss(score);
		touch(MotionEvent.ACTION_DOWN, w * 0.5f, h * 0.65f + w * 0.1f);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog shows the round's score; after a name is typed, the click must close it.
		assertEquals("" + score,
				((TextView) dialog.findViewById(R.id.score)).getText().toString());
		((EditText) dialog.findViewById(R.id.enterName)).setText(name);
		dialog.findViewById(R.id.submitButton).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutTabsListTheServersRowsOfEachPeriod() throws Exception {
		long now = System.currentTimeMillis();
		// Dan, 1 hour old, falls in all three periods; Wes, 3 days old, in week and month; Max, 20
		// days old, in month only; Old, 40 days old, in none; the pid 2 row is never listed. The
		// month then holds 3 rows of 3 strings, 9 in all.
		server.add("1", "Dan", 40, "US", now - 3600000);
		server.add("1", "Wes", 70, "IN", now - 3 * DAY);
		server.add("1", "Max", 90, "FR", now - 20 * DAY);
		server.add("1", "Old", 99, "DE", now - 40 * DAY);
		server.add("2", "Oth", 95, "GB", now);
		startAtMenu(url);
		assertEquals(Arrays.asList("Dan", "40", "US"), ScoreFetch.dayList);
		assertEquals(Arrays.asList("Wes", "70", "IN", "Dan", "40", "US"),
				ScoreFetch.weekList);
		assertEquals("Max", ScoreFetch.monthList.get(0));
		assertEquals(9, ScoreFetch.monthList.size());

		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.80f);
		assertTrue(frame().contains("Dan"));
		// The period tabs sit at 0.15h, at 0.2w (day), 0.5w (week) and 0.8w (month).
		touch(MotionEvent.ACTION_DOWN, w * 0.5f, h * 0.15f);
		List<String> week = frame();
		assertTrue(week.contains("Wes"));
		assertFalse(week.contains("Max"));
		touch(MotionEvent.ACTION_DOWN, w * 0.8f, h * 0.15f);
		assertTrue(frame().containsAll(Arrays.asList("Max", "90", "FR")));
		touch(MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.15f);
		assertFalse(frame().contains("Wes"));

		// A missed ball's world best is the better of the day's and month's top rows.
		activity.onBackPressed();
		playAndMiss(3);
		// The world best is 90, the better of the day's top (40) and the month's top (90).
		assertEquals(90, GameOver.worldScore);
		assertTrue(frame().contains("90"));
	}

	@Test
	public void scoreFromGameOverReachesTheServerOncePerRound()
			throws Exception {
		startAtMenu(url);
		submitAfterRound(30, "  Big Balance Man ");
		List<LeaderboardServer.Entry> rows = today(1);
		assertEquals(1, rows.size());
		// The name is trimmed, its spaces become underscores and it is cut to 10 characters: "Big
		// Balance Man" gives "Big_Balanc". The country comes from the default locale, "US" here.
		assertEquals("Big_Balanc", rows.get(0).name);
		assertEquals(30, rows.get(0).score);
		assertEquals("US", rows.get(0).country);
		assertTrue(GameOver.isSubmit);
		Dialog first = ShadowDialog.getLatestDialog();
		touch(MotionEvent.ACTION_DOWN, w * 0.5f, h * 0.65f + w * 0.1f);
		// After a submit, the submit button opens no second dialog in the same round.
		assertEquals(first, ShadowDialog.getLatestDialog());

		touch(MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f + w * 0.1f);
		submitAfterRound(25, "   ");
		// A name of only blanks is sent as "NA", and the server lists it second because 25 is
		// below 30.
		assertEquals("NA", today(2).get(1).name);
	}

	@Test
	public void gameStartsAndPlaysWithNoServer() throws Exception {
		// Binding and then closing a socket yields a port with nothing listening, so each request
		// fails at once.
		ServerSocket socket = new ServerSocket(0);
		String closed = "http://localhost:" + socket.getLocalPort();
		socket.close();
		startAtMenu(closed);
		assertEquals(0, XMLParser.Arrlen);
		assertTrue(ScoreFetch.dayList.isEmpty() && ScoreFetch.monthList.isEmpty());
		playAndMiss(3);
		assertTrue(GameCanvas.isGameOver);
		// With both lists empty the world best is 0, unlike the 50 given for a list too short to
		// hold a score.
		assertEquals(0, GameOver.worldScore);
	}
}
