package ci.balanceking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import leaderBoard.ScoreDisplay;

/**
 * The leaderboard page: a background with ScoreDisplay's tabs and rows over it.
 */
public class AboutPage {

	static Paint aboutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public static void draw(Canvas canvas) {
		GameCanvas.Draw_Images(GameCanvas.menubg, 0, 0, GameCanvas.width,
				GameCanvas.height, canvas);
		ScoreDisplay.Score_Canvas(canvas);
	}

	public static void ontouch(MotionEvent event) {
		ScoreDisplay.onTouchEvent(event);
	}

}
