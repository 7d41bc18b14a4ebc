/*
 * Draws the leaderboard page with Day, Week and Month tabs over a three-column table of name,
 * score and country. ScoreFetch fills its lists with flat triples, so row i takes entries i*3 to
 * i*3+2, and XMLParser.Arrlen rows are drawn. dispflag picks which list is shown, and buttonFrames
 * picks which half of the submitbtn sprite each tab uses. onTouchEvent passes presses to click,
 * which changes both together, and the next Score_Canvas call shows the change.
 */
package leaderBoard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import ci.balanceking.GameCanvas;

public class ScoreDisplay {
	/**
	 * 0 shows day, 1 week and 2 month scores; any other value draws no table.
	 */
	static int dispflag = 0;
	/**
	 * One entry per tab; 1 marks the selected tab, and Day is selected at first.
	 */
	static int buttonFrames[] = { 1, 0, 0 };
	static Paint textPaint = new Paint();
	static Paint scorep = new Paint();
	public static boolean isScorePage;

	public static void Score_Canvas(Canvas g) {

		// Text sizes are recomputed each frame from the current height, because scorep is enlarged
		// later in the same call.
		textPaint.setTextSize(GameCanvas.height / 28f);
		scorep.setTextSize(GameCanvas.height / 30f);
		float t1 = 0;

		try {
			// Any exception in the table, such as a list shorter than Arrlen*3, is caught below,
			// so the tabs and headers are still drawn.
			if (ScoreFetch.dayList.get(0) != "NA") {
				if (dispflag == 0) {
					for (int i = 0; i < XMLParser.Arrlen; i++) {

						// The columns are centred at 21%, 49% and 77% of the width, matching the
						// centres of the three tabs.
						g.drawText("" + ScoreFetch.dayList.get(i * 3),
								(float) (GameCanvas.width * 0.21 - textPaint
										.measureText(ScoreFetch.dayList.get(i * 3)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);

						g.drawText(
								"" + ScoreFetch.dayList.get(i * 3 + 1),
								(float) (GameCanvas.width * 0.49 - textPaint
										.measureText(ScoreFetch.dayList
												.get(i * 3 + 1)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);

						g.drawText("" + ScoreFetch.dayList.get(i * 3 + 2),
								(float) (GameCanvas.width * 0.77 - textPaint
										.measureText(ScoreFetch.dayList
												.get(i * 3 + 2)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);
						// Rows are 6.4% of the height apart; with height 1920, row 2 sits at 576 +
						// 245.76 = 821.76.
						t1 += GameCanvas.height * 0.064;
					}
				} else if (dispflag == 1) {
					for (int i = 0; i < XMLParser.Arrlen; i++) {

						g.drawText("" + ScoreFetch.weekList.get(i * 3),
								(float) (GameCanvas.width * 0.21 - textPaint
										.measureText(ScoreFetch.weekList.get(i * 3)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);

						g.drawText(
								"" + ScoreFetch.weekList.get(i * 3 + 1),
								(float) (GameCanvas.width * 0.49 - textPaint
										.measureText(ScoreFetch.weekList
												.get(i * 3 + 1)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);

						g.drawText("" + ScoreFetch.weekList.get(i * 3 + 2),
								(float) (GameCanvas.width * 0.77 - textPaint
										.measureText(ScoreFetch.weekList
												.get(i * 3 + 2)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);
						t1 += GameCanvas.height * 0.064;
					}
				} else if (dispflag == 2) {
					for (int i = 0; i < XMLParser.Arrlen; i++) {

						g.drawText("" + ScoreFetch.monthList.get(i * 3),
								(float) (GameCanvas.width * 0.21 - textPaint
										.measureText(ScoreFetch.monthList.get(i * 3)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);

						g.drawText(
								"" + ScoreFetch.monthList.get(i * 3 + 1),
								(float) (GameCanvas.width * 0.49 - textPaint
										.measureText(ScoreFetch.monthList
												.get(i * 3 + 1)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);

						g.drawText("" + ScoreFetch.monthList.get(i * 3 + 2),
								(float) (GameCanvas.width * 0.77 - textPaint
										.measureText(ScoreFetch.monthList
												.get(i * 3 + 2)) / 2),
								(float) (GameCanvas.height * 0.30 + t1), scorep);
						t1 += GameCanvas.height * 0.064;
					}
				}
			}
		} catch (Exception e) {
		}
		scorep.setTextSize(GameCanvas.height / 28f);

		Button_Rect(g, 0.08f * GameCanvas.width, 0.10f * GameCanvas.height,
				0.35f * GameCanvas.width, 0.20f * GameCanvas.height,
				buttonFrames[0]);
		Button_Rect(g, 0.36f * GameCanvas.width, 0.10f * GameCanvas.height,
				0.63f * GameCanvas.width, 0.20f * GameCanvas.height,
				buttonFrames[1]);
		Button_Rect(g, 0.64f * GameCanvas.width, 0.10f * GameCanvas.height,
				0.91f * GameCanvas.width, 0.20f * GameCanvas.height,
				buttonFrames[2]);

		// The paint ends this call set to white, so table rows on later frames are drawn in white.
		scorep.setColor(Color.WHITE);
		g.drawText("Day", GameCanvas.width * 0.21f - textPaint.measureText("Day")
				/ 2, GameCanvas.height * 0.17f, scorep);
		g.drawText("WEEK", GameCanvas.width * 0.49f - textPaint.measureText("WEEK")
				/ 2, GameCanvas.height * 0.17f, scorep);
		g.drawText("MONTH", GameCanvas.width * 0.77f - textPaint
				.measureText("MONTH") / 2, GameCanvas.height * 0.17f, scorep);
		scorep.setColor(Color.BLACK);
		g.drawText("NAME", GameCanvas.width * 0.21f - textPaint
				.measureText("NAME") / 2, GameCanvas.height * 0.25f, scorep);
		g.drawText("SCORE", GameCanvas.width * 0.49f - textPaint
				.measureText("SCORE") / 2, GameCanvas.height * 0.25f, scorep);
		g.drawText("COUNTRY", GameCanvas.width * 0.77f - textPaint
				.measureText("COUNTRY") / 2, GameCanvas.height * 0.25f, scorep);
		scorep.setColor(Color.WHITE);

	}

	public static boolean onTouchEvent(MotionEvent event) {
		// Only presses are handled, yet every event is reported as consumed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {

			// The coordinates are cut to whole pixels before the hit test.
			float mx = (int) event.getX();
			float my = (int) event.getY();
			click(mx, my);
			break;
		}

		}

		return true;
	}

	private static void Button_Rect(Canvas g, float x1, float y1, float x2,
			float y2, int frame) {
		// submitbtn holds two frames side by side; with a 400-pixel-wide sheet, frame 0 takes x
		// 0..200 and frame 1 takes x 200..400, and either is stretched to the destination.
		Rect r1 = new Rect(GameCanvas.submitbtn.getWidth() * frame / 2, 0,
				GameCanvas.submitbtn.getWidth() * frame / 2
						+ GameCanvas.submitbtn.getWidth() / 2,
				GameCanvas.submitbtn.getHeight());
		Rect r2 = new Rect((int) x1, (int) y1, (int) x2, (int) y2);

		g.drawBitmap(GameCanvas.submitbtn, r1, r2, textPaint);
	}

	private static void click(float mx, float my) {
		// Unlike the menu, these bounds include their edges; the tabs are 1% of the width apart,
		// so no point falls in two of them.
		if (mx >= GameCanvas.width * 0.08 && mx <= GameCanvas.width * 0.35
				&& my >= GameCanvas.height * 0.10
				&& my <= GameCanvas.height * 0.20) {
			dispflag = 0;
			buttonFrames[0] = 1;
			buttonFrames[1] = 0;
			buttonFrames[2] = 0;

		}
		if (mx >= GameCanvas.width * 0.36 && mx <= GameCanvas.width * 0.63
				&& my >= GameCanvas.height * 0.10
				&& my <= GameCanvas.height * 0.20) {
			dispflag = 1;
			buttonFrames[0] = 0;
			buttonFrames[1] = 1;
			buttonFrames[2] = 0;

		}
		if (mx >= GameCanvas.width * 0.64 && mx <= GameCanvas.width * 0.91
				&& my >= GameCanvas.height * 0.10
				&& my <= GameCanvas.height * 0.20) {
			dispflag = 2;
			buttonFrames[0] = 0;
			buttonFrames[1] = 0;
			buttonFrames[2] = 1;

		}
	}

}
