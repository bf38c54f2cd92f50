/*
 * Shows a player's game log as two side-by-side pinned-header lists fed from the same data. One
 * list carries the year/date column and the other the stat columns. onCreate inflates the layout,
 * and initialize binds the views, copies the game log held statically by MIHPlayerStatFragment
 * into a one-element list of lists, and sends a screen-open analytics event. showStat then
 * attaches two adapters that differ only in isYearName and links their scrolling. The game log is
 * read once, so it must already be in that static field when this activity is created.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHPlayerStatsGameLogAdapter;
import com.zaldevel.frontend.fragments.MIHPlayerStatFragment;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.frontend.uithirdparty.PinnedHeaderListView;
import com.zaldevel.frontend.uithirdparty.SyncedScrollListener;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

public class MIHMorePlayerStatActivity extends MIHActivity {

    /**
     * Loaded in initialize and handed to both adapters, so initialize must run before showStat.
     */
    private Typeface boldFont, regularFont;
    /**
     * After initialize, this outer list holds exactly one inner list, a copy of the fragment's
     * game log, and both adapters receive this same instance.
     */
    ArrayList<List<PlayerGameLogModel>> arrayList = new ArrayList<>();
    private PinnedHeaderListView gameLogInfoListView, gameLogYearListView;
    /**
     * Column header labels; only "DATE" is added, so both adapters get a headerArraySize of 1.
     */
    public ArrayList<String> headerList;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initialize because initialize and showStat use context for strings,
        // fonts, analytics and adapter construction.
        context = this;
        setContentView(R.layout.activity_more_team_stat);
        initialize();
        showStat();
    }


    private void initialize() {
        // The inner string resource is formatted into the outer one to build the spoken screen
        // announcement.
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_more_player_stats)));
        TextView closeMenu = findViewById(R.id.closeMenu);
        TextView headerTitle = findViewById(R.id.titleTextView);
        headerTitle.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        // The title is the upper-cased "name" extra when present; otherwise the layout's text
        // stays, and that text is what analytics reports below.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("name") != null)
                headerTitle.setText(getIntent().getStringExtra("name").toUpperCase());
        }
        TextView gameLogTextView = findViewById(R.id.gameLogTextView);
        gameLogTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        gameLogYearListView = findViewById(R.id.gameLogYearListView);
        gameLogInfoListView = findViewById(R.id.gameLogInfoListView);


        closeMenu.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
        closeMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        boldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        regularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        headerList = new ArrayList<>();
        headerList.add("DATE");
        List<PlayerGameLogModel> list = new ArrayList<>();
        List<PlayerGameLogModel> stats = MIHPlayerStatFragment.gameLogArrayList;
        // Cleared so that running initialize again does not append a second inner list.
        arrayList.clear();
        // Builds a new list with the same elements, so adding or removing items in the fragment's
        // list later does not change this one, although the element objects are shared; an empty
        // game log yields one empty inner list.
        for (int i = 0; i < stats.size(); i++) {
            list.add(stats.get(i));
        }
        arrayList.add(list);
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        // Reads the title after it has been set above, so this must stay after the extras
        // handling.
        analyticsParamModel.hashMap.put("Name", headerTitle.getText().toString());
        analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.ScreenName.ROSTER.getValue());
        analyticsParamModel.hashMap.put("Link", "N/A");
        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Native";
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
    }


    private void showStat() {
        // The year adapter and the info adapter below are configured identically except for
        // isYearName, true here and false for the info side.
        MIHPlayerStatsGameLogAdapter yearAdapter = new MIHPlayerStatsGameLogAdapter(context);
        // Sizes are copied as plain ints at this moment, so they must be set after headerList and
        // arrayList are filled; here both come out as 1.
        yearAdapter.headerArraySize = headerList.size();
        yearAdapter.listArraySize = arrayList.size();
        yearAdapter.listArray = arrayList;
        yearAdapter.headerArray = headerList;
        yearAdapter.isYearName = true;
        yearAdapter.boldFont = boldFont;
        yearAdapter.regularFont = regularFont;
        gameLogYearListView.setAdapter(yearAdapter);
        MIHPlayerStatsGameLogAdapter infoAdapter = new MIHPlayerStatsGameLogAdapter(context);
        infoAdapter.headerArraySize = headerList.size();
        infoAdapter.listArraySize = arrayList.size();
        infoAdapter.listArray = arrayList;
        infoAdapter.headerArray = headerList;
        infoAdapter.isYearName = false;
        infoAdapter.boldFont = boldFont;
        infoAdapter.regularFont = regularFont;
        gameLogInfoListView.setAdapter(infoAdapter);
        // Linked only after both adapters are attached.
        scrollTogether(gameLogYearListView, gameLogInfoListView);
    }

    public void scrollTogether(PinnedHeaderListView mSmoothListView1, PinnedHeaderListView mSmoothListView2) {
        // Each listener receives the opposite list first and its own list second; registering one
        // on each list covers scrolling started from either side.
        mSmoothListView2.setOnScrollListener(new SyncedScrollListener(context, mSmoothListView1, mSmoothListView2));
        mSmoothListView1.setOnScrollListener(new SyncedScrollListener(context, mSmoothListView2, mSmoothListView1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppUtils is told false on resume and true on pause.
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }

}
