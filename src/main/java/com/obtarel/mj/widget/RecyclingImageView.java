package com.obtarel.mj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.obtarel.mj.util.RecyclingBitmapDrawable;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.f;

/**
 * A {@link ImageView} that maintains the state of {@link RecyclingBitmapDrawable}s that are used in it so it can detect when it is no longer used to display any {@link Bitmap}s and release
 * itself.
 */
public class RecyclingImageView extends ImageViewTouch {
	/**
	 * Zoomable image view that tells RecyclingBitmapDrawables when they are shown or dropped so
	 * their bitmaps can be released.
	 */
	public RecyclingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		a(f.FIT_TO_SCREEN);
	}

	public RecyclingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		a(f.FIT_TO_SCREEN);
	}

	/**
	 * @see android.widget.ImageView#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow() {
		// This has been detached from Window, so clear the drawable
		setImageDrawable(null);

		super.onDetachedFromWindow();
	}

	/**
	 * @see android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		// Keep hold of previous Drawable
		final Drawable previousDrawable = getDrawable();
		
		// The new drawable is marked shown before the old one is marked hidden, so a drawable set
		// again is never released in between.
		super.setImageDrawable(drawable);

		// Notify new Drawable that it is being displayed
		maintainState(drawable, true);

		// Notify old Drawable so it is no longer being displayed
		maintainState(previousDrawable, false);
	}

	/**
	 * Tells the drawable, or every layer of a {@link LayerDrawable}, whether it is being displayed.
	 * @param drawable The drawable being used.
	 * @param isDisplayed True if the Drawable is being displayed in this View.
	 */
	private static void maintainState(Drawable drawable, boolean isDisplayed) {
		if (drawable instanceof RecyclingBitmapDrawable) {
			RecyclingBitmapDrawable recyclingBitmapDrawable = (RecyclingBitmapDrawable) drawable;

			// Notify the drawable that it is either being used or not
			recyclingBitmapDrawable.setIsDisplayed(isDisplayed);

		} else if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			// Layers are walked recursively, so nested LayerDrawables are reached too.
			final int N = layerDrawable.getNumberOfLayers();
			for (int i = 0; i < N; i++) {
				// Recurse LayerDrawables
				maintainState(layerDrawable.getDrawable(i), isDisplayed);
			}
		}
	}
}
