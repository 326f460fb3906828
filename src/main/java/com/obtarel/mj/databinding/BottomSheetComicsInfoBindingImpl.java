/*
 * Implements the comic info binding. The constructor maps the layout's views into a six-slot
 * array, passes the five text views to the base class and marks everything dirty. setComic and
 * invalidateAll set bits in mDirtyFlags under the object's lock, then request a rebind.
 * executeBindings later takes and clears those bits and copies the comic's title, publisher and
 * description into their views.
 */
package com.obtarel.mj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.mj.R;

public class BottomSheetComicsInfoBindingImpl extends BottomSheetComicsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by ID rather than by binding tag, each paired with its slot in the
        // bindings array: authors at 4 and purchase date at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.authors, 4);
        sViewsWithIds.put(R.id.purchase_date, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetComicsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: 0 is the root LinearLayout, 1 to 3 hold title, publisher and
        // description, and 4 and 5 hold the ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetComicsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps to the base-class fields: 4 authors, 3 desc, 2 publisher, 5
        // purchaseDate, 1 title.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags used to locate these views are cleared once the views are mapped.
        this.desc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.publisher.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings writes the views even before any comic
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending comic bit. 0x2 alone still passes the 0x3 mask
                // in executeBindings, so the comic is reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any set or invalidate has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 1 matches the property ID that setComic reports through notifyPropertyChanged. Any
        // other ID is rejected with false.
        if (1 == variableId) {
            // A value that is neither null nor a Comics throws ClassCastException here.
            setComic((com.obtarel.mj.model.Comics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComic(@Nullable com.obtarel.mj.model.Comics Comic) {
        this.mComic = Comic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never ask for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock. Bits set after this point survive for the next
        // pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String comicTitle = null;
        java.lang.String comicPublisher = null;
        com.obtarel.mj.model.Comics comic = mComic;
        java.lang.String comicDescription = null;

        // Either bit triggers a refresh, for example flags 0x2 gives 0x2 & 0x3 = 2. With a null
        // comic, all three strings stay null and the views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (comic != null) {
                comicTitle = comic.getTitle();
                comicPublisher = comic.getPublisher();
                comicDescription = comic.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, comicDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publisher, comicPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, comicTitle);
        }
    }
    // 0x1L: comic changed, 0x2L: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
