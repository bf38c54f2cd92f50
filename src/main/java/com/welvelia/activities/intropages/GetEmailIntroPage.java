/*
 * Builds a form in code for the customer's first and last name, email address entered twice, and
 * an optional postal code, prefilled from the XCO_SYSTEM row whose SystemID is 1. Each email field
 * is checked against a regular expression when it loses focus, and the next button compares the
 * two entries ignoring case. On a match, the values go to XCO_SYSTEM and OA_CUSTOMERRESPONSE,
 * responses are transmitted, and the next intro page is pushed through IntroPageNavigationManager.
 * initilisecontrols calls super.initcontrols before reading introPage, nextbtn and the background
 * images from the base activity. The EditText fields are shared between setup, the listeners and
 * saveCustomerData.
 */
package com.welvelia.activities.intropages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.messaging.CustomerResponse;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetEmailIntroPage extends BaseIntroPageActivity {

	/**
	 * Values read from XCO_SYSTEM default to "" so that setText below gets an empty string when a
	 * column is NULL or no row comes back.
	 */
	private String strFirstName = "", strLastName = "",
			strEmailId = "", strPostalCode = "";
	
	public EditText etemail, etReemail, etZipcode;	
	public EditText etfirstname, etlastname;
	ScrollView svreg;	
	LinearLayout Mainlayout;
	AppConstants appconst;	
	Matcher matcher, reEmailMatcher;
	/**
	 * Taken from CM_INTROPAGE for the current page; together with an empty stored email it hides
	 * the next button until a valid re-entered email loses focus.
	 */
	boolean entryRequired = false;
	private String bmpImgPath;
	private String expression = "\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
	
	/**
	 * Reassigned at the email step, so the name fields keep the 20-character array while later
	 * fields get the 50-character one.
	 */
	InputFilter[] FilterArray;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			initilisecontrols();
		} catch (Exception e) {
			// Any exception thrown during setup ends the process rather than showing a half-built
			// form.
			System.exit(0);
		}
	}

	private void initilisecontrols() 
	{
		super.initcontrols();
		CApplicationData.getInstance();	
	
		// Only row 0 is read, so when the result is non-null it is indexed directly without a
		// length check.
		DictionaryEntry dictionaryArray[][] = DatabaseHelper.get("select FirstName, LastName, EMailAddress, PostalCode from XCO_SYSTEM where SystemID=1");
		
		if (dictionaryArray != null) {
			
			if(dictionaryArray[0][0].value != null)
			strFirstName = dictionaryArray[0][0].value.toString();
			
			if(dictionaryArray[0][1].value != null)
			strLastName = dictionaryArray[0][1].value.toString();
			
			if(dictionaryArray[0][2].value != null)
			strEmailId = dictionaryArray[0][2].value.toString();
			
			if(dictionaryArray[0][3].value != null)
			strPostalCode = dictionaryArray[0][3].value.toString();
		}
		
		DictionaryEntry[][] EntryRequired = DatabaseHelper.get("select EntryRequired from CM_INTROPAGE where IntroPageId="+IntroPageNavigationManager.introPageID);
		// A stored value of 1 sets entryRequired; 0 or any other number leaves it false.
		if(EntryRequired != null)
			entryRequired = Byte.parseByte(EntryRequired[0][0].value.toString()) == 1 ? true : false; 
		
		ImageButton next = (ImageButton) findViewById(R.id.nextbtn);
		next.setPadding(40, 5, 0, 0);
		
		// The button is hidden only when no email is stored and entry is required; the re-email
		// focus listener is what makes it visible again.
		if(strEmailId == null || strEmailId.length()==0)
		{
			if(entryRequired)
			{
			nextbtn.setVisibility(View.INVISIBLE);
			}
		}
		
				
		
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse, which the
		// catch in onCreate turns into an exit.
		int BGtextcolor = Color.parseColor(introPage.allFieldsTextColor);
		
		
		svreg = (ScrollView) findViewById(R.id.svregister);
		svreg.setVisibility(View.VISIBLE);
		svreg.setVerticalScrollBarEnabled(false);
		
		// Consume every touch except ACTION_DOWN so the form does not scroll by dragging
		svreg.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					return false;
				}else {
					return true;
				}
			}
		});
		
		Mainlayout = (LinearLayout) findViewById(R.id.secondtextlayout);
		Mainlayout.setBackgroundResource(BaseIntroPageActivity.defaultBackgroundImage);
		Mainlayout.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT - 115);
		
		// The intro page image takes priority over the custom image; when both are null the
		// default resource set just above stays.
		if (intropagebackgroundImage != null)
			Mainlayout.setBackgroundDrawable(intropagebackgroundImage);
		else if (custombackgroundImage != null)
			Mainlayout.setBackgroundDrawable(custombackgroundImage);
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.textlayout);
		// The layout's own text block is hidden because the whole form is added to Mainlayout in
		// code.
		ll.setVisibility(View.GONE);
		
		LinearLayout llMiddle = new LinearLayout(this);
		llMiddle.setOrientation(LinearLayout.VERTICAL);
		Mainlayout.addView(llMiddle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ScreenDims.DEVICE_DISPLAY_HEIGHT- 215));
		

		LinearLayout firstnamelayout = new LinearLayout(this);
		llMiddle.addView(firstnamelayout);

		firstnamelayout.setPadding(0, 10, 0, 0);
		firstnamelayout.setOrientation(LinearLayout.HORIZONTAL);
		firstnamelayout.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView firstname = new TextView(this);
		firstname.setText(R.string.txtFName);
		firstname.setTextColor(BGtextcolor);
		firstname.setTypeface(Typeface.DEFAULT_BOLD);
		firstnamelayout.addView(firstname);

		firstname.setTextSize(16);
		firstname.setPadding(14, 0, 0, 0);
		FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(20);
		etfirstname = new EditText(this);
		etfirstname.setText(strFirstName);
		etfirstname.setHint(R.string.txtHintFName);
		etfirstname.setTextSize(18);
		etfirstname.setFilters(FilterArray);
		etfirstname.setSingleLine(true);
		etfirstname.setMaxLines(1);

		etfirstname.setWidth(200);
		etfirstname.setHeight(5);
		etfirstname.setGravity(Gravity.CENTER_VERTICAL);
		// The keyboard moves to the next field.
		etfirstname.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		
		etfirstname.setGravity(Gravity.CENTER_VERTICAL);
		etfirstname.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
		firstnamelayout.addView(etfirstname);
		etfirstname.setPadding(12, 0, 12, 3);
		// setInputType replaces, not combines, so the person-name type set above is passed again
		// together with TYPE_TEXT_FLAG_CAP_WORDS.
		etfirstname.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PERSON_NAME|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
				
		// Makes the field focusable on touch before focusing it, then shows the soft keyboard.
		etfirstname.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				etfirstname.setFocusableInTouchMode(true);
				etfirstname.requestFocus();
				GetKeyBoard();
			}
		});
		

		LinearLayout lastnamelayout = new LinearLayout(this);
		llMiddle.addView(lastnamelayout);

		lastnamelayout.setOrientation(LinearLayout.HORIZONTAL);
		lastnamelayout.setGravity(Gravity.CENTER_HORIZONTAL);
		lastnamelayout.setPadding(0, 0, 0, 0);

		TextView lastname = new TextView(this);
		lastname.setText(R.string.txtLName);
		lastname.setTextColor(BGtextcolor);
		lastname.setTypeface(Typeface.DEFAULT_BOLD);
		lastnamelayout.addView(lastname);
		lastname.setTextSize(16);
		lastname.setPadding(14, 0, 0, 0);

		etlastname = new EditText(this);
		etlastname.setText(strLastName);
		etlastname.setHint(R.string.txtHintLName);
		etlastname.setSingleLine(true);
		etlastname.setTextSize(18);
		// At this point FilterArray still holds the 20-character filter, so last name gets the
		// same cap as first name.
		etlastname.setFilters(FilterArray);
		etlastname.setMaxLines(1);

		etlastname.setWidth(200);
		etlastname.setHeight(5);
		etlastname.setGravity(Gravity.CENTER_VERTICAL);
		etlastname.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		etlastname.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
		lastnamelayout.addView(etlastname);
		etlastname.setPadding(12, 0, 12, 3);
		etlastname.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PERSON_NAME|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		
		
		etlastname.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View view) {
				etlastname.setFocusableInTouchMode(true);
				etlastname.requestFocus();
				GetKeyBoard();
			}
		});


		LinearLayout emailaddresslayout = new LinearLayout(this);
		llMiddle.addView(emailaddresslayout);
		emailaddresslayout.setOrientation(LinearLayout.HORIZONTAL);
		emailaddresslayout.setGravity(Gravity.CENTER_HORIZONTAL);
		emailaddresslayout.setPadding(0, 0, 0, 0);

		TextView email = new TextView(this);
		email.setText(R.string.txtEmail);
		email.setTypeface(Typeface.DEFAULT_BOLD);
		email.setTextColor(BGtextcolor);
		emailaddresslayout.addView(email);
		email.setTextSize(16);
		email.setPadding(14, 0, 0, 0);

		// A new array rather than a change to the old one, so the name fields keep their 20 limit
		// while email, re-email and, until it is replaced, the postal code take 50.
		FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(50);
		etemail = new EditText(this);
		etemail.setText(strEmailId);
		etemail.setHint(R.string.txtHintEmail);
		etemail.setSingleLine(true);
		etemail.setTextSize(18);
		etemail.setFilters(FilterArray);
		etemail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		etemail.setMaxLines(1);

		etemail.setWidth(200);
		etemail.setHeight(5);
		etemail.setGravity(Gravity.CENTER_VERTICAL);
		etemail.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		emailaddresslayout.addView(etemail);
		etemail.setPadding(12, 0, 12, 3);
		
		
		etemail.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View view) {
				etemail.setFocusableInTouchMode(true);
				etemail.requestFocus();
				GetKeyBoard();
			}
		});

		etemail.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				// Validation runs only on blur and only for non-empty text, so an empty email
				// never raises the dialog here.
				if (!hasFocus) {
					String str = etemail.getText().toString();
					CharSequence inputStr = etemail.getText();
					Pattern pattern = Pattern.compile(expression,Pattern.CASE_INSENSITIVE);
					matcher = pattern.matcher(inputStr);
					if (str.length() > 0) {
						if (!matcher.matches()) {
							AlertDialog alertDialog = new AlertDialog.Builder(GetEmailIntroPage.this).create();
							alertDialog.setTitle(R.string.txtInvalidEmailTitle);
							alertDialog.setMessage(getResources().getString(R.string.txtEnterValidEmail));
							alertDialog.setButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									alertDialog.dismiss();
									// Clearing the text means the next blur sees length 0 and
									// skips the check, so the dialog cannot repeat for the same
									// value.
									etemail.setText("");
									etemail.requestFocus();
								}
							});
							alertDialog.setIcon(R.drawable.emailvalidaion);
							alertDialog.show();
						} 
					}
				}
			}
		});


		LinearLayout reemailaddresslayout = new LinearLayout(this);
		llMiddle.addView(reemailaddresslayout);

		reemailaddresslayout.setOrientation(LinearLayout.HORIZONTAL);
		reemailaddresslayout.setGravity(Gravity.CENTER_HORIZONTAL);
		reemailaddresslayout.setPadding(0, 0, 0, 0);

		TextView email2 = new TextView(this);
		email2.setText(R.string.txtEmail);
		email2.setTypeface(Typeface.DEFAULT_BOLD);
		reemailaddresslayout.addView(email2);
		email2.setTextColor(BGtextcolor);
		email2.setTextSize(16);
		email2.setPadding(14, 0, 0, 0);

		etReemail = new EditText(this);
		etReemail.setText(strEmailId);
		etReemail.setHint(R.string.txtReEnterEmail);
		etReemail.setSingleLine(true);
		etReemail.setTextSize(18);
		etReemail.setFilters(FilterArray);
		etReemail.setMaxLines(1);
		etReemail.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		etReemail.setWidth(200);
		etReemail.setHeight(5);
		etReemail.setGravity(Gravity.CENTER_VERTICAL);
		etReemail.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

		reemailaddresslayout.addView(etReemail);
		etReemail.setPadding(12, 0, 12, 3);
		
		etReemail.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View view) {
				etReemail.setFocusableInTouchMode(true);
				etReemail.requestFocus();
				GetKeyBoard();
			}
		});
		

		etReemail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
				
				// Length is checked before focus, so gaining focus with text does nothing, and a
				// valid re-entry that loses focus makes next visible unless the tab bar is shown;
				// whether it equals the first email is checked only on the next click.
				String strreEmail = etReemail.getText().toString();
				if (strreEmail.length() > 0) {
					if (!hasFocus) {
						CharSequence inputStr = etReemail.getText();
						Pattern pattern = Pattern.compile(expression,Pattern.CASE_INSENSITIVE);
						reEmailMatcher = pattern.matcher(inputStr);
						if (strreEmail.length() > 0) {
							if (!reEmailMatcher.matches()) {
								final AlertDialog reAlertDialog = new AlertDialog.Builder(GetEmailIntroPage.this).create();
								reAlertDialog.setTitle(R.string.txtInvalidEmailTitle);
								reAlertDialog.setMessage(getResources().getString(R.string.txtEnterValidEmail));
								reAlertDialog.setButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
									
									public void onClick(DialogInterface dialog, int which) {
										reAlertDialog.dismiss();
										etReemail.setText("");
										etReemail.requestFocus();
									}
								});
								reAlertDialog.setIcon(R.drawable.emailvalidaion);
								reAlertDialog.show();
							}

							else {
								if (!CApplicationData.isTabBarVisible) {
									nextbtn.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}			}
		});


		LinearLayout zipCodelayout = new LinearLayout(this);
		// The row is always built but attached only when capturePostalCode is set, so etZipcode
		// always exists for saveCustomerData to read.
		if (introPage.capturePostalCode)
			llMiddle.addView(zipCodelayout);

		zipCodelayout.setPadding(0, 0, 10, 15);
		zipCodelayout.setOrientation(LinearLayout.HORIZONTAL);
		zipCodelayout.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView zipCode = new TextView(this);
		zipCode.setText(R.string.txtZipCode);
		zipCode.setTypeface(Typeface.DEFAULT_BOLD);
		zipCodelayout.addView(zipCode);
		zipCode.setTextColor(BGtextcolor);
		zipCode.setTextSize(16);
		zipCode.setPadding(20, 0, 50, 0);

		etZipcode = new EditText(this);
		etZipcode.setText(strPostalCode);
		etZipcode.setHint(R.string.txtHintZipCode);
		etZipcode.setSingleLine(true);
		etZipcode.setTextSize(18);
		etZipcode.setFilters(FilterArray);
		etZipcode.setMaxLines(1);

		etZipcode.setWidth(130);
		etZipcode.setHeight(5);
		etZipcode.setGravity(Gravity.CENTER_VERTICAL);
		// The listener below returns false, so the default Done handling still runs after the
		// scroll back to the top.
		etZipcode.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// The numeric keyboard is only an input hint; the filter set below still lets typed or
		// pasted letters through.
		etZipcode.setInputType(InputType.TYPE_CLASS_NUMBER);
		zipCodelayout.addView(etZipcode);
		etZipcode.setPadding(12, 0, 12, 3);
		
		
		etZipcode.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				etZipcode.setFocusableInTouchMode(true);
				etZipcode.requestFocus();
				GetKeyBoard();
			}
		});
		
				etZipcode.setOnEditorActionListener(new  TextView.OnEditorActionListener() 
				 {
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
                            {
                               svreg.scrollTo(0,0);
                               return false;
                            }
                 });


				// Rejects any edit that would leave non-alphanumeric characters in the postal code
				InputFilter filter = new InputFilter() {
				    @Override
				    public CharSequence filter(CharSequence source, int start, int end,
				        Spanned dest, int dstart, int dend) {
				       
					// Splices source[start,end) into dest in place of [dstart,dend) and tests the
					// result; with dest "12A" and "-" typed at 3 the result "12A-" fails, so "" is
					// returned and the insertion is dropped, while pure deletions skip the check.
					if(end>start)
					{
					    String destTxt = dest.toString();
					    String resultingTxt = destTxt.substring(0, dstart) +
					        source.subSequence(start, end) + 
					        destTxt.substring(dend);
					    if (!resultingTxt.matches ("[a-zA-Z0-9]*")) { 

					        if (source instanceof Spanned) {
					            // A Spanned source gets an empty SpannableString back so the
					            // returned text keeps the same kind as the input.
					            return new SpannableString("");
				            } else {
				                return "";
				            }       
					    }
					}
				        // Returning null keeps the edit as typed.
				        return null;
				    }
				};
				// Replaces the 50-character array set earlier, so the postal code ends up with
				// this character filter and a 12-character cap.
				etZipcode.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(12)}); 
				
						
			String htmlLink = null;
			
			DictionaryEntry htmlpagedata[][] = DatabaseHelper.get("select HTMLData from CM_HTMLPAGE where HTMLPageID="+ introPage.htmlPageID);
			// A missing result, no rows or a NULL HTMLData all leave htmlLink null, which gives a
			// 50-pixel spacer instead of a WebView.
			if (htmlpagedata != null && htmlpagedata.length > 0 && htmlpagedata[0][0].value != null) {
				htmlLink = htmlpagedata[0][0].value.toString();
		    }
			// Any exception while adding the HTML block is swallowed, so the form above still
			// shows without it.
			try 
						{
							 LinearLayout htmllayout = new LinearLayout(this);
							llMiddle.addView(htmllayout);



						
							if (htmlLink != null) 
							{
								    String HtmlData = Download.LoadHtmlData(htmlLink);
									WebView webView = new WebView(this);
									WebSettings ws = webView.getSettings();
									ws.setTextSize(WebSettings.TextSize.SMALLER);
									// The transparent background lets the page background image
									// show behind the HTML.
									webView.setBackgroundColor(0x00000000);
									// Relative references in the HTML resolve against the base URL
									// folder on external storage.
									webView.loadDataWithBaseURL("file:///sdcard/contents/", HtmlData, "text/html", "utf-8", "");
						  			htmllayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 50));
							}
							else 
							{
								TextView spacer = new TextView(this);
								htmllayout.addView(spacer, new ViewGroup.LayoutParams(	ViewGroup.LayoutParams.WRAP_CONTENT, 50));
							}
						} 
			catch (Exception ex) 
			{

			}
			
			displayBanner = super.isShowBannerForThisScreen(
					introPage.showBanner, 0L);

		nextbtn.setOnClickListener(new View.OnClickListener() 
		{
				public void onClick(View v) {
					// Set on every click, including when the two emails differ and no navigation
					// follows.
					AppConstants.isForwardingToNext = true;
					Context c = v.getContext();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					System.gc();
					String rEmail = etReemail.getText().toString();
					String sEmail = etemail.getText().toString();

					if (rEmail.equalsIgnoreCase(sEmail)) {
						saveCustomerData();
						NextScreen();
					} else {
						EmailValidationPopup();
					}
				}

				private void NextScreen() {
					if(AppConstants.optinScreenNoBtnClicked){
						AppConstants.optinScreenNoBtnClicked = false;
					}
					// The initial 1 is always overwritten by the push on the next line.
					int introPageType =1;
					introPageType =  IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());
					
					// NULL bounds count as open-ended, and dates are compared as local calendar
					// days; the query uses introPageID as it stands after the push.
					DictionaryEntry[][]  checkEffectiveDate = DatabaseHelper.get("select *from CM_INTROPAGE WHERE (EffectiveFromDate is NULL OR date(EffectiveFromDate) <= date('now', 'localtime')) AND (EffectiveToDate is NULL OR date(EffectiveToDate) >= date('now', 'localtime')) AND IntroPageID="+IntroPageNavigationManager.introPageID);
					
					// The next page is outside its effective dates, so skip it
					if(checkEffectiveDate == null){
						// Only one further page is pushed, and its dates are not checked again.
						introPageType =  IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());

					}
							
						ScreenManager(introPageType);
						overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
					// The survey question is cleared after ScreenManager has been called with the
					// new page type.
					if(introPageType==IntroPageType.SURVEY){
						CApplicationData.getInstance().m_SurveyQuestion = null;
					}
				}
			});
	}

	/**
	 * Only the re-entry field is cleared, so the first email stays and the user types just the
	 * confirmation again.
	 */
	private void EmailValidationPopup()  {
		AlertDialog alertDialog = new AlertDialog.Builder(GetEmailIntroPage.this).create();
		alertDialog.setTitle(R.string.txtInvalidForm);
		alertDialog.setMessage(getResources().getString(R.string.txtEmailNotMatch));
		alertDialog.setButton(getResources().getString(R.string.Ok),new DialogInterface.OnClickListener() 
		{
			
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				
				etReemail.setText("");
				etReemail.requestFocus();
				
			}
		});
		alertDialog.setIcon(R.drawable.emailvalidaion);
		alertDialog.show();
	}

	/**
	 * Writes the XCO_SYSTEM row first, then one OA_CUSTOMERRESPONSE entry per field, transmits,
	 * and then adds the banner-view row and the base class responses after transmitResponses has
	 * run.
	 */
	public void saveCustomerData() {
		CApplicationData g_ApplicationData = CApplicationData.getInstance();	
		long iProgramId = g_ApplicationData.getProgramId();

		// The postal code text goes to XCO_SYSTEM even when the postal row is not shown; the field
		// then holds whatever was prefilled from the database.
		XCOSystemRow.updateCustomerInfo(etfirstname.getText().toString(),
				etlastname.getText().toString(), etemail.getText().toString(),
				etZipcode.getText().toString());

		saveCustomerInfo(AppConstants.CUSTOMER_EMAILADDR,
				R.string.txtHintEmail, etemail.getText().toString(),
				iProgramId);
		saveCustomerInfo(AppConstants.CUSTOMER_FNAME, R.string.txtHintFName,
				etfirstname.getText().toString(), iProgramId);
		saveCustomerInfo(AppConstants.CUSTOMER_LNAME, R.string.txtHintLName,
				etlastname.getText().toString(), iProgramId);

		// Postal code responses are recorded only when the page captures them, unlike the three
		// fields above.
		if (introPage.capturePostalCode) {
			saveCustomerInfo(AppConstants.CUSTOMER_ZIPCODE,
					R.string.txtHintZipCode, etZipcode.getText().toString(),
					iProgramId);

		}
		CustomerResponse.transmitResponses();

		if (bannerImage != null)
			CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(
					AppConstants.CUSTOMER_BANNER_VIEW, Long
							.toString(bannerImage.getId()),
					GenerateNextId.getNextCustomerResponseId());
		super.saveCustomerResponseInfo();
	}

	

	/**
	 * Forces the keyboard open for the field that has just taken focus.
	 */
	private void GetKeyBoard() {
		
		// getCurrentFocus returns the field that the click listener has just asked to focus, and
		// SHOW_FORCED opens the keyboard for it.
		InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		in.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);

	}
	
	private void saveCustomerInfo(String key, int resid, String value,
			long iProgramId) {
		// Skips null, empty and values equal to the hint text for resid, ignoring case, so an
		// untouched hint never becomes a response.
		if (value != null
				&& !value.equalsIgnoreCase(getResources()
						.getString(resid))
				&& !value.equalsIgnoreCase("")) {

			int dbCount = 0;

			// Counts only unsent rows (SentStatus '0' or NULL) for this key and program, so a
			// value already sent gets a new row instead of being edited.
			DictionaryEntry customerResponseDataForProgramArray[][] = DatabaseHelper
					.get("select count(Name) from OA_CUSTOMERRESPONSE where Name = '"
							+ key
							+ "' AND ProgramID = "
							+ iProgramId
							+ " AND (SentStatus = '0' or SentStatus is NULL)");

			if (customerResponseDataForProgramArray != null
					&& customerResponseDataForProgramArray.length > 0) {
				dbCount = Integer
						.parseInt(customerResponseDataForProgramArray[0][0].value
								.toString());
			}

			// With a count of 0 a new row is inserted under the next generated id; any higher
			// count updates the existing value for the key.
			if (dbCount == 0) {
				CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(key,
						value, GenerateNextId.getNextCustomerResponseId(),
						false);
			} else {
				CustomerResponseRow.updateDataToOA_CUSTOMERRESPONSE(key,
						value);
			}
		}
	} 
}
