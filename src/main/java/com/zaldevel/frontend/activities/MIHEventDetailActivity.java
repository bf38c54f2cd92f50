/*
 * Shows the details of one event, given its id in the launching intent's extras. onCreate looks
 * the event up through the API manager and calls init directly when that model has content.
 * Otherwise fetchEvent requests it, stores the first result in currentModel and then calls init,
 * or opens an alert screen and closes this one. init fills the header image, the title and an HTML
 * description, then builds one row per showing, sorted by start time and grouped under date
 * headers, each with a buy-tickets button. onResume logs a screen-open analytics event, reloads
 * the description and wires link taps to open an in-app web screen.
 */
package com.zaldevel.frontend.activities;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.models.EventShowModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IEventCallback;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class MIHEventDetailActivity extends MIHAppCompactActivity {

  /**
   * Read from the "eventId" extra; it is the key for both the lookup and fetchEvent, and stays
   * null when the intent has no extras.
   */
  public String eventId;
  LinearLayout eventscontainer;
  RelativeLayout eventstimecontainer;
  TextView headerdateview;
  HashMap<String, List<String>> eventstime = new HashMap<>();
  WebView eventwebview;
  ImageView eventsImageView;
  TextView backtextview;
  TextView titletextview;
  private Context mContext;
  /**
   * Formatted short date of the last date header shown while init builds rows; a showing with the
   * same date gets no header of its own.
   */
  String previousdate = "";
  /**
   * This flag and deepURL only feed the "Parent" and "Link" analytics values sent in onResume.
   */
  private boolean isDeepLink;
  private String deepURL;
  /**
   * Null until the lookup or fetch succeeds; init and the click listeners read it, so init must
   * not run before it is set.
   */
  EventModel currentModel;
  private ScrollView scrollView;
  private Calendar startCalendar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_events_detail);
    this.overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
    Bundle extras = getIntent().getExtras();
    // Without extras, eventId stays null, the lookup below is skipped, and fetchEvent is called
    // with a null id.
    if (extras != null) {
      eventId = extras.getString("eventId");
      isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
      deepURL = getIntent().getExtras().getString("deepURL", "");
    }
    if (!TextUtils.isEmpty(eventId)) {
      currentModel = ModuleManager.getInstance(this).getApiManager().getEvent(eventId);
    }
    // Assigned before init or fetchEvent runs because their listeners and onResume use mContext to
    // reach the module manager.
    mContext = this;
    if (currentModel != null) {
      // A model whose fields are all empty counts as having no content, so the full event is
      // requested instead of drawing a blank screen.
      if (TextUtils.isEmpty(currentModel.title) &&
              TextUtils.isEmpty(currentModel.description) && TextUtils.isEmpty(currentModel.header_image_url) &&
              TextUtils.isEmpty(currentModel.showings) && TextUtils.isEmpty(currentModel.cover_image_url) && TextUtils.isEmpty(currentModel.live_stream_url) &&
              TextUtils.isEmpty(currentModel.firstdate)) {
        fetchEvent();
      } else {
        init();
      }
    } else {
      fetchEvent();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    new AppUtils().isFromPauseResume(this, true);

    // Pairs with the transition in onCreate: this screen slides out to the right while the next
    // one holds.
    this.overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
    // Pause the WebView through reflection
    try {
      // WebView.onPause is invoked reflectively with no arguments. If init has not run yet,
      // eventwebview is null, so invoke throws on the null instance and the catch-all below
      // absorbs it.
      Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(
          eventwebview, (Object[]) null);
    } catch (ClassNotFoundException cnfe) {
      cnfe.printStackTrace();
    } catch (NoSuchMethodException nsme) {
      nsme.printStackTrace();
    } catch (InvocationTargetException ite) {
      ite.printStackTrace();
    } catch (IllegalAccessException iae) {
      iae.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void init() {
    eventsImageView = (ImageView) findViewById(R.id.eventsImageView);
    // The title is concatenated before any null check, so a null title gives the text "null
    // Image".
    AppUtils.setContentDescription(eventsImageView, currentModel.title + " Image");
    if (currentModel != null && !TextUtils.isEmpty(currentModel.header_image_url)) {
      // The default event drawable shows while the image loads and stays if loading fails.
      Picasso.get().load(currentModel.header_image_url)
          .error(R.drawable.default_event)
          .placeholder(R.drawable.default_event)
          .into(eventsImageView);
    }
    backtextview = (TextView) findViewById(R.id.backtextview);
    backtextview.setTypeface(
        TypeFaceHelper.getInstance(MIHEventDetailActivity.this).getStyleTypeFace("fonts/CustomFont.ttf"));
    // Drawable alpha runs from 0 to 255, so 99 leaves the back button's background about 39%
    // opaque.
    backtextview.getBackground().setAlpha(99);
    backtextview.setText("h");
    backtextview.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        finish();
      }
    });

    titletextview = (TextView) findViewById(R.id.titletextview);
    titletextview.setTypeface(
        TypeFaceHelper.getInstance(MIHEventDetailActivity.this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
    if (currentModel != null && !TextUtils.isEmpty(currentModel.title)) {
      titletextview.setText(currentModel.title);
    }

    scrollView = (ScrollView) findViewById(R.id.scrollView);
    ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {

      @Override public void onScrollChanged() {
      }
    };
    scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);

    eventwebview = (WebView) findViewById(R.id.eventwebview);
    // A null or whitespace-only description hides the WebView completely rather than showing an
    // empty page.
    if (currentModel.description != null && currentModel.description.trim().length() > 0) {

      eventwebview.setVisibility(View.VISIBLE);
      eventwebview.setContentDescription(currentModel.title);
      eventwebview.setWebViewClient(new WebViewClient() {

        // Returning true for every URL keeps the WebView from navigating itself. Each non-null
        // link is logged and opened in MIHWebViewActivity instead.
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
          if (url != null) {
            AnalyticsParamModel analyticsModel = new AnalyticsParamModel();
            analyticsModel.action = "Hyperlink";
            analyticsModel.title = titletextview.getText().toString();
            ModuleManager.getInstance(mContext)
                .getAnalyticsManager()
                .triggerEvent(EventCode.EVENT_DETAIL, analyticsModel);

            Intent intent = new Intent(MIHEventDetailActivity.this, MIHWebViewActivity.class);
            intent.putExtra("from", AnalyticsConstants.ScreenName.EVENTS.getValue());
            intent.putExtra("url", url);
            startActivity(intent);
          }
          return true;
        }
      });
      String strMimeType = "text/html";
      String strEncoding = "UTF-8";
      String fontpath =  "@font-face {    font-family: OpenSans-Regular;    src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")}";
      String textColorRgb = "link=\"#ed9a2d\" vlink=\"#ed9a2d\" alink=\"#ed9a2d\"";
      // Wraps the description in a page that loads OpenSans from the app assets, justifies the
      // body text and colours links orange.
      String headerString = "<html><head><style type=\"text/css\">" + fontpath + "body {    font-family: OpenSans-Regular;    text-align: justify;}a:link {color: #ed9a2d}</style></head><body " + textColorRgb + ">";
      String footerString = "</body></html>";
      String text = headerString + currentModel.description + footerString;

      eventwebview.loadDataWithBaseURL("file:///android_asset/", text, strMimeType, strEncoding, null);
    } else {
      eventwebview.setVisibility(View.GONE);
    }

    headerdateview = (TextView) findViewById(R.id.headerdate);
    headerdateview.setTypeface(
        TypeFaceHelper.getInstance(MIHEventDetailActivity.this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

    eventstimecontainer = (RelativeLayout) findViewById(R.id.eventstimecontainer);
    eventscontainer = (LinearLayout) findViewById(R.id.eventscontainer);

    // The zoom viewer opens only when the header image URL is not blank; any exception from
    // starting it is printed and ignored.
    eventsImageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (currentModel.header_image_url != null &&
                currentModel.header_image_url.trim().length() > 0) {
          try {
            Intent intent = new Intent(MIHEventDetailActivity.this, PinchZoomImageActivity.class);
            intent.putExtra("url", currentModel.header_image_url);
            intent.putExtra("from", "event");
            intent.putExtra("name", titletextview.getText().toString());
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });

    // showings holds a JSON array string; each element becomes an EventShowModel.
    if (currentModel.showings != null && currentModel.showings.trim().length() > 0) {

      try {
        JSONArray showings = new JSONArray(currentModel.showings);
        List<EventShowModel> eventShowModelList = new ArrayList<>();
        for (int i = 0; i < showings.length(); i++) {
          JSONObject object = showings.getJSONObject(i);
          eventShowModelList.add(new EventShowModel(object));
        }

        // Start times are compared as strings, which gives time order only while every value
        // shares the same fixed-width format and zone.
        Collections.sort(eventShowModelList, new Comparator<EventShowModel>() {
          @Override public int compare(EventShowModel lhs, EventShowModel rhs) {
            return lhs.getStartDateTime().compareTo(rhs.getStartDateTime());
          }
        });
        for (int i = 0; i < eventShowModelList.size(); i++) {

          EventShowModel eventShowModel = eventShowModelList.get(i);
          // The short-weekday date is the grouping key compared with previousdate; the long form
          // is used only for spoken content descriptions.
          String formattedDate = getFormattedDate(eventShowModel.getStartDateTime(), false);
          String formattedTime = getFormattedTime(eventShowModel.getStartDateTime());
          String ticket_url  = eventShowModel.getTicketUrl();
          String tm_event_id = eventShowModel.getTmEventId();

          // Each showing gets a vertical block: a date header TextView above a row with the time
          // on the left and the buy button on the right.
          LinearLayout linearLayout = new LinearLayout(this);
          linearLayout.setOrientation(LinearLayout.VERTICAL);

          LinearLayout.LayoutParams layoutparamscontainer =
              new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                  ActionBar.LayoutParams.WRAP_CONTENT);

          TextView dateTitileTextView = new TextView(this);
          RelativeLayout.LayoutParams dateTitileTextViewlayoutparams =
              new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                  dpToPx(this, 40));
          dateTitileTextView.setTextColor(ContextCompat.getColor(this, R.color.paleSky));
          dateTitileTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.athensGrey));
          dateTitileTextView.setPadding(dpToPx(this, 10), dpToPx(this, 10), dpToPx(this, 10), dpToPx(this, 10));
          dateTitileTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
          dateTitileTextView.setTypeface(
              TypeFaceHelper.getInstance(MIHEventDetailActivity.this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

          RelativeLayout relativeLayout = new RelativeLayout(this);
          relativeLayout.setPadding(dpToPx(this, 10), dpToPx(this, 15), dpToPx(this, 10), dpToPx(this, 15));

          RelativeLayout.LayoutParams layoutParamscontainer =
              new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                  ActionBar.LayoutParams.WRAP_CONTENT);

          // Every row except the last gets a bottom border; showings.length() equals the list size
          // because each element was added once.
          if (i != showings.length() - 1) {
            relativeLayout.setBackgroundResource(R.drawable.background_bottom_event_border);
          }

          TextView timeTextView = new TextView(this);
          timeTextView.setText(formattedTime);
          RelativeLayout.LayoutParams layoutparamstime =
              new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                  dpToPx(this, 50));
          timeTextView.setPadding(dpToPx(this, 0), dpToPx(this, 10), dpToPx(this, 10), dpToPx(this, 10));
          timeTextView.setTextColor(ContextCompat.getColor(this, R.color.blackGrey));
          layoutparamstime.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
          timeTextView.setTypeface(
              TypeFaceHelper.getInstance(MIHEventDetailActivity.this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

          LinearLayout buttonLinearLayout = new LinearLayout(this);
          buttonLinearLayout.setBackgroundResource(R.drawable.shape_rectangle_yellow);
          RelativeLayout.LayoutParams buttonLinearLayoutParams =
              new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT);
          buttonLinearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          // addView with buttonLinearLayoutParams later replaces these params, so the
          // ALIGN_PARENT_RIGHT rule is what takes effect in the row.
          buttonLinearLayout.setLayoutParams(
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          buttonLinearLayout.setGravity(Gravity.CENTER);

          ImageView buttonImageView = new ImageView(this);
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources()
              .getDimensionPixelSize(R.dimen.tm_logo_width), getResources()
              .getDimensionPixelSize(R.dimen.tm_logo_height));
          buttonImageView.setLayoutParams(layoutParams);
          buttonImageView.setScaleType(ScaleType.FIT_XY);
          buttonImageView.setImageResource(R.drawable.button_blue_buy_tickets_small);
          buttonImageView.setId(View.generateViewId());
          // The spoken label combines the event title, the long-form date and the row's time text.
          AppUtils.setContentDescription(buttonImageView,
              getResources().getString(R.string.vo_buy_ticket_button,
                  titletextview.getText().toString(),
                  getFormattedDate(eventShowModel.getStartDateTime(), true) + " " +
                          timeTextView.getText().toString()));
          buttonLinearLayout.addView(buttonImageView);

          // Either a ticketing event id or a non-blank ticket URL shows the button; INVISIBLE
          // rather than GONE keeps its space, so every row has the same layout.
          if ((tm_event_id != null && tm_event_id.length() > 0) ||
                  ticket_url != null && ticket_url.trim().length() > 0){
            buttonLinearLayout.setVisibility(View.VISIBLE);
          } else {
            buttonLinearLayout.setVisibility(View.INVISIBLE);
          }
          // Each tap logs BUY_TICKETS first. A ticketing event id takes precedence and is routed
          // as an internal purchase link; otherwise the raw ticket URL is routed.
          buttonLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

              AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
              analyticsParamModel.type = "Event";
              analyticsParamModel.title = currentModel.title;
              analyticsParamModel.hashMap.put("Parent", "Event Detail");
              ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.BUY_TICKETS, analyticsParamModel);
              if (tm_event_id != null && tm_event_id.length() > 0) {

                String launchurl = "zaldevel://screen/purchase?eventID=" + tm_event_id;
                ModuleManager.getInstance(MIHEventDetailActivity.this)
                    .getRouterManager()
                    .openActivity(MIHEventDetailActivity.this, launchurl, false);

              }else {
                ModuleManager.getInstance(MIHEventDetailActivity.this)
                        .getRouterManager()
                        .openActivity(MIHEventDetailActivity.this, ticket_url, false);
              }
            }
          });


          // The first showing always shows its header and seeds previousdate. For example, a 7 PM
          // and a 9 PM showing on the same day get one header, and a showing on the next day
          // starts a new one.
          if (i == 0) {
            previousdate = formattedDate;
            dateTitileTextView.setVisibility(View.VISIBLE);
            dateTitileTextView.setText(formattedDate.toUpperCase());
            AppUtils.setContentDescription(dateTitileTextView, getFormattedDate(eventShowModel.getStartDateTime(), true));
          }
          if (i != 0) {
            if (previousdate.equalsIgnoreCase(formattedDate)) {

              // Any two showings on the same date also hide the static header view.
              headerdateview.setVisibility(View.GONE);
              dateTitileTextView.setVisibility(View.GONE);
            } else {
              dateTitileTextView.setVisibility(View.VISIBLE);
              previousdate = formattedDate;
              dateTitileTextView.setText(formattedDate.toUpperCase());
              AppUtils.setContentDescription(dateTitileTextView, getFormattedDate(eventShowModel.getStartDateTime(), true));
            }
          }

          relativeLayout.addView(timeTextView, layoutparamstime);
          relativeLayout.addView(buttonLinearLayout, buttonLinearLayoutParams);

          linearLayout.addView(dateTitileTextView, dateTitileTextViewlayoutparams);
          linearLayout.addView(relativeLayout, layoutParamscontainer);

          eventscontainer.addView(linearLayout, layoutparamscontainer);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Throws ParseException when the adjusted string does not match the pattern; init's catch
   * handles that.
   */
  public String getFormattedDate(String strDate, boolean completeWeekName) throws ParseException {
    strDate = AppUtils.getUTCTimeDelta(strDate);
    // The quoted 'Z' is matched as a literal letter, not read as a zone, so the time is
    // interpreted in the device's default zone.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    formatter.setTimeZone(TimeZone.getDefault());
    Date date = formatter.parse(strDate);
    SimpleDateFormat day = new SimpleDateFormat("dd");
    SimpleDateFormat month = new SimpleDateFormat("MMM");
    SimpleDateFormat year = new SimpleDateFormat("yyyy");
    SimpleDateFormat weekName;
    if (completeWeekName) {
      weekName = new SimpleDateFormat("EEEE");
    } else {
      weekName = new SimpleDateFormat("EEE");
    }
    String dayofweek = weekName.format(date);
    String weekday = day.format(date);
    // Builds weekday, short month, two-digit day and four-digit year in the default locale;
    // completeWeekName only switches the weekday between the abbreviated and full name.
    return dayofweek + ", " + (month.format(date)) + " " + weekday + ", " + year.format(date);
  }

  /**
   * Parses the same way as getFormattedDate, then joins a 12-hour "hh:mm " with the AM/PM marker,
   * giving text such as "07:30 PM".
   */
  public String getFormattedTime(String strDate) throws ParseException {
    strDate = AppUtils.getUTCTimeDelta(strDate);
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    formatter.setTimeZone(TimeZone.getDefault());
    Date date = formatter.parse(strDate);

    SimpleDateFormat time = new SimpleDateFormat("hh:mm ");
    SimpleDateFormat midday = new SimpleDateFormat("aa");
    String middayText = midday.format(date);
    String timeText = time.format(date);
    return timeText + middayText;
  }

  /**
   * Multiplies by the display density and truncates toward zero; at density 1.5, 15 dp gives 22.5,
   * returned as 22 px.
   */
  public int dpToPx(Context context, int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  @Override protected void onResume() {
    super.onResume();

    new AppUtils().isFromPauseResume(this, false);

    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();

    if (currentModel != null && !TextUtils.isEmpty(currentModel.title)) {
      analyticsParamModel.hashMap.put("Name", currentModel.title);
      analyticsParamModel.title = currentModel.title;
    }
    // A deep-link launch reports "Deeplink" with its URL; otherwise the events screen name and
    // "N/A".
    analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.EVENTS.getValue());
    analyticsParamModel.hashMap.put("Link", isDeepLink ? deepURL : "N/A");
    analyticsParamModel.type = "Native";
    ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
    AppUtils.setScreenIntro(this, getString(R.string.vo_you_r_on, getString(R.string.vo_event_details)));

    // The description is loaded again on every resume with the same page and link handling that
    // init sets up.
    if (currentModel != null && currentModel.description != null &&
            currentModel.description.trim().length() > 0) {

      eventwebview.setVisibility(View.VISIBLE);
      eventwebview.setWebViewClient(new WebViewClient() {

        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
          if (url != null) {
            AnalyticsParamModel analyticsModel = new AnalyticsParamModel();
            analyticsModel.action = "Hyperlink";
            analyticsModel.title = titletextview.getText().toString();
            ModuleManager.getInstance(mContext)
                .getAnalyticsManager()
                .triggerEvent(EventCode.EVENT_DETAIL, analyticsModel);

            Intent intent = new Intent(MIHEventDetailActivity.this, MIHWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("from", AnalyticsConstants.ScreenName.EVENTS.getValue());
            startActivity(intent);
          }
          return true;
        }
      });
      String strMimeType = "text/html";
      String strEncoding = "UTF-8";
      String fontpath =  "@font-face {    font-family: OpenSans-Regular;    src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")}";
      String textColorRgb = "link=\"#ed9a2d\" vlink=\"#ed9a2d\" alink=\"#ed9a2d\"";
      String headerString = "<html><head><style type=\"text/css\">" + fontpath + "body {    font-family: OpenSans-Regular;    text-align: justify;}a:link {color: #ed9a2d}</style></head><body " + textColorRgb + ">";
      String footerString = "</body></html>";
      String text = headerString + currentModel.description + footerString;

      eventwebview.loadDataWithBaseURL("file:///android_asset/", text, strMimeType, strEncoding, null);
    } else {
      // eventwebview is still null when init has not run, for example while fetchEvent is still
      // waiting for a result.
      if (eventwebview != null) {
        eventwebview.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Only the first returned model is used. A null or empty list, whatever the error value, opens
   * MIHAlertActivity and finishes this screen.
   */
  public void fetchEvent() {
    ModuleManager.getInstance(this)
            .getApiManager()
            .fetchEvent(eventId, new IEventCallback() {
              @Override
              public void onComplete(List<EventModel> eventModelList, com.bratevan.sdk.Error error) {
                if (eventModelList != null && eventModelList.size() > 0) {
                  currentModel = eventModelList.get(0);
                  init();
                } else {
                  Intent intent = new Intent(MIHEventDetailActivity.this, MIHAlertActivity.class);
                  startActivity(intent);
                  MIHEventDetailActivity.this.finish();
                }
              }
            });
  }
}
