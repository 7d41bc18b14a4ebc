/*
 * Runs the game in a full-screen activity that keeps the screen on. At creation it stores the
 * WebView user agent, the device ID and the advertising ID in static fields of Ads, then lets the
 * inflated layout do the drawing. onPause stops the ad timer, saves the high score and marks
 * GamePlay paused; onResume restarts the timer, reloads the score and clears that mark. The back
 * key steps GameCanvas's screen flags back toward the menu and, from the menu, opens an exit
 * dialog. The high score is kept as a string under "highscore" in this activity's private
 * preferences.
 */
package ci.balanceking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class MainActivity extends Activity {

	Ads objAds = Ads.getInstance();

	WebView web;
	AudioManager audio;

	private String UserAgent;

	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_main);

		Defaultdata.store(getApplicationContext());
		try {
			web = findViewById(R.id.webView1);
			// The WebView exists only to report the device's default browser user agent; if the
			// lookup throws, UserAgent stays null and null is passed to Ads.
			UserAgent = web.getSettings().getUserAgentString();

			audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		} catch (Exception e) {
		}

		Ads.AppUserAgent = UserAgent;

		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getDeviceId needs the phone-state permission; when it is refused, the
			// SecurityException is swallowed and Ads.IMEI keeps its earlier value.
			Ads.IMEI = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
		}

		try {

			// The advertising ID is read on a worker thread because AdvertisingIdClient refuses to
			// run on the main thread.
			getIdThread();

		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Every key returns true, so the system never sees any key. Volume keys change only
		// STREAM_MUSIC and show the volume UI.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Sends Back to this class's own onBackPressed, so Back moves between screens instead
			// of finishing the activity.
			onBackPressed();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

		}

		return true;
	}

	public void getIdThread() {
		try {
			Thread t = new Thread(new Runnable() {
				public void run() {
					synchronized (this) {
						AdvertisingIdClient.Info adInfo = null;
						try {
							try {
								try {
									// This call blocks until Play services replies; each failure
									// type is caught on its own, and adInfo stays null after any
									// of them.
									adInfo = AdvertisingIdClient
											.getAdvertisingIdInfo(getBaseContext());
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (GooglePlayServicesRepairableException e) {
									e.printStackTrace();
								}

							} catch (IOException e) {
								// Error connecting to Google Play services.
							}
						} catch (GooglePlayServicesNotAvailableException e) {
							// Google Play services is not available.
						}
						try {
							// When adInfo is null this throws, the exception is swallowed, and
							// Ads.gaid keeps its previous value.
							Ads.gaid = adInfo.getId();

						} catch (Exception e1) {
						}

					}
				}
			});
			t.start();
		} catch (Exception e) {
		}
	}

	public void onBackPressed() {
		// Only the first set flag is handled, in the order play, game over, about, help, menu;
		// every branch except the menu returns to the menu.
		if (GameCanvas.isGamePlay) {
			GameOver.clear();
			GameCanvas.isGamePlay = false;
			GameCanvas.isMenu = true;

		} else if (GameCanvas.isGameOver) {
			GameCanvas.isGameOver = false;
			GameOver.clear();
			GameCanvas.isMenu = true;
		} else if (GameCanvas.isAbout) {
			GameCanvas.isAbout = false;
			GameCanvas.isMenu = true;
		} else if (GameCanvas.isHelp) {
			GameCanvas.isHelp = false;
			GameCanvas.isMenu = true;
		} else if (GameCanvas.isMenu) {
			AlertDialog.Builder al = new AlertDialog.Builder(this);
			// Setting Dialog Title
			al.setTitle("CLOSE APPLICATION");
			// Setting Dialog Message
			al.setMessage("Want To Close ");
			// The dialog cannot be cancelled from outside, so it closes only through one of its
			// three buttons.
			al.setCancelable(false);
			al.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface id, int which) {
							MainActivity.this.save();
							// The score is saved first because System.exit ends the process
							// without running onPause.
							System.exit(0);
						}
					});
			al.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface id, int which) {
							id.cancel();
						}
					});
			al.setNeutralButton("Rate It",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent i = new Intent(Intent.ACTION_VIEW,
									Uri.parse(Defaultdata.RateUrl));
							startActivity(i);
						}
					});
			AlertDialog alert = al.create();
			alert.show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		objAds.stopTimer();
		save();

		GamePlay.isPause = true;
	}

	@Override
	public void onResume() {
		super.onResume();

		objAds.startTimer();
		get();
		if (GamePlay.isPause) {
			GamePlay.isPause = false;
		}
	}

	public void save() {
		SharedPreferences mPrefs = this.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		// The stored value can only rise; a score equal to the record also counts.
		if (GamePlay.score >= GamePlay.highScore) {
			GamePlay.highScore = GamePlay.score;

		}
		// save your data to mPrefs

		editor.putString("highscore", String.valueOf(GamePlay.highScore));
		// commit writes synchronously, so the value is on disk before the exit that can follow it.
		editor.commit();

	}

	public void get() {
		// get your data from mPrefs
		SharedPreferences mPrefs = this.getPreferences(Context.MODE_PRIVATE);

		// When the key is absent, the in-memory highScore is left unchanged.
		if (mPrefs.contains("highscore")) {
			GamePlay.highScore = Integer.parseInt(mPrefs.getString(
					"highscore", String.valueOf(0)));
			System.out.println("high score at game starting="
					+ GamePlay.highScore);
		}
	}

}
