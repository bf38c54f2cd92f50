/*
 * Shows one guide screen. onCreate reads the intent extras, loads the guide row and its HTML page,
 * fills the title and subtitle, and shows the movie, audio and photo gallery buttons only when the
 * database has matching rows. Page images are loaded on a worker thread, which onResume starts
 * after 100 ms; that thread then posts run_loadHTML to the UI thread, which puts a WebView into
 * llMiddle. For audio, clearSubtitleLine hides the buttons and audioPlayer.prepare is called. The
 * readyToPlay callback then places the player controls in the subtitle row, and
 * restoreSubtitleLine reverses this. Commands from the page reach xcoHTMLCommandExecute, which
 * picks a track, movie or the gallery by index.
 */
package com.welvelia.activities.controls;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuide;
import com.welvelia.business.objects.CGuideAudio;
import com.welvelia.business.objects.CGuideMovie;
import com.welvelia.business.objects.CHTMLPage;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.parsers.GuideAudioDatabaseParser;
import com.welvelia.dataaccess.db.parsers.GuideMovieDatabaseParser;
import com.welvelia.dataaccess.db.row.GuideRow;
import com.welvelia.dataaccess.db.row.HTMLPageRow;
import com.welvelia.dataaccess.db.row.ImageRow;
import com.welvelia.dataaccess.db.row.PhotoGalleryImageRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.GuideSupport;
import com.welvelia.utilities.XCOHTMLCommand;
import com.welvelia.utilities.XCOHTMLCommandConsumer;
import com.welvelia.utilities.XCOHTMLPageURLRequestHandler;

import java.util.Vector;

/**
 * Deprecation warnings are suppressed because the class uses setBackgroundDrawable and
 * LayoutParams.FILL_PARENT.
 */
