// Stand-in for AndEngine's Entity (AndEngine is served by no registry here): position (top-left,
// in the parent's coordinates), size, scale and rotation about the centre, alpha, visibility,
// children, entity modifiers and update handlers; it draws itself and its children on a Canvas.
package org.andengine.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;

public class Entity {

	protected float mX;
	protected float mY;
	protected final float mWidth;
	protected final float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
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

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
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

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	/**
	 * AndEngine throws an IllegalStateException when the entity already has a parent; this stub
	 * takes it anyway and adds it here, while the old parent's list still holds it.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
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

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	// Copies are walked, since modifiers, handlers and touches may change the lists they are in.
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public void draw(final Canvas pCanvas, final float pParentAlpha) {
		if (!mVisible) {
			return;
		}
		pCanvas.save();
		pCanvas.concat(getLocalToParentMatrix());
		// Children here draw with the product of their parents' alphas; in AndEngine an entity's
		// alpha does not carry over to its children.
		onDraw(pCanvas, pParentAlpha * mAlpha);
		for (final Entity child : mChildren) {
			child.draw(pCanvas, pParentAlpha * mAlpha);
		}
		pCanvas.restore();
	}

	protected void onDraw(final Canvas pCanvas, final float pAlpha) {
	}

	private Matrix getLocalToParentMatrix() {
		final Matrix matrix = new Matrix();
		matrix.setScale(mScaleX, mScaleY, mWidth / 2, mHeight / 2);
		matrix.postRotate(mRotation, mWidth / 2, mHeight / 2);
		matrix.postTranslate(mX, mY);
		return matrix;
	}

	private Matrix getLocalToSceneMatrix() {
		final Matrix matrix = getLocalToParentMatrix();
		for (Entity parent = mParent; parent != null; parent = parent.mParent) {
			matrix.postConcat(parent.getLocalToParentMatrix());
		}
		return matrix;
	}

	/** Null where the entity, or a parent, is scaled to nothing. */
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final Matrix inverse = new Matrix();
		if (!getLocalToSceneMatrix().invert(inverse)) {
			return null;
		}
		final float[] point = { pX, pY };
		inverse.mapPoints(point);
		return point;
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local != null && local[0] >= 0 && local[0] < mWidth && local[1] >= 0 && local[1] < mHeight;
	}

	private RectF getSceneBounds() {
		final RectF bounds = new RectF(0, 0, mWidth, mHeight);
		getLocalToSceneMatrix().mapRect(bounds);
		return bounds;
	}

	public boolean collidesWith(final Entity pOther) {
		// Only the axis-aligned boxes around each entity's scene bounds are compared, so rotated
		// entities can collide near their corners; AndEngine tests the rotated rectangles
		// themselves.
		return RectF.intersects(getSceneBounds(), pOther.getSceneBounds());
	}
}
