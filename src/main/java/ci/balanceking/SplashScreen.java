/*
 * Paints the loading screen that runs before the menu. The constructor decodes the logo, scales it
 * to a square half the screen width and sets up the paints. Each frame SplashCanvas measures time
 * from its first call, spells out "Loading" with dots step by step, fills a red bar over a yellow
 * one in proportion to the 3000 ms run, and then switches GameCanvas to the menu and resets its
 * timer so it can run again.
 */
package ci.balanceking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public class SplashScreen {

	private static Bitmap comp_logo;
	private static Context ctx;
	static long time;
	private static int count = 0;
	private Typeface font;
	/**
	 * Static and shared by every instance, so building a second SplashScreen resets its size and
	 * color.
	 */
	private static Paint paint = new Paint();
	Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint timePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static String text;
	static boolean isTime;
	static long pgtime;

	public SplashScreen(Context context, float w, float h) {
		ctx = context;

		comp_logo = BitmapFactory
				.decodeResource(ctx.getResources(), R.drawable.ci);

		comp_logo = Bitmap.createScaledBitmap(comp_logo, (int) (w * 0.5),
				(int) (w * 0.5), true);

		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTextSize((float) (h * 0.07));
		paint.setColor(Color.BLACK);

		timePaint.setColor(Color.YELLOW);
		timePaint.setSubpixelText(true);

		timePaint2.setColor(Color.RED);
		timePaint2.setSubpixelText(true);
	}

	public void SplashCanvas(Canvas canvas, float W, float H) {

		// Logo
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(comp_logo, W / 2 - comp_logo.getWidth() / 2,
				H * 0.1f, null);

		paint.setTypeface(GameCanvas.font);
		// Display Text

		if (!isTime) {
			isTime = true;
			time = System.currentTimeMillis();
		}
		pgtime = System.currentTimeMillis() - time;

		// Each branch compares the current time with the start; at 900 ms the text is "Load".
		if (System.currentTimeMillis() <= time + 300) {
			text = "L";
		} else if (System.currentTimeMillis() <= time + 500) {
			text = "Lo";
		} else if (System.currentTimeMillis() <= time + 800) {
			text = "Loa";
		} else if (System.currentTimeMillis() <= time + 1000) {
			text = "Load";
		} else if (System.currentTimeMillis() <= time + 1200) {
			text = "Loadi";
		} else if (System.currentTimeMillis() <= time + 1500) {
			text = "Loadin";
		} else if (System.currentTimeMillis() <= time + 1800) {
			text = "Loading";
		} else if (System.currentTimeMillis() <= time + 2200) {
			text = "Loading.";
		} else if (System.currentTimeMillis() <= time + 2500) {
			text = "Loading..";
		} else if (System.currentTimeMillis() <= time + 2800) {
			text = "Loading...";
		} else {
			text = "Loading....";
		}

		canvas.drawRoundRect(new RectF(W * 0.01f, H * 0.72f, W * 0.95f,
				H * 0.79f), 20, 20, timePaint);

		if (pgtime <= 3000) {
			canvas.drawRoundRect(
					new RectF(W * 0.01f, H * 0.72f, pgtime * (W * 0.95f) / 3000,
							H * 0.79f), 20, 20, timePaint2);
		} else {
			canvas.drawRoundRect(new RectF(W * 0.01f, H * 0.72f, W * 0.95f,
					H * 0.79f), 20, 20, timePaint2);
		}

		paint.setAlpha(200);
		// The text is centred on the width of a fixed longer string, so its start does not shift
		// as letters are added.
		canvas.drawText(text,
				W / 2 - paint.measureText("Loading.........") / 2, H * 0.772f,
				paint);

		// switching to Menu
		if (System.currentTimeMillis() >= time + 3000) {
			// Clearing isTime lets the next splash start a new clock.
			GameCanvas.isSplash = false;
			GameCanvas.isMenu = true;
			count = 0;
			time = 0;
			isTime = false;
			text = "";
		}

	}

}
