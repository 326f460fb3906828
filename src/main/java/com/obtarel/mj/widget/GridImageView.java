package com.obtarel.mj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obtarel.mj.StyleAttrs;

/**
 * A {@link android.widget.ImageView} that adjusts its height during the measure pass to match a given
 * aspect ratio.
 */
public class GridImageView extends ImageView {
    /**
     * The height of this view divided by width.
     */
    private float aspectRatio;

    /**
     * Default constructor.
     *
     * @param context Current context.
     */
    public GridImageView(Context context) {
        super(context);
        // FIT_XY stretches the image to fill the forced height, so the drawable's own aspect is
        // not kept.
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Override constructor.
     *
     * @param context Current context.
     * @param attrs Custom attributes being used.
     * @param defStyle Optional default style value.
     */
    public GridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ImageView.ScaleType.FIT_XY);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.GRID_IMAGE_VIEW, 0, 0);
        try {
            // Height over width defaults to 1.06 when the layout sets no value; the TypedArray is
            // recycled even if reading throws.
            aspectRatio = a.getFloat(0, 1.06f);
        } finally {
            a.recycle();
        }
    }

    /**
     * Override constructor.
     *
     * @param context Current context.
     * @param attr Custom attributes being used.
     */
    public GridImageView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ImageView.ScaleType.FIT_XY);

        TypedArray a = context.getTheme().obtainStyledAttributes(attr, StyleAttrs.GRID_IMAGE_VIEW, 0, 0);
        try {
            aspectRatio = a.getFloat(0, 1.06f);
        } finally {
            a.recycle();
        }
    }

    /**
     * Calculates and sets the custom measurement.
     *
     * @param widthMeasureSpec Width to adjust.
     * @param heightMeasureSpec Height value to calculate.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of zero, set through the style attribute, falls back to normal ImageView
        // measuring.
        if (aspectRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else {
            // Set the image view with the provided ratio.
            int newWidth = MeasureSpec.getSize(widthMeasureSpec);
            int newHeight = (int) (newWidth * aspectRatio);
            // The height spec is rebuilt as EXACTLY from the width, so a parent's height
            // constraint is ignored; 200px wide at the 1.06 default gives 212px tall.
            newWidth = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, newWidth);
        }
    }
}
