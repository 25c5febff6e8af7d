/*
 * Runnable that DelayedStartThread posts to a handler for running 1500 milliseconds later.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class DelayEndRunnable implements Runnable {
    final DelayedStartThread thread;

    DelayEndRunnable(DelayedStartThread owner) {
        thread = owner;
    }

    @Override
    public void run() {}
}
