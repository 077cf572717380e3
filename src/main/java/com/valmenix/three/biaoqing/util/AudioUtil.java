/*
 * Reads a media file's length in milliseconds by preparing a MediaPlayer on the path
 * synchronously. It returns 0 after an IOException, and the finally block releases the player on
 * every path.
 */
package com.valmenix.three.biaoqing.util;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioUtil {

	public static int getDuration(String path) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			return mediaPlayer.getDuration();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			mediaPlayer.release();
		}
		return 0;
	}
}
