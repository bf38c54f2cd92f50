/*
 * Shows a two-page onboarding pager. When the pager's callback fires, it records that onboarding
 * was shown, opens MIHMainActivity unless the "load" extra is false, and closes. The same flag
 * picks the closing transition in finish().
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zaldevel.R;
import com.zaldevel.frontend.component.onboarding.OnBoardingView;
import com.zaldevel.frontend.component.onboarding.models.OnBoardingModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.utilities.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends MIHAppCompactActivity {

    private boolean loadMainActivity;
    private Context context;
    private FragmentManager fragmentManager;
    private OnBoardingView onBoardingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // A missing extra counts as true, so a plain launch continues to the main screen.
        loadMainActivity = getIntent().getBooleanExtra("load", true);
        initView();
    }

    private void initView() {
        context = this;
        fragmentManager = getSupportFragmentManager();
        onBoardingView = findViewById(R.id.on_boarding_component);
        List<OnBoardingModel> pagerList = new ArrayList<>();
        OnBoardingModel exclusiveOffer = new OnBoardingModel(0, R.raw.exclusive_offer, getString(R.string.exclusive_offers), getString(R.string.exclusive_offers_description), "TOP");
        OnBoardingModel memberInfoWidget = new OnBoardingModel(0, R.raw.stm_member_widget, getString(R.string.member_info_widget), getString(R.string.member_info_widget_description), "TOP");
        pagerList.add(exclusiveOffer);
        pagerList.add(memberInfoWidget);
        // The pager calls back here to leave onboarding.
        onBoardingView.setViewPagerAdapter(pagerList, fragmentManager, () -> {
            openNextActivity();
        });
    }

    private void openNextActivity() {
        // The flag is stored before any navigation, so it is saved even when the activity only
        // finishes.
        SharedPreference.setOnBoardingShown(context, true);
        if (loadMainActivity) {
            Intent openApp = new Intent(context, MIHMainActivity.class);
            startActivity(openApp);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Going on to the main screen closes without animation; returning to the caller uses the
        // stay and exit pair.
        if (loadMainActivity) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(R.anim.stay, R.anim.exit);
        }
    }
}
