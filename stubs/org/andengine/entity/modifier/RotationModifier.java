// Stand-in for AndEngine's RotationModifier: turns an entity, in degrees.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends EntityModifier {

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage, final float pValue) {
		pEntity.setRotation(pValue);
	}
}
