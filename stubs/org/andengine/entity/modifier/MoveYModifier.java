// Stand-in for AndEngine's MoveYModifier: changes an entity's y.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {

	public MoveYModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this(pDuration, pFromValue, pToValue, null);
	}

	public MoveYModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromValue, pToValue, pEaseFunction);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage, final float pValue) {
		pEntity.setY(pValue);
	}
}
