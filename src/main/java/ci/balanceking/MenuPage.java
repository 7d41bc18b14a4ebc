/*
 * Draws the main menu and turns a finished tap into a screen change. Four buttons are laid out in
 * fractions of GameCanvas.width and height, each slightly wider than the one above it, and ontouch
 * tests the same fractions again. A press goes to AddDisplay, and a release that lands on a button
 * plays sound 1 and swaps GameCanvas flags or opens a link.
 */
package ci.balanceking;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

public class MenuPage {
	/**
	 * Holds the coordinates of the most recent touch event, read again by the hit tests below.
	 */
	static float ex, ey;

	public static void draw(Canvas canvas) {

		GameCanvas.Draw_Images(GameCanvas.menubg, 0, 0, GameCanvas.width,
				GameCanvas.height, canvas);

		// Each button is 8% of the height tall with 3% gaps between them; on a 1080x1920 screen,
		// Play spans x 378..702 and y 825.6..979.2.
		GameCanvas.Draw_Images(GameCanvas.playbtn, GameCanvas.width * 0.35f,
				GameCanvas.height * 0.43f, GameCanvas.width * 0.65f,
				GameCanvas.height * 0.51f, canvas);

		GameCanvas.Draw_Images(GameCanvas.helpbtn, GameCanvas.width * 0.33f,
				GameCanvas.height * 0.54f, GameCanvas.width * 0.67f,
				GameCanvas.height * 0.62f, canvas);
		GameCanvas.Draw_Images(GameCanvas.morebtn, GameCanvas.width * 0.31f,
				GameCanvas.height * 0.65f, GameCanvas.width * 0.69f,
				GameCanvas.height * 0.73f, canvas);
		GameCanvas.Draw_Images(GameCanvas.aboutbtn, GameCanvas.width * 0.29f,
				GameCanvas.height * 0.76f, GameCanvas.width * 0.71f,
				GameCanvas.height * 0.84f, canvas);

		AddDisplay.Draw_Add(canvas, 0, 1, GameCanvas.width, GameCanvas.height);

	}

	public static void ontouch(MotionEvent event) {
		ex = event.getX();
		ey = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Press events go only to the ad area; the buttons react to the release.
			AddDisplay.onTouchEvent(event, 0, 1, GameCanvas.width,
					GameCanvas.height);
			break;
		case MotionEvent.ACTION_UP:
			// The bounds are strict, so a release exactly on a button edge misses it.
			if (ex > (GameCanvas.width * 0.35f)
					&& ex < (GameCanvas.width * 0.65f)
					&& ey > (GameCanvas.height * 0.43f)
					&& ey < (GameCanvas.height * 0.51f)) {
				SoundManager.playSound(1, 1);
				GameCanvas.isMenu = false;
				GameCanvas.isGamePlay = true;
			} else if (ex > (GameCanvas.width * 0.33f)
					&& ex < (GameCanvas.width * 0.67f)
					&& ey > (GameCanvas.height * 0.54f)
					&& ey < (GameCanvas.height * 0.62f)) {
				SoundManager.playSound(1, 1);
				GameCanvas.isMenu = false;
				GameCanvas.isHelp = true;

			}

			else if (ex > (GameCanvas.width * 0.31f)
					&& ex < (GameCanvas.width * 0.69f)
					&& ey > (GameCanvas.height * 0.65f)
					&& ey < (GameCanvas.height * 0.73f)) {

				SoundManager.playSound(1, 1);
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(Defaultdata.defaultUrl));
				// More leaves every screen flag as it is, so the menu is still shown on return.
				GameCanvas.context.startActivity(intent);
			}

			else if (ex > (GameCanvas.width * 0.29f)
					&& ex < (GameCanvas.width * 0.71f)
					&& ey > (GameCanvas.height * 0.76f)
					&& ey < (GameCanvas.height * 0.84f)) {
				SoundManager.playSound(1, 1);
				GameCanvas.isMenu = false;
				GameCanvas.isAbout = true;
			}

			break;
		}

	}

}
