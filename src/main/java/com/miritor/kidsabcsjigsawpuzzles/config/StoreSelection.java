package com.miritor.kidsabcsjigsawpuzzles.config;

/**
 * Read by AppActions.rateApp; values other than 0 or 1 make rateApp start nothing.
 */
public class StoreSelection {
    public static int storeType = 0; // 0:Android Market 1:BlackBerry App World
}
