/*
 * Maps a dot's position in the order of reaching to an upper-case letter caption and to a sound
 * key, both taken from one shared table of 26 lower-case letters.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

/**
 * Captions the dots A, B, C ... in the order they are to be reached; each dot's sound is the raw
 * "dot_" + its caption, which SoundManager loads under the same key.
 */
public class CaptionStrategyImpl implements CaptionProvider {
	public static String[] captions = { "a", "b", "c", "d", "e", "f", "g", "h", "i",
			"j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v",
			"w", "x", "y", "z" };

	/**
	 * A puzzle may have at most 26 dots.
	 */
	public String getCaption(int index) {
		// Index 0 gives "A" and index 25 gives "Z"; index 26 throws
		// ArrayIndexOutOfBoundsException.
		return captions[index].toUpperCase();
	}

	public String getAudioKey(int index) {
		// Index 13 gives "dot_n", the sound of the 14th and last dot in the first task.
		return "dot_" + captions[index];
	}
}
