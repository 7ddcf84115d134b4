// Stand-in for AndEngine's ParallelEntityModifier (AndEngine is served by no registry here): runs
// its modifiers together until all of them are finished.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ParallelEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final EntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		boolean finished = true;
		for (final EntityModifier entityModifier : mEntityModifiers) {
			used = Math.max(used, entityModifier.onUpdate(pSecondsElapsed, pEntity));
			finished &= entityModifier.isFinished();
		}
		setFinished(finished);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final EntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
