package ci.balanceking;

/**
 * Stand-in for the ad service's client: it holds what the game gives it and shows no ad.
 */
public class Ads {

	private static final Ads instance = new Ads();

	public static String AppUserAgent, IMEI, gaid;

	boolean isTimerOn;

	public static Ads getInstance() {
		return instance;
	}

	public void startTimer() {
		isTimerOn = true;
	}

	public void stopTimer() {
		isTimerOn = false;
	}

}
