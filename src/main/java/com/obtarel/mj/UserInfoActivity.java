/*
 * Lets the user pick a birth year and a gender, prefilled from mPrefs, while listener classes
 * given this activity do the actual handling. The send button starts disabled and gets a
 * SendClickListener holding the spinner. The year, gender and touch listeners are attached before
 * the stored values are applied, so restoring those values can trigger them. Closing the screen
 * posts a UserInfoClosedEvent.
 */
package com.obtarel.mj;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.UserInfoClosedEvent;

import java.util.ArrayList;
import java.util.Calendar;

public class UserInfoActivity extends BaseActivity {
	int selectedYear;
	Button sendButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		
		ActionBar actionBar = getActionBar();
		if(actionBar != null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		
		Spinner spinner = (Spinner) findViewById(R.id.year_spinner);
		
		spinner.setOnItemSelectedListener(new YearSelectedListener(this));
		
		TextView yearLabel = (TextView) findViewById(R.id.year_label);
		yearLabel.setOnTouchListener(new YearLabelTouchListener(this, spinner));

		// Index 0 is a blank entry, followed by the years from the current one down to 1900, so
		// index k holds the current year minus (k - 1).
		ArrayList list = new ArrayList();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		
		list.add("");
		for(int i = year; i >= 1900; i--){
			list.add(Integer.toString(i));
		}
				
		ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, android.R.id.text1, list);
		spinner.setAdapter(spinnerAdapter);
				
		sendButton = (Button) findViewById(R.id.send_btn);
		
		RadioGroup rdGroup = (RadioGroup) findViewById(R.id.radio_group);
		rdGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));
		
		sendButton.setEnabled(false);
		sendButton.setOnClickListener(new SendClickListener(this, spinner));
		
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// A missing stored year gives -1 and selects the blank row; otherwise the index follows
		// the list layout, e.g. a birth year 30 before the current year maps to index 31.
		int birthYear = mPrefs.getInt("birth_yaer", -1);
		if(birthYear == -1){
			spinner.setSelection(0);
		}else{
			spinner.setSelection(currentYear - birthYear + 1);
		}
		
		// Any stored value other than "male" or "female", including the empty default, leaves both
		// buttons unchecked.
		String gender = mPrefs.getString("gender", "");
	
		RadioButton radioMale = (RadioButton) findViewById(R.id.radio_male);
		if(gender.equals("male")){
			radioMale.setChecked(true);
		}else if(gender.equals("female")){
			RadioButton radioFemale = (RadioButton) findViewById(R.id.radio_female);
			radioFemale.setChecked(true);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sendButton = null;
		
		// The close event is posted from onDestroy, so it fires however the screen ends, including
		// the up button's finish().
		EventBus.SELF.post(new UserInfoClosedEvent());
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result;
		
	    if (item.getItemId() == android.R.id.home) {
	        finish();
	        result = true;
	    } else {
	        result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
}
