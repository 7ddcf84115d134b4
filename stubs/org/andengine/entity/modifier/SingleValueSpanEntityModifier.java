// Stand-in for AndEngine's SingleValueSpanEntityModifier (AndEngine is served by no registry
// here): moves one value of the entity from a start to an end over its duration, along an ease.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {

	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (isFinished()) {
			return 0;
		}
		float used = pSecondsElapsed;
		if (mSecondsElapsed + pSecondsElapsed >= mDuration) {
			used = mDuration - mSecondsElapsed;
			mSecondsElapsed = mDuration;
			setFinished(true);
		} else {
			mSecondsElapsed += pSecondsElapsed;
		}
		final float percentage = mDuration == 0 ? 1
				: mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pEntity, mFromValue + (mToValue - mFromValue) * percentage);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);
}
