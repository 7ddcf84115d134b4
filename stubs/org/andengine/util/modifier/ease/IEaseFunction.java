// Stand-in for AndEngine's IEaseFunction (AndEngine is served by no registry here).
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The share, 0 to 1 (a bounce may pass 1 on the way), of the way done after pSecondsElapsed. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
