/*
 * Resolves a drawable id by package-qualified name, adding a size suffix chosen from the larger
 * screen dimension.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DrawableLookup {
    public static int getDrawableId(Resources res, String name) {
        String requiredName = name + pickSizeSuffix(res);
        String resourceName = "com.miritor.kidsabcsjigsawpuzzles:" + "drawable" + "/" + name + requiredName;
        return res.getIdentifier(resourceName, null, null);
    }
    
    private static String pickSizeSuffix(Resources res) {
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        int maximum = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels);
        // The checks run in order, so exactly 854 wins over the 800 rule: 1024 gives _1280x752,
        // 854 gives _854x480, 820 gives _800x480 and 480 gives _480x320.
        return maximum >= 900 ? "_1280x752" : maximum == 854 ? "_854x480" : maximum >= 800 ? "_800x480" : "_480x320";
    }
}
