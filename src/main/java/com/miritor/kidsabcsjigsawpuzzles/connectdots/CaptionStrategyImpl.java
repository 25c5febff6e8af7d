package com.miritor.kidsabcsjigsawpuzzles.connectdots;

// SKELETON: compile-level only, to be implemented (issue 5)
public class CaptionStrategyImpl implements CaptionProvider {
	public static String[] captions = {};

	public String getCaption(int index) {
		return null;
	}

	public String getAudioKey(int index) {
		return null;
	}
}
