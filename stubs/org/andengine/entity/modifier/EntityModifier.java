// Stand-in for AndEngine's EntityModifier (AndEngine is served by no registry here): changes an
// entity over the seconds of its updates until it is finished.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {

	private boolean mFinished;

	/** Returns the seconds of pSecondsElapsed that it used: less than all only where it finished. */
	public abstract float onUpdate(float pSecondsElapsed, Entity pEntity);

	public boolean isFinished() {
		return mFinished;
	}

	protected void setFinished(final boolean pFinished) {
		mFinished = pFinished;
	}

	public void reset() {
		mFinished = false;
	}
}
