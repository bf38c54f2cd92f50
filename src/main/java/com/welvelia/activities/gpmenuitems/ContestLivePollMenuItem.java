package com.welvelia.activities.gpmenuitems;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.live.LivePollServices;
import com.welvelia.activities.live.XCONotificationInAppAlert;
import com.welvelia.activities.live.XCONotificationSupport;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.business.objects.CNotification;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.LivePollRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;

import java.util.Vector;

/**
 * ContestLivePollMenuItem is an active page with a Webview and one button.
 * At the outset, this class kicks of retrieval of the images required by the HTML page
 * and then shows the instructions HTML page in the webview.
 * Meanwhile, the notification processing is kicked off.
 *
 * If the queue is empty it displays an alert popup.
 * If the next queue element is a LIVE POLL message the logic depends on its state:
 *              1.  play state: sets up a play game button to get pushed; when pushed, retrieves
 *                  the live poll game into the local database and moves to ContestLivePollPage2
 *              2.  winner state: displays a popup whose View button moves to ContestLivePollWinner
 *              3.  otherwise: displays a popup, which moves to the next queue item
 * Any other message is shown as an in-app alert.
 */
public class ContestLivePollMenuItem extends TabBar{

    private final static String TAG = ContestLivePollMenuItem.class.getSimpleName();
    private CApplicationData appData =  CApplicationData.getInstance();

    private CGPMenuItem menuItem;
    private long menuItemID;
    private TextView tvTitle, tvSubtitle;
    private View llMiddle; // class level storage of where  screen section will be constructed

    private WebView web_w;
    private Button play_b;

    private  DictionaryEntry[][] HtmlData ;
    private String strHtmlPageData ;
    private AlertDialog.Builder nAlertPopup;
    private AlertDialog nAlert, nAlert_pu;
    private XCONotificationSupport notificationServices;
    private static CNotification notification=null;
    private Context myContext;


