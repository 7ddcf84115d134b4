// Stand-in for AndEngine's DelayModifier (AndEngine is served by no registry here): lets its
// duration pass and changes nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class DelayModifier extends SingleValueSpanEntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
	}
}
