/*
 * Holds one static SoundPool (up to four streams at once, music stream) and a map from sound names
 * to pool ids. initSounds must run before addSound or playSound, and each call replaces the pool
 * and the map. After cleanup the pool is null until initSounds runs again. getInstance only builds
 * the otherwise empty singleton object.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager 
{
	private static SoundManager _instance;
	private static SoundPool mSoundPool;
	private static HashMap<String, Integer> mSoundPoolMap;
	private static AudioManager  mAudioManager;
	private static Context mContext;
	
	
	private SoundManager()
	{
		
	}
	
	/**
	 * Requests the instance of the Sound Manager and creates it
	 * if it does not exist.
	 * 
	 * @return Returns the single instance of the SoundManager
	 */
	static synchronized public SoundManager getInstance()
	{
		if (_instance == null)
			_instance = new SoundManager();
		
		return _instance;
	}
	
	public static void initSounds(Context theContext) 
	{ 
		mContext = theContext;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<String,Integer>();		
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	} 
	
	public static void addSound(String name, AssetFileDescriptor afd) 
	{
		// A name already in the map keeps its first loaded sound; later descriptors for it are not
		// loaded.
		if (!mSoundPoolMap.containsKey(name)){
			mSoundPoolMap.put(name, mSoundPool.load(afd, 1));
		}
	}

	public static void playSound(String name, float speed) 
	{
		float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Scales playback by the current music volume, e.g. level 7 of a maximum 15 gives about
		// 0.47 for both channels.
		streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Plays at priority 1 with loop 0, so the sound plays once; speed sets the playback rate,
		// with 1 meaning normal.
		mSoundPool.play(mSoundPoolMap.get(name), streamVolume, streamVolume, 1, 0, speed);
	}

	public static void stopSound(String name) 
	{		
		mSoundPool.stop(mSoundPoolMap.get(name));
	}
	
	public static void clearSounds(String name)
	{
		try {
			mSoundPool.unload(mSoundPoolMap.get(name));
		} catch (Exception e) {
		}
		// The name is removed even when unload throws, so the map never keeps a name whose unload
		// failed.
		mSoundPoolMap.remove(name);
	}
	
	public static void cleanup() 
	{
		// And when we quit app
		// Clean up after yourself!
		mSoundPool.release();
		mSoundPool = null;
		mSoundPoolMap.clear();
		mAudioManager.unloadSoundEffects();
		_instance = null;
	}

}
