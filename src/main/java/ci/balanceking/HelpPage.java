/*
 * Help screen: draw paints a background, a title image and the help text centred line by line, and
 * ontouch does nothing for any event.
 */
package ci.balanceking;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class HelpPage {

	static String text = "Never  miss  the  balls,\n"
			+ " always keep bouncing \n" + "them off the launcher . \n"
			+ "The number of balls \n" + " will keep on increasing .\n"
			+ " Lose one ball and \n" + "lose the game.\n"
			+ "Just keep on bouncin'.";

	public static void draw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		// Configures AboutPage's shared paint, so these settings stay in effect for any later use
		// of it.
		AboutPage.aboutPaint.setColor(Color.WHITE);
		AboutPage.aboutPaint.setTypeface(GameCanvas.font);
		AboutPage.aboutPaint.setTextSize(GameCanvas.width * 0.095f);
		AboutPage.aboutPaint.setStrokeWidth(0f);
		AboutPage.aboutPaint.setStyle(Paint.Style.FILL);

		GameCanvas.Draw_Images(
				GameCanvas.playbgBitmap[1],
				0, 0, GameCanvas.width, GameCanvas.height, 
				canvas);

		GameCanvas.Draw_Images(GameCanvas.helpbtn,
				GameCanvas.width * 0.3f,
				GameCanvas.height * 0.1f,
				GameCanvas.width * 0.7f,
				GameCanvas.height * 0.18f,
				canvas);

		String[] str1 = text.split("\n");

		for (int i = 0; i < str1.length; i++) {

			// Each line is centred on its measured width. Rows start at 0.25h and step by 0.118w,
			// so with width 1000 the eighth and last line sits 826 px below the first.
			canvas.drawText(str1[i], (GameCanvas.width * 0.5f)
					- (AboutPage.aboutPaint.measureText(str1[i]) / 2),
					(GameCanvas.height * 0.25f) + (i * (GameCanvas.width * 0.118f)),
					AboutPage.aboutPaint);
		}
	}

	/**
	 * Both handled actions only break, so touches on this screen change nothing here.
	 */
	public static void ontouch(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			break;

		case MotionEvent.ACTION_MOVE:

			break;
		}
	}

}
