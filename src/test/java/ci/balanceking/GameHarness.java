package ci.balanceking;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import leaderBoard.ScoreFetch;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

/** Starts the game as the phone does and drives its frames and touches; statics are reset first. */
abstract class GameHarness {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	GameCanvas view;
	float w, h;

	@Before
	public void resetStatics() {
		GameCanvas.isSplash = true;
		GameCanvas.isMenu = GameCanvas.isGamePlay = GameCanvas.isGameOver = false;
		GameCanvas.isHelp = GameCanvas.isAbout = false;
		GameCanvas.isScoreFetched = false;
		SplashScreen.isTime = false;
		ScoreFetch.dayList.clear();
		ScoreFetch.weekList.clear();
		ScoreFetch.monthList.clear();
		GameOver.worldScore = 0;
		GamePlay.highScore = 0;
	}

	/** Launches MainActivity; a non-null scoreUrl replaces the setting before the view is attached. */
	void start(String scoreUrl) throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity.class).create();
		if (scoreUrl != null) {
			Defaultdata.scoreUrl = scoreUrl;
		}
		controller.start().postCreate(null).resume().visible();
		activity = controller.get();
		view = (GameCanvas) ((ViewGroup) ((ViewGroup) activity
				.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		w = GameCanvas.width;
		h = GameCanvas.height;
		ScoreFetch.t.join(10000);
		GameOver.clear();
		GamePlay.score = 0;
		GamePlay.isPause = false;
	}

	/** Starts and passes the splash, so the menu shows. */
	void startAtMenu(String scoreUrl) throws InterruptedException {
		start(scoreUrl);
		frame();
		SplashScreen.time -= 3000;
		frame();
	}

	/** Draws one frame and answers the texts drawn. */
	List<String> frame() {
		Canvas canvas = new Canvas(Bitmap.createBitmap((int) w, (int) h,
				Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowCanvas shadow = shadowOf(canvas);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			texts.add(shadow.getDrawnTextEvent(i).text);
		}
		return texts;
	}

	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Puts the only ball at (x, y), still. */
	void placeBall(float x, float y) {
		GamePlay.alx.set(0, x);
		GamePlay.aly.set(0, y);
		GamePlay.alminusx.set(0, 0f);
		GamePlay.alminusy.set(0, 0f);
		GamePlay.alspeed.set(0, 0f);
	}

	/** From the menu: plays a round that ends with the given score. */
	void playAndMiss(int score) {
		touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.47f);
		GamePlay.score = score;
		placeBall(w * 0.5f, h * 0.9f);
		frame();
	}
}
