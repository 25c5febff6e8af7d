/*
 * Callback fired when a step finishes; the shown callers pass null as its argument.
 */
package com.miritor.kidsabcsjigsawpuzzles;

interface CompletionCallback {
	void onFinished(CompletionCallback c);
}
