package com.welvelia.activities.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;

/**
 * Supports miscellaneous formatting of UI items at runtime.
 */
public class MiscFormatter {

	/** Constant to set the Select Program button title */
	public static final int PROGRAM_BUTTON_TEXT_HIDE = 0;
	public static final int PROGRAM_BUTTON_TEXT_HOME = 1;
	public static final int PROGRAM_BUTTON_TEXT_NORMAL = 2;

	private static final String TAG = MiscFormatter.class.getSimpleName();
	/**
	 * Singleton captured once, when the formatter is constructed.
	 */
	private CApplicationData appData = CApplicationData.getInstance();

	/**
	 * Formats a screen back button
	 * 
	 * @param backBtn
	 *            a Button object
	 * @param text
	 *            a String representing the text to be set to backBtn
	 * @param isBackButtonTextBack
	 *            a booleen to indicate back button text on satatic pages
	 */
	public void formatBackButton(Button backBtn, String text, boolean isBackButtonTextBack) {
		if (backBtn != null) {
			backBtn.setVisibility(View.VISIBLE);
			backBtn.setBackgroundResource(R.drawable.backbtnsmall);		
			backBtn.setGravity(Gravity.CENTER);
			backBtn.setPadding(5, 0, 0, 5);
			
            // A flagged, null or empty text all fall back to the generic back label.
            if(isBackButtonTextBack || text==null || text.length()==0 ){
   
              backBtn.setText(R.string.txtBack);
             
            }
            else if(text.length()>7)
            {
                // Texts longer than 7 characters do not fit the small back button, so the generic
                // label is used instead.
                backBtn.setText(R.string.txtBack);
                
            }
            else 
            {
                 backBtn.setText(text);
                 
            }
                			
			// -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
			backBtn.setTextColor(-1);
		}

	}

	/**
	 * Formats a screen title
	 * 
	 * @param tv
	 *            a TextView object
	 * @param suppressText
	 *            a boolean to indicate whether to suppress text replacement
	 *            (Differentiate between defaults and user intended text)
	 * @param title
	 *            the string to be formated
	 * @param widthAdjustment
	 *            an integer representing the space already allowed for previous
	 *            button widget
	 */
	public void formatTitle(TextView tv, String title, boolean suppressText, int widthAdjustment) {
		// Default call to support existing code
		formatTitle(tv, title, suppressText, widthAdjustment, Configuration.ORIENTATION_PORTRAIT);
	}

