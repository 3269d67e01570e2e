// Stand-in for AndEngine's Entity: position, scale about a scale centre, rotation, alpha, visibility and
// children, with the modifiers and update handlers that run on each update. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.EntityModifier;

/**
 * Update handlers can only be TimerHandlers in this stub, where AndEngine takes any
 * IUpdateHandler, and mRotation is stored but plays no part in mapping points to the scene, unlike
 * AndEngine, which applies rotation there too.
 */
public class Entity {

	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleCenterY(final float pScaleCenterY) {
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	/**
	 * An entity that already has a parent is moved here, by detaching it from the old parent
	 * first; AndEngine instead throws IllegalStateException for a child that already has a parent.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void detachSelf() {
		if (mParent != null) {
			mParent.mChildren.remove(this);
			mParent = null;
		}
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/**
	 * Maps a point of this entity to the scene, through the position and scale of this entity and
	 * its parents.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float x = mX + mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
		final float y = mY + mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	/** Modifiers first, then update handlers, then children; each walks a copy, so any may change the lists. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
