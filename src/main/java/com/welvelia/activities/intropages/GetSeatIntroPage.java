/*
 * Shows a seat-entry intro screen with up to four labelled input fields built in code from the
 * intro page record, an optional HTML block below them, and a next button that moves through the
 * intro page sequence. On setup, the newest stored seat response is split on "|" into the four
 * shared AppConstants.getSeat_field values, which then prefill the fields. When the user moves on,
 * NextScreen pushes the next intro page and starts it. saveSeatInfo then copies the non-empty
 * field texts back into those shared values and stores them, joined by "|", as one customer
 * response row. Focus-loss listeners check the characters in fields one to three and clear the
 * field after an error dialog when the check fails.
 */
package com.welvelia.activities.intropages;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;
import com.welvelia.utilities.Tools;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetSeatIntroPage extends BaseIntroPageActivity
{
	/**
	 * Each of the four edit fields stays null when the intro page gives no label for that slot, so
	 * the next button and saveSeatInfo test for null before reading them.
	 */
	private EditText field1Text; // first
													// Text
													// Field
													// in
													// Register
													// Layout
	private EditText field2Text;
	private EditText field3Text;
	private EditText field4Text;
	/**
	 * Register scroll view. keyboardListener scrolls it back to the top when the keyboard's Done
	 * action fires.
	 */
	ScrollView svreg;
	int BGtextcolor;
	/**
	 * EntryRequired value of this intro page, as text. "0" (case ignored) lets the next button
	 * advance with every field empty.
	 */
	String EntryField;
	/**
	 * Receives the HTMLData column of the HTML page row. It is passed to Download.LoadHtmlData,
	 * and null means no web view is added.
	 */
	String bmpImgPath;
	/**
	 * Only field 1 uses this field. Fields 2 to 4 declare local arrays with the same name that
	 * shadow it.
	 */
	InputFilter[] FilterArray;
	AppConstants appconst;

		@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initilisecontrols();
	}

	/**
	 * Builds the whole form. It runs the base initcontrols, prefills the shared seat values, sets
	 * the background, wires the next button, adds one row per field slot and the optional HTML,
	 * then schedules the delayed customer response save.
	 */
	private void initilisecontrols()
	{
		super.initcontrols();
		// Must run before the edit fields are created, because each field's starting text is read
		// from the AppConstants.getSeat_field values this fills.
		populateSeatFieldText( getLatestSeatInfo() );
		svreg = (ScrollView) findViewById(R.id.svregister);
		svreg.setVisibility(View.VISIBLE);
		svreg.setVerticalScrollBarEnabled(false);
		// Consume every touch except the initial press so the form does not scroll
		svreg.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() != MotionEvent.ACTION_DOWN)
				{
					return true;
				}
				return false;
			}
		});
		lllayout = (LinearLayout) findViewById(R.id.secondtextlayout);

		// The default resource is set first. An intro page image replaces it, and a custom image
		// is used only when there is no intro page image.
		lllayout.setBackgroundResource(defaultBackgroundImage);

		if (intropagebackgroundImage != null)
		{
			lllayout.setBackgroundDrawable(intropagebackgroundImage);
		}
		else if (custombackgroundImage != null)
		{
			lllayout.setBackgroundDrawable(custombackgroundImage);
		}

		LinearLayout llFirst = (LinearLayout) findViewById(R.id.textlayout);
		// The first text layout is hidden; the form is built inside lllayout instead.
		llFirst.setVisibility(View.GONE);

		LinearLayout llMiddle = new LinearLayout(this);
		llMiddle.setOrientation(LinearLayout.VERTICAL);
		lllayout.addView(llMiddle, new LayoutParams(LayoutParams.FILL_PARENT,
				ScreenDims.DEVICE_DISPLAY_HEIGHT - 113));

		// Color.parseColor throws IllegalArgumentException for a string it cannot read, which
		// stops the rest of this setup.
		BGtextcolor = Color.parseColor(introPage.allFieldsTextColor);
		// Check Entry Field is Null or Not condition Start
    	DictionaryEntry[][] checkEntryField = DatabaseHelper.get("Select EntryRequired from CM_INTROPAGE where IntroPageID ="+introPage.introPageID);
    	// Only the first column of the first row is read. When the query gives no result,
    	// EntryField is left unchanged.
    	if(checkEntryField != null)
    	{
    		EntryField =checkEntryField[0][0].value.toString(); 
    	}
    	// Check Entry Field is Null or Not condition End
    	
    	
    	nextbtn.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The shared forwarding flag is set before any check, so it stays true even when
				// the toast below blocks the move.
				AppConstants.isForwardingToNext=true;
				// Becomes true when at least one shown field holds text; hidden (null) fields
				// never count. For example, field 1 "12" with the rest empty gives true.
				boolean isAnswred=false;;
				if( field1Text != null )
    			{
    			     if(!field1Text.getText().toString().equalsIgnoreCase(""))
    			     {isAnswred =true;}
    			}
				if( field2Text != null )
    			{
    			     if(!(field2Text.getText().toString().equalsIgnoreCase("")))
    			     {isAnswred =true;}
    			}
				if( field3Text != null )
    			{
    			     if(!(field3Text.getText().toString().equalsIgnoreCase("")))
    			     {isAnswred =true;}
    			}
				if( field4Text!= null )
    			{
    			     if(!(field4Text.getText().toString().equalsIgnoreCase("")))
    			     {isAnswred =true;}
    			} 
    			
					// "0" means entry is optional, so the screen advances at once. Any other value
					// requires at least one filled field and otherwise shows the toast and stays.
					if(EntryField.equalsIgnoreCase("0"))
    				{
    						NextScreen();
    				}
    				else
    				{
    					if(!isAnswred)
        				{
    						Toast.makeText(getBaseContext(),getResources().getString(R.string.txtEnterAnyOneField),Toast.LENGTH_SHORT).show();
        				}
        				else
        				{
        					  NextScreen();                                             
        				}				
				    }
			}
		});
		LinearLayout horizontal = new LinearLayout(this);
		horizontal.setGravity(Gravity.CENTER_HORIZONTAL);
		llMiddle.addView(horizontal);
		horizontal.setPadding(0, 10, 0, 0);
		horizontal.setOrientation(LinearLayout.HORIZONTAL);
		// Each of the four horizontal rows is always added to llMiddle. The label and edit field
		// go in only when that slot's intro page text is non-null, so a missing slot leaves an
		// empty row.
		if (introPage.field1Text != null)
		{
			TextView field1Label = new TextView(this);
			field1Label.setText(introPage.field1Text);
			horizontal.addView(field1Label);
			field1Label.setTypeface(Typeface.DEFAULT_BOLD);
			field1Label.setTextColor(BGtextcolor);
			field1Label.setTextSize(18);
			field1Label.setWidth(160);
			field1Label.setPadding(10, 0, 0, 0);
			FilterArray = new InputFilter[1]; 
			// A LengthFilter of 10 stops input at ten characters. setFilters replaces any filters
			// the field already had.
			FilterArray[0] = new InputFilter.LengthFilter(10); 
			field1Text = new EditText(this);
			field1Text.setText(AppConstants.getSeat_field1);
			field1Text.setSingleLine(true);
			field1Text.setMaxLines(1);
			field1Text.setWidth(150);
			field1Text.setGravity(Gravity.CENTER_VERTICAL);
			// Asks for the number keyboard. The focus-loss check below still rejects non-digits,
			// such as pasted text.
			field1Text.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
			
			field1Text.setFilters(FilterArray);
			field1Text.setFocusable(true);
			field1Text.setOnEditorActionListener(keyboardListener);		
			// The keyboard shows Next when a second label exists and Done otherwise; Done makes
			// keyboardListener scroll the form to the top. This slot checks only for null, while
			// slots 2 and 3 also treat the literal string "null" as absent.
			if(introPage.field2Text!=null)
			{
				field1Text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			}
			else
			{
				field1Text.setImeOptions(EditorInfo.IME_ACTION_DONE);
			}
			field1Text.setHeight(10);
			// Only field 1 is given an explicit view id.
			field1Text.setId(1);
			horizontal.addView(field1Text);
			field1Text.setPadding(10, 0, 10, 3);
			field1Text.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Touch-mode focus is turned on at the first click, then focus is requested
					// and GetKeyBoard forces the keyboard open for this field.
					field1Text.setFocusableInTouchMode(true);
					field1Text.requestFocus();
					GetKeyBoard();
				}
			});

			field1Text.setOnFocusChangeListener(new OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (!hasFocus)
					{
						String text = field1Text.getText().toString();
						// The pattern must match the whole text, so digits only or an empty string
						// pass. Valid text is written back upper-cased, which leaves digits as
						// they are. "12A" fails and opens the dialog.
						Pattern p = Pattern.compile("[0-9]*");
						Matcher m = p.matcher(text);
						boolean isalphanumeric = m.matches();
						if (isalphanumeric)
						{
							field1Text.setText(text.toUpperCase());
						}
						else
						{
							final Dialog dialognum = new Dialog(GetSeatIntroPage.this);
							dialognum.setTitle(R.string.txtInvalidEntry);
							LinearLayout view = new LinearLayout(GetSeatIntroPage.this);
							view.setOrientation(LinearLayout.VERTICAL);
							view.setGravity(Gravity.CENTER_HORIZONTAL
									| Gravity.CENTER_VERTICAL);
							TextView msg = new TextView(GetSeatIntroPage.this);
							msg.setText(R.string.txtOnlyNumber);
							msg.setTextColor(Color.WHITE);
							msg.setTextSize(16f);
							msg.setPadding(0, 0, 0, 20);
							msg.setGravity(Gravity.CENTER_HORIZONTAL);
							view.addView(msg);
							Button oknum = new Button(GetSeatIntroPage.this);
							oknum.setWidth(100);
							oknum.setText(R.string.Ok);
							view.addView(oknum, new LayoutParams(100,
									LayoutParams.WRAP_CONTENT));
							// The dialog content is a fixed 200 by 100 pixel layout holding the
							// message and the OK button.
							dialognum.addContentView(view, new LayoutParams(200, 100));
							dialognum.show();
							oknum.setOnClickListener(new OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									dialognum.dismiss();
									// OK clears the rejected text and returns focus to the field
									// so the user types it again.
									field1Text.setText("");
									field1Text.requestFocus();
									 
								}
							});

						}
					}
				}
			});

		}

		LinearLayout horizontal1 = new LinearLayout(this);
		horizontal1.setGravity(Gravity.CENTER_HORIZONTAL);
		llMiddle.addView(horizontal1);
		horizontal1.setOrientation(LinearLayout.HORIZONTAL);
		if (introPage.field2Text != null)
		{
			TextView field2Label = new TextView(this);
			field2Label.setText(introPage.field2Text);
			horizontal1.addView(field2Label);
			field2Label.setTypeface(Typeface.DEFAULT_BOLD);
			field2Label.setTextColor(BGtextcolor);
			field2Label.setTextSize(18);
			field2Label.setWidth(160);
			field2Label.setPadding(10, 0, 0, 0);

			InputFilter[] FilterArray = new InputFilter[1]; 
			FilterArray[0] = new InputFilter.LengthFilter(10); 
			field2Text = new EditText(this);
			field2Text.setText(AppConstants.getSeat_field2);
			field2Text.setSingleLine(true);
			field2Text.setMaxLines(1);
			field2Text.setFilters(FilterArray);
			field2Text.setWidth(150);
			field2Text.setHeight(10);
			field2Text.setGravity(Gravity.CENTER_VERTICAL);
			field2Text.setFocusable(true);
			field2Text.setOnEditorActionListener(keyboardListener);
			// Next is shown only when a third label exists and is not the literal string "null";
			// otherwise Done.
			if(introPage.field3Text!=null && !introPage.field3Text.equalsIgnoreCase("null"))
			{
				field2Text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			}
			else
			{
				field2Text.setImeOptions(EditorInfo.IME_ACTION_DONE);
			}
			// Requests capital letters from the keyboard; the focus-loss listener also upper-cases
			// what was typed.
			field2Text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			horizontal1.addView(field2Text);
			field2Text.setPadding(10, 0, 10, 3);
			field2Text.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					field2Text.setFocusableInTouchMode(true);
					field2Text.requestFocus();
					GetKeyBoard();

				}
			});
			field2Text.setOnFocusChangeListener(new OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (!hasFocus)
					{

						String text = field2Text.getText().toString();
						// Letters only, whole text. "ab" becomes "AB"; "AB1" fails and opens the
						// dialog.
						Pattern p = Pattern.compile("[a-zA-Z]*");
						Matcher m = p.matcher(text);
						boolean isalphanumeric = m.matches();
						if (isalphanumeric)
						{

							field2Text.setText(text.toUpperCase());

						}
						else
						{
							final Dialog dialog = new Dialog(GetSeatIntroPage.this);
							dialog.setTitle(R.string.txtInvalidEntry);
							LinearLayout view = new LinearLayout(GetSeatIntroPage.this);

							view.setOrientation(LinearLayout.VERTICAL);
							view.setGravity(Gravity.CENTER_HORIZONTAL
									| Gravity.CENTER_VERTICAL);
							TextView msg = new TextView(GetSeatIntroPage.this);
							msg.setText(R.string.txtOnlyCharacters);
							// This message uses the page text colour, while the dialogs for fields
							// 1 and 3 use white.
							msg.setTextColor(BGtextcolor);
							msg.setTextSize(16f);
							msg.setPadding(0, 0, 0, 20);
							msg.setGravity(Gravity.CENTER_HORIZONTAL);
							view.addView(msg);
							Button ok = new Button(GetSeatIntroPage.this);
							ok.setWidth(100);
							ok.setText(R.string.Ok);
							view.addView(ok, new LayoutParams(100,
									LayoutParams.WRAP_CONTENT));
							dialog.addContentView(view, new LayoutParams(200, 100));
							dialog.show();

							ok.setOnClickListener(new OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									dialog.dismiss();
									field2Text.setText("");
									field2Text.requestFocus();
								}
							});
						}
					}

				}
			});
			field2Text.setOnKeyListener(new OnKeyListener()
			{
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event)
				{
					if (keyCode == EditorInfo.IME_ACTION_NEXT)
					{

						String text = field2Text.getText().toString();
						field2Text.setText(text.toUpperCase());
					}
					return false;
				}
			});
		}
		LinearLayout horizontal2 = new LinearLayout(this);
		horizontal2.setGravity(Gravity.CENTER_HORIZONTAL);
		llMiddle.addView(horizontal2);
		horizontal2.setOrientation(LinearLayout.HORIZONTAL);
		if (introPage.field3Text != null)
		{
			TextView field3Label = new TextView(this);
			field3Label.setText(introPage.field3Text);
			horizontal2.addView(field3Label);
			field3Label.setTypeface(Typeface.DEFAULT_BOLD);
			field3Label.setTextColor(BGtextcolor);
			field3Label.setTextSize(18);
			field3Label.setWidth(160);
			field3Label.setPadding(10, 0, 0, 0);
			InputFilter[] FilterArray = new InputFilter[1]; 
			FilterArray[0] = new InputFilter.LengthFilter(10); 
			field3Text = new EditText(this);
			
			field3Text.setText(AppConstants.getSeat_field3);
			field3Text.setSingleLine(true);
			field3Text.setMaxLines(1);
			field3Text.setFilters(FilterArray);
			field3Text.setWidth(150);
			field3Text.setHeight(10);
			field3Text.setGravity(Gravity.CENTER_VERTICAL);
			field3Text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			field3Text.setFocusable(true);
			field3Text.setOnEditorActionListener(keyboardListener);
			if(introPage.field4Text!=null && !introPage.field4Text.equalsIgnoreCase("null"))
			{
			 field3Text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			}
			else
			{
				field3Text.setImeOptions(EditorInfo.IME_ACTION_DONE);
			}

			horizontal2.addView(field3Text);
			field3Text.setPadding(10, 0, 10, 3);
			field3Text.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					field3Text.setFocusableInTouchMode(true);
					field3Text.requestFocus();
					GetKeyBoard();
				}
			});
			field3Text.setOnFocusChangeListener(new OnFocusChangeListener()
			{
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (!hasFocus)
					{

						String text = field3Text.getText().toString();
						// Letters and digits only, whole text. "a1" becomes "A1"; "A-1" fails and
						// opens the dialog.
						Pattern p = Pattern.compile("[a-zA-Z0-9]*");
						Matcher m = p.matcher(text);
						boolean isalphanumeric = m.matches();
						if (isalphanumeric)
						{

							field3Text.setText(text.toUpperCase());

						}
						else
						{
							final Dialog dialog = new Dialog(GetSeatIntroPage.this);
							dialog.setTitle(R.string.txtInvalidEntry);
							LinearLayout view = new LinearLayout(GetSeatIntroPage.this);

							view.setOrientation(LinearLayout.VERTICAL);
							view.setGravity(Gravity.CENTER_HORIZONTAL
									| Gravity.CENTER_VERTICAL);
							TextView msg = new TextView(GetSeatIntroPage.this);
							msg.setText(R.string.txtOnlyDigitsCharacters);
							msg.setTextColor(Color.WHITE);
							msg.setTextSize(16f);
							msg.setPadding(0, 0, 0, 20);
							msg.setGravity(Gravity.CENTER_HORIZONTAL);
							view.addView(msg);
							Button ok = new Button(GetSeatIntroPage.this);
							ok.setWidth(100);
							ok.setText(R.string.Ok);
							view.addView(ok, new LayoutParams(100,
									LayoutParams.WRAP_CONTENT));
							dialog.addContentView(view, new LayoutParams(200, 100));
							dialog.show();

							ok.setOnClickListener(new OnClickListener()
							{
								public void onClick(View v)
								{
									dialog.dismiss();
									field3Text.setText("");
									field3Text.requestFocus();
								}
							});

						}
					}
				}
			});
			field3Text.setOnKeyListener(new OnKeyListener()
			{
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event)
				{
					if (keyCode == EditorInfo.IME_ACTION_NEXT)
					{
						String text = field3Text.getText().toString();
						field3Text.setText(text.toUpperCase());
					}
					return false;
				}
			});
		}
		LinearLayout horizontal3 = new LinearLayout(this);
		horizontal3.setGravity(Gravity.CENTER_HORIZONTAL);
		llMiddle.addView(horizontal3);
		horizontal3.setOrientation(LinearLayout.HORIZONTAL);
		if (introPage.field4Text != null)
		{
			TextView field4Label = new TextView(this);
			field4Label.setText(introPage.field4Text);
			horizontal3.addView(field4Label);
			field4Label.setTypeface(Typeface.DEFAULT_BOLD);
			field4Label.setTextColor(BGtextcolor);
			field4Label.setTextSize(18);
			field4Label.setWidth(160);
			field4Label.setPadding(10, 0, 0, 0);
			InputFilter[] FilterArray = new InputFilter[1]; 
			FilterArray[0] = new InputFilter.LengthFilter(10); 
			field4Text = new EditText(this);
			field4Text.setText(AppConstants.getSeat_field4);
			field4Text.setSingleLine(true);
			field4Text.setMaxLines(1);
			field4Text.setWidth(150);
			field4Text.setOnEditorActionListener(keyboardListener);
			if(field4Text.focusSearch(View.FOCUS_DOWN) != null ){
				field4Text.setImeOptions(EditorInfo.IME_ACTION_NEXT);	
			}
			else
				field4Text.setImeOptions(EditorInfo.IME_ACTION_DONE);
			field4Text.setHeight(10);
			field4Text.setGravity(Gravity.CENTER_VERTICAL);
			field4Text.setFilters(FilterArray);
			// Number keyboard for field 4. Unlike fields 1 to 3, field 4 has no focus-loss
			// character check.
			field4Text.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
			horizontal3.addView(field4Text);
			field4Text.setPadding(10, 0, 10, 3);
			field4Text.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					 field4Text.setFocusableInTouchMode(true);
					 field4Text.requestFocus();
					 GetKeyBoard();
				}
			});
		}
		// The HTML page data is looked up by the intro page's htmlPageID. When no row or no HTMLData
		// comes back, bmpImgPath stays null and no web view is added.
		DictionaryEntry[][] v = DatabaseHelper.get("select HTMLData from CM_HTMLPAGE where HTMLPageID="+introPage.htmlPageID);
		 if(v!=null && v.length>0 && v[0][0].value != null)
         {    
               bmpImgPath = v[0][0].value.toString();
         }
		String htmldata = bmpImgPath;
		if (htmldata == null)
		{

		}
		else
		{
			try 
			{		
				// Every exception from loading the HTML through adding the view is caught and
				// ignored, so a failure leaves the form without the HTML block.
				String HtmlData = Download.LoadHtmlData(htmldata);
				WebView webView = new WebView(this);
				WebSettings ws=webView.getSettings();
				ws.setTextSize(TextSize.SMALLER);
				// A fully transparent background lets the layout's background image show behind
				// the HTML.
				webView.setBackgroundColor(0x00000000);
				// With this base URL, relative paths in the HTML resolve under the contents folder
				// on the SD card.
				webView.loadDataWithBaseURL("file:///sdcard/contents/",HtmlData, "text/html","utf-8","");
				llMiddle.addView(webView, new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			}
			catch(Exception e)
			{
				
			}
		}
		// Decided by the base class from this page's showBanner value. The banner view record in
		// saveSeatInfo depends on bannerImage.
		displayBanner = super.isShowBannerForThisScreen(introPage.showBanner, 0);

        // The base customer response save runs once on the timer's own thread, 500 ms after setup,
        // not on the UI thread. Cancelling the timer afterwards ends that thread.
        Timer t = new Timer();
        t.schedule(new TimerTask()
        {
              public void run()
              {
            	 GetSeatIntroPage.super.saveCustomerResponseInfo();
                 t.cancel();
              } 
        },500);
	}

	/**
	 * Shared by all four fields. On Done it scrolls the form to the top, and it returns false so
	 * the editor's default action still runs.
	 */
	TextView.OnEditorActionListener keyboardListener = new TextView.OnEditorActionListener()
	{
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		{
			if (EditorInfo.IME_ACTION_DONE == actionId)
			{
				svreg.scrollTo(0, 0);
			}
			return false;
		}
	};
	/**
	 * Called at the end of NextScreen. It rewrites the four shared seat values from the fields and
	 * stores them as one response, then records a banner view when there is a banner.
	 */
	protected void saveSeatInfo()
	{

		CApplicationData appData = CApplicationData.getInstance();
		boolean save = false;
		// All four shared values are reset first, so hidden or empty fields never carry older
		// values into the stored response.
		AppConstants.getSeat_field1 = "";
		AppConstants.getSeat_field2 = "";
		AppConstants.getSeat_field3 = "";
		AppConstants.getSeat_field4 = "";
		
		if( field1Text != null )
		{
		     if(!field1Text.getText().toString().equalsIgnoreCase(""))
		     {save =true;
		      AppConstants.getSeat_field1 = field1Text.getText().toString();
		     }
		}
		if( field2Text != null )
		{
		     if(!(field2Text.getText().toString().equalsIgnoreCase("")))
		     {save =true;
		      AppConstants.getSeat_field2 = field2Text.getText().toString();	
		     }
		}
		if( field3Text != null )
		{
		     if(!(field3Text.getText().toString().equalsIgnoreCase("")))
		     {
		    	 save =true;
		    	 AppConstants.getSeat_field3 = field3Text.getText().toString();	
		     }
		}
		if( field4Text!= null )
		{
		     if(!(field4Text.getText().toString().equalsIgnoreCase("")))
		     {save =true;
		      AppConstants.getSeat_field4 = field4Text.getText().toString();	
		     }
		}
		// Always four slots, with empty slots kept: "12", "AB", "" and "" give "12|AB||", the same
		// order populateSeatFieldText reads back.
		String responseValue = AppConstants.getSeat_field1+"|"+AppConstants.getSeat_field2+"|"+AppConstants.getSeat_field3+"|"+AppConstants.getSeat_field4;
		
		if( save )
		{
			//Check tables for "GetSeat" entries
			DictionaryEntry[][]  count = DatabaseHelper.get("Select (count(Name)) from OA_CUSTOMERRESPONSE where Name = '" + AppConstants.CUSTOMER_GET_SEAT + "'" + " AND ProgramID = " + appData.getProgramId()+" AND (SentStatus = '0' or SentStatus is NULL)"); 
			// The count covers only this program's rows that are still unsent (SentStatus '0' or
			// NULL). When none exist a new row is inserted with the next id; otherwise the
			// existing one is updated. If the query gives no result, nothing is written.
			if (count != null)
			{
				if (Integer.parseInt(count[0][0].value.toString() ) == 0)
					CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_GET_SEAT, responseValue,GenerateNextId.getNextCustomerResponseId() );
				else
					CustomerResponseRow.updateDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_GET_SEAT, responseValue);
			}
		}
		// The banner view row is inserted on every call when a banner image exists, whether or not
		// any seat field was saved.
		if ( bannerImage != null )
            CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_BANNER_VIEW, Long.toString(bannerImage.getId()), GenerateNextId.getNextCustomerResponseId());
	}
	
	/**
	 * Clears the opt-in "no" flag and pushes the next intro page. When that page's ID fails the
	 * effective-date query, it pushes once more, skipping only one page. It then starts the screen
	 * for the resulting type with a slide animation and clears the stored survey question for a
	 * survey page. saveSeatInfo runs last, after the next screen has been started, and still reads
	 * this activity's fields.
	 */
	private void NextScreen()
	{
		if (AppConstants.optinScreenNoBtnClicked)
			AppConstants.optinScreenNoBtnClicked = false;
		
		
		int introPageType,sequence;  
		sequence = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());
		introPageType = sequence;
		// Advance once more when the next intro page is outside its effective dates
	     DictionaryEntry [][] checkEffectiveDate = DatabaseHelper.get("select *from CM_INTROPAGE WHERE (EffectiveFromDate is NULL OR date(EffectiveFromDate) <= date('now', 'localtime')) AND (EffectiveToDate is NULL OR date(EffectiveToDate) >= date('now', 'localtime')) AND IntroPageID="+IntroPageNavigationManager.introPageID);
	     // A null result means the page just pushed is outside its EffectiveFromDate to
	     // EffectiveToDate window for today's local date, or has no matching row.
	     if(checkEffectiveDate == null)                                                             
	     {
	    	 sequence = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry()); 
	    	 introPageType = sequence;                                          
	     }
		ScreenManager(introPageType); // adding to respective Screen Manager( intro page)
		overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		if(introPageType ==IntroPageType.SURVEY)
		    CApplicationData.getInstance().m_SurveyQuestion=null;  
		saveSeatInfo();		
	}
	
	/**
	 * Opens the soft keyboard for whichever view currently has focus; each field's click listener
	 * calls it right after requesting focus.
	 */
	private void GetKeyBoard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the keyboard open for the field that has just taken focus.
		imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
	}
        
    /**
     * Reads this program's newest seat response, ordered by CustomerResponseID, whatever its
     * SentStatus. It returns the stored "|"-joined value, or null when there is no such row.
     */
    public static String getLatestSeatInfo()
    {
    	String seatInfo = null;
    	
    	DictionaryEntry[][] arrSeatInfo = DatabaseHelper.get( "SELECT VALUE FROM OA_CUSTOMERRESPONSE WHERE NAME = '" +
    														   AppConstants.CUSTOMER_GET_SEAT + "' AND PROGRAMID = " +
    														   CApplicationData.getInstance().getProgramId() +
    														   " ORDER BY CustomerResponseID DESC" );
    	if( arrSeatInfo != null && arrSeatInfo.length != 0 )
    		seatInfo = arrSeatInfo[0][0].value.toString();
    	
    	return seatInfo;
    	
    }
	
    /**
     * With null input, all four shared values end up "". Otherwise the value is split on "|" and
     * each slot takes its part in order. For example, if "12|AB" splits into two parts, field 1
     * gets "12", field 2 gets "AB", and fields 3 and 4 stay "". A null part also becomes "".
     */
    private void populateSeatFieldText( String seatInfo )
    {
    	AppConstants.getSeat_field1 = "";
		AppConstants.getSeat_field2 = "";
		AppConstants.getSeat_field3 = "";
		AppConstants.getSeat_field4 = "";
		
		if( seatInfo != null )
		{
			String[] arrSeatFields = Tools.splitStringWithSeparator( seatInfo, "|" );
			int numSeatFields = arrSeatFields.length;
			if( numSeatFields > 0 )
				AppConstants.getSeat_field1 = arrSeatFields[0] == null ? "" : arrSeatFields[0];
			if( numSeatFields > 1 )
				AppConstants.getSeat_field2 = arrSeatFields[1] == null ? "" : arrSeatFields[1];
			if( numSeatFields > 2 )
				AppConstants.getSeat_field3 = arrSeatFields[2] == null ? "" : arrSeatFields[2];
			if( numSeatFields > 3 )
				AppConstants.getSeat_field4 = arrSeatFields[3] == null ? "" : arrSeatFields[3];
		}
    }
    
}
