/*
 * Runs the game under Robolectric through GameHarness and checks each screen by its flags, the
 * texts drawn, the sounds played, the intents started and the dialogs shown. The tests cover the
 * menu, the bat, scoring, game over, saving the high score, the back and volume keys, pause and
 * the advertising-id thread. Touches are given as fractions of the screen size, so they hold for
 * any display size.
 */
package ci.balanceking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import leaderBoard.ScoreFetch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends GameHarness {

	/**
	 * Robolectric's SoundPool shadow records plays by the raw resource they were loaded from, so
	 * this checks the sound and not the pool's ids.
	 */
	private boolean played(int rawId) {
		return shadowOf(SoundManager.soundPool).wasResourcePlayed(rawId);
	}

	/**
	 * Calls onKeyDown directly, which tests MainActivity's own key handling rather than view
	 * dispatch.
	 */
	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
				KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void splashTypesLoadingThenGivesWayToMenu() throws Exception {
		// The game starts even when the phone-state permission is not granted.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE))
				.setReadPhoneStatePermission(false);
		start(null);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
				view.getWidth());
		// The first frame shows only the first letter, "L". Moving SplashScreen.time back 3000 ms
		// makes 3 seconds seem to have passed, so the next frame draws the full "Loading...." and
		// switches to the menu.
		assertTrue(frame().contains("L"));
		assertTrue(GameCanvas.isSplash);
		SplashScreen.time -= 3000;
		assertTrue(frame().contains("Loading...."));
		assertTrue(GameCanvas.isMenu);
		assertFalse(GameCanvas.isSplash);
		// One more frame checks that the menu draws at once after the switch.
		frame();
	}

	@Test
	public void menuButtonsOpenTheirScreensWithTheClick() throws Exception {
		startAtMenu(null);
		// Menu buttons sit at mid-width, at 0.47h (play), 0.58h (help), 0.69h (more) and 0.80h
		// (about), and they act on ACTION_UP.
		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.47f);
		assertTrue(GameCanvas.isGamePlay);
		assertTrue(played(R.raw.click));
		back();

		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.58f);
		assertTrue(GameCanvas.isHelp);
		assertTrue(frame().contains("Never  miss  the  balls,"));
		back();

		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.80f);
		assertTrue(GameCanvas.isAbout);
		assertTrue(frame().contains("COUNTRY"));
		back();

		// The more button leaves the menu showing and only starts a VIEW intent for
		// Defaultdata.defaultUrl.
		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.69f);
		assertTrue(GameCanvas.isMenu);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Defaultdata.defaultUrl, intent.getDataString());
		// A touch on the edge of a button does nothing.
		touch(MotionEvent.ACTION_UP, w * 0.35f, h * 0.47f);
		assertTrue(GameCanvas.isMenu);
	}

	@Test
	public void dragMovesTheBatPinnedAtTheEdges() throws Exception {
		startAtMenu(null);
		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.47f);
		touch(MotionEvent.ACTION_MOVE, w * 0.4f, h * 0.5f);
		// The bat follows the drag's x but is clamped to the range 0.05w to 0.75w: a drag to 0.95w
		// gives 0.75w, and a drag to 0.02w gives 0.05w.
		assertEquals(w * 0.4f, GamePlay.batx, 0.01f);
		touch(MotionEvent.ACTION_MOVE, w * 0.95f, h * 0.5f);
		assertEquals(w * 0.75f, GamePlay.batx, 0.01f);
		touch(MotionEvent.ACTION_MOVE, w * 0.02f, h * 0.5f);
		assertEquals(w * 0.05f, GamePlay.batx, 0.01f);
	}

	@Test
	public void ballOnTheBatScoresRisesAndEveryTenthPointAddsABall()
			throws Exception {
		startAtMenu(null);
		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.47f);
		touch(MotionEvent.ACTION_MOVE, w * 0.4f, h * 0.5f);
		// With the bat at 0.4w, a still ball at (0.45w, 0.80h) is caught: the score goes from 0 to
		// 1, the ball turns to rising and the hit sound plays.
		placeBall(w * 0.45f, h * 0.80f);
		frame();
		assertEquals(1, GamePlay.score);
		assertTrue(GamePlay.alrising.get(0));
		assertEquals(1, GamePlay.alball.size());
		assertTrue(played(R.raw.hit));
		float y = GamePlay.aly.get(0);
		frame();
		assertTrue(GamePlay.aly.get(0) < y);

		// The bat's right end takes the ball too; the tenth point adds a ball.
		GamePlay.score = 9;
		GamePlay.alrising.set(0, false);
		// A ball at batx + 0.24w, here 0.64w, still counts as on the bat.
		placeBall(w * 0.4f + w * 0.24f, h * 0.80f);
		frame();
		assertEquals(10, GamePlay.score);
		assertEquals(2, GamePlay.alball.size());
		assertTrue(GameCanvas.isGamePlay);

		// The hundredth point adds an eleventh ball, which falls like the others.
		while (GamePlay.alball.size() < 10) {
			GamePlay.generateBall();
		}
		GamePlay.score = 99;
		GamePlay.alrising.set(0, false);
		placeBall(w * 0.4f + w * 0.24f, h * 0.80f);
		frame();
		assertEquals(11, GamePlay.alball.size());
		y = GamePlay.aly.get(10);
		frame();
		assertTrue(GamePlay.aly.get(10) > y);
	}

	@Test
	public void missEndsTheRoundKeepingHighScoreAndWorldBest()
			throws Exception {
		startAtMenu(null);
		// dayList and monthList hold flat triples of name, score and country, and the score at
		// index 1 is read. After a round ending at 7, highScore rises from 5 to 7, and worldScore
		// is the higher top score, 60 from the month over 40 from the day.
		GamePlay.highScore = 5;
		ScoreFetch.dayList.add("Dan");
		ScoreFetch.dayList.add("40");
		ScoreFetch.dayList.add("US");
		ScoreFetch.monthList.add("Max");
		ScoreFetch.monthList.add("60");
		ScoreFetch.monthList.add("FR");
		playAndMiss(7);
		assertTrue(GameCanvas.isGameOver);
		assertFalse(GameCanvas.isGamePlay);
		assertEquals(7, GamePlay.highScore);
		assertEquals(60, GameOver.worldScore);
		assertTrue(played(R.raw.gameover));
		List<String> texts = frame();
		assertTrue(texts.contains("7"));
		assertTrue(texts.contains("60"));

		// A list too short to hold a score gives the fallback.
		ScoreFetch.monthList.clear();
		ScoreFetch.monthList.add("Max");
		back();
		playAndMiss(3);
		assertEquals(50, GameOver.worldScore);
		assertEquals(7, GamePlay.highScore);
	}

	@Test
	public void gameOverHomeAndNextButtons() throws Exception {
		startAtMenu(null);
		playAndMiss(10);
		// Game-over buttons are pressed on ACTION_DOWN, at height 0.5h + 0.1w for home (0.2w) and
		// next (0.8w), and at 0.65h + 0.1w, mid-width, for submit.
		int background = GamePlay.imageCounter, bat = GamePlay.bgcounter;
		// Under 25 the submit button is hidden and does nothing.
		touch(MotionEvent.ACTION_DOWN, w * 0.5f, h * 0.65f + w * 0.1f);
		assertNull(ShadowDialog.getLatestDialog());

		touch(MotionEvent.ACTION_DOWN, w * 0.8f, h * 0.5f + w * 0.1f);
		assertTrue(GameCanvas.isGamePlay);
		assertEquals(0, GamePlay.score);
		assertEquals(1, GamePlay.alball.size());
		// Next restarts with one ball and a score of 0, and steps imageCounter modulo 4 and
		// bgcounter modulo 3; for example 3 wraps to 0.
		assertEquals((background + 1) % 4, GamePlay.imageCounter);
		assertEquals((bat + 1) % 3, GamePlay.bgcounter);

		// A ball placed low with a score of 0 ends the new round, which brings back the game-over
		// page so that home can be tested.
		GamePlay.score = 0;
		placeBall(w * 0.5f, h * 0.9f);
		frame();
		touch(MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f + w * 0.1f);
		assertTrue(GameCanvas.isMenu);
		assertFalse(GameCanvas.isGameOver);
	}

	@Test
	public void highScoreIsSavedOnPauseAndReadOnResume() throws Exception {
		startAtMenu(null);
		GamePlay.score = 12;
		controller.pause();
		// Pausing writes GamePlay.score, as text, under "highscore" in the activity's private
		// preferences, and resuming reads that text back into highScore.
		assertEquals("12", activity.getPreferences(Context.MODE_PRIVATE)
				.getString("highscore", null));
		GamePlay.highScore = 0;
		controller.resume();
		assertEquals(12, GamePlay.highScore);
	}

	@Test
	public void backStepsToMenuWhichAsksToClose() throws Exception {
		startAtMenu(null);
		playAndMiss(3);
		back();
		assertTrue(GameCanvas.isMenu);
		assertFalse(GameCanvas.isGameOver);

		// Back on the menu opens a dialog instead of closing. The negative button only dismisses
		// it, and idling the main looper runs the posted dismissal before the check.
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(GameCanvas.isMenu);

		back();
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Defaultdata.RateUrl, intent.getDataString());
	}

	@Test
	public void volumeKeysChangeTheMusicStream() throws Exception {
		start(null);
		AudioManager audio = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		// The volume keys step the music stream by one, from 5 to 4 and back to 5; the splash
		// screen is still showing, so this works on any screen.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(
				KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(
				KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pauseFreezesTheBallsAndResumeLetsThemGo() throws Exception {
		startAtMenu(null);
		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.47f);
		controller.pause();
		float y = GamePlay.aly.get(0);
		frame();
		// A zero tolerance: while paused, a frame must not move the ball at all.
		assertEquals(y, GamePlay.aly.get(0), 0f);
		controller.resume();
		frame();
		assertTrue(GamePlay.aly.get(0) > y);
	}

	@Test
	public void advertisingIdLookupEndsQuietlyWithoutPlayServices()
			throws Exception {
		start(null);
		final List<Throwable> crashes = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler old = Thread
				.getDefaultUncaughtExceptionHandler();
		// Any exception left uncaught on a thread is recorded instead of ending the run. New
		// threads are found by comparing the thread sets from before and after, and each is joined
		// for up to 10 seconds.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		Ads.gaid = null;
		activity.getIdThread();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t)) {
				t.join(10000);
			}
		}
		Thread.setDefaultUncaughtExceptionHandler(old);
		assertTrue(crashes.isEmpty());
		assertNull(Ads.gaid);
	}
}
