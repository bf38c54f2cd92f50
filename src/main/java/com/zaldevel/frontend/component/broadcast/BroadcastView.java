/*
 * Activity for the broadcast pop-up screen. On creation it sets the activity_broadcast_popup
 * layout and stores the activity as its own context. The view, view-model and timer fields it
 * declares are not assigned by onCreate.
 */
package com.zaldevel.frontend.component.broadcast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.data.AssetPathFetcher;
import com.zaldevel.R;
import com.zaldevel.frontend.component.broadcast.models.BroadcastViewModel;

public class BroadcastView extends FragmentActivity {

    LinearLayout mCardContainer;
    LinearLayout mPopUpMainParentContainer;
    LinearLayout mPopUpContainer;
    LinearLayout mPopUpToolbar;
    WebView mDescription;
    CheckBox mCheckBox;
    TextView mClose;
    CardView mAgree;
    TextView mAgreeText;
    TextView mAcceptance;
    CardView mFillForm;
    TextView mFillFormText;
    TextView mTitle;

    private Context context;
    private View mView;
    private BroadcastViewModel mBroadcastViewModel;
    private AssetPathFetcher mCountDownTimer;

    /**
     * super.onCreate must run before setContentView so the activity is set up; the layout is
     * applied on every creation, including recreation, and savedInstanceState is not read
     * otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_popup);
        this.context = this;
    }
}
