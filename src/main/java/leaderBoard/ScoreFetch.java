/*
 * Loads the day, week and month leaderboards on a background thread and sends the player's score
 * on another. Each process method asks ScoreGet for one period and then copies XMLParser.objScore
 * into its list as triples of name, score and country, which ScoreDisplay reads by index.
 * submitDialog shows the score in a name dialog, and its button starts threadSubmit, which cleans
 * the name and passes it to ScoreSubmission.
 */
package leaderBoard;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ci.balanceking.Defaultdata;
import ci.balanceking.GameCanvas;
import ci.balanceking.GameOver;
import ci.balanceking.GamePlay;
import ci.balanceking.R;

import java.util.ArrayList;

public class ScoreFetch {
	static ScoreGet scoregetObj = new ScoreGet();
	/**
	 * Filled from the worker thread and read from the drawing code without a lock; entries are
	 * added here but never removed.
	 */
	public static ArrayList<String> dayList = new ArrayList<String>();
	public static ArrayList<String> weekList = new ArrayList<String>();
	public static ArrayList<String> monthList = new ArrayList<String>();
	public static Thread t;

	public static void Score_Thread() {
		try {
			t = new Thread(new Runnable() {

				@Override
				public void run() {
					synchronized (this) {
						// The three fetches run one after another on the same thread because each
						// one reuses XMLParser's shared result array and count, which the next
						// fetch overwrites.
						processDay("day");
						System.out.println("day processed");
						processWeek("week");
						System.out.println("week processed");
						processMonth("month");
						System.out.println("month processed");
					}
				}
			});
			t.start();
		} catch (Exception e) {
		}

	}

	private static void processDay(String str) {
		scoregetObj.getScore(str, Defaultdata.pid_game, Defaultdata.score_row);

		// Arrlen is read after getScore returns, so it describes the period just fetched.
		for (int i = 0; i < XMLParser.Arrlen; i++) {
			dayList.add(XMLParser.objScore[i].GetName());
			dayList.add(XMLParser.objScore[i].GetScore());
			dayList.add(XMLParser.objScore[i].GetCountry());
		}
	}

	private static void processWeek(String str) {
		scoregetObj.getScore(str, Defaultdata.pid_game, Defaultdata.score_row);

		for (int i = 0; i < XMLParser.Arrlen; i++) {
			weekList.add(XMLParser.objScore[i].GetName());
			weekList.add(XMLParser.objScore[i].GetScore());
			weekList.add(XMLParser.objScore[i].GetCountry());
		}
	}

	private static void processMonth(String str) {
		scoregetObj.getScore(str, Defaultdata.pid_game, Defaultdata.score_row);

		for (int i = 0; i < XMLParser.Arrlen; i++) {
			monthList.add(XMLParser.objScore[i].GetName());
			monthList.add(XMLParser.objScore[i].GetScore());
			monthList.add(XMLParser.objScore[i].GetCountry());
		}
	}

	public static void submitDialog() {
		// The dialog needs GameCanvas.context, so it must be created on the UI thread.
		final Dialog dialog = new Dialog(GameCanvas.context);

		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.background_light);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_enter_name);
		Button click = dialog.findViewById(R.id.submitButton);
		final EditText name = dialog.findViewById(R.id.enterName);
		TextView score = dialog.findViewById(R.id.score);
		score.setText("" + GamePlay.score);
		// if button is clicked, close the custom dialog
		click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String username = name.getText().toString();
				// The submitted flag is set before the network call starts, so it does not show
				// whether the submission worked.
				GameOver.isSubmit = true;
				threadSubmit(username);
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	public static void threadSubmit(final String name) {
		final Thread thr;
		try {
			thr = new Thread(new Runnable() {
				public void run() {
					synchronized (this) {
						submitProcess(name);

					}
				}
			});

			thr.start();
		} catch (Exception ex) {
			System.out.println(" Exception Found = " + ex);
		}
	}

	public static void submitProcess(String name) {
		// A pid_game that is not numeric throws here, on the worker thread, before anything is
		// sent.
		int pid = Integer.parseInt(Defaultdata.pid_game);
		String userName = name.trim();
		// An empty or blank name is sent as "NA".
		if (userName.length() == 0)
			userName = "NA";

		if (userName.length() > 10)
			userName = userName.substring(0, 10);

		// Cutting to 10 characters comes before the underscores: "  ab cd efgh ij " trims to 13
		// characters, is cut to "ab cd efgh" and is sent as "ab_cd_efgh".
		userName = userName.replace(" ", "_");

		ScoreSubmission scoresubObj = new ScoreSubmission();
		scoresubObj.submitScore(userName, pid, GamePlay.score);
	}

}
