/*
 * Opens a survey intro page from a menu item and closes it from either of its buttons. execute
 * finds the page ID and starts this activity with it; onCreate hands the ID to the inherited
 * survey page and then rewires both buttons so each one simply leaves.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.intropages.survey.SurveyIntroPage;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.zaldevel.R;

public class SurveyMenuItem extends SurveyIntroPage {
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		
		// The ID is stored before the parent's onCreate runs, and getExtras must be non-null.
		introPageID = getIntent().getExtras() .getLong("IntroPageID");
		super.onCreate(savedInstanceState);	
		// Runs after super.onCreate because it uses the inherited backbtn and nextbtn.
		initilize();
	}
	public void initilize() {
		
		
	        
		backbtn.setText(R.string.txtOther);
		nextbtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 // Both handlers hide the keyboard, clear the shared current survey question and
				 // finish with a backward slide.
				 InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				CApplicationData.getInstance().m_SurveyQuestion=null;
				SurveyMenuItem.this.finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
		
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				CApplicationData.getInstance().m_SurveyQuestion=null;
				SurveyMenuItem.this.finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});	
	}
	
	public static boolean execute(Activity currentActivity, CGPMenuItem menuItem, String currentTitle) {
		long introPageID = menuItem.introPageID;

		// A menu item introPageID of 0 means none is set, so any existing survey intro page is
		// looked up; if that also gives 0, a short "no content" toast shows and false is returned.
		if (introPageID == 0)
			introPageID = IntroPageRow.doesIntroPageExist(IntroPageType.SURVEY);

		if (introPageID != 0)
		{
			final Intent survey_intent = new Intent(currentActivity, SurveyMenuItem.class);
			survey_intent.putExtra("MenuItemID", menuItem.menuItemID);
			survey_intent.putExtra("PreviousTitle", currentTitle);
			survey_intent.putExtra("IntroPageID", introPageID);
			currentActivity.startActivity(survey_intent);
			currentActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			
			return true;
		}
		else {
			Toast.makeText(currentActivity.getBaseContext(), currentActivity.getResources().getString(R.string.strNoContent), Toast.LENGTH_SHORT).show();
		}
		
		return false;
	}
}
