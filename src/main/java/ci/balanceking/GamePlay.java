/*
 * Runs the main play screen. draw is called every frame: it paints the background, ad, score and
 * launcher, then moves each ball and bounces it off the launcher, the top edge and the side walls,
 * and ends the game when a ball drops past the launcher. Each ball is stored as one index across
 * parallel lists; new balls come from generateBall, which the static initializer calls once and
 * draw calls again on every tenth point up to 200. ontouch moves the launcher by setting batx,
 * which draw reads both for drawing and for the hit zones. All state is static, so it persists
 * across frames and across calls from other screens.
 */
package ci.balanceking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import leaderBoard.ScoreFetch;

public class GamePlay {
	static Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Text color per background index; draw reads textbg[imageCounter], so imageCounter must stay
	 * within 0..3, the same index used for playbgBitmap, ballbitmap and cmn.
	 */
	static int[] textbg = { Color.WHITE, Color.WHITE, Color.WHITE,
			Color.rgb(255, 143, 0) };// 255,143,0

	static Random random = new Random();

	public static int score, highScore, delay, frame;

	/**
	 * Parallel per-ball lists: index i of each list holds one attribute of ball i (image index,
	 * wall-bounce flags, y, x, speed, horizontal and vertical steps, rising flag). generateBall
	 * appends one entry to every list, so all nine stay the same length; any code that removes a
	 * ball must remove index i from each list, or draw will read mismatched or missing entries.
	 */
	static ArrayList<Integer> alball = new ArrayList<Integer>();
	static ArrayList<Integer> alcounter1 = new ArrayList<Integer>();
	static ArrayList<Integer> alcounter2 = new ArrayList<Integer>();
	static ArrayList<Float> aly = new ArrayList<Float>();
	static ArrayList<Float> alx = new ArrayList<Float>();
	static ArrayList<Float> alspeed = new ArrayList<Float>();
	static ArrayList<Float> alminusx = new ArrayList<Float>();
	static ArrayList<Float> alminusy = new ArrayList<Float>();
	static ArrayList<Boolean> alrising = new ArrayList<Boolean>();

	/**
	 * Scratch copies of the ball being handled in draw's loop, loaded from the lists at index i
	 * and written back. batx and baty place the launcher and are computed once at class load from
	 * the GameCanvas dimensions.
	 */
	static float bally, ballx, batx = GameCanvas.width * 0.05f, baty = GameCanvas.height * 0.85f,
			speed, minusx, minusy, movex;
	static float ey, ex;
	public static int ballcolor;

	static boolean isPause;

	public static int imageCounter, bgcounter;

	/**
	 * Mirrors alrising for the current ball: it is loaded from the list, set true on a launcher
	 * hit and false at the top, and read by the wall checks at the end of the loop.
	 */
	static boolean isintersect;

	public static int counter1, counter2;

	static float lessValue1, lessValue2, excessValue1, excessValue2;

	// Horizontal step choices: x1 moves left, x2 moves right
	static float[] x1 = { -GameCanvas.width * 0.03f, -GameCanvas.width * 0.015f,
			-GameCanvas.width * 0.02f, -GameCanvas.width * 0.025f };
	/**
	 * Like batx, both step tables are fixed from GameCanvas.width at class load. A falling ball
	 * adds its step to x and a rising ball subtracts it, so a positive x2 value sends a falling
	 * ball right but a rising ball left.
	 */
	static float[] x2 = { GameCanvas.width * 0.03f, GameCanvas.width * 0.015f,
			GameCanvas.width * 0.02f, GameCanvas.width * 0.025f };

