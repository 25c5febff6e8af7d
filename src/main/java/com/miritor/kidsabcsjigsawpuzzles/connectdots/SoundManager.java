/*
 * A lazily created singleton that preloads clips by name into a SoundPool of up to four streams:
 * 28 numbered correct clips and one dot_ clip per caption. Clips are played by key, and an unknown
 * key is ignored. Only the id of the last started stream is kept, so pause stops just that stream.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;
import java.util.Random;

public class SoundManager {
	/**
	 * The Context from the first caller is kept for all later resource lookups.
	 */
	private static SoundManager instance = null;
	
	private SoundPool soundPool;
	private HashMap<String, Integer> soundIds;
	private Context context;
	private int streamId;
	
	private static final Random random = new Random();
	
	private SoundManager(Context context) {
		try{
			soundIds = new HashMap<String, Integer>();
			this.context = context;
			
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			
            // Names are zero-padded to two digits: i=5 loads correct05 and i=12 loads correct12.
            for(int i = 1; i <= 28; i++){
                if(i < 10){
                    Log.d("SoundManager", "correct0"+i+" , ID :"+getResourceId("correct0"+i));
                    loadSound("correct0"+i, getResourceId("correct0"+i));
                }else{
                    Log.d("SoundManager", "correct"+i+" , ID :"+getResourceId("correct"+i));
                    loadSound("correct"+i, getResourceId("correct"+i));
                }
            }
			
			
			for(int j = 0; j <  CaptionStrategyImpl.captions.length; j++){
				Log.d("SoundManager", "dot_"+CaptionStrategyImpl.captions[j]+", id : "+getResourceId("dot_"+CaptionStrategyImpl.captions[j]));
				loadSound("dot_"+CaptionStrategyImpl.captions[j], getResourceId("dot_"+CaptionStrategyImpl.captions[j]));
			}
			
		}catch(Exception e){
			// Any exception ends loading early; clips already loaded stay playable.
			Log.e("SoundManager", "Exce In SoundManager() : "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public static SoundManager getInstance(Context context){
		if(instance == null){
			instance = new SoundManager(context);
		} 
		return instance;
	}
	
	private void loadSound(String s, int i) {
		Log.d("SoundManager", "s : "+s+", i :"+i);
		
		// A repeated key keeps its first load, and later calls for it are ignored.
		if(!soundIds.containsKey(s))
			soundIds.put(s, soundPool.load(context, i, 1));
	}
	
	private int getResourceId(String name){
		 String path = "com.miritor.kidsabcsjigsawpuzzles:raw/" + name;
		 return context.getResources().getIdentifier(path, null, null);
	}
	
	private void startPlayback(String soundName) {
		Log.d("SoundManager", "doPlay() outside if : s : "+soundName);
		if (soundIds.containsKey(soundName)) {
			streamId = soundPool.play(soundIds.get(soundName), 0.99F, 0.99F, 1, 0, 1.0F);
		}
	}

	public void pause() {
		if (soundPool != null){
			soundPool.pause(streamId);
		}	
	}
	
	public void registerTaskAudio(int taskId){
		// taskId is used directly as the raw resource id to load.
		loadSound("task_audio_id_" + taskId, taskId);
	}
	
	public void playClip(String soundName){
		playClipExclusive(soundName, true);
	}
	
	/**
	 * pausePrevious true pauses the previous clip first; false lets the clips overlap.
	 */
	public void playClipExclusive(String soundName, boolean pausePrevious){
		if(pausePrevious){
		    pause();
                }
                this.startPlayback(soundName);
	}
	
	public void playCorrect(){
            // nextInt(28) gives 0..27, so clips 1..28 are chosen: i=4 plays correct05 and i=11
            // plays correct12.
            int i = random.nextInt(28);
            if(i + 1 < 10){
                playClip("correct0"+(i + 1));
            }else{
                playClip("correct"+(i + 1));
            }
        }	
	public void playTaskAudio(int taskId){
		playClip("task_audio_id_" + taskId);
	}
}
