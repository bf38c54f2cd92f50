/*
 * Shows a single-choice list of visit lengths and saves the chosen one as a customer response. The
 * "|"-separated override list is split into "label:value" entries, or the default list is used
 * when no usable setting exists. Each entry becomes a row with a label, which is the touch target,
 * and a hidden tick. The rows are found again in onTouch only through ids computed from the option
 * index. The chosen index is kept in a static field, and saveData reads it to store that option's
 * value.
 */
package com.welvelia.activities.intropages;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;
import com.welvelia.utilities.Tools;

public class VisitLengthIntroPage extends BaseIntroPageActivity implements View.OnTouchListener{
	private TextView tvVisitlength;
	private LinearLayout llMain;
	private ImageView imgTick;
	private LinearLayout imgLine;
	String[] visitlength;
	/**
	 * Static, so the choice outlives this activity instance; -1 means nothing picked, and saveData
	 * then writes no visit length.
	 */
	public static int intCurrentViewId=-1;//for single selection
	/**
	 * Holds the stored values; index i belongs to the same option as visitlength[i].
	 */
	String[] backvisit;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.initcontrols();
		// Override the override list with default if there is no setting
		if (introPage.visitLengthOverrideList == null || introPage.visitLengthOverrideList.equalsIgnoreCase("null") ||
				introPage.visitLengthOverrideList.indexOf("null") != -1)
		{
			// Any list that contains the text null anywhere falls back to the default, not only
			// one that equals it.
			introPage.visitLengthOverrideList = AppConstants.DEFAULT_VALUE_LENGTH;
		}
		
		// Each entry yields one row; for example "A:1|B:2" gives two options, labelled A and B,
		// with values 1 and 2.
		visitlength=Tools.splitStringWithSeparator(introPage.visitLengthOverrideList,"|");
		
