/*
 * The same centring strip as CenteringHorizontalScrollView, but the selection can be read back,
 * and a position with no child changes no views. scheduleCenter posts a CenterRunnable built with
 * this view to run later.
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

public class CenteringHorizontalScrollView2 extends HorizontalScrollView{
	private ArrayAdapter adapter;
	
	private int screenWidth;
	
	int selectedPosition;
	
	private int previousPosition;
	
	public CenteringHorizontalScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSmoothScrollingEnabled(true);
		if(screenWidth == 0){
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
		}

	}
	
	public final void setAdapter(ArrayAdapter adapter) {
		this.adapter = adapter;

		// this is hacky. We are assuming there is a LinearLayout as a single
		// child to have a HSV.
		ArrayAdapter a = this.adapter;

		if (a == null || getChildCount() == 0) {
			throw new IllegalStateException("adapter must have at least one child");
		}
		ViewGroup linearLayout = (ViewGroup) getChildAt(0);
		linearLayout.removeAllViews();
		// previousPosition resets to 0 because the old views it indexed were just removed.
		previousPosition = 0;

		for (int i = 0, size = a.getCount(); i < size; i++) {
			linearLayout.addView(a.getView(i, null, linearLayout));
		}

		linearLayout.invalidate();
	}

	public final int getSelectedPosition() {
		return selectedPosition;
	}
	
	public final void setSelectedPosition(int pos) {
		selectedPosition = pos;
		ViewGroup grp = (ViewGroup) getChildAt(0);
		View selectedView = grp.getChildAt(pos);
		
		// If pos has no child, selectedPosition is still updated, but highlighting, scrolling and
		// previousPosition stay as they were.
		if(selectedView != null){
			View previousView = grp.getChildAt(previousPosition);
		
			previousView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			previousView.findViewById(R.id.thumbnail).setBackgroundResource(0);
			((TextView) previousView.findViewById(R.id.title)).setTextColor(Color.WHITE);
			
			selectedView.findViewById(R.id.thumbnail).setBackgroundResource(R.drawable.gallery_selected);
			((TextView) selectedView.findViewById(R.id.title)).setTextColor(0xffffcc00);

			// Centring works as in the other strip, e.g. left 300 and width 200 on a 720 px screen
			// gives 300 - 360 + 100 = 40.
			smoothScrollTo(selectedView.getLeft() - screenWidth / 2 + selectedView.getWidth() / 2, 0);
			previousPosition = pos;
		}
	}
	
	public final void scheduleCenter(){
		// postDelayed runs the CenterRunnable on the view's UI thread after 500 ms, and calling
		// this again before then queues a second one.
		this.postDelayed(new CenterRunnable(this), 500);
	}

}
