/*
 * Shows a screen saying no deep link is available, sliding it up on open and down on close. The
 * message comes from the API manager's stored messages when one is set, and otherwise from a fixed
 * default. It is rendered as HTML with tappable links. The same text is then handed to
 * AppUtils.setScreenIntro.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class MIHDefaultNoDeeplinkActivity extends MIHAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set right after super.onCreate so the screen slides up while the previous one holds
        // still; the close handler plays the reverse pair.
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);

        setContentView(R.layout.default_no_deeplink_activity);

        // Must be assigned before initialize(), which uses context for the ModuleManager and
        // TypeFaceHelper lookups.
        context = this;

        initialize();
    }
    TextView closeTextView,infoTextView;
    Context context;
    String deeplink_default;
    MessagesDBModel messagesDBModel;

    private void initialize() {

        //Default Message
        deeplink_default = "Please update to latest version";
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        // The stored message replaces the default only when the model exists and its text is
        // non-null and non-empty, so an empty string keeps the fixed text.
        if(messagesDBModel!=null){
            if(messagesDBModel.deeplink_default!=null&&messagesDBModel.deeplink_default.length()>0)
                deeplink_default = messagesDBModel.deeplink_default;
        }

        closeTextView = (TextView) findViewById(R.id.closeMenu);
        closeTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish() so the slide-down exit replaces the default transition.
                overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
            }
        });

        infoTextView = (TextView) findViewById(R.id.infoTextView);
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        // Legacy mode parses the message as HTML, and the LinkMovementMethod set next makes any
        // anchors in it tappable.
        Spanned spanned = HtmlCompat.fromHtml(deeplink_default, HtmlCompat.FROM_HTML_MODE_LEGACY);
        infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        infoTextView.setText(spanned);

        // Reads the text back from the view after setText, so the intro holds the parsed plain
        // text rather than the HTML tags.
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_no_deeplink))+". "+infoTextView.getText().toString());
    }
}
