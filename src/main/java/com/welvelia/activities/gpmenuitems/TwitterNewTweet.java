/*
 * Compose screen for a new tweet, reply or retweet. The title is chosen from "NewTweetFunction",
 * and the text box is prefilled with "Content" and limited to 140 characters, with a counter. At
 * creation it builds a credential from TwitterAccount's static username and password, so those
 * must be set before this screen opens. Send verifies again and posts on a worker thread. It
 * closes the screen on success and otherwise runs rPostingFailed on the UI thread.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.twitterapime.rest.Credential;
import com.twitterapime.rest.TweetER;
import com.twitterapime.rest.UserAccountManager;
import com.twitterapime.search.LimitExceededException;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.Tools;

public class TwitterNewTweet extends TabBar {

	private TextView tvTitle;
	private EditText etMessage;
	private ImageButton ibSend;
	private Button ibCancel;
	private LinearLayout llMiddle;
	private String twitter_uname, twitter_pass;
	private RelativeLayout rlSubtitle;
	private TweetER ter;
	private UserAccountManager m;
	/**
	 * Holds the tweet built from the typed text, then the object returned by post.
	 */
	private com.twitterapime.search.Tweet t;
	private int wr = LinearLayout.LayoutParams.WRAP_CONTENT;
	private ProgressDialog post;
	private TextView tvNumber;
	private LinearLayout llMain;
	/** Tells the user the tweet was not posted; the screen and its text stay for another try. */
	private Runnable rPostingFailed = new Runnable() {
		public void run() {
			Toast.makeText(getBaseContext(), getResources().getString(R.string.txtPostingFailed), Toast.LENGTH_LONG).show();
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			System.exit(0);
		}

		// getExtras must be non-null here. TwitterAccount always puts both extras.
		String Content = getIntent().getExtras().getString("Content");
		String newTweetFunction = getIntent().getExtras().getString("NewTweetFunction");
		System.out.println("new tweer fubction="+newTweetFunction);
		
		llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		llMain.setBackgroundColor(Color.rgb(186, 186, 186));
		llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);

		RelativeLayout absTabLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		absTabLayout.setVisibility(View.GONE);

		ibCancel = (Button) findViewById(R.id.backbtn);
		ibCancel.setVisibility(View.VISIBLE);
		ibCancel.setBackgroundResource(R.drawable.cancel_dark);
		ibCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});

		tvTitle = (TextView) findViewById(R.id.maintitle);
		// Matching ignores case, so "retweet" also matches. Null, empty or any other value gives
		// the new-tweet title.
		if(newTweetFunction!=null && newTweetFunction.equalsIgnoreCase("ReTweet"))
		{
			tvTitle.setText(R.string.txtReTweet);
		}
		else if(newTweetFunction!=null &&newTweetFunction.equalsIgnoreCase("Reply"))
		{
			tvTitle.setText(R.string.txtTweetReply);
		}
		else
		{
			tvTitle.setText(R.string.txtNewTweet);
		}
			
		// Display width minus 132 px, for example 480 becomes 348.
		tvTitle.setLayoutParams(new LinearLayout.LayoutParams(
				ScreenDims.DEVICE_DISPLAY_WIDTH - 132,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		ibSend = (ImageButton) findViewById(R.id.nextbtn);
		ibSend.setBackgroundResource(R.drawable.send_dark);

		// Read once at creation, so later changes to the statics do not affect this screen's
		// credential.
		twitter_uname = TwitterAccount.username;
		twitter_pass = TwitterAccount.password;

		Credential c = new Credential(twitter_uname, twitter_pass, "YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");

		m = UserAccountManager.getInstance(c);

		ibSend.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Together the checks mean the text is non-empty. Whitespace-only text still
				// passes.
				if (etMessage.getText().toString() != null
						&& etMessage.getText().toString().length() > 0
						&& !etMessage.getText().toString().equalsIgnoreCase("")) {
					// show a progress dialog while posting
					post = ProgressDialog.show(TwitterNewTweet.this, "",getResources().getString(R.string.txtPosting), true);

					Thread thr_post = new Thread() {
						public void run() {
							try {
								// When verification returns false, nothing is posted, the user is
								// told so and the screen stays open with the dialog dismissed below.
								if (m.verifyCredential()) {
									t = new com.twitterapime.search.Tweet(
											etMessage.getText().toString());
									t.getString("TWEET_ID");
									// The poster is built from the same account manager m that was
									// just verified.
									ter = TweetER.getInstance(m);
									t = ter.post(t);
									Tools.print("Posting is Done");
									// On success the screen closes. The dialog is dismissed after
									// the try.
									finish();
									overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
								}
								else
									runOnUiThread(rPostingFailed);

							} catch (LimitExceededException e) {
								// Any failure keeps the compose screen and the typed text, and tells
								// the user the tweet was not posted.
								runOnUiThread(rPostingFailed);
								if (post != null)
									post.dismiss();

								Tools.print("Posting is unsuccessful. " +
										"Please enter valid characters");
							} catch (Exception e) {
								runOnUiThread(rPostingFailed);
								if (post != null)
									post.dismiss();

								Tools.print("Posting is unsuccessful. " +
								        "Please enter valid characters");
							}
							// The success and false branches do not dismiss inside the try, so
							// this covers them.
							if (post != null)
								post.dismiss();
						}
					};
					thr_post.start();
				} else {
					Toast.makeText(getBaseContext(),getResources().getString(R.string.txtTweetMsg),50).show();
				}
			}
		});

		rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);
		rlSubtitle.setVisibility(View.GONE);

		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		llMiddle.setPadding(10, 7, 0, 0);
		//create a new Text box to track number of letters
		tvNumber=new TextView(this);
		tvNumber.setTextColor(Color.BLACK);
		// Left padding of 260 px puts the counter under the right edge of the 260-px-wide box
		// added below.
		tvNumber.setPadding(260, 0, 0, 0);
		// Starts at 140 even when Content prefills the box. It only changes on the first key
		// event.
		tvNumber.setText("140");
		
		// create the EditText for the tweet message
		etMessage = new EditText(this);
		// The text starts at the top of the tall box.
		etMessage.setGravity(Gravity.TOP);
		etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
		etMessage.setText(Content);
		
		//retrict the length of EditText
		int maxLength = 140;
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		// Installed after setText, so it limits later edits. Typed or pasted text beyond 140
		// characters is cut off.
		etMessage.setFilters(FilterArray);
		
		etMessage.setOnKeyListener(new OnKeyListener() {
			
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Remaining count is 140 minus the current length, for example 25 characters gives
				// 115. Returning false lets the EditText still handle the key.
				int length=140-etMessage.getText().length();
				tvNumber.setText(""+length);
				return false;
			}
		});

		// The box has a fixed size of 260 by 250 px, and the counter goes beneath it.
		llMiddle.addView(etMessage, new LinearLayout.LayoutParams(260, 250));
		llMiddle.addView(tvNumber);
	}

}
