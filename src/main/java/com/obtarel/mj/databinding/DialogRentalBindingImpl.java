/*
 * Concrete binding for dialog_rental. At construction, mapBindings walks the view tree once and
 * puts each view listed in sViewsWithIds into a fixed slot of a 33-element array. Slot 0 holds the
 * root, and the slots are handed to the parent constructor in its parameter order. The layout
 * binds no variables or expressions, so the rebind cycle reduces to one dirty flag. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set.
 */
package com.obtarel.mj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class DialogRentalBindingImpl extends DialogRentalBinding {

    /**
     * Null because the layout pulls in no included layouts needing their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 32 are used here, plus
        // the root in slot 0, which gives the array size of 33 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.rentalPeriod, 3);
        sViewsWithIds.put(R.id.materialCardView, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.volume, 7);
        sViewsWithIds.put(R.id.pages, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.disabledFreeTodayLabelHolder, 10);
        sViewsWithIds.put(R.id.disabledCmLabelHolder, 11);
        sViewsWithIds.put(R.id.freeTodayButton, 12);
        sViewsWithIds.put(R.id.cmButtonHolder, 13);
        sViewsWithIds.put(R.id.readByCmButton, 14);
        sViewsWithIds.put(R.id.adVolumeWarn, 15);
        sViewsWithIds.put(R.id.activityCircle, 16);
        sViewsWithIds.put(R.id.readByCoinButtonWhite, 17);
        sViewsWithIds.put(R.id.label_coin_white1, 18);
        sViewsWithIds.put(R.id.img_coin_white, 19);
        sViewsWithIds.put(R.id.label_coin_white_count, 20);
        sViewsWithIds.put(R.id.label_coin_white2, 21);
        sViewsWithIds.put(R.id.label_coin_white3, 22);
        sViewsWithIds.put(R.id.img_coin_white_small, 23);
        sViewsWithIds.put(R.id.label_coin_white_total, 24);
        sViewsWithIds.put(R.id.readByCoinButton, 25);
        sViewsWithIds.put(R.id.img_coin, 26);
        sViewsWithIds.put(R.id.label_coin_count, 27);
        sViewsWithIds.put(R.id.label_coin2, 28);
        sViewsWithIds.put(R.id.label_coin3, 29);
        sViewsWithIds.put(R.id.img_coin_small, 30);
        sViewsWithIds.put(R.id.label_coin_total, 31);
        sViewsWithIds.put(R.id.cancelButton, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRentalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 must cover the highest slot registered above plus one; a smaller array would
        // leave views unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DialogRentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view. For example, activityCircle comes
        // from slot 16, the value stored for R.id.activityCircle. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.obtarel.mj.widget.MyProgressBar) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root ConstraintLayout always lands in slot 0 and is kept separately, because the
        // parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the data-binding library uses to find this view during mapping.
        // setRootTag then stores this binding on the root so DataBindingUtil can look it up from
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and overwrites it with
        // 1. It also schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because invalidation and executeBindings may run on
        // different threads.
        synchronized(this) {
                // Only bit 0 is ever used, since there are no variables or fields needing their
                // own bits.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock, so the scheduled rebind can take the same lock without waiting on this
        // method.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
