/*
 * Shows the game-over screen and handles its taps, sharing all state through static fields on
 * GameCanvas and GamePlay. draw paints the background, home and next buttons, a submit button once
 * the score reaches 25, and the score, high score and world-best lines, then the AddDisplay layer.
 * On ACTION_DOWN, ontouch hit-tests the same rectangles as draw. Home switches to the menu and
 * next to gameplay, each after clear resets the round; submit opens the score dialog.
 */
package ci.balanceking;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import leaderBoard.ScoreFetch;

public class GameOver {
	static float ex, ey;
	public static boolean isSubmit=false;
	public static int worldScore;
	public static void draw(Canvas canvas) {
		GameCanvas.Draw_Images(GameCanvas.gameoverbg, 0, 0,GameCanvas.width, GameCanvas.height, canvas);
		// Button height is taken from the screen width, so each button is a 0.2w square; at width
		// 1000, home spans x 100..300 and y from 0.5h to 0.5h+200.
		GameCanvas.Draw_Images(GameCanvas.home, GameCanvas.width * 0.1f,GameCanvas.height * 0.5f, GameCanvas.width * (0.1f+0.2f), GameCanvas.height * 0.5f+GameCanvas.width * (0.1f+0.1f), canvas);
		GameCanvas.Draw_Images(GameCanvas.next, GameCanvas.width * 0.7f,GameCanvas.height * 0.5f, GameCanvas.width * (0.7f+0.2f), GameCanvas.height * 0.5f+GameCanvas.width * (0.1f+0.1f), canvas);
		// The same 25-point threshold gates the submit tap in ontouch, so the button only responds
		// when it is visible.
		if(GamePlay.score >= 25){
			GameCanvas.Draw_Images(GameCanvas.submitbtn, GameCanvas.width * 0.4f,GameCanvas.height * 0.65f, GameCanvas.width * (0.4f+0.2f), GameCanvas.height * 0.65f+GameCanvas.width * (0.1f+0.1f), canvas);

		}
		GamePlay.scorePaint.setColor(Color.WHITE);
		GamePlay.scorePaint.setTextSize(GameCanvas.width * 0.08f);
		// The label is placed by subtracting its width with a "0" appended, so it ends one
		// digit-width short of 0.7w.
		canvas.drawText("YOUR   SCORE       ", GameCanvas.width * 0.7f
				- GamePlay.scorePaint.measureText("YOUR   SCORE       " + 0),
				GameCanvas.height * 0.3f, GamePlay.scorePaint);
		// The two measureText terms cancel, so the number always starts at 0.75w whatever the
		// label width; at width 1000 that is x=750.
		canvas.drawText("" + GamePlay.score, GameCanvas.width * 0.7f
				- GamePlay.scorePaint.measureText("YOUR   SCORE       " + 0)
				+ GamePlay.scorePaint.measureText("YOUR   SCORE       " + 0)
				+ GameCanvas.width * 0.05f, GameCanvas.height * 0.3f,
				GamePlay.scorePaint);

		canvas.drawText("HIGH   SCORE       ", GameCanvas.width * 0.69f
				- GamePlay.scorePaint.measureText(" HIGH   SCORE       " + 0),
				GameCanvas.height * 0.36f, GamePlay.scorePaint);
		canvas.drawText("" + GamePlay.highScore, GameCanvas.width * 0.69f
				- GamePlay.scorePaint
						.measureText(" HIGH   SCORE       " + 0)
				+ GamePlay.scorePaint
						.measureText(" HIGH   SCORE       " + 0)
				+ GameCanvas.width * 0.05f, GameCanvas.height * 0.36f,
				GamePlay.scorePaint);
		
		
		canvas.drawText("WORLD   BEST       ", GameCanvas.width * 0.715f
				- GamePlay.scorePaint.measureText(" WORLD   BEST       " + 0),
				GameCanvas.height * 0.42f, GamePlay.scorePaint);
		// The terms cancel here too, putting the world-best number at 0.745w.
		canvas.drawText("" + worldScore, GameCanvas.width * 0.715f
				- GamePlay.scorePaint
						.measureText(" WORLD   BEST       " + 0)
				+ GamePlay.scorePaint
						.measureText(" WORLD   BEST       " + 0)
				+ GameCanvas.width * 0.03f, GameCanvas.height * 0.42f,
				GamePlay.scorePaint);
		AddDisplay.Draw_Add(canvas, 1,1, GameCanvas.width,GameCanvas.height);
	}

