// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {

	private final EntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final EntityModifier... pModifiers) {
		// Empty is allowed and at once finished; AndEngine throws IllegalArgumentException.
		super(0, 0, 0, null);
		mModifiers = pModifiers;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex == mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentIndex = 0;
		for (final EntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	/** Time left over when one modifier ends goes on to the next. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float remaining = pSecondsElapsed;
		while (!isFinished()) {
			remaining -= mModifiers[mCurrentIndex].onUpdate(remaining, pEntity);
			if (!mModifiers[mCurrentIndex].isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage, final float pValue) {
	}
}
