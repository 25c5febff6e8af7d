/*
 * Base activity that starts child activities for a result and sends each result to the callback
 * stored under that launch's request code. launchSubActivity records the callback under a random
 * id and uses that id as the request code. onActivityResult finds the callback by that code, calls
 * resultOk or resultCancel, then removes the entry.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Random;

public class MetaActivity extends Activity {
	
	// result callback support
	
	/** correlationId -> ResultCallbackIF */
	protected HashMap<Integer,ResultCallbackIF> _callbackMap = new HashMap<Integer,ResultCallbackIF>();
	
	// call callback on completion
	
	public static interface ResultCallbackIF {
		public void resultOk( Intent intent );
		public void resultCancel( Intent intent );
	}
		
	// launch subactivity
	
	public void launchSubActivity( Class subActivityClass, Bundle data, ResultCallbackIF callback ) {
		Intent intent = new Intent( this, subActivityClass );
		if ( data != null )
			intent.putExtras( data );
		
		// use a random number to get an unique id (collision chance exists!)
		Random rand = new Random();
		// The random id is the request code passed to startActivityForResult, so the result is
		// matched by it alone.
		int correlationId = Math.abs(rand.nextInt());
		_callbackMap.put( correlationId, callback );
	    startActivityForResult( intent, correlationId );
	}    

	// handle subactivity result
	
	@Override
	protected void onActivityResult( int correlationId, int resultCode, Intent data ) {
		try {
			ResultCallbackIF callback = _callbackMap.get( correlationId );
	    	// Only OK and CANCELED call back and drop the entry. Other result codes are logged and
	    	// the entry stays in the map.
	    	switch( resultCode ) {
	    	case RESULT_OK:
	    		callback.resultOk( data );
	    		_callbackMap.remove( correlationId );
	    		break;
	    	case RESULT_CANCELED:
	    		callback.resultCancel( data );
	    		_callbackMap.remove( correlationId );
	    		break;
	    	default:
	    		Log.d("result","no handler");
	    	}
	    	
		} catch ( Exception e ) {
			e.printStackTrace();
		}
    }

}
