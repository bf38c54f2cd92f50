/*
 * Builds a padded vertical stack of three white text views in code and, when setUserData is
 * called, fills it from the user-info response stored by AppSettings. Missing names, balances and
 * theme colours each fall back on their own, to empty text, white text or a black background.
 */
package com.zaldevel.frontend.component.rewardsbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.TypeFaceHelper;

/**
 * Member banner at the top of the featured feed: the signed-in member's name, "member since" line
 * and balances (points, arena money...), in the colours of the member's plan.
 */
public class RewardsBannerView extends LinearLayout {

    private final Context mContext;
    private final TextView mNameTV, mMemberSinceTV, mBalancesTV;

    public RewardsBannerView(Context context) {
        this(context, null, 0);
    }

    public RewardsBannerView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public RewardsBannerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        // Converts 16 density-independent pixels to pixels, e.g. 32 on a display of density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The order of the addTextView calls sets the lines from top to bottom: name, member
        // since, balances.
        mNameTV = addTextView(20);
        mNameTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        mMemberSinceTV = addTextView(12);
        mBalancesTV = addTextView(14);
    }

    /**
     * Sizes are in sp, and white is the text colour until a theme overrides it.
     */
    private TextView addTextView(int textSizeSp) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(textSizeSp);
        textView.setTextColor(Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Shows the member stored by the last user-info response; with none stored the banner is empty.
     */
    public void setUserData() {
        FortressUserModel model = AppSettings.getUserInfoResponse(mContext);
        if (model == null) {
            mNameTV.setText("");
            mMemberSinceTV.setText("");
            mBalancesTV.setText("");
            return;
        }
        // A missing name part becomes empty and trim drops the space it leaves, so a first name
        // alone shows with no trailing space.
        mNameTV.setText(TextUtils.join(" ", new String[]{model.firstName == null ? "" : model.firstName, model.lastName == null ? "" : model.lastName}).trim());
        mMemberSinceTV.setText(model.memberSinceStr == null ? "" : model.memberSinceStr);
        StringBuilder balances = new StringBuilder();
        if (model.balances != null) {
            for (FortressUserModel.Balance balance : model.balances) {
                // A newline goes before every balance except the first. Each line is the label, a
                // colon and the display text, or the raw value when the display text is empty,
                // e.g. "Points: 1200".
                balances.append(balances.length() > 0 ? "\n" : "").append(balance.balanceLabel).append(": ")
                        .append(TextUtils.isEmpty(balance.balanceDisplay) ? balance.balanceValue : balance.balanceDisplay);
            }
        }
        mBalancesTV.setText(balances);
        // Each theme colour falls back on its own, so one bad value leaves the others as they are.
        if (model.theme != null) {
            mNameTV.setTextColor(parseColor(model.theme.nameTextColor, Color.WHITE));
            mMemberSinceTV.setTextColor(parseColor(model.theme.memberSinceTextColor, Color.WHITE));
            mBalancesTV.setTextColor(parseColor(model.theme.infoTextColor, Color.WHITE));
            // The gradient runs from the top colour at the top edge to the bottom colour at the
            // bottom edge.
            setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    parseColor(model.theme.backgroundGradiantTop, Color.BLACK), parseColor(model.theme.backgroundGradiantBottom, Color.BLACK)}));
        } else {
            setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * A colour given as "#rrggbb" or "rrggbb"; the fallback when it is missing or not a colour.
     */
    private static int parseColor(String color, int fallback) {
        try {
            // "ff8800" becomes "#ff8800". A null colour throws in startsWith and an unparsable one
            // throws in Color.parseColor, and both cases return the fallback.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
