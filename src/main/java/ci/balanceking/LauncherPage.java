/*
 * Screen hooks whose constructor, draw and touch methods have empty bodies and do nothing.
 */
package ci.balanceking;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class LauncherPage {

	public LauncherPage() {
	}

	public static void draw(Canvas canvas) {
	}

	public static void touch(MotionEvent event) {
	}

}
