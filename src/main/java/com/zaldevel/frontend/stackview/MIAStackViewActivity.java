/*
 * showCards rebuilds the whole column from the folder's files, both at creation and on each reload
 * broadcast for the same folder. Cards are sorted by the integer before the first "@", and the
 * card whose title matches tagname is scrolled to after layout. The reload receiver is registered
 * from onCreate until onDestroy.
 */
package com.zaldevel.frontend.stackview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The stack of a host screen's tabs (team or arena, extra "folder"): one card per screenshot the
 * host saved as "position@name.jpg", in tab order, scrolled to the current tab (extra "tagname").
 * Picking a card sends the host "BROADCAST_POISTION_STACKVIEW" with the card's tab position and
 * closes the stack; a new screenshot of the same host ({@link AppConstants#RELOAD_STACKVIEW})
 * redraws the cards.
 */
public class MIAStackViewActivity extends MIHAppCompactActivity {

    private static final String TAG = MIAStackViewActivity.class.getSimpleName();
    private String folder;
    private String tagName;
    private LinearLayout cardsLayout;
    private ScrollView scrollView;

    private final BroadcastReceiver reloadStackView = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only when the extra "reload" is true and the broadcast names this screen's
            // folder; broadcasts for other folders are ignored.
            if (intent.getBooleanExtra("reload", false) && folder.equals(intent.getStringExtra("folder"))) {
                showCards();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = TAG;
        folder = getIntent().getStringExtra("folder");
        tagName = getIntent().getStringExtra("tagname");
        scrollView = new ScrollView(this);
        cardsLayout = new LinearLayout(this);
        cardsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(cardsLayout);
        setContentView(scrollView);
        showCards();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the receiver.
        registerReceiver(reloadStackView, new IntentFilter(AppConstants.RELOAD_STACKVIEW), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reloadStackView);
    }

    private void showCards() {
        // Clears the old cards so that a reload doesn't add them twice.
        cardsLayout.removeAllViews();
        File[] images = AppUtils.getListItems(this, folder);
        // With no file list, the stack stays empty.
        if (images == null) {
            return;
        }
        // Numeric order puts "10@…" after "2@…", which a string sort would not do. Every file name
        // must start with an integer followed by "@", or parseInt throws.
        Arrays.sort(images, Comparator.comparingInt(image -> Integer.parseInt(image.getName().split("@")[0])));
        // Each picture gets half the screen height, e.g. 960 pixels on a screen 1920 pixels high.
        int cardHeight = getResources().getDisplayMetrics().heightPixels / 2;
        for (File image : images) {
            String[] nameParts = image.getName().replace(".jpg", "").split("@", 2);
            final int position = Integer.parseInt(nameParts[0]);
            TextView titleTextView = new TextView(this);
            titleTextView.setText(nameParts[1]);
            ImageView cardImageView = new ImageView(this);
            cardImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cardImageView.setImageBitmap(BitmapFactory.decodeFile(image.getAbsolutePath()));
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.addView(titleTextView);
            card.addView(cardImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardHeight));
            card.setContentDescription(nameParts[1]);
            card.setOnClickListener(view -> {
                Intent intent = new Intent("BROADCAST_POISTION_STACKVIEW");
                intent.putExtra("position", position);
                // The explicit package keeps the broadcast inside this app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                finish();
            });
            cardsLayout.addView(card);
            if (nameParts[1].equalsIgnoreCase(tagName)) {
                // card.getTop() is only known after layout, so the scroll is posted to run
                // afterwards; if several titles match, the last scroll posted wins.
                scrollView.post(() -> scrollView.scrollTo(0, card.getTop()));
            }
        }
    }
}