	public static void ontouch(MotionEvent e) {
		ex = e.getX();
		ey = e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			AddDisplay.onTouchEvent(e,1,1,GameCanvas.width,GameCanvas.height);
			// Bounds are strict, so a tap exactly on a button edge matches no branch.
			if (ex > GameCanvas.width * 0.1f && ex < GameCanvas.width * 0.3f
					&& ey > GameCanvas.height * 0.5f
					&& ey < GameCanvas.height * 0.5f
							+ GameCanvas.width * 0.2f) {
				SoundManager.playSound(1, 1);
				GameCanvas.isGameOver = false;
				GameCanvas.isMenu = true;
				clear();
				GamePlay.batx = GameCanvas.width * 0.05f;
			} else if (ex > GameCanvas.width * 0.7f
					&& ex < GameCanvas.width * 0.9f
					&& ey > GameCanvas.height * 0.5f
					&& ey < GameCanvas.height * 0.5f
							+ GameCanvas.width * 0.2f) {
				SoundManager.playSound(1, 1);
				GameCanvas.isGameOver = false;
				GameCanvas.isGamePlay = true;
				clear();
				GamePlay.batx = GameCanvas.width * 0.05f;
			}else if (ex > GameCanvas.width * 0.4f
					&& ex < GameCanvas.width * 0.6f
					&& ey > GameCanvas.height * 0.65f
					&& ey < GameCanvas.height * 0.65f
							+ GameCanvas.width * 0.2f) {
				// isSubmit blocks repeat dialogs within one game over, and clear resets it for the
				// next round.
				if(GamePlay.score >= 25 && !isSubmit){
					SoundManager.playSound(1, 1);
					ScoreFetch.submitDialog();
				}
				
				
			}
			break;

		case MotionEvent.ACTION_UP:
			break;

		case MotionEvent.ACTION_CANCEL:
			break;

		case MotionEvent.ACTION_MOVE:
			break;
		}

	}

	/**
	 * Empties the ball lists and zeroes positions, score and counters before generateBall, so the
	 * new ball starts from clean state.
	 */
	public static void clear() {
		GamePlay.isintersect=false;
		isSubmit=false;
		GamePlay.alball.clear();
		GamePlay.alminusx.clear();
		GamePlay.alminusy.clear();
		GamePlay.alspeed.clear();
		GamePlay.alx.clear();
		GamePlay.aly.clear();
		GamePlay.alrising.clear();
		GamePlay.alcounter1.clear();
		GamePlay.alcounter2.clear();
		GamePlay.bally = 0;
		GamePlay.batx = 0;
		GamePlay.score = 0;
			GamePlay.ballx = 0;
			GamePlay.bally = 0;
		GamePlay.delay = 0;
		GamePlay.generateBall();
		GamePlay.imageCounter++;
		// imageCounter wraps over playbgBitmap; with 3 bitmaps, 2 becomes 3, then resets to 0.
		if (GamePlay.imageCounter > GameCanvas.playbgBitmap.length - 1) {
			GamePlay.imageCounter = 0;
		}
		GamePlay.bgcounter++;
		// bgcounter cycles through 0, 1 and 2.
		if(GamePlay.bgcounter>2)
		{
			GamePlay.bgcounter=0;
		}
		GamePlay.counter1 = 0;
		GamePlay.counter2 = 0;
		GamePlay.lessValue1 = 0;
		GamePlay.excessValue1 = 0;
		GamePlay.lessValue2 = 0;
		GamePlay.excessValue2 = 0;
		// Runs last so the bat starts at 0.05w rather than the 0 set above.
		GamePlay.batx = GameCanvas.width * 0.05f;
	}
}
