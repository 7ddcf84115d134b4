// Stand-in for AndEngine's AnimatedSprite (AndEngine is served by no registry here): a sprite that
// shows one tile of its tiled region and steps through frames over their durations, looping
// forever, once, or a given number of times, and tells its listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, where AnimatedSprite extends TiledSprite and the shown tile can also be set
 * directly, this stub extends Sprite and changes its tile only through animate and the updates
 * that follow.
 */
public class AnimatedSprite extends Sprite {

	private static final int LOOP_CONTINUOUS = -1;

	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mCurrentFrameIndex;
	private float mFrameMilliseconds;
	private int mInitialLoopCount;
	private int mRemainingLoopCount;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion.getTextureRegion(0), pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	@Override
	public TextureRegion getTextureRegion() {
		return mTiledTextureRegion.getTextureRegion(mCurrentTileIndex);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		animate(pFrameDurations, pFrames, true);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUS : 1, null);
	}

	/** Plays the frames pLoopCount times (-1: forever); the last frame stays shown. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mCurrentFrameIndex = 0;
		mFrameMilliseconds = 0;
		mInitialLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mAnimationRunning = true;
		mCurrentTileIndex = pFrames[0];
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoopCount);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mFrameMilliseconds += pSecondsElapsed * 1000;
		}
		while (mAnimationRunning && mFrameMilliseconds >= mFrameDurations[mCurrentFrameIndex]) {
			mFrameMilliseconds -= mFrameDurations[mCurrentFrameIndex];
			final int oldFrameIndex = mCurrentFrameIndex;
			mCurrentFrameIndex = (mCurrentFrameIndex + 1) % mFrames.length;
			if (mCurrentFrameIndex == 0) {
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
				if (mRemainingLoopCount == 0) {
					mAnimationRunning = false;
					if (mAnimationListener != null) {
						mAnimationListener.onAnimationFinished(this);
					}
					return;
				}
			}
			mCurrentTileIndex = mFrames[mCurrentFrameIndex];
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, mCurrentFrameIndex);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
