/*
 * Opens the store page for rating the app and a system share chooser for recommending it.
 */
package com.miritor.kidsabcsjigsawpuzzles.sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.miritor.kidsabcsjigsawpuzzles.config.AppConfig;
import com.miritor.kidsabcsjigsawpuzzles.config.StoreSelection;

public class AppActions {
    /**
     * The link depends on StoreSelection.storeType and AppConfig.storeId: type 0 opens the market
     * details page, type 1 with storeId 0 or 1 opens the web store page, and any other combination
     * starts nothing.
     */
    public static void rateApp(Context context) {
        if (StoreSelection.storeType == 0) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.miritor.kidsabcsjigsawpuzzles")));
        } else if (StoreSelection.storeType == 1 && AppConfig.storeId == 1) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appworld.blackberry.com/webstore/content/")));
        } else if (StoreSelection.storeType == 1 && AppConfig.storeId == 0) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appworld.blackberry.com/webstore/content/")));
        }
    }

    public static void shareApp(Context context) {
        // A plain-text send intent with a subject and body, shown through a chooser titled Share
        // App.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, " I recommend 'Kids Learn ABC'");
        share.putExtra(Intent.EXTRA_TEXT, "\n" + "Visit the links from your Android device.\n" + "\n" + "Kids Learn ABC (https://play.google.com/store/apps/details?id=com.miritor.kidsabcsjigsawpuzzles)");
        context.startActivity(Intent.createChooser(share, "Share App"));
    }
}