@SuppressWarnings("deprecation")
public class ShowGuide extends TabBar implements XCOAudioPlayerDelegate,
        XCOHTMLCommandConsumer {
    /**
     * Log tag, taken from the simple class name.
     */
    private static final String TAG = ShowGuide.class.getSimpleName();

    /**
     * Page markup built by run_loadHTML. If loading fails it keeps its earlier value, which is
     * null on the first run.
     */
    private String htmlDataStr = null;

    /**
     * Movies linked to this guide, copied from the shared application data so that the click
     * handlers keep their own list.
     */
    final Vector<CGuideMovie> guideMovieList = new Vector<CGuideMovie>();

    /**
     * Audio tracks linked to this guide, copied the same way. Its indices are the ones the page's
     * playAudio command uses.
     */
    final Vector<CGuideAudio> guideAudioList = new Vector<CGuideAudio>();
    private LinearLayout llMain;

    private LinearLayout llMiddle;

    private CGuide guide = null;

    private CHTMLPage htmlPage = null;

    public static int progressStatus;

    /**
     * Dismissed by run_loadHTML once the web view is in place, if it was shown.
     */
    private PopupWindow loadingPopup = null;

    /**
     * Set by the audio and video buttons. After it is set, the delayed task in onResume no longer
     * starts the loader thread.
     */
    private boolean isThreadStarted = false;

    protected XCOAudioPlayer audioPlayer = null;

    /**
     * A single controls layout, handed to audioPlayer. readyToPlay adds it to rlSubtitle and
     * restoreSubtitleLine removes it.
     */
    private XCOMediaPlayerControlsLayout audioPlayerControlsLayout = null;

    private Button ibAudio = null;

    private Button ibVideo = null;

    private RelativeLayout rlSubtitle;

    /**
     * When true, onCreate prepares the first audio track right away.
     */
    private boolean playFirstAudioOnStart = false;

    private long guideID = 0;

    /**
     * Falls back to the guide's targetTitle when the extra is missing or empty.
     */
    private String myTitle = null;

    /**
     * Falls back to the guide's targetDescription. restoreSubtitleLine writes it back into
     * tvSubtitle.
     */
    private String mySubtitle = null;

    private boolean suppressTitleSubtitleText = false;

    private TextView tvTitle;

    private TextView tvSubtitle;

    /**
     * Shared by the movie and audio chooser popups. Each tap builds a new window and stores it
     * here so that the item and Cancel handlers can dismiss it.
     */
    private PopupWindow mPopupWindow;

    private Drawable guidewatermark;

    /**
     * Loader thread that onResume starts after a delay and onDestroy interrupts.
     */
    private Thread thread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CApplicationData appData = CApplicationData.getInstance();
        // getExtras() must not be null, because every read below dereferences it. Bundle returns
        // false, null or 0 for keys that are missing.
        playFirstAudioOnStart = getIntent().getExtras().getBoolean(
                "PlayFirstAudioOnStart");

        suppressTitleSubtitleText = getIntent().getExtras().getBoolean(
                "SuppressTitleSubtitleText");
        // customTitleBackgroundImageFN and suppressTabBar are not declared in this class, so these
        // lines fill fields inherited from the superclass.
        customTitleBackgroundImageFN = getIntent().getExtras().getString(
                "customTitleBackgroundImageFN");

        guideID = this.getIntent().getExtras().getLong("GuideID");
        myTitle = getIntent().getExtras().getString("GuideTitle");
        mySubtitle = getIntent().getExtras().getString("GuideSubtitle");
        suppressTabBar = getIntent().getExtras().getBoolean(
                "SuppressTabBar");

        Log.e(TAG,
                "Subtitle:" + mySubtitle + " Suppress tabBar:"
                        + suppressTabBar);

        // The superclass onCreate runs after the extras are read and before any findViewById call
        // below.
        super.onCreate(savedInstanceState);

        if (!suppressTabBar)
            super.showHighlightedTab(tabIndex);

        // The code expects a guide row for this id, because guide.targetTitle and guide.htmlPageID
        // are read with no null check.
        guide = GuideRow.getGuide(guideID);

        if (myTitle == null || myTitle.length() == 0)
            myTitle = guide.targetTitle;

        if (mySubtitle == null || mySubtitle.length() == 0)
            mySubtitle = guide.targetDescription;

        // htmlPage may be null. The code below checks it before reading backgroundImageID.
        htmlPage = HTMLPageRow.getHTMLPage(guide.htmlPageID);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        String previousPageTitle = getIntent().getExtras().getString(
                "PreviousTitle");

        // The back button is labelled with the previous screen's title, taken from the
        // PreviousTitle extra.
        super.showBackButton(previousPageTitle);

        rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);

        // The second constructor argument is true. The same layout object is passed to the audio
        // player, so the player and this activity share it.
        audioPlayerControlsLayout = new XCOMediaPlayerControlsLayout(this,
                true);
        audioPlayer = new XCOAudioPlayer(this, this, this,
                audioPlayerControlsLayout);

        // Loads the page images in the background, then builds the web view on the UI thread
        thread = new Thread() {

            @Override
            public void run() {
                new DLImage(ShowGuide.this).loadHTMLPageImages(guide.htmlPageID);

                // A backgroundImageID of 0 means the page has no background image. A non-zero id
                // with no local ImageRow is requested from the content services, using
                // progressBar's context.
                if (htmlPage != null && htmlPage.backgroundImageID != 0
                        && ImageRow.getImage(htmlPage.backgroundImageID) == null)
                    CApplicationData.getInstance().downloadContentServices(
                            2,
                            Long.toString(htmlPage.backgroundImageID),
                            progressBar.getContext());

                // Views may only be touched on the UI thread, so the WebView is built in
                // run_loadHTML there and not on this worker.
                runOnUiThread(run_loadHTML);
            }
        };

        // The returned TextViews are kept so that the audio flow can later blank the subtitle, set
        // it to "Loading..." and restore it.
        tvTitle = super.showTitle(myTitle, suppressTitleSubtitleText, 0);
        tvSubtitle = super.showSubtitle(mySubtitle, suppressTitleSubtitleText);
        DictionaryEntry[][] GuideMovieData;

        // guideID is a long, so it is concatenated directly into the SQL.
        GuideMovieData = DatabaseHelper
                .get("SELECT * FROM CM_GUIDE_CM_MOVIE WHERE GuideID="
                        + guideID);

        // The parser is constructed only for its effect. The loop then reads the parsed movies
        // back from appData.m_GuideMovieContentsArray, so this reset keeps an earlier guide's
        // movies out of the list.
        appData.m_GuideMovieContentsArray = new Vector<CGuideMovie>();
        if (GuideMovieData != null && GuideMovieData.length > 0) {
            new GuideMovieDatabaseParser(GuideMovieData);
            for (int i = 0; i < appData.m_GuideMovieContentsArray.size(); i++) {
                guideMovieList.add(appData.m_GuideMovieContentsArray
                        .elementAt(i));
            }
            ibVideo = (Button) findViewById(R.id.movico);
            ibVideo.setVisibility(View.VISIBLE);
            ibVideo.setPadding(20, 0, 0, 0);
            ibVideo.setBackgroundResource(R.drawable.btnvideo);
            ibVideo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    isThreadStarted = true;
                    // Any count other than one opens a chooser popup. With exactly one movie it
                    // plays straight away.
                    if (guideMovieList.size() != 1) {
                        LayoutInflater inflater = getLayoutInflater();
                        LinearLayout popup = (LinearLayout) inflater.inflate(
                                R.layout.popup,
                                (ViewGroup) findViewById(R.id.Linearlayout));
                        mPopupWindow = new PopupWindow(popup,
                                ScreenDims.DEVICE_DISPLAY_WIDTH,
                                LayoutParams.WRAP_CONTENT, true);
                        mPopupWindow
                                .setAnimationStyle(android.R.style.Animation_Dialog);
                        mPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 10,
                                0);

                        for (int i = 0; i < guideMovieList.size(); i++) {
                            LinearLayout layoutvideo = new LinearLayout(
                                    ShowGuide.this);
                            Button videobtn = new Button(ShowGuide.this);
                            videobtn.setBackgroundResource(R.drawable.popupbutton);
                            videobtn.setText(guideMovieList.get(i).targetTitle);
                            videobtn.setGravity(Gravity.CENTER);
                            videobtn.setTextColor(Color.WHITE);
                            // Button ids are the list position plus one. Tapping the third entry
                            // gives id 3, and elementAt(3 - 1) selects guideMovieList[2].
                            videobtn.setId(i + 1);
                            layoutvideo.addView(videobtn);
                            popup.addView(layoutvideo,
                                    new LinearLayout.LayoutParams(
                                            ScreenDims.DEVICE_DISPLAY_WIDTH - 80,
                                            LayoutParams.WRAP_CONTENT));
                            videobtn.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    int value = v.getId();
                                    mPopupWindow.dismiss();
                                    getAndPlayMovie(guideMovieList.elementAt(value - 1).movieID);
                                }
                            });
                        }
                        Button cancelvideo = new Button(ShowGuide.this);
                        cancelvideo.setBackgroundResource(R.drawable.popupbutton);
                        cancelvideo.setText(R.string.txtCancel);
                        cancelvideo.setGravity(Gravity.CENTER);
                        cancelvideo.setTextColor(Color.WHITE);
                        popup.addView(cancelvideo,
                                new LinearLayout.LayoutParams(
                                        ScreenDims.DEVICE_DISPLAY_WIDTH - 80,
                                        LayoutParams.WRAP_CONTENT));
                        cancelvideo.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                mPopupWindow.dismiss();
                            }
                        });
                    } else
                        getAndPlayMovie(guideMovieList.elementAt(0).movieID);
                }
            });
        }

        DictionaryEntry[][] GuideAudioData = DatabaseHelper
                .get("SELECT * FROM CM_GUIDE_CM_AUDIO " + "WHERE GuideID="
                        + guideID);

        // Like the movie block, the audio button is shown only when the query returned rows.
        if (GuideAudioData != null && GuideAudioData.length > 0) {
            // This is the same hand-off as for movies: reset the shared vector, parse, copy into
            // guideAudioList, then set the shared vector to null.
            appData.m_GuideAudioContentsArray = new Vector<CGuideAudio>();
            new GuideAudioDatabaseParser(GuideAudioData);

            for (int i = 0; i < appData.m_GuideAudioContentsArray.size(); i++) {
                guideAudioList.add(appData.m_GuideAudioContentsArray
                        .elementAt(i));
            }
            appData.m_GuideAudioContentsArray = null;

            ibAudio = (Button) findViewById(R.id.audico);
            ibAudio.setVisibility(View.VISIBLE);
            ibAudio.setPadding(5, 0, 0, 0);
            ibAudio.setBackgroundResource(R.drawable.btnaudio);
            ibAudio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    isThreadStarted = true;
                    // The subtitle line shows "Loading..." while a track is chosen or prepared.
                    // Cancel or a failed prepare puts the original subtitle back.
                    clearSubtitleLine();

                    tvSubtitle.setText("Loading...");

                    if (guideAudioList.size() != 1) {

                        LayoutInflater inflater = getLayoutInflater();
                        LinearLayout popup = (LinearLayout) inflater.inflate(
                                R.layout.popup,
                                (ViewGroup) findViewById(R.id.Linearlayout));
                        mPopupWindow = new PopupWindow(popup,
                                ScreenDims.DEVICE_DISPLAY_WIDTH,
                                LayoutParams.WRAP_CONTENT, true);
                        mPopupWindow
                                .setAnimationStyle(android.R.style.Animation_Dialog);
                        mPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 10,
                                0);

                        for (int i = 0; i < guideAudioList.size(); i++) {
                            LinearLayout layoutaudio = new LinearLayout(
                                    ShowGuide.this);
                            Button audiobtn = new Button(ShowGuide.this);
                            audiobtn.setBackgroundResource(R.drawable.popupbutton);
                            audiobtn.setText(guideAudioList.get(i).targetTitle);
                            audiobtn.setGravity(Gravity.CENTER);
                            audiobtn.setTextColor(Color.WHITE);
                            audiobtn.setId(i + 1);
                            layoutaudio.addView(audiobtn);
                            popup.addView(layoutaudio,
                                    new LinearLayout.LayoutParams(
                                            ScreenDims.DEVICE_DISPLAY_WIDTH - 80,
                                            LayoutParams.WRAP_CONTENT));
                            audiobtn.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The id is the index plus one, as for movies, so subtracting
                                    // 1 gives the index in guideAudioList.
                                    int index = v.getId() - 1;
                                    mPopupWindow.dismiss();
                                    clearSubtitleLine();
                                    if (!audioPlayer
                                            .prepare(guideAudioList.get(index).audioID))
                                        restoreSubtitleLine();
                                }
                            });
                        }
                        Button cancelaudio = new Button(ShowGuide.this);
                        cancelaudio.setBackgroundResource(R.drawable.popupbutton);
                        cancelaudio.setText(R.string.txtCancel);
                        cancelaudio.setGravity(Gravity.CENTER);
                        cancelaudio.setTextColor(Color.WHITE);
                        popup.addView(cancelaudio,
                                new LinearLayout.LayoutParams(
                                        ScreenDims.DEVICE_DISPLAY_WIDTH - 80,
                                        LayoutParams.WRAP_CONTENT));
                        cancelaudio.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mPopupWindow.dismiss();
                                restoreSubtitleLine();
                            }
                        });
                        // Returning here skips the single-track path below, because the popup
                        // handles the choice.
                        return;
                    }
                    Handler handler = new Handler();
                    // With a single track there is no popup. That track is prepared after a 250 ms
                    // delay on the UI thread. prepare also returns false while it downloads the
                    // track (its progress panel shown), which readyToPlay follows.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (!audioPlayer
                                    .prepare(guideAudioList.get(0).audioID)
                                    && findViewById(R.id.progressMain).getVisibility() != View.VISIBLE)
                                restoreSubtitleLine();
                        }
                    }, 250);
                }
            });
            // Autoplay uses the first track only. A false result from prepare restores the
            // subtitle line at once.
            if (playFirstAudioOnStart) {
                clearSubtitleLine();
                if (!audioPlayer.prepare(guideAudioList.get(0).audioID))
                    restoreSubtitleLine();
            }
        }

        // The gallery button shows only when gallery images exist for this guide. It passes along
        // the same title background and suppress flag.
        if (PhotoGalleryImageRow.areTherePhotoGalleryImagesForThisGuide(guideID)) {
            Button ibPhoto = (Button) findViewById(R.id.photoco);
            ibPhoto.setVisibility(View.VISIBLE);
            ibPhoto.setPadding(5, 0, 0, 0);
            ibPhoto.setBackgroundResource(R.drawable.btnphotogallery);
            ibPhoto.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                       showGuidePhotoGallery(guideID,customTitleBackgroundImageFN,suppressTitleSubtitleText);

                }
            });
        }


        llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
        llMiddle = (LinearLayout) findViewById(R.id.llMiddle);

        llMiddle.setBackgroundColor(Color.TRANSPARENT);

        // Background choice: a non-zero backgroundImageID tries a drawable built from bmp3 and
        // that id. If htmlPage is null, the id is 0, or the drawable is null, the guide watermark
        // is used instead.
        if (htmlPage!=null && htmlPage.backgroundImageID != 0)
            guidewatermark = GuideSupport.guideBackgroundDrawable(bmp3,htmlPage.backgroundImageID);

        if ((htmlPage!=null && htmlPage.backgroundImageID == 0)
                || guidewatermark == null)
            guidewatermark = guideWatermarkDrawable();

        if (guidewatermark != null)
            llMain.setBackgroundDrawable(guidewatermark);

        // Clears llMiddle so that the WebView and spacer added by run_loadHTML are its only
        // children.
        if (llMiddle.getChildCount() != 0)
            llMiddle.removeAllViews();

        // The subtitle row is hidden only when all four hold: no subtitle text (after the
        // targetDescription fallback), no audio, no movies and no gallery images.
        if (((mySubtitle == null || mySubtitle
                .length() == 0) && (guideAudioList.size() == 0)
                && (guideMovieList.size() == 0)) &&
                (!PhotoGalleryImageRow.areTherePhotoGalleryImagesForThisGuide(guideID))
                ) {
            rlSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Plays a movie by id. A null result from the CM_MOVIE lookup starts a content-services
     * download for that id first. playVideo is called in either case.
     */
    private void getAndPlayMovie(long ID) {

        DictionaryEntry[][] movieRecord = DatabaseHelper
                .get("Select MovieID from CM_MOVIE WHERE MovieID=" + ID);

        if (movieRecord == null) {
            CApplicationData.getInstance().downloadContentServices(
                    3, Long.toString(ID),
                    this);
        }
        playVideo(ID);

    }

    /**
     * Runs on the UI thread, posted by the loader thread once the page images are in place.
     */
    Runnable run_loadHTML = new Runnable() {

        public void run() {
            // Any exception from LoadHtmlData is swallowed, so the WebView is still created and
            // loads whatever htmlDataStr holds.
            try {
                htmlDataStr = Download
                        .LoadHtmlData(htmlPage.htmlData);
            } catch (Exception e) {

            }
            WebView mWebView = new WebView(ShowGuide.this);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript is enabled. XCOHTMLPageURLRequestHandler, built with this activity,
            // handles the page's URL requests.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new XCOHTMLPageURLRequestHandler(ShowGuide.this));
            // The base URL is the images directory, so relative image references in the markup
            // resolve against the locally stored images.
            mWebView.loadDataWithBaseURL("file://"
                    + FilesStorage.IMAGES_DIR, htmlDataStr, "text/html",
                    "utf-8", "");

            llMiddle.addView(mWebView, new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            // Adds a 100-pixel empty TextView below the page as trailing space.
            TextView spacer = new TextView(ShowGuide.this);
            spacer.setHeight(100);
            llMiddle.addView(spacer);
            if (loadingPopup != null)
                loadingPopup.dismiss();

        }
    };

    /**
     * Builds a 220 by 80 popup from the progress layout. The y offset (DEVICE_DISPLAY_HEIGHT - 80)
     * / 2 centres it vertically: on an 800-pixel display it is placed 360 pixels from the top.
     */
    private void showLoadingPopup() {
        LayoutInflater inflater = ShowGuide.this.getLayoutInflater();
        View mView = inflater.inflate(R.layout.progress,
                (ViewGroup) findViewById(R.id.clearPopupLL));
        loadingPopup = new PopupWindow(mView, 220, 80, true);
        loadingPopup
                .setAnimationStyle(android.R.style.Animation_Dialog);

        loadingPopup.showAtLocation(mView, Gravity.TOP, 0,
                (ScreenDims.DEVICE_DISPLAY_HEIGHT - 80) / 2);

    }

    /**
     * Each resume posts a check 100 ms later on the main thread.
     */
    @Override
    public void onResume() {
        super.onResume();

        Runnable Resumethread = new Runnable() {
            public void run() {
                // A Thread can be started only once. If the loader has already finished, isAlive
                // is false and start throws IllegalThreadStateException. The catch dismisses the
                // loading popup if there is one and logs the error.
                if (!isThreadStarted) {

                    try {
                        if (!thread.isAlive())
                            thread.start();

                    } catch (Exception e) {
                        if (loadingPopup != null)
                            loadingPopup.dismiss();

                        Log.i("Error in ShowGuide", e.toString());
                    }
                }
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(Resumethread, 100);
    }

    /**
     * Audio player callback. It sizes the shared controls, places them in the subtitle row in
     * place of the subtitle text, and starts playback. If play returns false, the normal subtitle
     * line comes back.
     */
    public void audioPlayer_readyToPlay() {
        audioPlayerControlsLayout.resetDimensions();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                audioPlayerControlsLayout.playerControlsWidth,
                audioPlayerControlsLayout.playerControlsHeight);
        // Zero margins place the controls flush inside rlSubtitle.
        params.setMargins(0, 0, 0, 0);

        rlSubtitle.addView(audioPlayerControlsLayout, params);
        tvSubtitle.setText("");

        audioPlayerControlsLayout.setVisibility(View.VISIBLE);
        audioPlayerControlsLayout.refreshLayout();

        if (!audioPlayer.play())
            restoreSubtitleLine();
    }

    /**
     * When a track finishes, the buttons and subtitle return and the controls are removed.
     */
    public void audioPlayer_playCompleted() {
        restoreSubtitleLine();
    }

    /**
     * ibAudio is dereferenced with no check, so this is called only from paths where the audio
     * button exists. ibVideo stays null when the guide has no movies.
     */
    private void clearSubtitleLine() {
        ibAudio.setVisibility(View.GONE);
        tvSubtitle.setText("");
        if (ibVideo != null)
            ibVideo.setVisibility(View.GONE);
    }

    /**
     * Reverses clearSubtitleLine. It also hides the controls layout and detaches it from
     * rlSubtitle, so the next readyToPlay can add it again.
     */
    private void restoreSubtitleLine() {
        ibAudio.setVisibility(View.VISIBLE);
        tvSubtitle.setText(mySubtitle);
        if (ibVideo != null)
            ibVideo.setVisibility(View.VISIBLE);
        audioPlayerControlsLayout.setVisibility(View.GONE);
        rlSubtitle.removeView(audioPlayerControlsLayout);
    }

    /**
     * Playback stops whenever the player reports a non-zero play state, before the superclass
     * pauses.
     */
    @Override
    public void onPause() {
        if (audioPlayer.getPlayState() != 0)
            audioPlayer.stop();
        super.onPause();
    }

    /**
     * The same check is repeated here, so playback is stopped again if it is still running at
     * onStop.
     */
    @Override
    public void onStop() {
        if (audioPlayer.getPlayState() != 0)
            audioPlayer.stop();
        super.onStop();
    }

    /**
     * Handles commands from the page. intValue is a zero-based index into the lists built in
     * onCreate. For example, playAudio with intValue 1 and two tracks prepares the second track.
     * An index at or beyond the list size is ignored.
     */
    public void xcoHTMLCommandExecute(XCOHTMLCommand command) {

        if (command.command.equalsIgnoreCase("playAudio")) {
            // Unlike the audio button, this path does not call clearSubtitleLine before prepare.
            if (guideAudioList.size() > command.intValue)
                audioPlayer.prepare(guideAudioList.get(command.intValue).audioID);
        } else if (command.command.equalsIgnoreCase("playMovie")) {

            if (guideMovieList.size() > command.intValue)
                getAndPlayMovie(guideMovieList.elementAt(command.intValue).movieID);

        }else if (command.command.equalsIgnoreCase("showPhotoGallery")) {
            // The gallery opens only when images exist, which is the same test that decides
            // whether the gallery button is shown.
            if (PhotoGalleryImageRow.areTherePhotoGalleryImagesForThisGuide(guideID))
            {
                showGuidePhotoGallery(guideID,customTitleBackgroundImageFN,suppressTitleSubtitleText);

            }
        }

    }

    /**
     * Interrupting only sets the loader thread's interrupt flag. The thread stops early only if
     * the code it is running responds to interruption.
     */
    @Override
    public void onDestroy() {
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        super.onDestroy();
    }

}