	/**
	 * Formats a screen title
	 * 
	 * @param tv
	 *            a TextView object
	 * @param suppressText
	 *            a boolean to indicate whether to suppress text replacement
	 *            (Differentiate between defaults and user intended text)
	 * @param title
	 *            the string to be formated
	 * @param widthAdjustment
	 *            an integer representing the space already allowed for previous
	 *            button widget
	 * @param orientation
	 *            an int that represents screen orientation
	 *            (Configuration.ORIENTATION_PORTRAIT or
	 *            Configuration.ORIENTATION_LANDSCAPE)
	 */
	public void formatTitle(TextView tv, String title, boolean suppressText, int widthAdjustment, int orientation) {
		int width;
		if (tv != null) {
		    
		      // adjust width according to orientation
		      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
		          // In landscape, the display height is used as the available width. 120 px is
		          // reserved for the widgets beside the title. Example: a 480 px dimension with
		          // adjustment 0 gives 360.
		          width = ScreenDims.DEVICE_DISPLAY_HEIGHT - 120 + widthAdjustment;
		      }
		      else {
		          width = ScreenDims.DEVICE_DISPLAY_WIDTH - 120 + widthAdjustment;
		      }
		      
		      tv.setWidth(width);
				tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				tv.setTextColor(appData.textColor);
				tv.setSingleLine();
				tv.setGravity(Gravity.CENTER);
							
				// When the title is null, empty or suppressed, the view's existing text and size
				// are left unchanged.
				if (title != null && title.length() > 0 && !suppressText) {
					int len = title.length();
					// Up to 16 characters use 20sp, 17-18 use 18sp, 19-22 use 16sp, and anything
					// longer uses 14sp.
					if (len <= 16) {
						tv.setTextSize(20);
					} else if (len <= 18) {
						tv.setTextSize(18);
					} else if (len <= 22) {
						tv.setTextSize(16);
					} else {
						tv.setTextSize(14);
					}
					tv.setText(title);
				}
		}
	}

	/**
	 * Formats a screen subtitle
	 * 
	 * @param tv
	 *            a TextView object
	 * @param subtitle
	 *            a String representing a title to be set to a particular
	 *            TextView object
	 * @param suppressText
	 *            a boolean pointing up to indicate whether to suppress text
	 *            replacement (Differentiate between defaults and user intended
	 *            text)
	 */
	public void formatSubtitle(TextView tv, String subtitle, boolean suppressText) {
		if (tv != null) 
		{
	     
		    //	Custom general Layout for Subtitle
			    tv.setLayoutParams(new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		    
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(5, 2 , 5, 2); 
			tv.setTextColor(appData.textColor);

            if (subtitle != null && subtitle.length() > 0 && !suppressText) {
				int len = subtitle.length();
				// The default is 20sp. More than 35 characters uses 14sp, and 25-35 uses 18sp.
				tv.setTextSize(20);
				if(len > 35 ) {
					tv.setTextSize(14);
				}
				else if(len > 24 ) {
					tv.setTextSize(18);
				}
				else
					tv.setText(subtitle);
				
				tv.setText(subtitle);
				// Centres one line in a 40 px band, shifted 2 px down. A line height of 24 gives
				// (40-24)/2 = 8, so the top padding is 6 and the bottom padding is 10.
				int verticalPadding = (40 - tv.getLineHeight()) / 2;
			    tv.setPadding(5, verticalPadding - 2 , 5, verticalPadding + 2);				
			}
		}
	}

	/**
	 * Gets a Bitmap representing the program title background
	 * 
	 * @return a Bitmap object
	 */
	public Bitmap getProgramTitleBackgroundBitmap(Context myContext, String overrideTitleBackgroundImageFN) {
		Bitmap bitmap = null;
		
		String titleImgPath = null; 
		if (overrideTitleBackgroundImageFN == null) {

			// Load custom background image from database
			String titleBackgroundImage = "select LocalImageData from CM_IMAGE where ImageID = "
					+ "(select CustomTitleBackgroundImageID from CM_PROGRAM where ProgramID ="
					+ CApplicationData.getInstance().getProgramId() + ")";
			// The program's own title image is tried first. Only the first cell of the first row
			// is read.
			DictionaryEntry TitleBackground[][] = DatabaseHelper.get(titleBackgroundImage);

			// if string retrieved is not null set path from db string
			if( TitleBackground!=null && TitleBackground[0][0].value != null) {				
				titleImgPath = TitleBackground[0][0].value.toString() ;
			}
			else if (CApplicationData.getInstance().appSettings.getOrganizationIDAsLong()!=1312438 ) {
				// If there is no image set for specific program check custom config image for parent program for organizatino id.
				String parentTitleBackgroundImage = "select LocalImageData from CM_IMAGE where ImageID = "
					+ "(select CustomTitleBackgroundImageID from CM_PROGRAM where IsParentProgram = 1 and OrganizationID ="
					+ CApplicationData.getInstance().appSettings.getOrganizationID() + ")";
				DictionaryEntry TitleParentBackground[][] = DatabaseHelper.get(parentTitleBackgroundImage);
				
	             // if string retrieved is not null set path from db string
	            if( TitleParentBackground!=null && TitleParentBackground[0][0].value != null) {                
	                titleImgPath = TitleParentBackground[0][0].value.toString() ;
	            }	            
			}
			
			// If the path is null or the file can't be decoded, the result is null, and
			// setTitleBackground then uses the plain color.
			bitmap = BitmapFactory.decodeFile(titleImgPath);

		} 
		else {
			// Load custom background image for default from DLImage.
			DLImage dli = new DLImage(myContext);
			// An override file name is resolved through DLImage and bypasses the database
			// entirely.
			titleImgPath = dli.getPath(overrideTitleBackgroundImageFN);
			bitmap = BitmapFactory.decodeFile(titleImgPath);
		}

		return bitmap;
	}

	/**
	 * Sets the program title background using the custom image stored in the
	 * application database.
	 * 
	 * @param llTitle
	 *            a LinearLayout to which the background image will be set to
	 * @param BGColor
	 *            the background color if the image specified in the database
	 *            does not exist on the file system
	 */
	public void setTitleBackground(Context myContext, LinearLayout llTitle, String overrideTitleBackgroundImageFN, int BGColor) {
		Bitmap bmp = getProgramTitleBackgroundBitmap(myContext, overrideTitleBackgroundImageFN);
		if (bmp != null) {
			// Keeps only the top 40 rows at full width, so the source image must be at least 40 px
			// high. The strip is then stretched to display width by TITLE_HEIGHT_PX.
			Bitmap titleImagebg = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), 40);
			titleImagebg = Bitmap.createScaledBitmap(titleImagebg, ScreenDims.DEVICE_DISPLAY_WIDTH, 
                                    ScreenDims.TITLE_HEIGHT_PX, true);
			BitmapDrawable convertedImage = new BitmapDrawable(titleImagebg);
			llTitle.setBackgroundDrawable(convertedImage);
			llTitle.setVisibility(View.VISIBLE);
		} else {
			// Used whenever no decodable title image exists.
			llTitle.setBackgroundColor(BGColor);
		}
	}

	/**
	 * Sets the select program button text in screens.
	 * 
	 * @param btn
	 *            The button object to set the text.
	 * 
	 * @return According to the configuration made int universal config type
	 *         button text returns 0 for Hide text, returns 1 for home text,
	 *         returns 2 for normal button text.
	 */
	public int setSelectProgramBtnText(Button btn) {

		CApplicationData appData = CApplicationData.getInstance();

		// The short name is cached in the app data after the first successful lookup. If no row
		// matches, it stays null and the query runs again on the next call.
		if (appData.universalProgramShortName == null) {
			DictionaryEntry[][] results = DatabaseHelper
					.get("select ShortName from CM_PROGRAM where ProgramID = " + appData.parentProgramID);
			if (results != null && results.length > 0 && results[0][0].value != null)
				appData.universalProgramShortName = results[0][0].value.toString();
		}
		String btnTitle = appData.universalProgramShortName;
		Log.i(TAG, "universal short name:" + btnTitle);

		// An exact "#HIDE" blanks the text. Any other leading '#' is stripped and the rest is
		// shown, e.g. "#Home" becomes "Home".
		if (btnTitle != null && btnTitle.equals("#HIDE")) {
			btn.setText("");
			return PROGRAM_BUTTON_TEXT_HIDE;
		}
		else if (btnTitle != null && btnTitle.startsWith("#")) {
			btnTitle = btnTitle.substring(1, btnTitle.length());
			btn.setText(btnTitle);
			return PROGRAM_BUTTON_TEXT_HOME;
		}
		else // Populate the button title according to the existing format
		{
			DictionaryEntry[][] titleResults = DatabaseHelper
					.get("select ShortName, TargetProgramTitle from CM_PROGRAM where ProgramID = " + appData.ProgramID);
			if (titleResults != null && titleResults.length > 0) {
				if (titleResults[0][0].value != null)
					btnTitle = titleResults[0][0].value.toString();
				else if (titleResults[0][1].value != null)
					btnTitle = titleResults[0][1].value.toString();
				else
					btnTitle = "Programs";
			}
			// Longer titles are cut to 8 characters, e.g. "Basketball" becomes "Basketba".
			if (btnTitle.length() >= 8)
				btnTitle = btnTitle.substring(0, 8);
			btn.setText(btnTitle);
			return PROGRAM_BUTTON_TEXT_NORMAL;
		}
	}
}