	/**
	 * Paints the background, ad, score and launcher in that order. Then, for each ball, it moves
	 * the ball unless paused, draws it, and runs three exclusive checks (launcher hit, fall past
	 * the launcher, top reached), followed by the side-wall checks. Balls that generateBall adds
	 * during the loop are handled later in the same pass, because the loop condition re-reads
	 * alball.size().
	 */
	public static void draw(Canvas canvas) {

		scorePaint.setColor(textbg[imageCounter]);
		scorePaint.setTypeface(GameCanvas.font);
		scorePaint.setTextSize(GameCanvas.width * 0.08f);

		GameCanvas.Draw_Images(GameCanvas.playbgBitmap[imageCounter], 0, 0,
				GameCanvas.width,
				GameCanvas.height, canvas);

		AddDisplay.Draw_Add(canvas, 1, 0, GameCanvas.width, GameCanvas.height);

		scorePaint.setTextSize(GameCanvas.width * 0.1f);
		canvas.drawText("SCORE  ", (GameCanvas.width * 0.45f) - (scorePaint.measureText("SCORE  ") / 2),
				(GameCanvas.height * 0.15f), scorePaint);

		// The number starts after the label's measured width plus a 0.03w gap, with both
		// positioned from the label's centre at 0.45w.
		canvas.drawText("" + score, (GameCanvas.width * 0.45f) - (scorePaint.measureText("SCORE  ") / 2)
				+ (scorePaint.measureText("SCORE  ")) +(GameCanvas.width*0.03f), GameCanvas.height * 0.15f, scorePaint);

		GameCanvas.Draw_Images(GameCanvas.launcherBitmap[bgcounter],
				batx - (GameCanvas.width * 0.05f),
				baty,
				batx + (GameCanvas.width * 0.25f),
				baty + (GameCanvas.height * 0.05f),
				canvas);

		for (int i = 0; i < alball.size(); i++) {

			ballcolor = alball.get(i);
			bally = aly.get(i);
			ballx = alx.get(i);
			speed = alspeed.get(i);
			minusx = alminusx.get(i);
			minusy = alminusy.get(i);
			isintersect = alrising.get(i);

			counter1 = alcounter1.get(i);
			counter2 = alcounter2.get(i);

			// A falling ball adds minusy plus half its speed to y. A rising ball subtracts minusy
			// but still adds speed/2, so a larger speed makes it climb more slowly. Paused frames
			// skip the move but still draw the ball.
			if (!alrising.get(i)) {
				if (!isPause) {
					bally = bally + minusy + (speed / 2);
					ballx = ballx + minusx;
				}
				spritedraw(GameCanvas.ballbitmap[imageCounter], ballx, bally,
						ballx
								+ (GameCanvas.width * 0.1f),
						bally + (GameCanvas.width * 0.1f),
						canvas);
			} else if (alrising.get(i)) {
				if (!isPause) {

					bally = bally - minusy + (speed / 2);
					ballx = ballx - minusx;
				}
				spritedraw(GameCanvas.ballbitmap[imageCounter], ballx, bally,
						ballx
								+ (GameCanvas.width * 0.1f),
						bally + (GameCanvas.width * 0.1f),
						canvas);
			}

			// The position is written back before the collision checks, which read the list
			// values.
			aly.set(i, bally);
			alx.set(i, ballx);

			// Hit window: the ball's top must lie between 0.78h and 0.82h, and the ball must be
			// falling. The span from batx-0.13w to batx+0.25w is split into five zones. The two
			// left zones give a positive step, so the rising ball drifts left; the two right zones
			// give a negative one, so it drifts right. With width 1000 and batx 300, x 200 hits
			// zone one and x 460 hits zone four.
			if (aly.get(i) > GameCanvas.height * 0.78f && aly.get(i) < GameCanvas.height * 0.85f) {

				if (alx.get(i) >= batx - (GameCanvas.width * 0.13f)
						&& alx.get(i) < batx + (GameCanvas.width * 0.03f)
						&& !(isintersect) && aly.get(i) < GameCanvas.height * 0.82f) {
					isintersect = true;

					// Clearing both counters re-arms the side-wall bounces for the new rising leg.
					alcounter1.set(i, 0);
					alcounter2.set(i, 0);

					GameCanvas.Draw_Images(GameCanvas.cmn[imageCounter],
							batx - (GameCanvas.width * 0.05f),
							baty,
							batx + (GameCanvas.width * 0.25f),
							baty + (GameCanvas.height * 0.05f),
							canvas);

					SoundManager.playSound(4, 1);

					alrising.set(i, true);
					score++;

					// Zone one step: a random x2 value plus 0.01w, minus 0.001w per ball. With one
					// ball and width 1000 it is 24 to 39 px, so the rising ball moves left.
					alminusx.set(i,
							x2[random.nextInt(x2.length)]
									+ (GameCanvas.width * 0.01f)
									- (alball.size() * (GameCanvas.width * 0.001f)));
					// With one ball and height 1000, minusy is 30.9 px. Rising subtracts that but
					// adds speed/2 (4.5 for the first ball), so the ball climbs about 26.4 px per
					// frame; each extra ball lowers minusy by 0.002h.
					alminusy.set(i,
							GameCanvas.height * 0.0329f
									- (alball.size() * (GameCanvas.height * 0.002f)));
					// Every tenth point up to 200 adds one ball; beyond 200 no further balls are
					// added here.
					if (score == 10 || score == 20 || score == 30 || score == 40 || score == 50 || score == 60
							|| score == 70 || score == 80 || score == 90 || score == 100 || score == 110
							|| score == 120 || score == 130 || score == 140 || score == 150 || score == 160
							|| score == 170 || score == 180 || score == 190 || score == 200) {
						generateBall();
					}

				} else if (alx.get(i) >= batx + (GameCanvas.width * 0.03f)
						&& alx.get(i) <= batx + (GameCanvas.width * 0.085f)
						&& !(isintersect) && aly.get(i) < GameCanvas.height * 0.82f) {
					isintersect = true;

					GameCanvas.Draw_Images(GameCanvas.cmn[imageCounter],
							batx - (GameCanvas.width * 0.05f),
							baty,
							batx + (GameCanvas.width * 0.25f),
							baty + (GameCanvas.height * 0.05f),
							canvas);

					alcounter1.set(i, 0);
					alcounter2.set(i, 0);

					SoundManager.playSound(4, 1);

					alrising.set(i, true);
					score++;

					// Zone two drops zone one's extra 0.01w, so its leftward drift is smaller.
					alminusx.set(i, x2[random.nextInt(x2.length)]
							- (alball.size()
									* (GameCanvas.width * 0.001f)));
					alminusy.set(i,
							GameCanvas.height * 0.034f
									- (alball.size() * (GameCanvas.height * 0.002f)));

					if (score == 10 || score == 20 || score == 30 || score == 40 || score == 50 || score == 60
							|| score == 70 || score == 80 || score == 90 || score == 100 || score == 110
							|| score == 120 || score == 130 || score == 140 || score == 150 || score == 160
							|| score == 170 || score == 180 || score == 190 || score == 200) {
						generateBall();
					}

				} else if (alx.get(i) >= batx + (GameCanvas.width * 0.085f)
						&& alx.get(i) < batx + (GameCanvas.width * 0.14f)
						&& !(isintersect) && aly.get(i) < GameCanvas.height * 0.82f) {
					isintersect = true;

					alcounter1.set(i, 0);
					alcounter2.set(i, 0);

					GameCanvas.Draw_Images(GameCanvas.cmn[imageCounter],
							batx - (GameCanvas.width * 0.05f),
							baty,
							batx + (GameCanvas.width * 0.25f),
							baty + (GameCanvas.height * 0.05f),
							canvas);

					alrising.set(i, true);
					score++;

					// Middle zone: the step starts at -0.009w and gains 0.002w per ball. With one
					// to four balls it is negative and the ball drifts right; from five balls on
					// it is positive and the ball drifts left. This zone's minusy ignores the ball
					// count.
					alminusx.set(i, -GameCanvas.width * 0.009f + (alball.size() * (GameCanvas.width * 0.002f)));
					alminusy.set(i, GameCanvas.height * 0.028f);
					SoundManager.playSound(4, 1);

					if (score == 10 || score == 20 || score == 30 || score == 40 || score == 50 || score == 60
							|| score == 70 || score == 80 || score == 90 || score == 100 || score == 110
							|| score == 120 || score == 130 || score == 140 || score == 150 || score == 160
							|| score == 170 || score == 180 || score == 190 || score == 200) {
						generateBall();
					}
				}

				else if (alx.get(i) >= batx + (GameCanvas.width * 0.14f)
						&& alx.get(i) < batx + (GameCanvas.width * 0.195f)
						&& !(isintersect) && aly.get(i) < GameCanvas.height * 0.82f) {
					isintersect = true;

					alcounter1.set(i, 0);
					alcounter2.set(i, 0);

					SoundManager.playSound(4, 1);

					GameCanvas.Draw_Images(GameCanvas.cmn[imageCounter],
							batx - (GameCanvas.width * 0.05f),
							baty,
							batx + (GameCanvas.width * 0.25f),
							baty + (GameCanvas.height * 0.05f),
							canvas);

					alrising.set(i, true);
					score++;

					// The right zones use x1, so the step stays negative, and the rising ball
					// drifts right, for fewer than 25 balls; the ball-count term pulls the step
					// toward zero.
					alminusx.set(i, x1[random.nextInt(x1.length)]
							- (GameCanvas.width * 0.02f)
							+ (alball.size() * (GameCanvas.width * 0.001f)));
					alminusy.set(i,
							GameCanvas.height * 0.03f
									- (alball.size() * (GameCanvas.height * 0.002f)));

					if (score == 10 || score == 20 || score == 30 || score == 40 || score == 50 || score == 60
							|| score == 70 || score == 80 || score == 90 || score == 100 || score == 110
							|| score == 120 || score == 130 || score == 140 || score == 150 || score == 160
							|| score == 170 || score == 180 || score == 190 || score == 200) {
						generateBall();
					}
				} else if (alx.get(i) > batx + (GameCanvas.width * 0.195f)
						&& alx.get(i) <= batx + (GameCanvas.width * 0.25f)
						&& !(isintersect) && aly.get(i) < GameCanvas.height * 0.82f) {
					alcounter1.set(i, 0);
					alcounter2.set(i, 0);

					isintersect = true;

					SoundManager.playSound(4, 1);

					GameCanvas.Draw_Images(GameCanvas.cmn[imageCounter],
							batx - (GameCanvas.width * 0.05f),
							baty,
							batx + (GameCanvas.width * 0.25f),
							baty + (GameCanvas.height * 0.05f),
							canvas);

					alrising.set(i, true);
					score++;

					alminusx.set(i, x1[random.nextInt(x1.length)]
							- (GameCanvas.width * 0.01f)
							+ (alball.size() * (GameCanvas.width * 0.001f)));
					alminusy.set(i,
							GameCanvas.height * 0.0385f
									- (alball.size() * (GameCanvas.height * 0.002f)));

					if (score == 10 || score == 20 || score == 30 || score == 40 || score == 50 || score == 60
							|| score == 70 || score == 80 || score == 90 || score == 100 || score == 110
							|| score == 120 || score == 130 || score == 140 || score == 150 || score == 160
							|| score == 170 || score == 180 || score == 190 || score == 200) {
						generateBall();
					}
				}
			} else if (bally > GameCanvas.height * 0.85f) {

				// Reached when the ball's top has passed 0.85h without a hit. The larger of the
				// day and month leaderboard entries at index 1 becomes the world score. Any parse
				// or index failure sets it to 50, including a list with a single entry, where
				// get(1) throws.
				try {
					if (ScoreFetch.dayList.size() > 0) {
						GameOver.worldScore = Integer.parseInt(ScoreFetch.dayList.get(1));
					}

					if (ScoreFetch.monthList.size() > 0) {
						int temp = Integer.parseInt(ScoreFetch.monthList.get(1));

						if (temp >= GameOver.worldScore) {
							GameOver.worldScore = temp;
						}

					}
				} catch (Exception e) {
					GameOver.worldScore = 50;
				}

				// These flags hand control to the game-over screen; highScore keeps the larger of
				// itself and this score.
				GameCanvas.isGamePlay = false;
				GameCanvas.isGameOver = true;

				if (score >= highScore) {
					highScore = score;
				}

				SoundManager.playSound(2, 1);
			} else if (bally < GameCanvas.height * 0.084f) {
				// At the top band (above 0.084h) the ball starts falling again. Its new step
				// alternates by x band between x1 (drift left) and x2 (drift right). For example,
				// with width 1000, x 110 lies in [100, 125) and gets x1, while x 150 gets x2.
				isintersect = false;
				alrising.set(i, isintersect);

				if (ballx < GameCanvas.width * 0.03f) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * 0.03f && ballx < GameCanvas.width * (0.1f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.1f) && ballx < GameCanvas.width * (0.125f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.125f) && ballx < GameCanvas.width * (0.2f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.2f) && ballx < GameCanvas.width * (0.22f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.22f) && ballx < GameCanvas.width * (0.3f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.3f) && ballx < GameCanvas.width * (0.33f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.33f) && ballx < GameCanvas.width * (0.4f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.4f) && ballx < GameCanvas.width * (0.43f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.43f) && ballx < GameCanvas.width * (0.5f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.5f) && ballx < GameCanvas.width * (0.525f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.525f) && ballx < GameCanvas.width * (0.6f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.6f) && ballx < GameCanvas.width * (0.625f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.625f) && ballx < GameCanvas.width * (0.7f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.7f) && ballx < GameCanvas.width * (0.75f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.75f) && ballx < GameCanvas.width * (0.8f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.8f) && ballx < GameCanvas.width * (0.85f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.85f) && ballx < GameCanvas.width * (0.9f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				} else if (ballx >= GameCanvas.width * (0.9f) && ballx < GameCanvas.width * (0.95f)) {
					alminusx.set(i, x1[random.nextInt(x1.length)]);
				} else if (ballx >= GameCanvas.width * (0.95f)) {
					alminusx.set(i, x2[random.nextInt(x2.length)]);
				}

				// Clearing the counters lets the wall checks below, which run in this same pass,
				// override the band choice. For example, a ball at 0.96w first gets an x2 step,
				// then the right-wall check swaps it for x1.
				alcounter1.set(i, 0);
				alcounter2.set(i, 0);
				lessValue1 = 0;
				excessValue1 = 0;
				lessValue2 = 0;
				excessValue2 = 0;
			}

			// Side walls: counter1 and counter2 let each wall turn a ball at most once until a
			// launcher hit or the top resets them, so a ball still past the wall on the next frame
			// is not flipped back. At the left wall the new step always moves the ball right: x2
			// while falling and x1 while rising, because rising subtracts the step.
			if (ballx < GameCanvas.width * 0.02f && alcounter1.get(i) == 0) {
				alcounter1.set(i, 1);

				if (!isintersect) {
					lessValue1 = x2[random.nextInt(x2.length)];
					alminusx.set(i, lessValue1);
				} else if (isintersect) {
					lessValue1 = x1[random.nextInt(x1.length)];
					alminusx.set(i, lessValue1);
				}

			} else if (ballx > GameCanvas.width * 0.905f && alcounter2.get(i) == 0) {
				// At the right wall the new step moves the ball left: x1 when it is falling with a
				// positive step, x2 when it is rising. A falling ball whose step is zero or less
				// already heads left and keeps its step, though counter2 is still set.
				alcounter2.set(i, 1);

				if (alminusx.get(i) > 0 && !isintersect) {
					excessValue1 = x1[random.nextInt(x1.length)];
					alminusx.set(i, excessValue1);
				} else if (alminusx.get(i) <= 0 && isintersect) {

					excessValue1 = x2[random.nextInt(x2.length)];
					alminusx.set(i, excessValue1);

				} else if (alminusx.get(i) > 0 && isintersect) {
					excessValue1 = x2[random.nextInt(x2.length)];
					alminusx.set(i, excessValue1);
				}
			}
		}
	}

