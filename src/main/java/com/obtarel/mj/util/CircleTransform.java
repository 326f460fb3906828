/*
 * A Picasso transformation that turns an image into a circle. It crops the centred square, paints
 * it through a clamped bitmap shader into a circle on a new bitmap of that size, and frees the
 * intermediate bitmaps. The key "circle" lets Picasso cache these results apart from the
 * untransformed image.
 */
package com.obtarel.mj.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {
    @Override public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // For a 300x200 source, size is 200, x is 50 and y is 0, so the crop keeps the middle 200
        // columns.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it, and recycling
        // it then would destroy the square.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Once drawn, the square is no longer needed; only the circular bitmap is returned to
        // Picasso.
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override public String key() {
        return "circle";
    }
}
