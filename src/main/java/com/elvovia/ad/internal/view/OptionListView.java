/*
 * Builds a menu once, from the constructor: one tappable text row per label and Runnable pair, in
 * list order, then a spacer of height dp(5) and a bordered cancel button. Each row's click
 * listener is built from its pair, and the cancel listener from this view. runItemAction runs a
 * pair's Runnable, and onCancelClicked tells the OptionListener to dismiss. An empty option list
 * still yields the spacer and the cancel button.
 */
package com.elvovia.ad.internal.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation$$ExternalSyntheticLambda0;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;

public final class OptionListView extends LinearLayout {
    public final OptionListener listener;
    public final DpScaler resources;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("com.elvovia.ad", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public OptionListView(Activity activity, ArrayList<Pair<String, Runnable>> options, DpScaler resources, OptionListener listener) {
        super(activity);
        this.resources = resources;
        this.listener = listener;
        buildItems(activity, options);
    }

    public final void buildItems(Activity activity, ArrayList<Pair<String, Runnable>> options) {
        setOrientation(1);
        int dp = this.resources.dp(8);
        setPadding(dp, dp, dp, dp);
        setBackgroundColor(-1);
        int size = options.size();
        int index = 0;
        // size is read once before the loop, and rows are added in the list's order, so the first
        // pair becomes the first row.
        while (index < size) {
            Pair<String, Runnable> next = options.get(index);
            index++;
            String str = (String) next.first;
            Navigation$$ExternalSyntheticLambda0 itemListener = new Navigation$$ExternalSyntheticLambda0(next, 11);
            TextView textView = new TextView(activity);
            int dp1 = this.resources.dp(8);
            int dp2 = this.resources.dp(16);
            // Rows pad dp(16) horizontally and dp(8) vertically, so each tappable row is larger
            // than its text.
            textView.setPadding(dp2, dp1, dp2, dp1);
            textView.setText(str);
            textView.setTextColor(-16777216);
            textView.setGravity(17);
            textView.setOnClickListener(itemListener);
            textView.setClickable(true);
            textView.setFocusable(true);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setColor(-1);
            // With no mask layer, the ripple is masked against the solid rectangle, so pressed
            // feedback covers the whole row.
            textView.setBackground(new RippleDrawable(ColorStateList.valueOf(-3355444), shapeDrawable, null));
            addView(textView);
        }
        View view = new View(activity);
        LayoutParams layoutParams = new LayoutParams(-1, this.resources.dp(5));
        view.setLayoutParams(layoutParams);
        addView(view);
        String cancelText = activity.getString(17039360);
        Navigation$$ExternalSyntheticLambda0 cancelListener = new Navigation$$ExternalSyntheticLambda0(this, 12);
        Button button = new Button(activity);
        button.setText(cancelText);
        button.setTextColor(-16777216);
        button.setOnClickListener(cancelListener);
        // Clearing the state list animator and elevation removes a default Button's raised shadow
        // and press lift, leaving only the ripple as feedback.
        button.setStateListAnimator(null);
        button.setElevation(0.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(-1);
        // A dp(8) corner radius and a dp(2) stroke give the cancel button a rounded outline,
        // unlike the flat rows.
        gradientDrawable.setCornerRadius(this.resources.dp(8));
        gradientDrawable.setStroke(this.resources.dp(2), -3355444);
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(-3355444), gradientDrawable, null));
        addView(button);
    }

    public final void onCancelClicked(View v) {
        this.listener.onDismiss();
    }

    /**
     * The pair's second value must be a Runnable; the clicked view is ignored.
     */
    public static void runItemAction(Pair option, View v) {
        ((Runnable) option.second).run();
    }
}
