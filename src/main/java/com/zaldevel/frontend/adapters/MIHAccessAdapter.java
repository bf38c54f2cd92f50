/*
 * Shows access passes as cards in a RecyclerView. Each card has a swipeable image slider, contact
 * and menu rows, and a get-access button, and taps on these are reported through
 * AccessItemClickListener. onBindViewHolder hands the pass to the holder's bindItem for text and
 * visibility, then rebuilds the slider with setViewPager on the page remembered for that position.
 * onViewRecycled saves the current slider page in viewPagerStates, keyed by adapter position, so a
 * card that scrolls off and back resumes on the same image.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.rd.PageIndicatorView;

import java.util.List;

/**
 * AccessAdapter: shows access passes in a RecyclerView, each with an image slider.
 */
public class MIHAccessAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AccessModel.AccessPass> list;
    /**
     * Every click handler checks this for null, so a null listener makes taps do nothing instead
     * of failing.
     */
    private  AccessItemClickListener accessItemClickListener;

    /**
     * Each callback gets the tapped pass plus the text shown on the tapped view at the moment of
     * the tap.
     */
    public interface AccessItemClickListener {
        void onGetAccessClick(AccessModel.AccessPass accessPass, String buttonText);
        void onCallClick(AccessModel.AccessPass accessPass, String phoneNumber);
        void onViewMenuClick(AccessModel.AccessPass accessPass, String text);
    }

    /**
     * Adapter constructor.
     * @param context   the context from where the AccessAdapter is called.
     * @param list      list of access passes to be displayed
     */
    public MIHAccessAdapter(Context context, List<AccessModel.AccessPass> list, AccessItemClickListener accessItemClickListener) {
        this.context = context;
        this.list = list;
        this.accessItemClickListener = accessItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, attaching to parent
        // only for layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_row_access, parent, false);
        return new AccessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AccessViewHolder accessViewHolder = (AccessViewHolder) holder;
        final AccessModel.AccessPass accessPass = list.get(position);
        // A null entry is skipped entirely, so the holder keeps the text and listeners from its
        // previous bind.
        if (accessPass != null) {

            accessViewHolder.bindItem(context, accessPass);
            // Restores the slider page saved in onViewRecycled for this position.
            // SparseIntArray.get returns the default 0 for positions never recycled, so a
            // first-time bind starts on the first image.
            accessViewHolder.setViewPager(accessPass.getImages(), viewPagerStates.get(position, 0));
            // Listeners are set again on every bind so they capture this position's pass, not the
            // one a reused holder showed before.
            accessViewHolder.btGetAccess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (accessItemClickListener != null) {
                        // Passes the button's current label, which bindItem sets to either the
                        // get-access or the log-in text, so the receiver can tell which state was
                        // tapped.
                        accessItemClickListener.onGetAccessClick(accessPass,
                                accessViewHolder.btGetAccess.getText().toString());
                    }
                }
            });

            accessViewHolder.llPhoneNumberContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (accessItemClickListener != null) {
                        // Sends the displayed contact details as the phone number; this row is
                        // only visible when those details are non-empty.
                        accessItemClickListener.onCallClick(accessPass,
                                accessViewHolder.tvPhoneNumber.getText().toString());
                    }
                }
            });

            accessViewHolder.llViewMenuContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (accessItemClickListener != null) {
                        accessItemClickListener.onViewMenuClick(accessPass,
                                accessViewHolder.tvViewMenu.getText().toString());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps an adapter position to the last slider page shown there. Entries are written only on
     * recycle and are never removed.
     */
    private SparseIntArray viewPagerStates = new SparseIntArray();

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        final AccessViewHolder viewHolder = (AccessViewHolder) holder;
        // If the holder no longer has a position, the page is stored under
        // RecyclerView.NO_POSITION, which no bind ever reads back.
        int position = viewHolder.getAdapterPosition();
        viewPagerStates.put(position, viewHolder.pager.getCurrentItem());
        super.onViewRecycled(holder);
    }


    /**
     * Looks up every row view and applies every font once in the constructor, so bindItem only has
     * to set text, visibility and enabled state.
     */
    static class AccessViewHolder extends RecyclerView.ViewHolder {
        private TypeFaceHelper typeFaceHelper;
        private ViewPager pager;
        private PageIndicatorView indicator;
        private TextView tvTitle;
        private TextView tvAccessPassLabel;
        private TextView tvAccessPassValue;
        private TextView tvDescription;
        private LinearLayout llPhoneNumberContainer;
        private TextView tvCallIcon;
        private TextView tvPhoneNumber;
        private LinearLayout llViewMenuContainer;
        private TextView tvMenuIcon;
        private TextView tvViewMenu;
        private Button btGetAccess;
        private View vwDivider1;
        private View vwDivider2;

        AccessViewHolder(View view) {
            super(view);
            typeFaceHelper = TypeFaceHelper.getInstance(view.getContext());
            pager = view.findViewById(R.id.pager);
            indicator = view.findViewById(R.id.indicator);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvAccessPassLabel = view.findViewById(R.id.tvAccessPassLabel);
            tvAccessPassValue = view.findViewById(R.id.tvAccessPassValue);
            tvDescription = view.findViewById(R.id.tvDescription);
            llPhoneNumberContainer = view.findViewById(R.id.llPhoneNumberContainer);
            tvCallIcon = view.findViewById(R.id.tvCallIcon);
            tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber);
            llViewMenuContainer = view.findViewById(R.id.llViewMenuContainer);
            tvMenuIcon = view.findViewById(R.id.tvMenuIcon);
            tvViewMenu = view.findViewById(R.id.tvViewMenu);
            btGetAccess = view.findViewById(R.id.btGetAccess);
            vwDivider1 = view.findViewById(R.id.vwDivider1);
            vwDivider2 = view.findViewById(R.id.vwDivider2);
            tvTitle.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            tvAccessPassLabel.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            tvAccessPassValue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            tvDescription.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            tvCallIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
            tvPhoneNumber.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            tvMenuIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
            tvViewMenu.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            btGetAccess.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        }

        /**
         * Fills text from the pass, then switches the optional rows and the button according to
         * the user's settings and the pass fields.
         */
        void bindItem(Context context, AccessModel.AccessPass accessPass) {
            tvTitle.setText(accessPass.getTitle());
            tvAccessPassLabel.setText(accessPass.getPass_type());
            // STM users see the STM amount and everyone else the non-STM amount, both formatted by
            // AppUtils.
            if (AppSettings.getSTMUser(context)) {
                tvAccessPassValue.setText(AppUtils.getAccessFormattedPrice(accessPass.getAmount_for_stm()));
            } else {
                tvAccessPassValue.setText(AppUtils.getAccessFormattedPrice(accessPass.getAmount_for_non_stm()));
            }
            tvDescription.setText(accessPass.getDescription());
            tvPhoneNumber.setText(accessPass.getContact_details());
            tvViewMenu.setText(tvViewMenu.getContext().getString(R.string.txt_view_menu));
            // With a presence SDK login the button offers access; otherwise it asks the user to
            // log in, and that label is what onGetAccessClick receives.
            if (AppSettings.getPresenceSDKLogin(context)) {
                tvAccessPassValue.setVisibility(View.VISIBLE);
                btGetAccess.setText(context.getString(R.string.txt_get_access));
            } else {
                tvAccessPassValue.setVisibility(View.GONE);
                btGetAccess.setText(context.getString(R.string.txt_login_to_get_access));
            }

            // The phone row and its divider appear only when contact details are non-empty;
            // TextUtils.isEmpty treats null and "" alike.
            if (accessPass != null && !TextUtils.isEmpty(accessPass.getContact_details())) {
                llPhoneNumberContainer.setVisibility(View.VISIBLE);
                vwDivider1.setVisibility(View.VISIBLE);
            } else {
                llPhoneNumberContainer.setVisibility(View.GONE);
                vwDivider1.setVisibility(View.GONE);
            }

            // The menu row's label is a fixed string, so its visibility depends on whether the
            // pass has view_menu data, not on the label.
            if (accessPass != null && !TextUtils.isEmpty(accessPass.getView_menu())) {
                llViewMenuContainer.setVisibility(View.VISIBLE);
                vwDivider2.setVisibility(View.VISIBLE);
            } else {
                llViewMenuContainer.setVisibility(View.GONE);
                vwDivider2.setVisibility(View.GONE);
            }
            // The button stays visible but is disabled when the pass sets disable_get_access.
            if (accessPass != null && accessPass.isDisable_get_access()) {
                btGetAccess.setEnabled(false);
            } else {
                btGetAccess.setEnabled(true);
            }

            //For now not using below values
            tvAccessPassLabel.setVisibility(View.GONE);
            // Together with the line above, this hides the label and the value after all the
            // branches, so the visibility chosen by the login check has no visible effect.
            tvAccessPassValue.setVisibility(View.GONE);
        }

        /**
         * Builds a new image adapter for the list on each bind and sizes the indicator to its
         * count. It then selects pos on both the indicator and the pager; for example, 3 images
         * with a saved pos of 2 show the third image and the third dot.
         */
        void setViewPager(List<AccessModel.AccessPassImage> list, int pos) {
            MIHAccessImageSliderPagerAdapter imageSliderPagerAdapter = new MIHAccessImageSliderPagerAdapter(itemView.getContext(), list);
            pager.setAdapter(imageSliderPagerAdapter);
            indicator.setCount(imageSliderPagerAdapter.getCount());
            indicator.setSelection(pos);
            pager.setCurrentItem(pos);

            // The holder is reused for other items, so old listeners are removed first; otherwise
            // each bind would add one more listener updating the same indicator.
            pager.clearOnPageChangeListeners();
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    // Keeps the dot indicator in step with swipes; the scroll callbacks are left
                    // empty.
                    indicator.setSelection(i);
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }
}