		((RelativeLayout)findViewById(R.id.newtextlayout)).setVisibility(View.GONE);
		if(introPage.showBanner){
			llMain = (LinearLayout)findViewById(R.id.surveyansfull);
			llMain.setVisibility(View.VISIBLE);
		}
		else{
			llMain = (LinearLayout)findViewById(R.id.surveyans);
			llMain.setVisibility(View.VISIBLE);
		}
		llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);
		LinearLayout llAnswer=(LinearLayout)findViewById(R.id.surveyanswers);
		llAnswer.setBackgroundColor(Color.TRANSPARENT);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		backvisit=new String[visitlength.length];
		for(int i=0;i<visitlength.length;i++){
			String[] frontvisit=Tools.splitStringWithSeparator(visitlength[i],":");
			LinearLayout llTextImage=new LinearLayout(this);
			llTextImage.setBackgroundColor(Color.WHITE);
			llTextImage.setOrientation(LinearLayout.HORIZONTAL);
			// For option i, onTouch finds the row at (i+100)*10, the tick at (i+5)*10 and the
			// label at i, so option 2 uses ids 1020, 70 and 2.
			llTextImage.setId((i+100)*10);
			tvVisitlength = new TextView(this);
			tvVisitlength.setText(frontvisit[0]);//only the label before ':' is shown, the value is kept in backvisit
			// Each entry must contain ':' so that frontvisit has a second element; spaces are
			// stripped from the value but not from the label.
			backvisit[i]=frontvisit[1].replace(" ", "");
			tvVisitlength.setPadding(10,10,0,0);
			tvVisitlength.setId(i); 
			tvVisitlength.setTypeface(null,Typeface.BOLD);
			tvVisitlength.setTextColor(Color.BLACK);
			tvVisitlength.setTextSize(18);
			tvVisitlength.setSingleLine(true);
			tvVisitlength.setClickable(true);
			tvVisitlength.setOnTouchListener(this);
			llTextImage.addView(tvVisitlength,new ViewGroup.LayoutParams(270,50));

			imgTick=new ImageView(this);
			imgTick.setBackgroundResource(R.drawable.tick);
			imgTick.setId((i+5)*10);
			imgTick.setPadding(0,50,0,0);
			imgTick.setVisibility(View.GONE);
			
			// Redraws the tick for a choice made before this instance was created, since
			// intCurrentViewId is static.
			if(intCurrentViewId == i){
				imgTick.setVisibility(View.VISIBLE);
				tvVisitlength.setTextColor(Color.BLACK);
				
			}
			llTextImage.addView(imgTick,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,50));
			llAnswer.addView(llTextImage,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 50));
			// Separator lines go between rows only.
			if(i !=  visitlength.length-1){//to ignore line after the last element
                    imgLine=new LinearLayout(this);
                    imgLine.setBackgroundResource(R.drawable.line);
                    llAnswer.addView(imgLine,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		
		displayBanner = super.isShowBannerForThisScreen(introPage.showBanner, 0);
	
	}
	/**
	 * A press highlights the touched row and makes it the choice, and a release restyles it with
	 * the dark tick; returning true consumes the gesture so that the UP and CANCEL events still
	 * arrive here.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		 if (event.getAction() == MotionEvent.ACTION_DOWN) {
				((LinearLayout) findViewById(((v.getId()+100)*10)))
				.setBackgroundColor(Color.GRAY);
				((TextView) findViewById(v.getId()))
				.setTextColor(Color.WHITE);
				((ImageView) findViewById(((v.getId()+5)*10)))
				.setVisibility(View.VISIBLE);
				((ImageView) findViewById(((v.getId()+5)*10)))
				.setBackgroundResource(R.drawable.tick_white);
				// The choice is recorded on press, so a gesture that is later cancelled still
				// leaves this option selected.
				intCurrentViewId=v.getId();
				// All other rows are reset so that at most one tick shows.
				for(int i=0;i<this.visitlength.length;i++){
						if(i!=v.getId()){
							LinearLayout row = (LinearLayout) findViewById((i+100)*10);
							row.setBackgroundColor(Color.WHITE);
							((TextView) findViewById(i))
							.setTextColor(Color.BLACK);
							((ImageView) findViewById(((i+5)*10)))
							.setVisibility(View.GONE);
							
						}
						
				}
				
			}
			// On release only the touched row changes: white background, black text, and the dark
			// tick in place of the white one.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				for(int i=0;i<this.visitlength.length;i++){
				if(i==v.getId()){
				LinearLayout row = (LinearLayout) findViewById((i+100)*10);
				row.setBackgroundColor(Color.WHITE);
				((TextView) findViewById(i))
				.setTextColor(Color.BLACK);
				((ImageView) findViewById(((i+5)*10)))
				.setVisibility(View.VISIBLE);
				((ImageView) findViewById(((i+5)*10)))
				.setBackgroundResource(R.drawable.tick);
				}
			}
		}
		// On cancel the pressed row's background and the chosen label's colour are reset; after a
		// press these are the same option, and its tick stays visible.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				LinearLayout touchedRow = (LinearLayout) findViewById((v.getId()+100)*10);
				touchedRow.setBackgroundColor(Color.WHITE);
				((TextView) findViewById(intCurrentViewId))
				.setTextColor(Color.BLACK);
			}
	  return true;
	}
 
	protected void saveData()
	{
		String strVisitLengthVal=null;
		//retrieve data and save it to DB
		if(intCurrentViewId!=-1)
			 strVisitLengthVal=backvisit[intCurrentViewId];
	
			// This id is drawn before the check, and the visit-length branch uses it only when it
			// inserts a new row.
			int crid = GenerateNextId.getNextCustomerResponseId();
			DictionaryEntry[][] count=null;
			// Counts unsent responses with this name for the current program, so that a repeat
			// visit updates the pending answer instead of adding a second one.
			count=DatabaseHelper.get("Select (count(Name)) from OA_CUSTOMERRESPONSE where Name = '"+AppConstants.CUSTOMER_GET_VISIT_LENGTH + "' AND ProgramID = "+CApplicationData.getInstance().ProgramID+" AND (SentStatus = '0' or SentStatus is NULL)");
			if(count!=null && strVisitLengthVal != null)
			{
				int countName=Integer.parseInt(count[0][0].value.toString());
				if(countName==0){
					CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_GET_VISIT_LENGTH, strVisitLengthVal,crid);
				}else{
					CustomerResponseRow.updateDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_GET_VISIT_LENGTH, strVisitLengthVal);
				}
				count = null;
			}
		
		// The banner view is recorded with its own fresh id whenever a banner image exists, even
		// if no visit length was picked.
		if(bannerImage != null){
			crid = GenerateNextId.getNextCustomerResponseId();
			CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_BANNER_VIEW, Long.toString(bannerImage.getId()),crid);
		}	
		super.saveCustomerResponseInfo();
	}

}
