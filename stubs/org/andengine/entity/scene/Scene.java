// Stand-in for AndEngine's Scene: the root of what is shown, with the touch areas that take touches.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;

	public void registerTouchArea(final Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	/** The area registered first is asked first. */
	public void setOnAreaTouchTraversalBackToFront() {
		mOnAreaTouchTraversalBackToFront = true;
	}

	/** The area registered last is asked first. */
	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalBackToFront = false;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/** Nothing here sets a child scene, so there is none to clear. */
	public void clearChildScene() {
	}

	/**
	 * The first area that contains the point and returns true from onAreaTouched takes the touch.
	 * The walk goes over a copy, so a handler may register and unregister areas.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Binding flags are ignored: each event goes by position, where AndEngine sends later
		// moves and ups to the area bound on down.
		final ArrayList<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
		if (!mOnAreaTouchTraversalBackToFront) {
			Collections.reverse(areas);
		}
		for (final Sprite area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				final float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
