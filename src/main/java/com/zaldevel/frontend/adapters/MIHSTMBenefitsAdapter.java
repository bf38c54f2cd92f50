/*
 * Lists member benefits between a header row at adapter position 0 and a footer row after the last
 * benefit, so benefit index = adapter position − 1. getItemViewType picks header, footer, or a
 * small or big card from each benefit's show field, and onCreateViewHolder inflates the matching
 * layout. Tapping a card goes through onClickBenefit, which starts an image list, article or video
 * activity according to the benefit's type. The footer's join button opens a contact form route,
 * and the footer is hidden when AppSettings reports both the presence SDK login and the STM user
 * flags.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHImageListActivity;
import com.zaldevel.frontend.activities.MIHJWPlayerActivity;
import com.zaldevel.modules.api.database.dbmodels.MemberBenefitsDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class MIHSTMBenefitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final FragmentManager fragmentManager;

    private final Typeface hustle_b_font;
    private final Typeface openSansRegular;
    private final Typeface openSansBold;
    /**
     * These values pass from getItemViewType to onCreateViewHolder, so the two methods must use
     * the same constants.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_FEED_BIG = 1;
    private final int TYPE_FEED_SMALL = 2;
    private final int TYPE_FOOTER = 3;
    /**
     * Held by reference and refilled in place by setItems. Index 0 here is adapter position 1.
     */
    public List<MemberBenefitsDBModel> memberBenefitsDBModels = new ArrayList<>();
    /**
     * Set to true the first time the header row is bound.
     */
    public boolean isLoaded = false;
    private int viewpagerposition = 0;
    public HashMap<Integer, VHItem> hashMap = new HashMap<>();

    public MIHSTMBenefitsAdapter(Context context, List<MemberBenefitsDBModel> list, FragmentManager fragmentManager) {
        this.context = context;
        this.memberBenefitsDBModels = list;
        this.fragmentManager = fragmentManager;
        this.openSansBold = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        this.openSansRegular = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        this.hustle_b_font = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both card sizes share VHItem and differ only in layout. Any other view type makes this
        // return null.
        if (viewType == TYPE_FEED_BIG) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.benefits_feed_big_view, parent, false);
            return new VHItem(view);
        } else if (viewType == TYPE_FEED_SMALL) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.benefits_feed_small_view, parent, false);
            return new VHItem(view);
        } else if (viewType == TYPE_HEADER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.benefits_header_view, parent, false);
            return new VHHeader(view);
        } else if (viewType == TYPE_FOOTER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.benefits_footer_view, parent, false);
            return new VHFooter(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast relies on getItemViewType returning TYPE_HEADER for position 0.
        if (position == 0) {
            VHHeader vh = (VHHeader) holder;
            isLoaded = true;
            vh.headerTV.setTypeface(hustle_b_font);
            vh.headerTV.setVisibility(View.VISIBLE);
        } else if (position == memberBenefitsDBModels.size() + 1) {
            VHFooter vh = (VHFooter) holder;
            // Both the container and the button are set on every bind, so a recycled footer always
            // reflects the current flags.
            if (AppSettings.getPresenceSDKLogin(context) && AppSettings.getSTMUser(context)) {
                vh.mainContainer.setVisibility(View.GONE);
                vh.becomeMemberButton.setVisibility(View.GONE);
            } else {
                vh.mainContainer.setVisibility(View.VISIBLE);
                vh.becomeMemberButton.setVisibility(View.VISIBLE);
            }
            vh.becomeMemberButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

            vh.becomeMemberButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/members/contact_form", true);
                }
            });

        } else {
            // Maps the adapter position back to a list index: position 1 → index 0.
            MemberBenefitsDBModel memberBenefitsDBModel = memberBenefitsDBModels.get(position - 1);

            if (holder instanceof VHItem) {
                VHItem vhItem = (VHItem) holder;
                // The title is upper-cased here for display only; the model keeps its own text.
                vhItem.feedTitleTV.setText(memberBenefitsDBModel.title.toUpperCase());
                vhItem.feedIV.setVisibility(View.VISIBLE);
                GlideDrawableImageViewTarget glideDrawableImageViewTarget = new GlideDrawableImageViewTarget(vhItem.feedIV);
                Glide.with(context).load(memberBenefitsDBModel.thumbnail).into(glideDrawableImageViewTarget);

                // The play marker shows only for the type "video", compared without regard to
                // case. The else branch is needed because recycled holders may still show the
                // marker from an earlier video card.
                if (memberBenefitsDBModel.type.equalsIgnoreCase("video")) {
                    vhItem.playButtonIV.setVisibility(View.VISIBLE);
                } else {
                    vhItem.playButtonIV.setVisibility(View.GONE);
                }
                vhItem.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickBenefit(memberBenefitsDBModel, holder);
                    }
                });
            }
        }

    }

    /**
     * The three type checks are separate ifs, but since the type strings differ, at most one
     * matches; any other type does nothing. Exceptions are printed and swallowed, so bad data
     * leads to no navigation rather than a crash.
     */
    private void onClickBenefit(MemberBenefitsDBModel memberBenefitsDBModel, RecyclerView.ViewHolder holder) {

        if (memberBenefitsDBModel.type.equalsIgnoreCase("image_gallery")) {
            try {
                // header_image must parse as a JSON array. An empty array launches nothing, and
                // the raw string, not the parsed array, is passed on as "array".
                JSONArray imageArray = new JSONArray(memberBenefitsDBModel.header_image);
                if (imageArray.length() > 0) {
                    Intent intent = new Intent(context, MIHImageListActivity.class);
                    intent.putExtra("array", memberBenefitsDBModel.header_image);
                    intent.putExtra("title", memberBenefitsDBModel.title);
                    intent.putExtra("from", "MIHSTMBenefitsFragment");
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The article's fields travel as one Bundle under the "article" extra.
        if (memberBenefitsDBModel.type.equalsIgnoreCase("article")) {
            Bundle bundle = new Bundle();
            try {
                Intent intent = new Intent(context, MIHArticleActivity.class);
                bundle.putString("uid", memberBenefitsDBModel._id);
                bundle.putString("title", memberBenefitsDBModel.title);
                bundle.putString("body", memberBenefitsDBModel.body);
                bundle.putString("from", "MIHSTMBenefitsFragment");

                // headerImageURL is left out when header_image is null and set to "" for an empty
                // array. If the JSON fails to parse, the exception skips startActivity, so the
                // article does not open.
                if (memberBenefitsDBModel.header_image != null) {
                    JSONArray imageArray = new JSONArray(memberBenefitsDBModel.header_image);
                    if (imageArray.length() > 0) {
                        bundle.putString("headerImageURL", memberBenefitsDBModel.header_image);
                    } else {
                        bundle.putString("headerImageURL", "");
                    }
                }
                intent.putExtra("article", bundle);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (memberBenefitsDBModel.type.equalsIgnoreCase("video")) {
            try {
                // A null or whitespace-only jw_video_urls opens nothing. Otherwise the whole
                // string is sent as "videoId".
                if (memberBenefitsDBModel.jw_video_urls != null && memberBenefitsDBModel.jw_video_urls.trim().length() > 0) {
                    Intent intent = new Intent(context, MIHJWPlayerActivity.class);
                    intent.putExtra("feedId", memberBenefitsDBModel._id);
                    intent.putExtra("videoId", memberBenefitsDBModel.jw_video_urls);
                    intent.putExtra("tags", memberBenefitsDBModel.tags);
                    intent.putExtra("from", "benefits");
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == memberBenefitsDBModels.size() + 1) {
            return TYPE_FOOTER;
        } else {
            MemberBenefitsDBModel memberBenefitsDBModel = memberBenefitsDBModels.get(position - 1);
            // "HALF_WIDTH", compared without regard to case, gives the small card; every other
            // value gives the big card.
            if (memberBenefitsDBModel.show.equalsIgnoreCase("HALF_WIDTH")) {
                return TYPE_FEED_SMALL;
            } else {
                return TYPE_FEED_BIG;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds 2 for the header and footer, so an empty list still shows those two rows.
        return memberBenefitsDBModels.size() + 2;
    }

    /**
     * Takes a list index, not an adapter position, so callers working from positions must subtract
     * 1 first.
     */
    public MemberBenefitsDBModel getItem(int postion) {
        return memberBenefitsDBModels.get(postion);
    }

    /**
     * When the held list is null, nothing is copied and only the redraw happens.
     */
    public void setItems(List<MemberBenefitsDBModel> memberBenefitsDBModels) {
        if (this.memberBenefitsDBModels != null) {
            this.memberBenefitsDBModels.clear();
            this.memberBenefitsDBModels.addAll(memberBenefitsDBModels);
        }
        notifyDataSetChanged();
    }

    public class VHHeader extends RecyclerView.ViewHolder {
        private final TextView headerTV;

        public VHHeader(View itemView) {
            super(itemView);
            headerTV = itemView.findViewById(R.id.headerTV);
        }
    }

    /**
     * Declared non-static so the constructor can apply the adapter's hustle_b_font to the title.
     */
    public class VHItem extends RecyclerView.ViewHolder {
        private final ImageView feedIV;
        private final TextView feedTitleTV;
        private final TextView playButtonIV;

        public VHItem(View itemView) {
            super(itemView);
            feedIV = itemView.findViewById(R.id.feedIV);
            feedTitleTV = itemView.findViewById(R.id.feedTitleTV);
            playButtonIV = itemView.findViewById(R.id.playButtonIV);
            feedTitleTV.setTypeface(hustle_b_font);
        }
    }

    /**
     * Holds the join button and its container, which onBindViewHolder shows or hides together.
     */
    public class VHFooter extends RecyclerView.ViewHolder {
        private final TextView becomeMemberButton;
        private final RelativeLayout mainContainer;

        public VHFooter(View itemView) {
            super(itemView);
            becomeMemberButton = itemView.findViewById(R.id.becomeMemberButton);
            mainContainer = itemView.findViewById(R.id.mainContainer);
        }
    }

}
