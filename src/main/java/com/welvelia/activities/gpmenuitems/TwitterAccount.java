/*
 * Shows a Twitter login form with login and password fields and a remember toggle, and on the next
 * button checks the entered credentials on a worker thread before opening the compose screen. The
 * entered username and password go into public static fields, which TwitterNewTweet reads to build
 * its own credential, so in the normal flow they are set here first. The intent extras "Content"
 * and "NewTweetFunction" are passed on to the compose screen, with null turned into an empty
 * string. The remember toggle sets a static flag that decides, the next time this screen is
 * created, whether the fields are prefilled from the static remembered values.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.twitterapime.rest.Credential;
import com.twitterapime.rest.UserAccountManager;
import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.zaldevel.R;

public class TwitterAccount extends TabBar {
	/**
	 * Shorthand for WRAP_CONTENT, used in the layout params of the rows built below.
	 */
	private int wr = LinearLayout.LayoutParams.WRAP_CONTENT;
	private LinearLayout llLogin, llPassword, llRemember, llMain;
	private TextView tvTitle, tvLogin, tvPassword, tvRemember;
	private EditText etLogin, etPassword;
	private ImageButton ibDone, ibOn, ibOff;
	private LinearLayout llMiddle;
	/**
	 * Static, so these outlive this activity. The next button writes them before verification, and
	 * TwitterNewTweet reads them when it is created.
	 */
	public static String username, password;
	private static final String TAG = TwitterAccount.class.getSimpleName();
	/**
	 * Static, so the choice carries over to the next creation of this screen, where it controls
	 * prefilling and which toggle images are shown.
	 */
	public static boolean rememberUserInfoFlag = false;
	private ProgressDialog Progress;
	public static String remusername, rempassword;
	private RelativeLayout rlSubtitle;
	private String PreviousPage;
	/**
	 * Created on the worker thread after Looper.prepare, so its delayed post runs on that thread's
	 * looper, not on the UI thread.
	 */
	public Handler mHandler;
	public String replyOrReTweetContent = null;
	public String newTweetFunction = null;

	private CApplicationData appData = CApplicationData.getInstance();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// If the base class's onCreate throws, the process ends. The findViewById calls below need
		// the layout set up there, since this class sets no content view.
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			System.exit(0);
		}

		llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		llMain.setBackgroundColor(Color.WHITE);
		llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);

		RelativeLayout absTabLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		absTabLayout.setVisibility(View.GONE);

		// getExtras is null if the intent carries no extras, so this screen must be started with
		// extras. A missing "PreviousTitle" just gives null.
		Bundle PreviousPageName = getIntent().getExtras();
		PreviousPage = PreviousPageName.getString("PreviousTitle");
		// capturing all the content value
		replyOrReTweetContent = getIntent().getExtras().getString("Content");
		newTweetFunction = getIntent().getExtras().getString("NewTweetFunction");
		// Turned into an empty string so the extra passed on to the compose screen is never null.
		if(newTweetFunction==null)
		{
			newTweetFunction ="";
		}
		Button backBtn = (Button) findViewById(R.id.backbtn);
		MiscFormatter f = new MiscFormatter();
		f.formatBackButton(backBtn, PreviousPage, appData.isBackButtonTextBack);

		tvTitle = (TextView) findViewById(R.id.maintitle);
		tvTitle.setText(R.string.strTwitterAccountTitle);
		// Width is the display width minus 120 px, for example 480 becomes 360.
		tvTitle.setLayoutParams(new LinearLayout.LayoutParams(
				ScreenDims.DEVICE_DISPLAY_WIDTH - 120,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tvTitle.setTextSize(21);

		ibDone = (ImageButton) findViewById(R.id.nextbtn);
		ibDone.setBackgroundResource(R.drawable.next_btn);

		ibDone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The statics are overwritten on every press, even with empty text, before the
				// emptiness check.
				username = etLogin.getText().toString();
				password = etPassword.getText().toString();

				// checking the input field
				if (!username.equalsIgnoreCase("")
						&& !password.equalsIgnoreCase("")) {
					Progress = ProgressDialog.show(TwitterAccount.this, "",
							getResources().getString(R.string.strAuthentication), true);
					Runnable r = new Runnable() {
						public void run() {
							// Gives this worker thread a message queue, which Toast.makeText below
							// and mHandler need. Looper.loop at the end keeps the thread alive
							// until the delayed quit.
							Looper.prepare();
							mHandler = new Handler();
							// Built from the statics just written, so it uses exactly what was
							// typed.
							Credential c = new Credential(username, password,
									"YOUR_CONSUMER_KEY",
									"YOUR_CONSUMER_SECRET");
							UserAccountManager uam = UserAccountManager
									.getInstance(c);
							try {
								// This check runs on the worker thread, with the progress dialog
								// showing, rather than on the UI thread.
								if (uam.verifyCredential()) {
									Progress.dismiss();
									// Set only when verification succeeds.
									AppConstants.login = true;
									Intent tweet = new Intent(
											TwitterAccount.this,
											TwitterNewTweet.class);
									// Keeps the "Content" extra non-null for the compose screen.
									if (replyOrReTweetContent == null)
										replyOrReTweetContent = "";
									tweet.putExtra("Content",
											replyOrReTweetContent);
									tweet.putExtra("NewTweetFunction",
											newTweetFunction);
									startActivity(tweet);
									// Removes the login screen, so going back from the compose
									// screen skips it.
									finish();
									overridePendingTransition(
											R.anim.slide_left, R.anim.slide_right);
								} else {
									// When verification returns false, the user stays on this
									// screen with an invalid-login message.
									Progress.dismiss();
									// Getting the Invalid message from resource
									Toast.makeText(
											getBaseContext(),
											getResources().getString(
													R.string.strValidMsg), 6000)
											.show();
								}
							} catch (Exception e) {
								e.printStackTrace();
								// Exceptions are only logged. The user stays here with no toast.
								if (Progress != null)
									Progress.dismiss();

								Log.e(TAG, "Login Exception:" + e.getMessage());
							}
							// Dismissal after the try covers every path, including ones that
							// already dismissed the dialog.
							if (Progress != null)
								Progress.dismiss();

							// The looper quits once the Toast (asked for 6000 ms above) is over,
							// so this thread ends and no longer holds the activity.
							mHandler.postDelayed(new Runnable() {
								public void run() {
									Looper.myLooper().quit();
								}
							}, 6000);
							Looper.loop();
						}
					};
					Thread th = new Thread(r);
					th.start();

				}

				else {
					// If password and login field is empty getting
					// validmessage from resources
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.strLoginMsg), 6000).show();
				}

			}
		});

		// When flag is set, the remembered values take the last entered username and password.
		// Otherwise they are blanked, so the prefill below shows empty fields.
		if (flag) {
			remusername = username;
			rempassword = password;

		} else {
			remusername = "";
			rempassword = "";
		}

		rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);
		rlSubtitle.setVisibility(View.GONE);

		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);

		// Login
		llLogin = new LinearLayout(this);
		llLogin.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
		llLogin.setOrientation(LinearLayout.VERTICAL);
		llLogin.setPadding(15, 0, 0, 0);

		// create the title text
		tvLogin = new TextView(this);
		tvLogin.setText(R.string.strLogin);
		tvLogin.setTextSize(17);
		tvLogin.setPadding(0, 15, 0, 10);
		tvLogin.setTextColor(Color.BLACK);
		llLogin.addView(tvLogin);

		// EditText for login
		etLogin = new EditText(this);
		etLogin.setMaxLines(1);
		etLogin.setMinWidth(290);
		etLogin.setMaxHeight(22);
		etLogin.setTextSize(20);
		etLogin.setPadding(5, 5, 0, 0);
		// NEXT on the login field and DONE on the password field. setSingleLine keeps Enter from
		// adding lines so the action key shows.
		etLogin.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		etLogin.setBackgroundResource(R.drawable.textboxbg);
		etLogin.setSingleLine(true);
		// Remember Password Value is Checked
		if (rememberUserInfoFlag == true) {
			etLogin.setText(remusername);
		}
		llLogin.addView(etLogin);
		llMiddle.addView(llLogin);

		// Password
		llPassword = new LinearLayout(this);
		llPassword.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
		llPassword.setOrientation(LinearLayout.VERTICAL);
		llPassword.setPadding(15, 0, 0, 0);

		// create the title text
		tvPassword = new TextView(this);
		tvPassword.setText(R.string.strPwd);
		tvPassword.setTextSize(17);
		tvPassword.setPadding(0, 15, 0, 10);
		tvPassword.setTextColor(Color.BLACK);
		llPassword.addView(tvPassword);

		// EditText for password
		etPassword = new EditText(this);
		etPassword.setMaxLines(1);
		etPassword.setMinWidth(290);
		etPassword.setMaxHeight(22);
		etPassword.setTextSize(20);
		etPassword.setPadding(5, 5, 0, 0);
		etPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
		etPassword.setBackgroundResource(R.drawable.textboxbg);
		etPassword.setSingleLine(true);
		// Remember Password Value is Checked
		if (rememberUserInfoFlag == true) {
			etPassword.setText(rempassword);
		}
		// Masks the typed password characters.
		etPassword.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		llPassword.addView(etPassword);
		llMiddle.addView(llPassword);

		// Remember Password
		tvRemember = new TextView(this);
		llRemember = new LinearLayout(this);
		llRemember.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
		llRemember.setOrientation(LinearLayout.HORIZONTAL);
		llRemember.setPadding(15, 15, 10, 0);

		tvRemember = new TextView(this);
		tvRemember.setText(R.string.strRemPwd);
		tvRemember.setTextSize(17);
		tvRemember.setPadding(0, 5, 15, 0);
		tvRemember.setTextColor(Color.BLACK);
		llRemember.addView(tvRemember);

		// Image pairs follow the flag. When false, ibOn shows no1 and ibOff shows yes2. When true,
		// ibOn shows no2 and ibOff shows yes1. Both click handlers keep this pairing.
		ibOn = new ImageButton(this);
		if (rememberUserInfoFlag == false) {
			ibOn.setBackgroundResource(R.drawable.no1);
		} else {
			ibOn.setBackgroundResource(R.drawable.no2);
		}
		ibOn.setPadding(0, 8, 0, 0);
		ibOn.setLayoutParams(new LinearLayout.LayoutParams(wr, 30));
		ibOn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Only the static flag changes here. It takes effect at the next creation through
				// the prefill checks above.
				rememberUserInfoFlag = false;
				ibOn.setBackgroundResource(R.drawable.no1);
				ibOff.setBackgroundResource(R.drawable.yes2);
			}
		});

		ibOff = new ImageButton(this);
		if (rememberUserInfoFlag == false) {
			ibOff.setBackgroundResource(R.drawable.yes2);
		} else {
			ibOff.setBackgroundResource(R.drawable.yes1);
		}
		ibOff.setPadding(0, 8, 0, 0);
		ibOff.setLayoutParams(new LinearLayout.LayoutParams(wr, 30));
		ibOff.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				rememberUserInfoFlag = true;
				ibOn.setBackgroundResource(R.drawable.no2);
				ibOff.setBackgroundResource(R.drawable.yes1);
			}
		});

		// ibOff is added before ibOn, so it appears on the left.
		llRemember.addView(ibOff);
		llRemember.addView(ibOn);
		llMiddle.addView(llRemember);
	}

}
