/*
 * Shows a full-screen alert with a title, a message and a dismiss button, plus an optional second
 * button that opens a store link. onCreate first collects text from the launching intent in
 * receiveData, then initialize fills any gaps from remote config and hard-coded defaults before
 * binding the views. The two steps share the title, message, buttonText, hint and close fields, so
 * receiveData must run before initialize.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class MIHAlertActivity extends MIHActivity {
  /**
   * Set in onCreate before initialize, which passes it to the font helper and to the config
   * lookups.
   */
  private Context context;
  private TextView alertTitle;
  private TextView alertMessage;
  private Button alertButton;
  private Button alertButton1;
  private String title;
  private String message;
  private String buttonText;
  private boolean close;
  private String hint;
  private String openURLPlayStore;
  /**
   * Last-resort texts, used when neither the intent nor the config supplies a non-empty value.
   */
  private String defaultTitle = "Example Team";
  private String defaultMessage = "Oops!! Something went wrong";
  private String defaultButtonText = "Dismiss";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alert);
    context = this;
    receiveData();
    initialize();
    AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_alert)));
  }

  private void initialize() {
    alertTitle = findViewById(R.id.alert_title);
    alertMessage = findViewById(R.id.alert_message);
    alertButton = findViewById(R.id.alert_button);
    alertButton1 = findViewById(R.id.alert_button1);
    alertTitle.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
    alertMessage.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
    alertButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
    alertButton1.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
    ModuleManager moduleManager = ModuleManager.getInstance(context);
    // Each text is resolved in three tiers: the intent extra, then the config entry, then the
    // default field. For example, with no "title" extra and an empty ErrorTitle config, title ends
    // up as "Example Team".
    if (TextUtils.isEmpty(title))
      title = moduleManager.getApiManager().getConfig(ConfigDBModel.Config.ErrorTitle.getValue());
    if (TextUtils.isEmpty(message))
      message = moduleManager.getApiManager().getConfig(ConfigDBModel.Config.ErrorMessage.getValue());
    if (TextUtils.isEmpty(buttonText))
      buttonText = moduleManager.getApiManager().getConfig(ConfigDBModel.Config.ErrorAcceptButton.getValue());
    title = !TextUtils.isEmpty(title) ? title : defaultTitle;
    message = !TextUtils.isEmpty(message) ? message : defaultMessage;
    buttonText = !TextUtils.isEmpty(buttonText) ? buttonText : defaultButtonText;
    alertTitle.setText(title);
    alertMessage.setText(message);
    alertButton.setText(buttonText);
    // Tapping the main button finishes the activity whatever the close flag holds.
    alertButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (close) {
          finish();
        } else {
          finish();
        }
      }
    });
    // The second button is shown for any non-empty hint, even when none of the three deep-link
    // strings match. In that case openURLPlayStore stays null and its click does nothing. The
    // checks run in order, so a hint containing several deep-link strings takes the first match.
    if (!TextUtils.isEmpty(hint)) {
      if (hint.contains(context.getString(R.string.fsgo_deep_link))) {
        openURLPlayStore = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.FSGO.getValue());
      } else if (hint.contains(context.getString(R.string.spotify_deep_link))) {
        openURLPlayStore = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.SPOTIFY.getValue());
      } else if (hint.contains(context.getString(R.string.nba_deep_link))) {
        openURLPlayStore = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.NBA.getValue());
      }
      alertButton1.setVisibility(View.VISIBLE);
    }
    alertButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Launches an ACTION_VIEW intent with the configured URL and leaves this screen open
        // behind it.
        if (!TextUtils.isEmpty(openURLPlayStore)) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(openURLPlayStore)));
        }
      }
    });
  }

  private void receiveData() {
    // The alertURL extra is parsed first, so explicit "title" and "message" extras read afterwards
    // override what it yields.
    if (getIntent().hasExtra("alertURL") && getIntent().getStringExtra("alertURL") != null) {
      divideAlert(getIntent().getStringExtra("alertURL"));
    }
    if (getIntent().hasExtra("buttonText") && getIntent().getStringExtra("buttonText") != null)
      buttonText = getIntent().getStringExtra("buttonText");
    if (getIntent().hasExtra("title") && getIntent().getStringExtra("title") != null)
      title = getIntent().getStringExtra("title");
    if (getIntent().hasExtra("message") && getIntent().getStringExtra("message") != null)
      message = getIntent().getStringExtra("message");
    // Defaults to false when the extra is absent.
    close = getIntent().getBooleanExtra("close", false);
    if (getIntent().hasExtra("hint") && getIntent().getStringExtra("hint") != null)
      hint = getIntent().getStringExtra("hint");
  }

  // Reads title and message from the first two "key=value" pairs of the alert link's query
  private void divideAlert(String link) {
    String queryString = null;
    String linkTitle = null;
    String linkMessage = null;
    queryString = link.split("//?").length > 1 ? link.split("//?")[1] : null;
    // Both pairs are read only when the query holds at least two "&"-separated parts. With fewer,
    // title and message are set to null here, and initialize later falls back to config or the
    // defaults.
    String[] titlePair = queryString != null && queryString.split("&").length > 1 ? queryString.split("&")[0].split("=") : null;
    String[] messagePair = queryString != null && queryString.split("&").length > 1 ? queryString.split("&")[1].split("=") : null;
    linkTitle = titlePair != null && titlePair.length > 1 ? titlePair[1] : null;
    linkMessage = messagePair != null && messagePair.length > 1 ? messagePair[1] : null;
    // These assignments always overwrite title and message, even with null.
    title = linkTitle;
    message = linkMessage;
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
