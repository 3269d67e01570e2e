// Stand-in for AndEngine's MoveModifier: moves an entity's x and y together.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {

	private final float mFromY;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pEaseFunction);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage, final float pX) {
		pEntity.setPosition(pX, pPercentage == 1 ? mToY : mFromY + (mToY - mFromY) * pPercentage);
	}
}
