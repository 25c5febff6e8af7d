/*
 * Runnable that asks AnimalsActivity to play the animal at its shared static currentIndex,
 * printing rather than rethrowing any Exception or OutOfMemoryError.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class AnimalsLoader implements Runnable {
    final AnimalsActivity activity;

    AnimalsLoader(AnimalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.playAnimal(AnimalsActivity.currentIndex);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
