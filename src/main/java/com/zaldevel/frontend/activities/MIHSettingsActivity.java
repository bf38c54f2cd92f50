/*
 * Hosts the settings fragment below a title bar and a close control. onCreate reads the deep-link
 * extras and logs a screen-open analytics event whose parent and link depend on them. It then
 * calls initialize, which sets fonts, takes the title from stored settings and adds the fragment
 * once, and finally sets the screen intro text. onPause and onResume report to
 * AppUtils.isFromPauseResume with true and false respectively.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaldevel.R;
import com.zaldevel.frontend.fragments.MIHSettingFragment;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.Calendar;

public class MIHSettingsActivity extends MIHAppCompactActivity {

    private static final String TAG = "MIHSettingsActivity";

    private Typeface boldTypeface, customTypeface;
    private TextView titleTextView;
    private RelativeLayout fragmentLayout;
    private Context context;

    private Calendar startCalendar;
    private boolean isDeepLink;
    private String deepURL;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_settings);
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);


        startCalendar = Calendar.getInstance();

        // With no extras, isDeepLink stays false and deepURL stays null; the analytics link is
        // then "N/A", so the null is never sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isDeepLink = bundle.getBoolean("isDeepLink", false);
            deepURL = bundle.getString("deepURL", "");
        }


        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.hashMap.put("Name", "Settings");
        // For example, a deep link to "x" gives Parent "Deeplink" and Link "x"; otherwise Parent
        // is the heat-button screen name and Link is "N/A".
        analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.HEAT_BUTTON.getValue());
        analyticsParamModel.hashMap.put("Link", isDeepLink ? deepURL : "N/A");
        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Native";

        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);

        initialize();

        // The intro text is the vo_you_r_on string formatted with the vo_settings label.
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_settings)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
        // Set in onPause, so the slide-down exit animation applies whenever the activity pauses,
        // not only when close is tapped.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }

    private void initialize() {
        boldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        customTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf");

        TextView closeMenuTextView = findViewById(R.id.closeMenu);
        titleTextView = findViewById(R.id.titleTV);
        titleTextView.setTypeface(boldTypeface);

        SettingsModel settingsModel = ModuleManager.getInstance(context).getApiManager().getSettings();

        // With no stored settings, the title keeps whatever text the layout gives it.
        if (settingsModel != null)
            titleTextView.setText(settingsModel.title);

        fragmentLayout = findViewById(R.id.fragmentLayout);

        closeMenuTextView.setTypeface(customTypeface);
        closeMenuTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes without setting a result.
                finish();
            }
        });

        MIHSettingFragment fragment = new MIHSettingFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Skips the add when the container already holds a fragment, such as one restored after
        // recreation, so that two settings fragments are not stacked.
        if (fragmentManager.findFragmentById(fragmentLayout.getId()) != null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragmentLayout.getId(), fragment);
        // Does not throw if state was already saved, but the add can then be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUtils().isFromPauseResume(this, false);
    }

}
