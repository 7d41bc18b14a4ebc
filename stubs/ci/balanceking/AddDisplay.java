package ci.balanceking;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Stand-in for the ad service's banner: it draws no ad and opens nothing when touched.
 */
public class AddDisplay {

	public static void Draw_Add(Canvas canvas, int x, int y, float width,
			float height) {
	}

	public static void onTouchEvent(MotionEvent event, int x, int y,
			float width, float height) {
	}

}
