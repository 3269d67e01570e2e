// Stand-in for AndEngine's EntityModifier: changes one value of an entity from a start to an end value over
// its duration, eased, and ends exactly on the end value.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {

	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	public void reset() {
		mSecondsElapsed = 0;
	}

	/** Runs for at most pSecondsElapsed and returns the seconds it used. */
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float left = mDuration - mSecondsElapsed;
		mSecondsElapsed = pSecondsElapsed >= left ? mDuration : mSecondsElapsed + pSecondsElapsed;
		if (isFinished()) {
			onSetValue(pEntity, 1, mToValue);
		} else {
			final float percentage = mEaseFunction == null ? mSecondsElapsed / mDuration
					: mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
			onSetValue(pEntity, percentage, mFromValue + (mToValue - mFromValue) * percentage);
		}
		return Math.min(pSecondsElapsed, left);
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentage, float pValue);
}
