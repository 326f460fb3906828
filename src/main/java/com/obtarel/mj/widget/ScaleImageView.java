/*
 * An ImageView that sizes itself from its drawable's aspect ratio. When its width is bounded it
 * fits the image to that width, shrinking to the height limit if needed; otherwise it derives the
 * width from the given height. Without a drawable it falls back to ImageView's own measuring, and
 * when neither dimension is bounded it throws.
 */
package com.obtarel.mj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ScaleImageView extends ImageView {

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
	}


	@Override
	public void setImageDrawable(Drawable drawable) {
		// Resetting the resource to 0 first clears any resource-based image before the new
		// drawable is set.
		super.setImageResource(0);
		super.setImageDrawable(drawable);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		boolean mode = false;
		// A bounded width takes priority, so the height-driven branch is used only when the width
		// is UNSPECIFIED.
		if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
			mode = true;
		} else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
			mode = false;
		} else {
			throw new IllegalStateException("width or height needs to be set to match_parent or a specific dimension");
		}

		//if this view contains a drawable
		if (getDrawable() != null && getDrawable().getIntrinsicWidth() != 0) {
			int height;
			int width;
			if(mode){
				int intrinsicWidth = getDrawable().getIntrinsicWidth();
				int intrinsicHeight = getDrawable().getIntrinsicHeight();
				// Scale the height to the width; if that is too tall, scale the width to the height instead.
				height = widthSize * intrinsicHeight / intrinsicWidth;
				width = widthSize;
				// A heightSize of 0 means no limit, e.g. a 400x600 drawable in width 300 gives
				// height 450, and with a height limit of 360 it becomes 240x360 instead.
				if(heightSize > 0 && height > heightSize){
					width = heightSize * intrinsicWidth / intrinsicHeight;
					height = heightSize;
				}
				// CENTER_CROP replaces the constructors' CENTER_INSIDE once a size has been
				// computed in this branch.
				setScaleType(ScaleType.CENTER_CROP);
				this.setMeasuredDimension(width, height);
			}else{
				// Leave out the vertical padding of the enclosing RelativeLayout.
				int padding = 0;
				if (getParent() != null && getParent().getParent() != null) {
					// The grandparent is cast to RelativeLayout, so this branch requires that
					// layout two levels up.
					RelativeLayout layout = (RelativeLayout) getParent().getParent();
					padding = layout.getPaddingTop() + layout.getPaddingBottom();
				}
				// Width uses the full heightSize while height drops the padding, e.g. a 400x600
				// drawable with height 900 and padding 20 measures 600 wide and 880 high.
				this.setMeasuredDimension(getDrawable().getIntrinsicWidth() * heightSize / getDrawable().getIntrinsicHeight(),
						heightSize - padding);
			}
		}else {
			//If the drawable has not been loaded then resort to the ImageView's effort that typically is invisible size.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
