// Stand-in for AndEngine's SequenceEntityModifier (AndEngine is served by no registry here): runs
// its modifiers one after another, handing each the time that the one before left.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float remaining = pSecondsElapsed;
		while (!isFinished() && remaining > 0) {
			remaining -= mEntityModifiers[mCurrentIndex].onUpdate(remaining, pEntity);
			if (mEntityModifiers[mCurrentIndex].isFinished() && ++mCurrentIndex == mEntityModifiers.length) {
				setFinished(true);
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (final EntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
