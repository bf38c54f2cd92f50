/*
 * Hosts a single fragment, obtained from the router for the "url" and "feedid" intent extras,
 * inside a toolbar screen with a close button. initialize reads the extras, binds the views and
 * replaces the main frame's content with that fragment. setTitle later updates the toolbar and the
 * screen-reader intro.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zaldevel.R;
import com.zaldevel.frontend.fragments.MIHCustomNativeFragment;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class MIHCustomViewActivity extends MIHAppCompactActivity {
  String customFeedID;
  String from;
  TextView closeTextView;
  TextView toolbarTitleTextView;
  FrameLayout mainFrameLayout;
  Context context;
  String url;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
    setContentView(R.layout.activity_custom_view);
    context = this;
    initialize();

  }

  private void initialize() {
    customFeedID = getIntent().getStringExtra("feedid");
    from = getIntent().getStringExtra("from");
    url = getIntent().getStringExtra("url");
    closeTextView = (TextView) findViewById(R.id.closeMenu);
    closeTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
    closeTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    toolbarTitleTextView = findViewById(R.id.toolbarTitleTextView);
    toolbarTitleTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

    mainFrameLayout = findViewById(R.id.mainFrameLayout);
    // The router result is cast to MIHCustomNativeFragment, so the url must resolve to that
    // fragment type. The remaining arguments are fixed, with "Dining" as the last one.
    MIHCustomNativeFragment fragment = (MIHCustomNativeFragment) ModuleManager.getInstance(context).getRouterManager().openFragment(url, null, null, customFeedID, null, 0, 0, 0, false, 0, "Dining");
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // replace drops any fragment already in the frame, so the frame holds only this one.
    transaction.replace(R.id.mainFrameLayout, fragment).commit();
  }

  /**
   * Needs initialize to have run first, since toolbarTitleTextView is bound there. It also sets
   * the accessibility intro to the given title.
   */
  public void setTitle(String title) {
    toolbarTitleTextView.setText(title);
    AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, title));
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
