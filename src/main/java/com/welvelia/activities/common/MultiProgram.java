/*
 * Shows a touchable list of the application's programs and, when one is touched, selects it and
 * opens the activity for the first intro page of its sequence. initilisecontrols builds one row
 * per CProgram in CApplicationData's mProgramVector, each showing the program's welcome image,
 * title and description. A touch stores the program's ID in CApplicationData.ProgramID and then
 * runs AfterParsing. AfterParsing loads the intro page sequence through
 * IntroPageNavigationManager, takes the next entry, finishes this activity and starts the activity
 * that matches the page type. Pressing back ends the whole process.
 */
package com.welvelia.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.intropages.GetEmailIntroPage;
import com.welvelia.activities.intropages.GetSeatIntroPage;
import com.welvelia.activities.intropages.GuideIntroPage;
import com.welvelia.activities.intropages.InfoIntroPage;
import com.welvelia.activities.intropages.OptInIntroPage;
import com.welvelia.activities.intropages.PromoIntroPage;
import com.welvelia.activities.intropages.VisitLengthIntroPage;
import com.welvelia.activities.intropages.WelcomePage;
import com.welvelia.activities.intropages.map.MapIntroPage;
import com.welvelia.activities.intropages.survey.SurveyIntroPage;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.dataaccess.db.parsers.ProgramDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

