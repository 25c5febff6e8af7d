/*
 * Supplies, per dot index, the caption drawn on the dot and its sound key.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

public interface CaptionProvider {
    String getCaption(int index);
    String getAudioKey(int index);
}
