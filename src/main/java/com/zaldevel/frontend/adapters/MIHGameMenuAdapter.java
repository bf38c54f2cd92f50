package com.zaldevel.frontend.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;
import com.zaldevel.modules.manager.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager of the game screen: one fragment per game menu entry (detail, stats, plays, highlights...),
 * routed with the game id, the game's plays and its radio choice.
 */
public class MIHGameMenuAdapter extends FragmentPagerAdapter {

    private Context context;
    private String gameId;
    private boolean isDeepLink;
    private ArrayList<PlayByPlayModel> playByPlayModelList;
    private int radio;
    private List<HashMap<String, String>> gameMenus = new ArrayList<>();

    public MIHGameMenuAdapter(Context context, ArrayList<HashMap<String, String>> gameMenus, String gameId,
                              boolean isDeepLink, List<PlayByPlayModel> playByPlayModelList, int radio,
                              FragmentManager fm) {
        super(fm);
        this.context = context;
        this.gameMenus = gameMenus;
        this.gameId = gameId;
        this.isDeepLink = isDeepLink;
        // The router takes the plays as an ArrayList.
        this.playByPlayModelList = playByPlayModelList == null ? null : new ArrayList<>(playByPlayModelList);
        this.radio = radio;
    }

    @Override
    public Fragment getItem(int position) {
        // Each menu map holds one entry: the tab title and the route of its fragment.
        for (Map.Entry<String, String> entry : gameMenus.get(position).entrySet()) {
            return ModuleManager.getInstance(context).getRouterManager().openFragment(entry.getValue(),
                    null, null, gameId, playByPlayModelList, 0, 0, radio, isDeepLink, 0, null);
        }
        return null;
    }

    @Override
    public int getCount() {
        return gameMenus.size();
    }

    @Override
    public String getPageTitle(int position) {
        return getValueAt(position);
    }

    /**
     * The tab title: the key of the entry's map, or null for an empty map.
     */
    public String getValueAt(int position) {
        for (Map.Entry<String, String> entry : gameMenus.get(position).entrySet()) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Positions map one-to-one, so the centre position is the position itself.
     */
    public int getCenterPosition(int position) {
        return position;
    }
}
