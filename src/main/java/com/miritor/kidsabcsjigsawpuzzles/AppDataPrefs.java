/*
 * Reads and writes integers in the private "appData" preferences file, so values outlive the
 * process; a key never written reads back as 0.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppDataPrefs {
    public static int getAppInt(Context context, String item){
        SharedPreferences app = context.getSharedPreferences("appData", Context.MODE_PRIVATE);
        return app.getInt(item, 0);
    }
    public static void putAppInt(Activity activity, String item, int value){
        SharedPreferences app = activity.getSharedPreferences("appData", Context.MODE_PRIVATE);
        SharedPreferences.Editor appEdit = app.edit();
        appEdit.putInt(item, value);
        // commit writes synchronously on the calling thread before it returns.
        appEdit.commit();
    }
}
