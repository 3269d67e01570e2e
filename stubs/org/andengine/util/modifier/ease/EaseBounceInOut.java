// Stand-in for AndEngine's EaseBounceInOut: bounces away from the start in its first half and into the end
// in its second.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {

	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed / pDuration;
		if (percentage < 0.5f) {
			return (1 - EaseBounceOut.getValue(1 - 2 * percentage)) / 2;
		}
		return EaseBounceOut.getValue(2 * percentage - 1) / 2 + 0.5f;
	}
}
