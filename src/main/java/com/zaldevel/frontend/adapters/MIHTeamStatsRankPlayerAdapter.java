/*
 * Pages through a list of players in a ViewPager, with one inflated view per player showing the
 * last name and a head image loaded by Picasso. Each page's view is also its key object:
 * instantiateItem adds and returns it, isViewFromObject compares by identity, and destroyItem
 * removes that same view from the pager.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MIHTeamStatsRankPlayerAdapter extends PagerAdapter {

    List<PlayersModel> models;
    Context context;

    public MIHTeamStatsRankPlayerAdapter(Context context, List<PlayersModel> models, ArrayList<String> imagesList) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the root's XML layout params are not applied; the ViewPager
        // supplies its own when the view is added below.
        View view = LayoutInflater.from(context).inflate(R.layout.pager_team_stats_player_rank_view, null, false);
        TextView playerNameTextView = (TextView) view.findViewById(R.id.team_stats_playerName_textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.team_stats_player_image_View);
        if (models != null && models.get(position) != null) {
            playerNameTextView.setText(models.get(position).last_name);
            // An empty or null URL leaves the image view as the layout defines it, and a failed
            // load shows the default player drawable instead.
            if (!TextUtils.isEmpty(models.get(position).head_image_url))
                Picasso.get().load(models.get(position).head_image_url).error(R.drawable.ic_player_default_stats).into(imageView);

        }
        container.addView(view);
        return view;
    }

}
