// Stand-in for AndEngine's LoopEntityModifier (AndEngine is served by no registry here): runs its
// modifier again each time it finishes, until the entity's modifiers are cleared.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {

	private final EntityModifier mEntityModifier;

	public LoopEntityModifier(final EntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float remaining = pSecondsElapsed;
		while (remaining > 0) {
			remaining -= mEntityModifier.onUpdate(remaining, pEntity);
			if (mEntityModifier.isFinished()) {
				mEntityModifier.reset();
			}
		}
		return pSecondsElapsed;
	}
}
