// Stand-in for AndEngine's DelayModifier: lets its seconds pass and changes nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class DelayModifier extends EntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage, final float pValue) {
	}
}
