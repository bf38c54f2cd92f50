/*
 * Shows the latest tweets of one or more Twitter users, whose names come from the comma-separated
 * subType of the menu item passed in the launch intent. onCreate builds one UserTweets paging
 * record per name and calls tweetsload. tweetsload checks connectivity, shows a loading dialog and
 * starts a worker thread that queries each user's next page through SearchDevice and merges the
 * results into a copy of tweetvec. Back on the UI thread, showtweets sorts the merged list newest
 * first and rebuilds the ListView, and ListScroller later scrolls it and dismisses the dialog. A
 * bottom refresh button and a "load more" footer row each start tweetsload again, while the update
 * runnable watches for network failure for up to 25 seconds.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.twitterapime.search.Query;
import com.twitterapime.search.QueryComposer;
import com.twitterapime.search.SearchDevice;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.TwitterAcount;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.Tools;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Members used here but not declared in this class, such as params, BGcolor,
 * customTitleBackgroundImageFN and the showTitle/showSubtitle/showBackButton methods, are
 * inherited through TabBar.
 */
public class TwitterMenuItem extends TabBar{
	private ImageButton ibBack;
	private ListView lv;
	private LinearLayout llMiddle;
	private RelativeLayout rlSubtitle;
	private LinearLayout llNameTime,llNameText,llImageText;
	private ImageView ivPerson;
	private ImageButton ibNotePad;
	private TextView tvTime;
	private TextView tvName;
	private TextView tvText;
	private LinearLayout lin;
	/**
	 * Set to false when refresh or load more is pressed and back to true only at the end of
	 * setTweetsListDataSource, so further taps are ignored until the list has been rebuilt.
	 */
	private boolean isBtnClickable;
	/**
	 * Copy of tweetId taken after each load; showtweets searches for this ID to choose the row to
	 * scroll to after a load more.
	 */
	private String strTweetID;
	/**
	 * Milliseconds elapsed since startTime, recomputed by update on each tick.
	 */
	private long currTime;
	/**
	 * Row index that ListScroller selects; if the search in showtweets finds no match it ends
	 * equal to tweetvec.size(), which is the footer row.
	 */
	private int count;
	/**
	 * Merged tweets of all users; the worker thread fills a copy and the UI thread swaps the whole
	 * reference in, and the adapter reads it directly.
	 */
	private Vector<TwitterAcount> tweetvec;
	private com.twitterapime.search.Tweet[] twts;
	
	/**
	 * Scratch entries: tad is used by the worker loop and by showtweets, tad1 and tad2 by the
	 * sort, and tad1 again by getView.
	 */
	private TwitterAcount tad,tad1,tad2;
	private Runnable tweetthread;
	private ProgressDialog Progress;
	/**
	 * blnIsRefresh makes the worker skip tweets whose ID is already listed and is reset after
	 * every load; loadmoredel controls whether the footer shows the load-more text and is true
	 * when any user returned a full page.
	 */
	private boolean blnIsRefresh=false,loadmoredel=false;
	private LinearLayout llLoadMore,llMain,llBottom;
	private long startTime;
	private TextView tvTitle;
	private TextView tvSubtitle;
	/**
	 * One record per user name, holding the next page to request and how many tweets the last
	 * request returned.
	 */
	private UserTweets[] userTweets;
	private CGPMenuItem menuItem;
	private Typeface tf=null;
	/**
	 * Set by the worker on IOException and cleared at the start of each tweetsload; only update
	 * reads it.
	 */
	private boolean isInternetfailureOccurred=false;
    private SearchDevice searchDevice;
    /**
     * Results requested per user per query. A user counts as having more tweets only when the last
     * page came back full: 10 results keep the user in later queries, 7 results record tweets=7
     * and the test in the worker skips that user from then on, refreshes included.
     */
    private int intPageSize=10;
    private String previousPageTitle;
    /**
     * Set on the first load-more tap and never cleared, so every later load also scrolls to
     * strTweetID.
     */
    private boolean isNotFirstTimeClick=false;
    private String tweetId= "";
	BaseAdapter baTwitterTweets;
	
