/*
 * Stateless bitmap helpers that always allocate a new ARGB_8888 bitmap for the result and leave
 * the sources untouched unless combineBitmaps is told to recycle them.
 */
package com.obtarel.mj.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap helpers of the viewers: round author thumbnails and two pages side by side.
 */
public class ImageUtil {

    /** The largest circle centred in a width x height box, filled with the centre of the source. */
    public Bitmap circleCrop(Bitmap source, int width, int height) {
        // The source is not scaled: it is only shifted so its centre meets the circle's, and CLAMP
        // repeats edge pixels where it is smaller than the circle.
        int size = Math.min(width, height);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // E.g. a 200x100 source in an 80x120 box gives size 80 and a shift of (-60, -10), centring
        // the 80-pixel circle on the source.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return output;
    }

    /**
     * Draws left and right next to each other on a white page as tall as the taller one; with recycle
     * the two sources are recycled afterwards.
     */
    public Bitmap combineBitmaps(Bitmap left, Bitmap right, boolean recycle) {
        int width = left.getWidth() + right.getWidth();
        int height = Math.max(left.getHeight(), right.getHeight());
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawColor(Color.WHITE);
        // E.g. left 100x200 and right 120x150 give 220x200, with right drawn at x 100 and y 25 so
        // the shorter page sits vertically centred.
        canvas.drawBitmap(left, 0f, (height - left.getHeight()) / 2f, null);
        canvas.drawBitmap(right, left.getWidth(), (height - right.getHeight()) / 2f, null);
        if (recycle) {
            // After recycling, the caller must not draw the two sources again.
            left.recycle();
            right.recycle();
        }
        return combined;
    }
}
