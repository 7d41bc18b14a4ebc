package ci.balanceking;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sounds on the music stream, which the volume keys change. Index 1 is the click, 2
 * game over and 4 the bat hit.
 */
public class SoundManager {

	static SoundPool soundPool;
	static int[] soundIds = new int[5];

	public static void loadSounds(Context context) {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds[1] = soundPool.load(context, R.raw.click, 1);
		soundIds[2] = soundPool.load(context, R.raw.gameover, 1);
		soundIds[4] = soundPool.load(context, R.raw.hit, 1);
	}

	public static void playSound(int index, float speed) {
		soundPool.play(soundIds[index], 1, 1, 1, 0, speed);
	}

}
