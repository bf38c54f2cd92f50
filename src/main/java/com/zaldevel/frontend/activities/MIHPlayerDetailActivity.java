/*
 * Shows a player's tabbed detail screen. receiveData reads the player and deep-link extras, then
 * initialize asks the API manager for the menu and turns its playerMenu JSON into tabsNames, a
 * list of single-entry maps from tab label to URL. That one list feeds both the ViewPager adapter
 * and a horizontal RecyclerView tab strip, and defaultScreenOpen picks which tab starts selected.
 * Touches on the pager are consumed, so pages change only through changeDisplayFragment, which
 * maps a label back to its index. With more than three tabs, the strip is scrolled far into its
 * adapter positions and the chosen tab is centred.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHPlayerDetailAdapter;
import com.zaldevel.frontend.adapters.MIHPlayerDetailsTabAdapter;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MIHPlayerDetailActivity extends MIHAppCompactActivity implements ViewPager.OnPageChangeListener {

    private ViewPager playerViewPager;
    private ArrayList<HashMap<String, String>> tabsNames;
    private TextView closeTextView;
    private Context context;
    RecyclerView recyclerTabLayout;
    /**
     * Index into tabsNames of the tab to open first; it stays 0 unless the menu parsing picks
     * another.
     */
    public int defaultScreenOpen = 0;
    public String defaultScreen;
    public boolean isDeepLink;
    public String playerId;
    private String deepURL;
    private MIHPlayerDetailAdapter playerDetailAdapter;
    private MIHPlayerDetailsTabAdapter mihPlayerDetailsTabAdapter;
    public LinearLayoutManager linearLayoutManager;
    private static final String TAG = "MIHPlayerDetailActivity";
    private int leagueID = 0;
    private int leagueYEAR = 0;
    /**
     * Tab-strip position last selected: it equals the pager index for up to three tabs and is
     * offset by mid - remd when there are more.
     */
    int oldTabIndex;
    public String tab_player_name;
    String defaultScreenName="";
    private int selectedFragmentIndex =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        screenName = TAG;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sub_menu_playerdetail);
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
        // receiveData must precede initialize, because the menu parsing reads playerId,
        // isDeepLink, defaultScreen and tab_player_name.
        receiveData();
        initialize();
        // Returning true consumes every touch, so the pager never swipes; pages move only through
        // setCurrentItem.
        playerViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        playerViewPager.addOnPageChangeListener(this);

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes at once, then posts a second finish after 300 ms that runs only if the
                // activity has not been destroyed by then. The transition override after finish
                // gives the slide-down exit.
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            finish();
                        }
                    }
                },300);
                overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
            }
        });
    }

    /**
     * Without extras every field keeps its default. A missing or blank tab_player_name is rebuilt
     * from the player looked up by playerId as first name, a space, then last name, e.g. "Ana" and
     * "Ruiz" give "Ana Ruiz". If no player is found, the alert screen is started and this activity
     * finishes.
     */
    private void receiveData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            tab_player_name = extras.getString("tab_player_name","");
            playerId = extras.getString("playerId");
            isDeepLink = extras.getBoolean("isDeepLink", false);
            deepURL = extras.getString("deepURL", "");
            leagueID = extras.getInt("league_id", 0);
            leagueYEAR = extras.getInt("league_year", 0);
            defaultScreen = extras.getString("default");
            if(tab_player_name == null || ( tab_player_name != null && tab_player_name.trim().length() == 0 ) ){
                PlayersModel playersModel = ModuleManager.getInstance(context)
                        .getApiManager().getPlayerByPlayerId(playerId);
                if(playersModel != null){
                    tab_player_name = playersModel.first_name + " " + playersModel.last_name;
                }else{
                    startActivity(new Intent(this, MIHAlertActivity.class));
                    finish();
                }
            }
        }
    }

    private void initialize() {
        context = this;

        tabsNames = new ArrayList<>();

        recyclerTabLayout = findViewById(R.id.recyclerTabLayout);
        playerViewPager = findViewById(R.id.viewPager);
        closeTextView = (TextView) findViewById(R.id.closeMenu);

        Typeface tf = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf");
        closeTextView.setTypeface(tf);

        ModuleManager.getInstance(context).getApiManager().getMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel menuModel, com.bratevan.sdk.Error e) {
                                if (menuModel != null) {
                    try {
                        JSONArray jsonArrayMenu = new JSONArray(menuModel.playerMenu);
                        boolean shopExists = false;
                        for (int position = 0; position < jsonArrayMenu.length(); position++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            JSONObject jsonObject = jsonArrayMenu.optJSONObject(position);
                            String jsonUrl = AppUtils.getUrlFromMenuJsonObject(jsonObject);
                            // The index stored is tabsNames.size() at this moment, which is the
                            // index this entry gets if it is added. For example, with two tabs
                            // already added, a menu_default entry records 2. If the entry is not
                            // added, the index points at the next tab that is added. A later match
                            // overwrites an earlier one.
                            if(!isDeepLink && jsonObject.optBoolean("menu_default")){
                                defaultScreenOpen = tabsNames.size();
                            }else if(isDeepLink && defaultScreen != null && jsonUrl.contains(defaultScreen.toLowerCase())){
                                if(jsonUrl.contains("shop")){
                                    shopExists = true;
                                }
                                defaultScreenOpen = tabsNames.size();
                            }

                            // For any player id other than "0", every entry gets a label, and the
                            // "info" entry is labelled with the player's name instead of its
                            // display name.
                            if(!playerId.equalsIgnoreCase("0")){

                                if(jsonObject.optString("display_name").equalsIgnoreCase("info")){
                                    hashMap.put(tab_player_name, jsonUrl);
                                }else{
                                    hashMap.put(jsonObject.optString("display_name"), jsonUrl);
                                }



                            }else if(playerId.equalsIgnoreCase("0") && !jsonUrl.contains("stats")){

                                // For player id "0" this branch runs only for URLs without
                                // "stats", so those entries leave the map empty and are skipped
                                // below.
                                if(jsonObject.optString("display_name").equalsIgnoreCase("info")){
                                    hashMap.put(tab_player_name, jsonUrl);
                                }else{
                                    hashMap.put(jsonObject.optString("display_name"), jsonUrl);
                                }
                            }
                            // A shop entry is added only when the player has a shop_url, which
                            // replaces the menu URL. Otherwise it is dropped, and if a deep-linked
                            // shop target was seen, the default falls back to the first tab.
                            // shopExists is never reset, so any later shop entry without a URL
                            // also resets the default.
                            if(jsonUrl.contains("shop")){
                                PlayersModel playersModel = ModuleManager.getInstance(context)
                                        .getApiManager().getPlayerByPlayerId(playerId);
                                if(playersModel!= null && !TextUtils.isEmpty(playersModel.shop_url)){
                                    hashMap.put(jsonObject.optString("display_name"), playersModel.shop_url);
                                    tabsNames.add(hashMap);
                                }else if(shopExists){
                                    defaultScreenOpen = 0;
                                }
                            }else if(!hashMap.isEmpty()){
                                tabsNames.add(hashMap);
                            }

                        }
                        playerDetailAdapter = new MIHPlayerDetailAdapter(context, leagueID, leagueYEAR, tabsNames, playerId, isDeepLink, getSupportFragmentManager());
                        // An offscreen limit equal to the tab count keeps every page alive once
                        // created.
                        playerViewPager.setOffscreenPageLimit(tabsNames.size());
                        playerViewPager.setAdapter(playerDetailAdapter);

                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
                // Finds the label of the default tab for the spoken screen intro, reading
                // tabsNames as it stands once getMenu has returned; each map holds one entry, so
                // the loop yields that single key.
                for(int i = 0; i < tabsNames.size(); i++) {
            if(defaultScreenOpen == i)
            {
                Iterator it = tabsNames.get(i).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry)it.next();
                    defaultScreenName =  (String) pair.getKey();
                }
            }
        }
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mihPlayerDetailsTabAdapter = new MIHPlayerDetailsTabAdapter(context, tabsNames, isDeepLink, deepURL);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTabLayout.setLayoutManager(linearLayoutManager);
        recyclerTabLayout.setAdapter(mihPlayerDetailsTabAdapter);
        //-- Screen Intro --//
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on,context.getString(R.string.vo_player_details)) + ". " + defaultScreenName + " tab selected");


         // With no tabs it returns before selecting anything; the strip already has its adapter,
         // with the empty list.
         if(tabsNames.isEmpty()) {
             return;
         }
         if(tabsNames.size()<=3) {
             // keySet().toString() gives text such as "[Stats]", and the regex strips the brackets
             // and commas to leave "Stats".
             String tabName = tabsNames.get(defaultScreenOpen).keySet().toString().replaceAll("[\\[\\],]","");
             mihPlayerDetailsTabAdapter.setSelectedPosition(defaultScreenOpen);
             changeDisplayFragment(tabName);
             mihPlayerDetailsTabAdapter.notifyDataSetChanged();
         }
         else {
                            // mid is 250 times the tab count, and subtracting remd leaves a
                            // multiple of the count, so the strip position modulo the count equals
                            // defaultScreenOpen. Example: 5 tabs gives mid 1250 and remd 0, so the
                            // strip starts at position 1250 plus defaultScreenOpen.
                            int mid = (500 * tabsNames.size())/2;
             int remd = mid % tabsNames.size();
             recyclerTabLayout.scrollToPosition(defaultScreenOpen + mid-remd);
             try {
                 String tabName = tabsNames.get(defaultScreenOpen).keySet().toString().replaceAll("[\\[\\],]","");
                 mihPlayerDetailsTabAdapter.setSelectedPosition(defaultScreenOpen + mid-remd);
                 changeDisplayFragment(tabName);
                 // Posting waits until the strip has laid out so findViewByPosition can return the
                 // view; if it still returns null, selectedItemInMiddle does nothing.
                 recyclerTabLayout.post(new Runnable() {
                     @Override
                     public void run() {
                         View view  = recyclerTabLayout.getLayoutManager().findViewByPosition(mid -remd + defaultScreenOpen);
                         selectedItemInMiddle(view);
                     }
                 });
                 mihPlayerDetailsTabAdapter.notifyDataSetChanged();
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }

    }

    /**
     * Matches the label against each tab's single key, ignoring case, and moves the pager to that
     * real index without animation. There is no break, so the last match wins; with no match
     * nothing changes. Only oldTabIndex differs between the branches, since it holds a strip
     * position shifted by mid - remd when there are more than three tabs.
     */
    public void changeDisplayFragment(String tabName) {

        if (tabsNames.size() <= 3) {
            try {
                for (int i = 0 ; i < tabsNames.size() ; i++){
                    // Each map holds exactly one entry, so the first key is the tab label.
                    String text = (String) ((Map.Entry) tabsNames.get(i).entrySet().iterator().next()).getKey();
                    if(tabName.equalsIgnoreCase(text)) {
                        selectedFragmentIndex = i;
                        oldTabIndex = i;
                        playerViewPager.setCurrentItem(i, false);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
         }
         else {
                            try {
                 int mid = (500 * tabsNames.size())/2;
                 int remd = mid % tabsNames.size();
                 for (int i = 0 ; i < tabsNames.size() ; i++){
                     String text = (String) ((Map.Entry) tabsNames.get(i).entrySet().iterator().next()).getKey();
                     if(tabName.equalsIgnoreCase(text)) {
                         selectedFragmentIndex = i;
                         oldTabIndex = mid -remd + i;
                         playerViewPager.setCurrentItem(i, false);
                     }
                 }
             }catch (Exception e){
                 e.printStackTrace();
             }
         }

    }

    /**
     * The offset is half the strip width minus half the item width, which puts the item's centre
     * at the strip's centre. Example: a 1080 px strip and a 200 px item give an offset of 440 px.
     */
    public void selectedItemInMiddle(View v) {
        if(v != null) {
            int itemPosition = recyclerTabLayout.getChildPosition(v);
            int offset = (recyclerTabLayout.getWidth() / 2) - (v.getWidth() / 2);
            linearLayoutManager.scrollToPositionWithOffset(itemPosition, offset);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume with false, mirroring the pause report with true in onPause.
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
