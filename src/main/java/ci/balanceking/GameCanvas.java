/*
 * Loads every bitmap and the sound pool once in the constructor and publishes them, the screen
 * size and the font through static fields that the page classes read. onDraw and onTouchEvent both
 * walk the same chain of screen flags and hand the frame or touch to the first screen whose flag
 * is set. onAttachedToWindow starts the one leaderboard fetch, because the server address is set
 * after the view is built.
 */
package ci.balanceking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import leaderBoard.ScoreFetch;

/**
 * The full-screen view of activity_main. It holds the shared screen size, bitmaps and flags; each
 * frame it draws the screen whose flag is set and hands that screen the touches.
 */
public class GameCanvas extends View {

	/**
	 * The display's full pixel size, not this view's measured size; it is fixed once the
	 * constructor runs.
	 */
	public static int width, height;
	public static Context context;
	public static Typeface font;
	public static Paint commonPaint = new Paint(Paint.ANTI_ALIAS_FLAG
			| Paint.FILTER_BITMAP_FLAG);

	/**
	 * Only isSplash starts true. If more than one flag were set, the first one in the if-chains
	 * below wins, so menu is checked before gameplay, gameplay before game over, and so on.
	 */
	public static boolean isSplash = true, isMenu, isGamePlay, isGameOver,
			isHelp, isAbout;
	/**
	 * Static, so the fetch runs once per process even if a new GameCanvas is built later; the
	 * tests set it back to false before each run.
	 */
	static boolean isScoreFetched;

	public static Bitmap menubg, playbtn, helpbtn, morebtn, aboutbtn,
			gameoverbg, home, next, submitbtn;
	public static Bitmap[] playbgBitmap, ballbitmap, cmn, launcherBitmap;

	SplashScreen splash;

	public GameCanvas(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		context = ctx;
		// GamePlay's static fields read these when it loads, so they are set first.
		width = getResources().getDisplayMetrics().widthPixels;
		height = getResources().getDisplayMetrics().heightPixels;
		font = Typeface.DEFAULT_BOLD;

		menubg = load(R.drawable.menubg);
		playbtn = load(R.drawable.playbtn);
		helpbtn = load(R.drawable.helpbtn);
		morebtn = load(R.drawable.morebtn);
		aboutbtn = load(R.drawable.aboutbtn);
		gameoverbg = load(R.drawable.gameoverbg);
		home = load(R.drawable.home);
		next = load(R.drawable.next);
		submitbtn = load(R.drawable.submitbtn);
		playbgBitmap = new Bitmap[] { load(R.drawable.playbg0),
				load(R.drawable.playbg1), load(R.drawable.playbg2),
				load(R.drawable.playbg3) };
		ballbitmap = new Bitmap[] { load(R.drawable.ball0),
				load(R.drawable.ball1), load(R.drawable.ball2),
				load(R.drawable.ball3) };
		cmn = new Bitmap[] { load(R.drawable.cmn0), load(R.drawable.cmn1),
				load(R.drawable.cmn2), load(R.drawable.cmn3) };
		launcherBitmap = new Bitmap[] { load(R.drawable.launcher0),
				load(R.drawable.launcher1), load(R.drawable.launcher2) };

		splash = new SplashScreen(ctx, width, height);
		SoundManager.loadSounds(ctx);
	}

	private Bitmap load(int id) {
		return BitmapFactory.decodeResource(getResources(), id);
	}

	/**
	 * The scores are fetched once, here: MainActivity runs Defaultdata.store after
	 * setContentView, so the server's address is known only by now.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!isScoreFetched) {
			isScoreFetched = true;
			ScoreFetch.Score_Thread();
		}
	}

	public static void Draw_Images(Bitmap bitmap, float left, float top,
			float right, float bottom, Canvas canvas) {
		// A null source rectangle scales the whole bitmap into the target rectangle, so menubg
		// drawn to (0, 0, width, height) fills the screen whatever its own size.
		canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom),
				commonPaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The splash has no branch in onTouchEvent, so touches during the splash are dropped.
		if (isSplash) {
			splash.SplashCanvas(canvas, width, height);
		} else if (isMenu) {
			MenuPage.draw(canvas);
		} else if (isGamePlay) {
			GamePlay.draw(canvas);
		} else if (isGameOver) {
			GameOver.draw(canvas);
		} else if (isHelp) {
			HelpPage.draw(canvas);
		} else if (isAbout) {
			AboutPage.draw(canvas);
		}
		// Asking for a redraw at the end of every draw keeps frames coming without end; this is
		// the game's only loop, and it runs on the UI thread.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isMenu) {
			MenuPage.ontouch(event);
		} else if (isGamePlay) {
			GamePlay.ontouch(event);
		} else if (isGameOver) {
			GameOver.ontouch(event);
		} else if (isHelp) {
			HelpPage.ontouch(event);
		} else if (isAbout) {
			AboutPage.ontouch(event);
		}
		// Returning true claims the whole gesture, so after ACTION_DOWN the view also gets the
		// MOVE and UP events that the bat and buttons need.
		return true;
	}
}
