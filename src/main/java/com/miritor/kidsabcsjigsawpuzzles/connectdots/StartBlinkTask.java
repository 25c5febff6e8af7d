/*
 * A runnable for resuming a DrawView's blink later. It captures the view's step value at
 * construction.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

class StartBlinkTask implements Runnable {
    final DrawView view;
    private final int step;
        
    StartBlinkTask(DrawView view,int step){
	    this.view = view;
         this.step = step;
    }
        
    /**
     * Re-enables blinking for all views and starts it, only if the view is still on the same step.
     */
    public void run() {
         // Example: a task posted at step 3 does nothing if the user has reached step 4 first, and
         // skipBlink keeps its current value.
         if(view.step == step){
             DrawView.skipBlink = false;
             view.flashNextDot();
         }
    }
}