	/**
	 * Watchdog posted about a second after each load starts; it reposts itself every 500 ms while
	 * less than 25000 ms have passed. Once past 25000 ms it stops, and if the worker flagged an
	 * IOException it also dismisses the dialog and shows the connection-failure toast.
	 */
	Runnable update = new Runnable()
	{
		public void run() 
		{
			currTime=System.currentTimeMillis();
			currTime=currTime-startTime;
			
				if(isInternetfailureOccurred && (currTime > 25000))
				{
					if (Progress != null)
					{
						Progress.dismiss();
						Toast.makeText(TwitterMenuItem.this, getResources().getString(R.string.strConFailure), Toast.LENGTH_SHORT).show();
					}
				}
				else if(currTime < 25000)
				{
					Handler h = new Handler();
					h.postDelayed(update,500);
				}
		}
	};
	
	/**
	 * Runs on the UI thread after each load; it first empties llMiddle because
	 * setTweetsListDataSource adds a new ListView on every call. When nothing was fetched,
	 * llMiddle stays empty and only a toast is shown.
	 */
	Runnable showtweets = new Runnable()
	{
			public void run() 
			{
				if (llMiddle.getChildCount() != 0)
				{
					llMiddle.removeAllViews();
				}
				try
				{
					System.out.println("A Num tweets="+tweetvec.size());    	
			    	if(tweetvec.size()!=0)
					{
						lv.setVisibility(View.GONE);
						//Sorting
				    	long intTmeStamp1;
				    	long intTmeStamp2;
				    	Date dtTimeSTamp1;
				    	Date dtTimeSTamp2;
				    	// Bubble sort, newest first, on the numeric time strings: each pass
				    	// carries the oldest remaining entry to the end. For times [100, 300], 100
				    	// < 300 triggers a swap, giving [300, 100]. A non-numeric time throws and
				    	// ends in the catch below, leaving the list unbuilt.
				    	for(int i = 0; i < tweetvec.size(); i++)
				    	{
				    		for(int j = 1; j < tweetvec.size()-i ; j++)
				    		{
				    			tad1=tweetvec.elementAt(j-1);
				    			tad2=tweetvec.elementAt(j);
				    			intTmeStamp1=Long.parseLong(tad1.time);
				    			intTmeStamp2=Long.parseLong(tad2.time);
				    			dtTimeSTamp1=new Date(intTmeStamp1);
				    			dtTimeSTamp2=new Date(intTmeStamp2);
				    			if(dtTimeSTamp1.compareTo(dtTimeSTamp2)<0)
				    			{
				    				// Removing twice at j-1 drops both neighbours, because the
				    				// second shifts down after the first removal; the two adds
				    				// reinsert them in swapped order.
				    				tweetvec.removeElementAt(j-1);
				    				tweetvec.removeElementAt(j-1);
				    				tweetvec.add(j-1, tad2);
				    				tweetvec.add(j, tad1);
				    			}
				    		}
				    	}
				    	//Scrolling to the loadmore click 
				    	//if isNotFirstTimeClick is true takes the strTweetID
				    	if(isNotFirstTimeClick)
				    	{
					    	// Linear search, case-insensitive, for the saved tweet ID; count is
					    	// left at the matching index.
					    	for(count=0; count <tweetvec.size(); count++)
						  	{
						  		tad =tweetvec.elementAt(count);
						    	if(tad.tweetid.equalsIgnoreCase(strTweetID))
						    		    break;
						    }
				    	}
				    	lv.setVisibility(View.VISIBLE);
				    	setTweetsListDataSource();
					}
			    	else
			    	{
				    	Toast.makeText(TwitterMenuItem.this,getResources().getString(R.string.strNoTweets),60).show();
			    	}
				}
				catch (Exception e) 
				{
					if (Progress != null)
						Progress.dismiss();
				}
			}
	};
	
	/**
	 * Posted one second after the list is rebuilt; selecting count scrolls to the saved tweet, or
	 * to the top on the first load, when count is still 0. This is the usual point where the
	 * loading dialog closes.
	 */
	private Runnable ListScroller = new Runnable() 
	{
		public void run() 
		{
			lv.setSelection(count);
			if (Progress != null)
				Progress.dismiss();
		}
	};
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		isBtnClickable = true;
		// The menu item is read and customTitleBackgroundImageFN assigned before super.onCreate,
		// so the value is already in place while the inherited setup runs.
		if (getIntent().getExtras() != null) 
		{
			long menuItemID = getIntent().getExtras().getLong("MenuItemID");
			menuItem = GPMenuItemRow.populateObject(menuItemID);
			if(menuItem != null)
			{
				customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
			}
		}
		try 
		{
			super.onCreate(savedInstanceState);
			tweetvec=new Vector<TwitterAcount>();
		} 
		catch (Exception e) 
		{
			// Any exception from the inherited setup ends the whole process.
			System.exit(0);
		}
		RelativeLayout absTabLayout=(RelativeLayout)findViewById(Base.BASE_LAYOUT_ID);
		absTabLayout.setVisibility(View.GONE);
		this.previousPageTitle=getIntent().getExtras().getString("PreviousTitle");
		super.showBackButton(this.previousPageTitle);//Loading Backbutton
		
