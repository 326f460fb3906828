/*
 * Typed accessor for the vh_episode_list_header layout, which mixes library widgets with plain
 * text views and views. The library widgets are autofit and expandable text views, material and
 * floating action buttons, and card views. inflate builds the view tree and hands it to bind,
 * which looks up all twenty-two children by ID in alphabetical order and passes them to the
 * private constructor; getRoot returns the root ConstraintLayout. Either every field is filled or
 * bind throws, so code holding an instance can read any field without null checks.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.obtarel.mj.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.grantland.widget.AutofitTextView;

public final class VhEpisodeListHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field types must match the widget classes declared in the layout. findChildViewById is
     * generic, so the lookup does not catch a mismatch; it surfaces as a ClassCastException when
     * bind assigns the result.
     */
    @NonNull
    public final AutofitTextView authors;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ExpandableTextView desc;

    @NonNull
    public final FloatingActionButton favoriteBtn;

    @NonNull
    public final TextView readByCoinEyes;

    @NonNull
    public final TextView readMore;

    @NonNull
    public final TextView remainingCm;

    /**
     * The remaining-count widgets come in sets of value, holder and label, and bind requires all
     * six. Removing a holder from the layout therefore breaks binding even if its text views stay.
     */
    @NonNull
    public final CardView remainingCmHolder;

    @NonNull
    public final TextView remainingCmLabel;

    @NonNull
    public final TextView remainingFree;

    @NonNull
    public final CardView remainingFreeHolder;

    @NonNull
    public final TextView remainingFreeLabel;

    /**
     * Declared as plain View, so any widget class with this ID satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final View separator2;

    @NonNull
    public final TextView seriesExpDate;

    @NonNull
    public final FloatingActionButton shareBtn;

    @NonNull
    public final TextView sortFirst;

    @NonNull
    public final TextView sortLatest;

    @NonNull
    public final AutofitTextView title;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Parameters follow the same alphabetical ID order as the lookups in bind. The constructor is
     * private, so instances exist only after all twenty-two checks pass.
     */
    private VhEpisodeListHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutofitTextView authors, @NonNull MaterialButton button,
            @NonNull ImageView cover, @NonNull ExpandableTextView desc,
            @NonNull FloatingActionButton favoriteBtn, @NonNull TextView readByCoinEyes,
            @NonNull TextView readMore, @NonNull TextView remainingCm,
            @NonNull CardView remainingCmHolder, @NonNull TextView remainingCmLabel,
            @NonNull TextView remainingFree, @NonNull CardView remainingFreeHolder,
            @NonNull TextView remainingFreeLabel, @NonNull View separator,
            @NonNull View separator2, @NonNull TextView seriesExpDate,
            @NonNull FloatingActionButton shareBtn, @NonNull TextView sortFirst,
            @NonNull TextView sortLatest, @NonNull AutofitTextView title, @NonNull View view2,
            @NonNull View view3) {
        this.rootView = rootView;
        this.authors = authors;
        this.button = button;
        this.cover = cover;
        this.desc = desc;
        this.favoriteBtn = favoriteBtn;
        this.readByCoinEyes = readByCoinEyes;
        this.readMore = readMore;
        this.remainingCm = remainingCm;
        this.remainingCmHolder = remainingCmHolder;
        this.remainingCmLabel = remainingCmLabel;
        this.remainingFree = remainingFree;
        this.remainingFreeHolder = remainingFreeHolder;
        this.remainingFreeLabel = remainingFreeLabel;
        this.separator = separator;
        this.separator2 = separator2;
        this.seriesExpDate = seriesExpDate;
        this.shareBtn = shareBtn;
        this.sortFirst = sortFirst;
        this.sortLatest = sortLatest;
        this.title = title;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, typed narrower than the View
     * declared by the ViewBinding interface, so callers get ConstraintLayout methods without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent discards any layout parameters set on the root in the layout,
        // since there is no parent to generate them. Callers that need those parameters must use
        // the three-argument form with a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind can finish before the view joins the
        // hierarchy. Attaching happens afterwards through addView, which throws if attachToParent
        // is true with a null parent.
        View root = inflater.inflate(R.layout.vh_episode_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhEpisodeListHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so after a break id names exactly the
            // child that was absent. With seriesExpDate missing and the fifteen IDs before it
            // present, the exception names seriesExpDate, and later IDs such as view3 are never
            // checked.
            id = R.id.authors;
            AutofitTextView authors = ViewBindings.findChildViewById(rootView, id);
            if (authors == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.desc;
            ExpandableTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.favoriteBtn;
            FloatingActionButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
            if (favoriteBtn == null) {
                break missingId;
            }

            id = R.id.readByCoinEyes;
            TextView readByCoinEyes = ViewBindings.findChildViewById(rootView, id);
            if (readByCoinEyes == null) {
                break missingId;
            }

            id = R.id.readMore;
            TextView readMore = ViewBindings.findChildViewById(rootView, id);
            if (readMore == null) {
                break missingId;
            }

            id = R.id.remainingCm;
            TextView remainingCm = ViewBindings.findChildViewById(rootView, id);
            if (remainingCm == null) {
                break missingId;
            }

            id = R.id.remainingCmHolder;
            CardView remainingCmHolder = ViewBindings.findChildViewById(rootView, id);
            if (remainingCmHolder == null) {
                break missingId;
            }

            id = R.id.remainingCmLabel;
            TextView remainingCmLabel = ViewBindings.findChildViewById(rootView, id);
            if (remainingCmLabel == null) {
                break missingId;
            }

            id = R.id.remainingFree;
            TextView remainingFree = ViewBindings.findChildViewById(rootView, id);
            if (remainingFree == null) {
                break missingId;
            }

            id = R.id.remainingFreeHolder;
            CardView remainingFreeHolder = ViewBindings.findChildViewById(rootView, id);
            if (remainingFreeHolder == null) {
                break missingId;
            }

            id = R.id.remainingFreeLabel;
            TextView remainingFreeLabel = ViewBindings.findChildViewById(rootView, id);
            if (remainingFreeLabel == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.separator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.seriesExpDate;
            TextView seriesExpDate = ViewBindings.findChildViewById(rootView, id);
            if (seriesExpDate == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            FloatingActionButton shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.sortFirst;
            TextView sortFirst = ViewBindings.findChildViewById(rootView, id);
            if (sortFirst == null) {
                break missingId;
            }

            id = R.id.sortLatest;
            TextView sortLatest = ViewBindings.findChildViewById(rootView, id);
            if (sortLatest == null) {
                break missingId;
            }

            id = R.id.title;
            AutofitTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The root cast requires the layout's outermost element to be a ConstraintLayout,
            // matching getRoot's declared type. Any other root throws ClassCastException, and only
            // after every child has already been found.
            return new VhEpisodeListHeaderBinding((ConstraintLayout) rootView, authors, button,
                    cover, desc, favoriteBtn, readByCoinEyes, readMore, remainingCm,
                    remainingCmHolder, remainingCmLabel, remainingFree, remainingFreeHolder,
                    remainingFreeLabel, separator, separator2, seriesExpDate, shareBtn, sortFirst,
                    sortLatest, title, view2, view3);
        }
        // Runs only after a break. getResourceName expands the saved id into package:type/entry
        // form so the message points at the missing ID, and the NullPointerException propagates to
        // whoever called inflate or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