	static {
		// Static initializers run in textual order, so the lists above already exist when this
		// calls generateBall. Moving this block above their declarations would hand generateBall
		// null lists. One ball therefore exists before draw first runs.
		generateBall();
	}

	/**
	 * ACTION_DOWN goes only to the ad; ACTION_MOVE makes the finger's x the launcher's batx.
	 * Positions up to 0.1w snap to 0.05w and positions past 0.7w snap to 0.75w, so the launcher
	 * image, drawn from batx-0.05w to batx+0.25w, exactly meets the screen edge at each end. With
	 * width 1000, a finger at 720 gives batx 750.
	 */
	public static void ontouch(MotionEvent event) {
		ex = event.getX();
		ey = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			AddDisplay.onTouchEvent(event, 1, 0, GameCanvas.width,
					GameCanvas.height);

			break;

		case MotionEvent.ACTION_MOVE:

			movex = event.getX();

			if (movex > GameCanvas.width * 0.1f && movex <= GameCanvas.width * 0.7f) {
				batx = movex;
			} else if (movex <= GameCanvas.width * 0.1f) {
				batx = GameCanvas.width * 0.05f;
			} else if (movex > GameCanvas.width * 0.7f) {
				batx = GameCanvas.width * 0.75f;
			}

			break;
		}
	}

	/**
	 * Appends one falling ball at (0.05w, 0.1h) to every per-ball list, with steps that depend on
	 * the new ball count n. The horizontal step 0.009w-n*0.0015w is 0.0075w for the first ball,
	 * zero for the sixth and negative, drifting left, after that. The vertical step
	 * 0.032h-min(n,10)*0.003h is 0.029h for the first ball and 0.002h from the tenth on, so later
	 * balls fall more slowly.
	 */
	public static void generateBall() {

		alball.add(GamePlay.bgcounter);
		aly.add(GameCanvas.height * 0.1f);
		alx.add(GameCanvas.width * 0.05f);
		// The first ball gets speed 9, adding 4.5 px per frame to its fall; a tenth ball and every
		// later one gets 0.
		alspeed.add(10f - Math.min(alball.size(), 10));
		alminusx.add(GameCanvas.width * 0.009f - (alball.size() * (GameCanvas.width * 0.0015f)));
		alminusy.add(
				GameCanvas.height * 0.032f - (Math.min(alball.size(), 10) * GameCanvas.height * 0.003f));
		alcounter1.add(0);
		alcounter2.add(0);
		alrising.add(false);

	}

	/**
	 * Draws the fifth of the sprite sheet chosen by frame into the given rectangle. delay and
	 * frame are shared by all calls, so the frame advances once per two calls in total, not per
	 * ball: with three balls it advances about one and a half times per draw pass. It wraps from 4
	 * back to 0.
	 */
	public static void spritedraw(Bitmap image, float px, float py, float x,
			float y, Canvas c) {

		// The sprite sheet holds five frames side by side
		Rect Src = new Rect(frame * image.getWidth() / 5, 0, (frame + 1) * image.getWidth() / 5,
				image.getHeight());
		RectF Dst = new RectF(px, py, x, y);
		c.drawBitmap(image, Src, Dst, GameCanvas.commonPaint);
		delay++;
		if (delay % 2 == 0)
			frame++;
		if (frame > 4)
			frame = 0;

	}

}
