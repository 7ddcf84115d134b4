// Stand-in for AndEngine's MoveYModifier (AndEngine is served by no registry here): the entity's
// y, from one value to another over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveYModifier extends SingleValueSpanEntityModifier {

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setY(pValue);
	}
}
