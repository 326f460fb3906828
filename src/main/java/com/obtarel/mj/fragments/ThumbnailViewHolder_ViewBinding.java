/*
 * Binder that finds each of the five ThumbnailViewHolder views by id in the source view and
 * assigns them to the holder's fields. Its unbind nulls all five fields and then drops the target
 * reference.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class ThumbnailViewHolder_ViewBinding<T extends ThumbnailViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup carries a field description that names the field in the error raised when a
     * required view is absent.
     */
    public ThumbnailViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.cap = Utils.findRequiredViewAsType(source, R.id.cap, "field 'cap'", ImageView.class);
        target.ribbon = Utils.findRequiredViewAsType(source, R.id.ribbon, "field 'ribbon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.border = null;
        target.thumbnail = null;
        target.cap = null;
        target.ribbon = null;
        target.title = null;

        this.target = null;
    }
}