    private Dialog progress_d;   //processing wheel display variable
    private Dialog refresh_d = null;  //display while refreshing notification Q

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept because inside anonymous listeners "this" is the listener, while
        // createProgressDialog needs this activity as its Context.
        myContext=this;
        Vector<Long> idVectors = GPMenuItemRow.buildListOfMenuItemIDsWithThisType(GPMenuItemType.CONTEST_LIVEPOLL_GEN);
        // Everything below runs only when a type-30 menu item exists, otherwise only
        // super.onCreate runs; the first ID returned is used.
        if (idVectors.size() != 0) {
            menuItemID = idVectors.elementAt(0);
            menuItem = GPMenuItemRow.populateObject(menuItemID);
            if(menuItem != null){
                // Set before super.onCreate, so any use of it while the base class is created sees
                // this item's value.
                customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
            }

            try{
                super.onCreate(savedInstanceState);
            }
            catch(Exception e) {
                System.exit(0);  //TODO - this is a very nasty walk around: it kills the app.
            }
            super.showBackButton(null);

            notificationServices = new XCONotificationSupport(this);

            Log.i(TAG, "Start here at beginning");

            tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText,0);
            tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);

            // The WebView and button below are looked up after inflation because they only exist
            // once the page1 layout is placed.
            llMiddle = setPollLayout(R.layout.contest_livepoll_page1);
            web_w = (WebView)findViewById(R.id.page1_webview);
            play_b = (Button)findViewById(R.id.page1_play);

            //kick off process to get images into the local database and display HTML stuff in the webview control
            getInstructionsInBackground();

            //when called from Page3, skip the queue refresh and process the next notification directly
            String callingActivity = getIntent().getExtras().getString("CallingActivity");
            // A null CallingActivity refreshes the queue first, and "Page3" goes straight to the
            // next notification. Any other value does neither, so no notification is handled and
            // the play button stays hidden.
            if(callingActivity != null){
                if(callingActivity.equals("Page3")){
                    // refresh_d stays null on this path, which processNotifications checks before
                    // dismissing.
                    runOnUiThread(processNotifications);
                }
            }else{

                //process notifications at the beginning of the app
                refresh_d = createProgressDialog(this);
                refresh_d.show();
                // refreshQueue runs on a worker thread and posts processNotifications back to the
                // UI thread.
                new Thread(refreshQueue).start();
            }
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    //play button starts retrieval of the live poll game and then moves on to the game page
    private void initPlayButton(){
        play_b.setTextColor(Color.WHITE);
        play_b.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        // Run a  thread for long running db  op and use handler object of UI thread to update UI
                        Thread thread =  new Thread(null, refreshLivePoll);
                        thread.start();
                        //throws up the processing wheel
                        progress_d = createProgressDialog(myContext);
                        progress_d.show();
                    }
                }
        );
        // The button is only revealed here, so it stays hidden unless the notification is in play
        // state.
        play_b.setVisibility(View.VISIBLE);
    }  //end initButton

    private void doBack(){
        AppConstants.isDownloadCancel = true;
        // The bitmap is recycled and then nulled so nothing draws from a recycled bitmap later.
        if (backgroundImage != null) backgroundImage.recycle();
        backgroundImage = null;
        finish(); //so when we back up we don't leave a stale class sitting around
        // Called after finish() so the slide animation applies to leaving this screen.
        this.overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
    }

    /***************************************************************************************************************/
    //need to do all the grunt work of getting images and other items into the database in the background so HTML page pops quickly
    /***************************************************************************************************************/

    Runnable downloadInstructions = new Runnable(){      //TODO - move into a managed thread pool
        @Override
        public void run(){
            // Runs on a worker thread; the WebView is only touched later, through runOnUiThread.
            DictionaryEntry[][] Htmlimgdata = DatabaseHelper.get("select ImageID from CM_HTMLPAGE_CM_IMAGE where HTMLPageID=" + menuItem.htmlPageID);
            // The leading "0" keeps the IN list non-empty when the page has no images. With IDs 12
            // and 15 the string becomes "012,15" after trimming, and the 0 merges into the first
            // ID as a leading zero.
            String strhtmlImg="0";
            if(Htmlimgdata != null){
                for(int i=0; i<Htmlimgdata.length; i++){
                    strhtmlImg = strhtmlImg + Htmlimgdata[i][0].value.toString()+",";
                }
            }
            if(strhtmlImg.endsWith(",")){
                strhtmlImg = strhtmlImg.substring(0, strhtmlImg.length() - 1);
            }
            DictionaryEntry[][] CheckImg = DatabaseHelper.get("select ImageID from CM_IMAGE where ImageID in ("+strhtmlImg+")");
            // A download happens when at least one ID was found and fewer of those images are
            // stored locally than the page needs.
            if (!strhtmlImg.equalsIgnoreCase("0") && (CheckImg == null || CheckImg.length < Htmlimgdata.length)) {
                CApplicationData.getInstance().downloadContentServices(2, strhtmlImg, getBaseContext());
            }
            //show the instruction HTML page in the webview
            runOnUiThread(showInstructions);
        }
    };
    Runnable showInstructions = new Runnable(){
        @Override
        public void run(){
            WebView webView= web_w;
            final WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            // A fully transparent background lets the activity's own background show behind the
            // page.
            webView.setBackgroundColor(0x00000000);
            HtmlData = DatabaseHelper.get("SELECT HTMLData FROM CM_HTMLPAGE CHM, CM_GPMENUITEM CGM WHERE CGM.ORGANIZATIONID=" + appData.appSettings.getOrganizationID()+" and CGM.GPMenuItemID=" + menuItem.menuItemID + " and CGM.HTMLPageID=CHM.HTMLPageID");

            // strHtmlPageData is only replaced when the first column is HTMLData; otherwise it
            // keeps its earlier value.
            if(HtmlData != null && HtmlData[0][0].key.equalsIgnoreCase("HTMLData")){
                strHtmlPageData = HtmlData[0][0].value.toString();
            }
            try {
                // If LoadHtmlData throws, the exception is swallowed and the unprocessed HTML from
                // the database is shown.
                strHtmlPageData= Download.LoadHtmlData(strHtmlPageData);
            }catch (Exception e) {
            }
            webView.loadDataWithBaseURL("file://"+FilesStorage.IMAGES_DIR, strHtmlPageData, "text/html", "utf-8", "");
        }
    };
    /***************************************************************************************************************/
    //refreshes the notification queue in the background
    //calls wrapper method in XCONotificationSupport
    /***************************************************************************************************************/
    Runnable refreshQueue = new Runnable(){      //TODO - move into a managed thread pool
        @Override
        public void run(){
            notificationServices.refreshNotificationQueue();
            runOnUiThread(processNotifications);
        }
    };

    /***************************************************************************************************************/
    //need to do all the grunt work of getting data into the database in the background
    //calls wrapper method in LivePollServices
    /***************************************************************************************************************/
    Runnable refreshLivePoll = new Runnable(){      //TODO - move into a managed thread pool
            @Override
            public void run(){
                //start up the service to snag the game and all of its associated children rows of data
                LivePollServices livePollServices = new LivePollServices();
                // notification is the static field set by processNotifications. This runs only
                // after a play-state notification was dispatched, so it is expected to be
                // non-null.
                livePollServices.refreshLivePollDBRecord(getBaseContext(), notification.id, notification.state);
                CLivePoll livePollData = LivePollRow.getLivePoll(notification.id);
                // A missing poll is only logged; the next page is still opened.
                if(livePollData == null){
                    Log.e(TAG, "NULL live poll data");
                }
                runOnUiThread(refreshLivePollComplete);
            }
      };
    //is displayed after the refreshLivePoll method prepulates the database with all of the games relevant data
    //moves onto the next class, which will display the questions / answers
    Runnable refreshLivePollComplete = new Runnable(){
             @Override
             public void run(){
                 // stop the progress bar and pop to the next panel
                 progress_d.dismiss();
                 appData.appSettings.getOrganizationID();
                 CLivePoll livePollData = LivePollRow.getLivePoll(notification.id);
                 if(livePollData == null){
                     Log.e("ContestLivePollMenu", "null livePollData");
                 }
                 Intent intent = new Intent(ContestLivePollMenuItem.this,ContestLivePollPage2.class);
                 intent.putExtra("MenuItemID", menuItemID);
                 intent.putExtra("LivePollID", notification.id);
                 // finish() comes first so this page is not left on the back stack behind Page2.
                 finish();
                 startActivity(intent);
             }
         };

    //takes the next item from the notification queue and handles it by its type
    Runnable processNotifications = new Runnable(){
                @Override
                public void run(){
                    Log.i(TAG, "Run processNotifications");
                    // This dismisses the dialog opened before the queue refresh.
                    if(refresh_d != null){
                        refresh_d.dismiss();
                    }

                    // Each call takes the next queue item and overwrites the shared static
                    // notification, which the play-button thread reads later.
                    notification = notificationServices.getNextNotification();
                    if(notification == null){
                        Log.i(TAG, "Q is empty");
                        displayNoContestsPopup(ContestLivePollMenuItem.this);
                    }
                    else if (notification.type.equalsIgnoreCase("LIVE_POLL")){
                        //action depends on current state of live poll
                        dispatchNotification();
                    }else {
                        //put up an alert, but no image and no other stuff to display
                        XCONotificationInAppAlert inAppNotification = new XCONotificationInAppAlert();
                        inAppNotification.showAlert(ContestLivePollMenuItem.this, notification, true);
                    }
                }
            };


    /***************************************************************************************************************/
    private void getInstructionsInBackground(){
        Runnable doInstructions = new Runnable(){
            public void run(){
                new Thread(downloadInstructions).start();
            }
        };
        // View.post starts the worker thread from the UI thread's message queue, after onCreate
        // finishes building the layout.
        llMiddle.post(doInstructions);
    }

    /***************************************************************************************************************/
    private void dispatchNotification(){

        // State 1 is play and 2 is winner; every other state, including unknown ones, gets the
        // loser popup.
        if (notification.state == CLivePoll.STATE_PARTICIPATE) {
            //play state: hook up play button to start playing game
            initPlayButton();
        }else if(notification.state == CLivePoll.STATE_WINNER) {
            //winner state: display victory popup.  View button will display the winner screen
            displayWinnerPopup(ContestLivePollMenuItem.this, notification);   //display popup for winner with view button action
         }else {
            //display loser popup
            displayLoserPopup(ContestLivePollMenuItem.this, notification);
        }
    }
    /***************************************************************************************************************/
    //Display appropriate Alerts
    /***************************************************************************************************************/
    public boolean displayNoContestsPopup(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.android_app_icon);
            builder.setTitle(menuItem.targetTitle);
            builder.setMessage(getString(R.string.strNoContests));
            builder.setNegativeButton(R.string.txtCancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // nAlert_pu always holds the most recently shown popup; each display method
                    // overwrites it.
                    nAlert_pu.dismiss();
                    doBack();
                }
            });
            nAlert_pu = builder.create();
            nAlert_pu.show();

        // Always returns true.
        return true;
    }
    /***************************************************************************************************************/
    //Display appropriate Alerts
    /***************************************************************************************************************/
    private void displayLoserPopup(Context context, CNotification notification) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.android_app_icon);
        builder.setTitle(menuItem.targetTitle);
        builder.setMessage(notification.alertText);
        builder.setNegativeButton(R.string.txtClose, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                nAlert_pu.dismiss();
                if(notificationServices.isQueueEmpty()){
                    doBack();  //nothing to do just back out
                }
                else{
                    //more queue items to process so force them
                    llMiddle.post(processNotifications);
                }
            }
        });
        nAlert_pu = builder.create();
        nAlert_pu.show();
    }

    /***************************************************************************************************************/
    //put up an alert
    private void displayWinnerPopup(Context context, CNotification notification) {
                final long notificationID = notification.id;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.android_app_icon);
                builder.setTitle(menuItem.targetTitle);
                builder.setMessage(notification.alertText);

                DialogInterface.OnClickListener listenerCancel = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if(notificationServices.isQueueEmpty()){
                            doBack();  //nothing to do just back out
                        }
                        else{
                            //more queue items to process so force them
                            llMiddle.post(processNotifications);
                        }
                    }
                };

                DialogInterface.OnClickListener listenerView = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //pull up the live poll winner activity class
                        //send winner page the calling activity's menuItemID and the live poll's ID
                        Intent intent = new Intent(ContestLivePollMenuItem.this,ContestLivePollWinner.class);
                        intent.putExtra("MenuItemID", menuItemID);
                        intent.putExtra("LivePollID", notificationID);
                        finish();
                        startActivity(intent);
                    }
                };

                // Cancelling with Back or by touching outside calls neither listener, so the queue
                // is not advanced and the screen stays open.
                builder.setCancelable(true);
                builder.setNeutralButton("Close", listenerCancel);
                builder.setPositiveButton("View", listenerView);

                nAlert_pu = builder.create();
                nAlert_pu.show();
            }

    /***************************************************************************************************************/
    private View setPollLayout(int pollLayoutID) {

        RelativeLayout relativeLayout = (RelativeLayout)findViewById(Base.BASE_LAYOUT_ID);
        relativeLayout.setVisibility(View.GONE);    // hide main contest title i.e Tab Bar
        RelativeLayout rl_L = (RelativeLayout)findViewById(R.id.relativeLayout);
        // Existing children are cleared so the inflated poll layout is the only content.
        rl_L.removeAllViews();

        LayoutInflater mInflater = getLayoutInflater();
        // Because a root is passed, inflate returns rl_L itself rather than the inflated layout's
        // top view.
        View pollView = mInflater.inflate(pollLayoutID, rl_L);
        showBannerForThisScreen(true,0L);
        return pollView;
    }
    /**
     * The dialog cannot be cancelled, so the caller must call dismiss(), or it stays on screen.
     */
    public static Dialog createProgressDialog(Context context){
        Dialog progress_d;
        progress_d= new Dialog(context, R.style.ProgressDialog);
        progress_d.setCancelable(false);
        progress_d.addContentView(new ProgressBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return progress_d;
    }

}