		this.tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText,0);
		ibNotePad = (ImageButton) findViewById(R.id.nextbtn);
		ibNotePad.setImageResource(R.drawable.notepadnew);
		ibNotePad.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without AppConstants.login the button opens the account screen; otherwise it
				// opens the tweet composer with a single space as content.
				if(!AppConstants.login)
				{
					Intent tweet=new Intent(TwitterMenuItem.this,TwitterAccount.class);
					tweet.putExtra("PreviousTitle", previousPageTitle);
					startActivity(tweet);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
				else{
					Intent tweet=new Intent(TwitterMenuItem.this,TwitterNewTweet.class);
					tweet.putExtra("Content", " ");
						startActivity(tweet);
						overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
				}
				}
		});

		rlSubtitle= (RelativeLayout) findViewById(R.id.subtitlay);
		rlSubtitle.setGravity(Gravity.CENTER_HORIZONTAL);
		this.tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);
		llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);
		llMain.setBackgroundColor(Color.WHITE);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		sv.setVisibility(View.GONE);
		llMiddle = (LinearLayout) findViewById(R.id.llMiddleNew);
		llMiddle.setVisibility(View.VISIBLE);
		
		searchDevice = SearchDevice.getInstance();
	    
		// For example a subType of "@a,b" gives the names "@a" and "b"; the loop below strips the
		// leading @, giving "a" and "b".
		String[] userIds=Tools.splitStringWithSeparator(menuItem.subType, ",");
	    // Builds a list holding only the footer row, since tweetvec is still empty and loadmoredel
	    // is false, so that the footer shows just its blank spacer.
	    setTweetsListDataSource();
	    userTweets=new UserTweets[userIds.length];
	    
	    	    
	    for(int intLoop=0; intLoop<userIds.length; intLoop++)
	    {
	    	// tweets is seeded with the page size so the first load queries every user, and paging
	    	// starts at 1.
	    	this.userTweets[intLoop]=new UserTweets(userIds[intLoop],this.intPageSize,1);
	    	System.out.println("Username=<"+userTweets[intLoop].userName+"> from <"+menuItem.subType+">");
		    if (userTweets[intLoop].userName.startsWith("@"))
			{
		    	userTweets[intLoop].userName = userTweets[intLoop].userName.substring(1, userTweets[intLoop].userName.length());
			}	
	     }
	    tweetsload();
	    Handler h = new Handler();
		h.postDelayed(update,1000);

	}

	/**
	 * Resets the failure flag and startTime that update checks, then refuses to load when no
	 * active, available and connected network is reported.
	 */
	public void tweetsload()
	{
		boolean connected=false;
		isInternetfailureOccurred=false;
		startTime=System.currentTimeMillis();
		ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connec.getActiveNetworkInfo()!=null && connec.getActiveNetworkInfo().isAvailable() && connec.getActiveNetworkInfo().isConnected())
		{
			connected = true;
		}
		if(!connected)
		{
			 Toast.makeText(this, getResources().getString(R.string.strConFailure), 60).show();
		     // Without a network the activity closes instead of loading.
		     finish();
		}
		else
		{
			Progress=ProgressDialog.show(this,"",getResources().getString(R.string.strLoading), true);
			// Runs on a background thread. It fills a copy of tweetvec and the page state, then the UI
			// thread takes the copy and runs showtweets, so the list on screen never sees its data change.
			tweetthread=new Runnable()
			{
				Date dtLastTweetDate;
				boolean blnIsLoadMoreRequired = false;
				
				public void run() 
				{
					final Vector<TwitterAcount> tweetvec = new Vector<TwitterAcount>(TwitterMenuItem.this.tweetvec);
					// Reset on each run, so the newest date and its tweetId are chosen among the
					// pages fetched in this run only.
					dtLastTweetDate=new Date(0);
					
					//Looping through few twitter users and getting required list of latest tweets
					for(int j=0;j<userTweets.length;j++)
					{   
						System.out.println("Num of user tweets:"+userTweets.length);
						System.out.println("Twitter / From: <"+userTweets[j].userName+"> Page index="+userTweets[j].nextPageIndex+" Page size="+intPageSize+" num="+userTweets[j].tweets);
						// Only users whose previous page was full are queried; the query combines
						// user name, result count and page index.
						if(userTweets[j].tweets==intPageSize)
						{
							Query q1 = QueryComposer.from(userTweets[j].userName);
							Query q2 = QueryComposer.resultCount(intPageSize);
							Query q3 = QueryComposer.append(q1, q2);
							Query q4 = QueryComposer.page(userTweets[j].nextPageIndex);
							Query q = QueryComposer.append(q3, q4);
							
							try 
							{
								twts  = searchDevice.searchTweets(q);
								System.out.println("Num twts="+twts.length);
								// An empty result makes twts[0] throw; the generic catch below
								// dismisses the dialog and leaves that user's count unchanged, so
								// the user is queried again on the next load.
								String currentTweetId = twts[0].getString("TWEET_ID");
								Calendar cal = Calendar.getInstance(TimeZone.getDefault());
								// Zone plus daylight offset in milliseconds. The publish date of
								// the last tweet on the page is read in seconds, so 1000 s with an
								// offset of 3600000 ms becomes 1000000 + 3600000 = 4600000 ms.
								int msTimeZoneOffset = cal.get(Calendar.ZONE_OFFSET)+cal.get(Calendar.DST_OFFSET);
								long intTmeStamp=Long.parseLong(twts[twts.length-1].getString("TWEET_PUBLISH_DATE"));    						
								intTmeStamp=intTmeStamp*1000;
								intTmeStamp=intTmeStamp+msTimeZoneOffset;
								Date dtCurrentTweetDate = new Date(intTmeStamp);
								// Keeps, across users, the page whose last tweet is latest, and
								// records that page's first tweet ID.
								if(dtCurrentTweetDate.compareTo(dtLastTweetDate) > 0)
								{
									dtLastTweetDate = dtCurrentTweetDate;
									tweetId = currentTweetId;
								}
								// A new TwitterAcount is created after each add, so list entries
								// never share an object.
								tad=new TwitterAcount();
								for(int i=0;i<twts.length; i++)
								{
									tad.imagepath=twts[i].getString("TWEET_AUTHOR_PICTURE_URI");
									tad.message=twts[i].getString("TWEET_CONTENT");
									tad.name=twts[i].getString("TWEET_AUTHOR_USERNAME");
									tad.time=twts[i].getString("TWEET_PUBLISH_DATE");    						    			
									tad.tweetid=twts[i].getString("TWEET_ID");
									tad.fullName=twts[i].getString("TWEET_AUTHOR_NAME");
									boolean blnFound = false;
									// On refresh each result is compared by ID, ignoring case,
									// with every listed tweet, and only unseen ones are appended;
									// otherwise results are appended straight away, which adds a
									// load-more page to the existing list.
									if(blnIsRefresh)
									{
										for(int k = 0; k < tweetvec.size(); k++)
										{
											if(tweetvec.get(k).tweetid.equalsIgnoreCase(tad.tweetid))
											{
												blnFound = true;
												break;
											}
										}
										if(!blnFound)
										{
											tweetvec.addElement(tad);
										}
									}
									else
									{
										tweetvec.addElement(tad);
									}
									tad=new TwitterAcount();
								}
								// The count returned here decides at the next load, and in the
								// load-more handler, whether this user is queried or paged
								// further.
								userTweets[j].tweets = twts.length;
								if(twts.length==intPageSize)
								{
									blnIsLoadMoreRequired = true;
								}
							} catch (IOException e) {
								isInternetfailureOccurred = true;
							} catch (Exception e) {
								if (Progress != null)
									Progress.dismiss();
							}
						}
					}
					System.out.println("A1 Num tweets="+tweetvec.size());		    	
					// These shared fields are written on the worker thread before the UI runnable
					// is queued.
					blnIsRefresh = false;
					loadmoredel=blnIsLoadMoreRequired;
					//Saving into strTweetID
					strTweetID = tweetId;					
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							TwitterMenuItem.this.tweetvec = tweetvec;
							showtweets.run();
						}
					});
				}
			};
			
			//Thread to get tweets
			Thread tweetth=new Thread(tweetthread);
			tweetth.start();

			// The bottom bar is built once; later calls return here after starting their worker.
			if(llBottom!=null)
				return;
			RelativeLayout abLayout=new RelativeLayout(this);
			llBottom=new LinearLayout(this);
			
			// A 55 px high bar placed with a top margin of screen height minus 80; on an 800 px
			// screen it spans 720 to 775.
			params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 55);
			params.setMargins(0,ScreenDims.DEVICE_DISPLAY_HEIGHT-80, 0, 0);
			abLayout.addView(llBottom,params);
			addContentView(abLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));	
			llBottom.setBackgroundColor(Color.rgb(0, 0, 0));
			llBottom.setGravity(Gravity.RIGHT);			
			
			ibBack=new ImageButton(this);
			ibBack.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			ibBack.setImageResource(R.drawable.round_back);
			ibBack.setBackgroundColor(Color.rgb(0, 0, 0));
			llBottom.addView(ibBack);

			
			// Refresh: closes any open dialog, marks the next load as a refresh so duplicates are
			// skipped, reloads after 100 ms and restarts the watchdog after 1000 ms.
			ibBack.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					if(isBtnClickable)
					{
						isBtnClickable = false;
						if (Progress != null)
							Progress.dismiss();
						blnIsRefresh = true;
						Handler lh = new Handler();
						lh.postDelayed(new Runnable() {
							public void run()
							{
								tweetsload();
							}
						},100);
						Handler h = new Handler();
						h.postDelayed(update,1000);
					}
					
				}
			});	
		}
	}
	
	/**
	 * Builds a fresh ListView and adapter over tweetvec on each call, then schedules ListScroller
	 * and re-enables the buttons.
	 */
	private void setTweetsListDataSource()
	{
		try
		{
			lv=new ListView(this);
			lv.setBackgroundColor(Color.WHITE);
			lv.setFadingEdgeLength(0);
			llMiddle.addView(lv);
			
				// getCount is one more than the tweet count; positions below tweetvec.size() are
				// tweet rows and the last one is the footer.
				baTwitterTweets = new BaseAdapter()
				{
					public View getView(int position, View convertView, ViewGroup parent)
					{
						LinearLayout lin = null;
						if(position<tweetvec.size())
						{
							tad1=tweetvec.elementAt(position);
							llNameTime=new LinearLayout(TwitterMenuItem.this);
							llNameTime.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
							tvName=new TextView(TwitterMenuItem.this);
							tvName.setLayoutParams(new LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-185,LayoutParams.WRAP_CONTENT));
							tvName.setTextColor(Color.BLACK);
							tvName.setText(tad1.name);
							tvName.setTypeface(tf,Typeface.BOLD);
							llNameTime.addView(tvName);

							// Stored times are seconds; unlike the worker, no zone offset is added
							// here.
							long intTmeStamp=Long.parseLong(tad1.time);
							intTmeStamp=intTmeStamp*1000;
										        	
							Date dtTimeSTamp=new Date(intTmeStamp);

							Calendar calender=Calendar.getInstance();
							Calendar calyes = Calendar.getInstance();
							calyes.add(Calendar.DATE, -1);

							// Today and yesterday come from Date.toString, whose second and third
							// words are month and day. The tweet time is split from
							// toLocaleString, where word 0 is taken as month, word 1 as day with a
							// trailing comma, word 3 as the time and word 4 as the AM/PM marker.
							String yesterdaydate[] = Tools.splitStringWithSeparator(calyes.getTime().toString()," ");
							String fundate[] = Tools.splitStringWithSeparator(calender.getTime().toString(), " ");
							String twitime[] = Tools.splitStringWithSeparator(dtTimeSTamp.toLocaleString(), " ");
							tvTime=new TextView(TwitterMenuItem.this);
							tvTime.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
							tvTime.setTextColor(Color.GRAY);
							try
							{
								// Same day and month as today shows only the time, yesterday gets
								// a "Yesterday, " prefix, and anything else shows the full date.
								// Dropping the last three characters turns "3:07:45" into "3:07".
								// Any parse or index failure leaves the label empty.
								if(Integer.parseInt(twitime[1].substring(0, twitime[1].length()-1))==Integer.parseInt(fundate[2]) && (twitime[0].equalsIgnoreCase(fundate[1])))
								{
									tvTime.setText(twitime[3].substring(0, twitime[3].length()-3)+" "+twitime[4]);
								}
								else if(Integer.parseInt(twitime[1].substring(0, twitime[1].length()-1))==Integer.parseInt(yesterdaydate[2]) && (twitime[0].equalsIgnoreCase(yesterdaydate[1])))
								{
									tvTime.setText("Yesterday, "+twitime[3].substring(0, twitime[3].length()-3)+" "+twitime[4]);
								}
								else{
									tvTime.setText(twitime[0]+" "+twitime[1]+" "+twitime[2]+" "+twitime[3].substring(0, twitime[3].length()-3)+" "+twitime[4]);
								}	
							}
							catch (Exception e) {
							}
							tvTime.setTextSize(10);
							tvTime.setGravity(Gravity.RIGHT);
							tvTime.setPadding(0, 0, 5, 0);
							llNameTime.addView(tvTime);
							llNameText=new LinearLayout(TwitterMenuItem.this);
							llNameText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
							llNameText.setOrientation(LinearLayout.VERTICAL);
							llNameText.setPadding(5, 0, 0, 5);
							llNameText.addView(llNameTime);

							tvText=new TextView(TwitterMenuItem.this);
							tvText.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
							tvText.setTextColor(Color.BLACK);
							tvText.setTextSize(12);
							tvText.setPadding(0, 0, 10, 0);
							tvText.setText(tad1.message);
							llNameText.addView(tvText);

							llImageText=new LinearLayout(TwitterMenuItem.this);
							// The row's view ID is its position, which the click handler uses to
							// index tweetvec.
							llImageText.setId(position);
							llImageText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
							// Odd rows are light grey and even rows white, striping the list.
							if((position%2)==1)
								llImageText.setBackgroundColor(Color.LTGRAY);
							else
								llImageText.setBackgroundColor(Color.WHITE);
							llImageText.setPadding(5, 5, 0, 0);
							String imagepath = tad1.imagepath;
							ivPerson=new ImageView(TwitterMenuItem.this);
							ivPerson.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
							DrawableManager drawManager = new DrawableManager();
							drawManager.fetchDrawableOnThread(imagepath, ivPerson);
							ivPerson.setPadding(0,5, 0, 10);
							llImageText.addView(ivPerson, new LayoutParams(50, 50));
							llImageText.addView(llNameText);
							llImageText.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
										int id = v.getId();
										// Author, text, picture and full name come from the
										// clicked entry, while the Time extra uses the timestamp
										// computed when this row was built.
										TwitterAcount clickedTweet=tweetvec.elementAt(id);
										Intent intent = new Intent(TwitterMenuItem.this,Tweet.class);
										intent.putExtra("PreviousTitle", "Team Tweets");
										intent.putExtra("AuthorName", clickedTweet.name);
										intent.putExtra("Content", clickedTweet.message);
										intent.putExtra("ImgPath", clickedTweet.imagepath);
										intent.putExtra("Time", dtTimeSTamp.toLocaleString());
										intent.putExtra("FullName", clickedTweet.fullName);
										startActivity(intent);
										overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
										
									
								}
							});
							
							lin = new LinearLayout(TwitterMenuItem.this);
							lin.addView(llImageText);
						}
						else
						{
							// IDs 500 and 501 let the touch handler find the footer and its text
							// through findViewById.
							llLoadMore = new LinearLayout(TwitterMenuItem.this);
							llLoadMore.setGravity(Gravity.CENTER);
							llLoadMore.setId(500);
							llLoadMore.setBackgroundColor(Color.WHITE);
							llLoadMore.setOrientation(LinearLayout.VERTICAL);
							if (loadmoredel == true)
							{
								TextView text = new TextView(TwitterMenuItem.this);
								text.setId(501);
								text.setGravity(Gravity.CENTER);
								text.setText(R.string.strLoadMore);
								text.setTextColor(Color.BLACK);
								text.setTextSize(20);
								text.setBackgroundResource(0);
								llLoadMore.addView(text,new LayoutParams(LayoutParams.FILL_PARENT, 60));
								text.setOnTouchListener(new View.OnTouchListener() {

									public boolean onTouch(View v, MotionEvent event)
									{
										// Pressing down closes any dialog and highlights the text
										// in bold with BGcolor.
										if(event.getAction() == MotionEvent.ACTION_DOWN)
										{
											if (Progress != null)
												Progress.dismiss();
											((TextView)findViewById(v.getId())).setTextColor(BGcolor);
											((TextView)findViewById(v.getId())).setTypeface(null,Typeface.BOLD);
										}
										// Releasing hides the footer; if taps are allowed, each
										// user whose last page was full moves to the next page,
										// and the load starts 300 ms later. For users A with 10
										// results and B with 4, only A advances from page 1 to 2,
										// and B is skipped by the worker.
										if(event.getAction() == MotionEvent.ACTION_UP)
										{
											((LinearLayout)findViewById(500)).setVisibility(View.GONE);
											if(isBtnClickable)
											{
												isBtnClickable = false;
												isNotFirstTimeClick=true;
												//Loop through number of users
												//Check weather previous page is fully occupied
												//Increase nextpageindex for next fetching
												for(int intLoop=0; intLoop<userTweets.length; intLoop++)
												{
												   if(userTweets[intLoop].tweets==intPageSize)
												   {
													   userTweets[intLoop].nextPageIndex++;
												   }
											 	}
												Handler lh = new Handler();
												lh.postDelayed(new Runnable() {
													public void run()
													{
														tweetsload();
													}
												},300);
											}
											
											// The watchdog is restarted on every release, even
											// when the tap was ignored.
											Handler h = new Handler();
											h.postDelayed(update,1000);
										}
										// A cancelled touch restores the text to black, normal
										// weight and clickable.
										if(event.getAction() == MotionEvent.ACTION_CANCEL)
										{
											((TextView)findViewById(v.getId())).setTextColor(Color.BLACK);
											((TextView)findViewById(v.getId())).setTypeface(null,Typeface.NORMAL);
											((TextView)findViewById(v.getId())).setClickable(true);
										}
										// Returning true consumes every touch event on the text.
										return true;
									}
								});

							}
							// Adds 70 px of blank white space below the footer at the end of the
							// list.
							TextView dummytext = new TextView(TwitterMenuItem.this);
							dummytext.setHeight(70);
							dummytext.setBackgroundColor(Color.WHITE);
							llLoadMore.addView(dummytext);
							// The footer wrapper is also kept in the lin field, and the local
							// variable takes the same view to return.
							TwitterMenuItem.this.lin = new LinearLayout(TwitterMenuItem.this);
							TwitterMenuItem.this.lin.setBackgroundColor(Color.WHITE);
							TwitterMenuItem.this.lin.setGravity(Gravity.CENTER);
							TwitterMenuItem.this.lin.addView(llLoadMore, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
							lin = TwitterMenuItem.this.lin;
						}
						return lin;
					}
					public long getItemId(int position) {
						return position;
					}
		
					public Object getItem(int position) {
						return position;
					}
		
					public int getCount() {
						return tweetvec.size()+1;
					}
				};
				
			// Scrolling waits a second after the adapter is set, and the buttons become usable
			// again once the new list exists.
			lv.setAdapter(baTwitterTweets);
			Handler h = new Handler();
			h.postDelayed(ListScroller,1000);
			isBtnClickable = true;
		}
		catch (Exception e)
		{
			if (Progress != null)
				Progress.dismiss();
		}
	}
	
	/***
	 * This class stores userTweets details
	 ***/	
	 class UserTweets
	{
		 /** UserName.*/
		 public String userName="";
		 
		 /** NextPageIndex.*/
		 public int nextPageIndex=0;
		 
		 /** Number of tweets from last opeartion.*/
		 public int tweets=0;
		 
		 /**
		  * Parameter order is name, tweet count, page index, unlike the field order; onCreate
		  * passes the page size and then 1.
		  */
		 public UserTweets(String userName, int tweets, int nextPageIndex)
		 {
			 this.userName = userName;
			 this.tweets = tweets;
			 this.nextPageIndex=nextPageIndex;
		 }
	 }
	
 
}
