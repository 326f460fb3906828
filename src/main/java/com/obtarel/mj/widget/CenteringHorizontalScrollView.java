/*
 * A horizontal strip that builds its items from an ArrayAdapter into the single layout child it
 * expects. It then highlights one item and smoothly scrolls so that item is centred on screen.
 * setAdapter has to run before setSelectedPosition, which un-highlights the item chosen last time,
 * tracked in previousPosition.
 */
package com.obtarel.mj.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtarel.mj.R;

public class CenteringHorizontalScrollView extends HorizontalScrollView {

	private ArrayAdapter adapter;
	private int previousPosition;
	private int selectedPosition;
	private int screenWidth;
	
	public CenteringHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSmoothScrollingEnabled(true);
		// The screen width is read once here from the display metrics; the cast requires the
		// context to be an Activity.
		if(screenWidth == 0){
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
		}
	}

	public final void setAdapter(ArrayAdapter adapter){
		this.adapter = adapter;
		previousPosition = 0;
		// this is hacky. We are assuming there is a LinearLayout as a single
		// child to have a HSV.
		ArrayAdapter a = this.adapter;

		// A null adapter or a view without its layout child is rejected with
		// IllegalStateException.
		if (a == null || getChildCount() == 0) {
			throw new IllegalStateException("adapter must have at least one child");
		}
		ViewGroup linearLayout = (ViewGroup) getChildAt(0);
		linearLayout.removeAllViews();
		// Each item is created fresh with no convertView, since the old views were just removed.
		for (int i = 0, size = a.getCount(); i < size; i++) {
			linearLayout.addView(a.getView(i, null, linearLayout));
		}
	}
	
	public final void setSelectedPosition(int pos){
		selectedPosition = pos;
		ViewGroup grp = (ViewGroup) getChildAt(0);
		View previousView  = grp.getChildAt(previousPosition);
		
		// The previous item gets plain wrap_content params, no thumbnail background and white
		// title text.
		previousView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		previousView.findViewById(R.id.thumbnail).setBackgroundResource(0);
		((TextView)previousView.findViewById(R.id.title)).setTextColor(Color.WHITE);
		
		// pos must be a valid child index here, because the selected view is used without a null
		// check.
		View selectedView = grp.getChildAt(pos);
		selectedView.findViewById(R.id.thumbnail).setBackgroundResource(R.drawable.gallery_selected);
		((TextView)selectedView.findViewById(R.id.title)).setTextColor(0xffffcc00);

		// The scroll x puts the item's centre at the screen's centre, e.g. left 900 and width 200
		// on a 1080 px screen gives 900 - 540 + 100 = 460.
		smoothScrollTo(selectedView.getLeft() - screenWidth / 2 + selectedView.getWidth() / 2, 0);
		previousPosition = pos;
	}
}
