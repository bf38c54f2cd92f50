/*
 * Shows a coach's detail screen as tabs, one per entry in the coach menu JSON fetched through the
 * API manager. onCreate reads the intent extras in receiveData, then initialize binds the views
 * and requests the menu. The menu callback builds tabsNames, picks the starting tab, installs the
 * adapter and logs menu and screen-open analytics. Swiping is blocked, so pages change through the
 * RecyclerTabLayout, and each change reaches onPageSelected, which logs the same two events for
 * the new page.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHCoachDetailAdapter;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.uithirdparty.RecyclerTabLayout;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MIHCoachDetailActivity extends MIHAppCompactActivity implements ViewPager.OnPageChangeListener {
  private RecyclerTabLayout recyclerTabLayout;
  private ViewPager coachViewPager;
  private MIHCoachDetailAdapter coachDetailAdapter;
  /**
   * Label for the "info" tab; upper-cased in receiveData.
   */
  public String tab_coach_name;
  public String coachId;
  private TextView closeTextView;
  private Context context;
  /**
   * Holds one single-entry map per tab, from the tab label to the URL taken from its menu JSON
   * object, in menu order.
   */
  private ArrayList<HashMap<String, String>> tabsNames;
  /**
   * Menu index of the tab to open first; stays 0 when no menu entry matches.
   */
  public int defaultScreenOpen = 0;
  public String defaultScreen;
  /**
   * Read from the intent with a default of 0, then passed to the coach lookup and to the adapter.
   */
  private int leagueID = 0, leagueYEAR = 0;
  private final static String TAG = MIHCoachDetailActivity.class.getSimpleName();
  private String deepURL;
  public boolean isDeepLink;
  String defaultScreenName = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenName = TAG;
    setContentView(R.layout.activity_main_sub_menu_cochesdetail);
    // Slides in from the bottom; the close button and the back press use the matching slide-out.
    overridePendingTransition(R.anim.slide_in_up, R.anim.hold);

    receiveData();
    initialize();
    // Paging is driven by the tab layout only, so swipes on the pager are consumed
    coachViewPager.setOnTouchListener(new View.OnTouchListener() {

      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    coachViewPager.addOnPageChangeListener(this);
    recyclerTabLayout.setUpWithViewPager(coachViewPager);

    closeTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);

      }
    });
  }

  private void receiveData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      tab_coach_name = bundle.getString("tab_coach_name");
      coachId = bundle.getString("coachId");
      isDeepLink = bundle.getBoolean("isDeepLink", false);
      deepURL = bundle.getString("deepURL", "");
      leagueID = bundle.getInt("league_id", 0);
      leagueYEAR = bundle.getInt("league_year", 0);
      defaultScreen = bundle.getString("default");
      // When no usable name is passed, it is built as "first last" from the coach record for
      // coachId in the given league and year. If no record is found, the generic alert screen is
      // opened and this activity finishes.
      if (tab_coach_name == null || (tab_coach_name != null && tab_coach_name.trim().length() == 0)) {
        CoachModel coach = ModuleManager.getInstance(context).getApiManager().getCoachByCoachId(coachId, leagueID, leagueYEAR);
        if (coach != null) {
          tab_coach_name = coach.first_name + " " + coach.last_name;
        } else {
          startActivity(new Intent(this, MIHAlertActivity.class));
          finish();
        }
      }
      if (!TextUtils.isEmpty(tab_coach_name)) {
        tab_coach_name = tab_coach_name.toUpperCase();
      }
    }
  }

  private void initialize() {
    context = MIHCoachDetailActivity.this;
    tabsNames = new ArrayList<>();
    recyclerTabLayout = findViewById(R.id.recyclerTabLayout);
    coachViewPager = findViewById(R.id.viewPager);
    closeTextView = findViewById(R.id.closeMenu);
    closeTextView.setTypeface(TypeFaceHelper.getInstance(this)
        .getStyleTypeFace("fonts/CustomFont.ttf"));

    ModuleManager.getInstance(context).getApiManager().getMenu(new IMenuCallback() {
      @Override
      public void onComplete(MenuModel menuModel, com.bratevan.sdk.Error error) {

        if (menuModel != null) {
          try {
            JSONArray jsonArray = new JSONArray(menuModel.coachMenu);
            for (int i = 0; i < jsonArray.length(); i++) {
              HashMap<String, String> hashMap = new HashMap<>();
              JSONObject jsonObject = jsonArray.optJSONObject(i);
              // Outside deep links, an entry flagged menu_default is chosen; an entry whose URL
              // contains the lower-cased default extra is also chosen. Later matches overwrite
              // earlier ones, so the last matching entry decides. For example, with three entries
              // and only the second flagged menu_default, a normal launch starts on index 1.
              if (!isDeepLink && jsonObject.optBoolean("menu_default")) {
                defaultScreenOpen = i;
              } else if (defaultScreen != null && AppUtils.getUrlFromMenuJsonObject(jsonObject).contains(defaultScreen.toLowerCase())) {
                defaultScreenOpen = i;
              }
              // The "info" entry is labelled with the coach name instead of its display name.
              if (jsonObject.optString("display_name").equalsIgnoreCase("info")) {
                hashMap.put(tab_coach_name, AppUtils.getUrlFromMenuJsonObject(jsonObject));
              } else {
                hashMap.put(jsonObject.optString("display_name"), AppUtils.getUrlFromMenuJsonObject(jsonObject));
              }
              tabsNames.add(hashMap);
            }
            coachDetailAdapter = new MIHCoachDetailAdapter(context, leagueID, leagueYEAR, tabsNames, coachId, isDeepLink, getSupportFragmentManager());
            // Keeping every tab in memory means pages are not recreated when switching between
            // them.
            coachViewPager.setOffscreenPageLimit(tabsNames.size());
            coachViewPager.setAdapter(coachDetailAdapter);
            // The adapter maps the menu index to a pager position through getCenterPosition, and
            // that same position is used to read the tab label for analytics.
            coachViewPager.setCurrentItem(coachDetailAdapter.getCenterPosition(defaultScreenOpen));
            // Parent is "Deeplink" for deep links and "Coach" otherwise, and Link carries deepURL
            // only for deep links.
            String parent = isDeepLink ? "Deeplink" : "Coach";
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.title = coachDetailAdapter.getValueAt(coachDetailAdapter.getCenterPosition(defaultScreenOpen)) + "";
            analyticsParamModel.hashMap.put("Parent", parent);
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, analyticsParamModel);
            AnalyticsParamModel screenOpenParamModel = new AnalyticsParamModel();
            screenOpenParamModel.hashMap.put("Name", coachDetailAdapter.getValueAt(coachDetailAdapter.getCenterPosition(defaultScreenOpen)) + "");
            screenOpenParamModel.hashMap.put("Parent", !isDeepLink ? AnalyticsConstants.ScreenName.COACH.getValue() : "Deeplink");
            screenOpenParamModel.hashMap.put("Link", isDeepLink ? deepURL : "N/A");
            screenOpenParamModel.title = "N/A";
            screenOpenParamModel.type = "Native";
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, screenOpenParamModel);

          } catch (JSONException e) {
            e.printStackTrace();
          }

        }
      }
    });

    // Each map holds one entry, so the inner loop yields that tab's label, which is then announced
    // in the screen intro.
    for (int i = 0; i < tabsNames.size(); i++) {
      if (defaultScreenOpen == i) {
        for (Map.Entry<String, String> entry : tabsNames.get(i).entrySet()) {
          defaultScreenName = entry.getKey();
        }
      }
    }
    AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_coach_details))+". "+defaultScreenName+" tab selected");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Logs a MENU event and a SCREEN_OPEN event for the tab now shown, using the adapter's label
    // at that position. Deep-link launches tag both events with "Deeplink" and the original
    // deepURL.
    String parent = isDeepLink ? "Deeplink" : AnalyticsConstants.MenuParent.TEAM.getValue();
    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
    analyticsParamModel.title = coachDetailAdapter.getValueAt(position) + "";
    analyticsParamModel.hashMap.put("Parent", parent);
    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, analyticsParamModel);
    AnalyticsParamModel screenOpenParamModel = new AnalyticsParamModel();
    screenOpenParamModel.hashMap.put("Name", coachDetailAdapter.getValueAt(position) + "");
    screenOpenParamModel.hashMap.put("Parent", !isDeepLink ? AnalyticsConstants.ScreenName.COACH.getValue() : "Deeplink");
    screenOpenParamModel.hashMap.put("Link", isDeepLink ? deepURL : "N/A");
    screenOpenParamModel.title = "N/A";
    screenOpenParamModel.type = "Native";
    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, screenOpenParamModel);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reports resume to AppUtils with false; onPause reports true.
    new AppUtils().isFromPauseResume(this, false);
  }

  @Override
  protected void onPause() {
    super.onPause();
    new AppUtils().isFromPauseResume(this, true);
  }
}
