/*
 * Thread whose run posts a DelayEndRunnable to the owner view's handler, which runs it 1500
 * milliseconds later on the handler's own thread.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class DelayedStartThread extends Thread {
    final SequenceDialogPrevClickListener owner;

    DelayedStartThread(SequenceDialogPrevClickListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.view.handler.postDelayed(new DelayEndRunnable(this), 1500L);
    }
}
