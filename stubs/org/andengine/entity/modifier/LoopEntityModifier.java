// Stand-in for AndEngine's LoopEntityModifier: starts its modifier again each time it ends, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {

	private final EntityModifier mModifier;

	public LoopEntityModifier(final EntityModifier pModifier) {
		super(0, 0, 0, null);
		mModifier = pModifier;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float remaining = pSecondsElapsed;
		while (remaining > 0) {
			remaining -= mModifier.onUpdate(remaining, pEntity);
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
		}
		return pSecondsElapsed;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage, final float pValue) {
	}
}
