/*
 * Binds the grid_section_item layout to typed fields. inflate builds the tree, bind resolves the
 * six required children by ID into public final fields, and getRoot exposes the root
 * ConstraintLayout. Its checks mirror the card section item binding, so each layout must declare
 * all six IDs with view types compatible with these fields.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.google.android.flexbox.FlexboxLayout;

public final class GridSectionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar activityCircle;

    @NonNull
    public final ImageView cap;

    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView readAhead;

    @NonNull
    public final ImageView ribbon;

    /**
     * Reachable only through bind, so every field is non-null once a binding exists.
     */
    private GridSectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar activityCircle, @NonNull ImageView cap,
            @NonNull FlexboxLayout flexbox, @NonNull ImageView image, @NonNull TextView readAhead,
            @NonNull ImageView ribbon) {
        this.rootView = rootView;
        this.activityCircle = activityCircle;
        this.cap = cap;
        this.flexbox = flexbox;
        this.image = image;
        this.readAhead = readAhead;
        this.ribbon = ribbon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no layout parameters from a parent, and
        // the caller attaches it later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind runs on the detached tree first. The parent,
        // when given, still supplies layout parameters, and a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.grid_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridSectionItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null, so if only image and readAhead
            // are missing, the reported ID is image.
            id = R.id.activity_circle;
            ProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
            if (activityCircle == null) {
                break missingId;
            }

            id = R.id.cap;
            ImageView cap = ViewBindings.findChildViewById(rootView, id);
            if (cap == null) {
                break missingId;
            }

            id = R.id.flexbox;
            FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
            if (flexbox == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.readAhead;
            TextView readAhead = ViewBindings.findChildViewById(rootView, id);
            if (readAhead == null) {
                break missingId;
            }

            id = R.id.ribbon;
            ImageView ribbon = ViewBindings.findChildViewById(rootView, id);
            if (ribbon == null) {
                break missingId;
            }

            return new GridSectionItemBinding((ConstraintLayout) rootView, activityCircle, cap,
                    flexbox, image, readAhead, ribbon);
        }
        // Reached only through a break, with id left at the failing lookup; getResourceName turns
        // it into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
