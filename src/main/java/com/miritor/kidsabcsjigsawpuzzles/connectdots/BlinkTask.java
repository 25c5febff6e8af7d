/*
 * A posted runnable that advances the next-dot blink only while the view's step still matches the
 * captured step, so older posts do nothing.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

class BlinkTask implements Runnable {
    final DrawView view;
    private final int step;
        
    BlinkTask(DrawView view,int step){
	    this.view = view;
         this.step = step;
    }
        
    public void run() {
	if(view.step == step){
            view.flashNextDot();
	}
    }	    
}