public class MultiProgram extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, because Android rejects
		// window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.multiprogram);
		Log.e("Here","Hereaa");
		initilisecontrols();
		
	}

	private void initilisecontrols() {
		TextView Title = (TextView) findViewById(R.id.maintitle);
		TextView Subtitle = (TextView) findViewById(R.id.subtitle);
		Title.setText(R.string.txtPrograms);
		Subtitle.setText(R.string.txtChooseAProgram);
		LinearLayout llCustomlayout = (LinearLayout) findViewById(R.id.textlayout);
		llCustomlayout.setBackgroundResource(R.drawable.bg);
		LinearLayout MultiscreenLayout = (LinearLayout)findViewById(R.id.multiscreen);
		MultiscreenLayout.setVisibility(View.VISIBLE);
		MultiscreenLayout.setOrientation(LinearLayout.VERTICAL);
		// The loop below reads mProgramVector without a null check, so it must be set by the time
		// this block finishes.
		if(CApplicationData.getInstance().mProgramVector == null)
		{
		DictionaryEntry cm_program[][] = DatabaseHelper
		.get("SELECT * FROM CM_PROGRAM");
		ProgramDatabaseParser parser = new ProgramDatabaseParser(cm_program);
		}
		for(int i=0;i<CApplicationData.getInstance().mProgramVector.size();i++)
		{
			final CProgram multipleorganisation=CApplicationData.getInstance().mProgramVector.elementAt(i);
			 // The top rounded shape is added once, before the first row. With an empty vector,
			 // neither the top shape nor the bottom shape appears.
			 if(i==0)
			    {
			    	ImageView topimage = new ImageView(this);
			    	topimage.setBackgroundResource(R.drawable.multiscreentopshape);
			    	topimage.setPadding(20, 0, 0, 0);
			    	MultiscreenLayout.addView(topimage);
			    }
			LinearLayout horizontalview = new LinearLayout(this);
			horizontalview.setClickable(true);
			horizontalview.setOrientation(LinearLayout.HORIZONTAL);
			horizontalview.setBackgroundColor(Color.WHITE);
			horizontalview.setPadding(10,10,0,10);
			ImageView screenimg = new ImageView(this);
			// Looks up the file path of this program's welcome image through its welcomeimageid.
			// When no row comes back, the row keeps an empty 57 by 57 image slot.
			DictionaryEntry imageResult[][] =  DatabaseHelper.get("select localimagedata from cm_image where imageid=(select welcomeimageid from cm_program where programid = "+multipleorganisation.programID+")");			
			if(imageResult != null && imageResult.length > 0){				
				Drawable backgroundImage = BitmapDrawable.createFromPath(imageResult[0][0].value.toString());
				screenimg.setBackgroundDrawable(backgroundImage);				
			}			
			horizontalview.addView(screenimg, new ViewGroup.LayoutParams(57,57));
			LinearLayout verticaltextview = new LinearLayout(this);
			verticaltextview.setOrientation(LinearLayout.VERTICAL);
			verticaltextview.setPadding(10,0,0,0);
			TextView organisationtitle = new TextView(this);
			organisationtitle.setText(multipleorganisation.targetProgramTitle);
			organisationtitle.setTextColor(Color.BLACK);
			organisationtitle.setTextSize(16);
			verticaltextview.addView(organisationtitle);
			TextView organisationdescription = new TextView(this);
            if(multipleorganisation.targetProgramDescription!=null && !multipleorganisation.targetProgramDescription.equalsIgnoreCase("null") ){
                organisationdescription.setText(multipleorganisation.targetProgramDescription);
            }
            else {
                organisationdescription.setText("");
            }
			organisationdescription.setTextColor(Color.BLACK);
			organisationdescription.setTextSize(16);
			verticaltextview.addView(organisationdescription);
			// Fixed pixel widths set the row layout regardless of screen size: 57 for the image,
			// 165 for the text column and 300 for the whole row.
			horizontalview.addView(verticaltextview, new ViewGroup.LayoutParams(165,LayoutParams.WRAP_CONTENT));
			LinearLayout buttonlayout = new LinearLayout(this);
			buttonlayout.setPadding(20,10,0,0);
			ImageButton orgbutton = new ImageButton(this);
			orgbutton.setBackgroundResource(R.drawable.round);
			// The program ID is narrowed from long to int to serve as the view ID, so IDs beyond
			// the int range wrap.
			orgbutton.setId((int)multipleorganisation.programID);
			buttonlayout.addView(orgbutton);
			horizontalview.addView(buttonlayout);
			// Returning true consumes ACTION_DOWN, so the later ACTION_UP of the same gesture also
			// reaches this listener and restores the white background.
			horizontalview.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
			    		v.setBackgroundColor(Color.LTGRAY);
			    		// Records the touched program in CApplicationData before AfterParsing
			    		// builds the intro page sequence from CApplicationData's program ID.
			    		CApplicationData.getInstance().ProgramID=multipleorganisation.programID;//Select the touched program.
			    		Log.e("Program","Program="+multipleorganisation.programID);
			    		AfterParsing();							    		
			        }
					if (event.getAction() == MotionEvent.ACTION_UP) {
			        	v.setBackgroundColor(Color.WHITE);
			        }
					return true;
				}
			});
			MultiscreenLayout.addView(horizontalview,new ViewGroup.LayoutParams(300,LayoutParams.WRAP_CONTENT));
			// Rows are separated by 1-pixel black lines, and the last row gets the bottom shape
			// instead. For three programs the layout is top shape, row, line, row, line, row,
			// bottom shape.
			if(i!=CApplicationData.getInstance().mProgramVector.size()-1)
			{
			    TextView lineview = new TextView(this);
			    lineview.setBackgroundColor(Color.BLACK);
			    lineview.setPadding(0,10,0,10);
				MultiscreenLayout.addView(lineview, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,1));
			}
			else
			{
				ImageView bottomimage = new ImageView(this);
				bottomimage.setBackgroundResource(R.drawable.multiscreenbottomshape);
		    	bottomimage.setPadding(20, 0, 0, 0);
		    	MultiscreenLayout.addView(bottomimage);
			}
		}
	}
	
	/**
	 * Setting currentPageIndex to -1 makes the first getNextIntroPageDicEntry call step to index
	 * 0. With three pages, -1 is below 2, so the index becomes 0 and the first page's entry is
	 * returned. With no pages, -1 is not below -1, so the manager returns a tab bar entry of type
	 * 1000. pushScreenReturnType then records that entry's ID in introPageID and returns its type.
	 */
	public void AfterParsing() {
        // set target sequence, resetting the index to -1 first.
        IntroPageNavigationManager.currentPageIndex = -1;
        IntroPageNavigationManager.initTargetSeq();

        // push the screen by storing page id and screen type retrieve the next
        // intropage id
        int introPageType = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager
                .getNextIntroPageDicEntry());

        // switch activity
        finish();        
        System.gc();

        // Only the ten intro page types from WELCOME to GUIDE start an activity. CONTESTPROMOTION,
        // TABBAR and any other value fall to default, so nothing new is started after finish.
        switch (introPageType) {
            case IntroPageType.WELCOME:
                Intent intent = new Intent(this, WelcomePage.class);
                startActivity(intent);
                break;
            case IntroPageType.OPT_IN:
                Intent optin = new Intent(this, OptInIntroPage.class);
                startActivity(optin);
                break;
            case IntroPageType.GET_EMAIL_ADDRESS:
                Intent register = new Intent(this, GetEmailIntroPage.class);
                startActivity(register);
                break;
            case IntroPageType.VISIT_LENGTH:
                Intent visitlength = new Intent(this, VisitLengthIntroPage.class);
                startActivity(visitlength);
                break;
            case IntroPageType.TEAM_GET_SEAT:
                Intent seat = new Intent(this, GetSeatIntroPage.class);
                startActivity(seat);
                break;
            case IntroPageType.SURVEY:
                Intent survey = new Intent(this, SurveyIntroPage.class);
                startActivity(survey);
                break;
            case IntroPageType.MAP:
                Intent map = new Intent(this, MapIntroPage.class);
                startActivity(map);
                break;
            case IntroPageType.INFORMATION:
                Intent information = new Intent(this, InfoIntroPage.class);
                startActivity(information);
                break;
            case IntroPageType.PROMOTION:
                Intent promotion = new Intent(this, PromoIntroPage.class);
                startActivity(promotion);
                break;
            case IntroPageType.GUIDE:
                Intent guide = new Intent(this, GuideIntroPage.class);
                startActivity(guide);
                break;

            default:
                break;
        }

        // The slide animation applies to the transition that was just started, so it has to follow
        // startActivity.
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }
	
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this activity and then System.exit(0) terminates the process. The key is
		// reported as handled, so it never reaches the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			System.exit(0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
