// Stand-in for AndEngine's IUpdateHandler (AndEngine is served by no registry here).
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
