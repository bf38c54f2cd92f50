/*
 * Supplies the pages of a player-detail pager, one page per entry in a list of single-entry maps.
 * Each map's key is the tab title. Its value is handed to the router manager to build the
 * fragment, together with the player id, league id, league year and deep-link flag given at
 * construction.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldevel.modules.manager.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MIHPlayerDetailAdapter extends FragmentPagerAdapter {

    private String playerId;
    private int leagueID;
    private int leagueYEAR;
    private Context context;
    private boolean isDeepLink;
    private static final int NUMBER_OF_LOOPS = 1;
    /**
     * Each map is expected to hold one entry; with more, the key used is whichever one the HashMap
     * iterator yields first.
     */
    private List<HashMap<String, String>> playerMenus = new ArrayList<>();

    public MIHPlayerDetailAdapter(Context context,int leagueID, int leagueYEAR, ArrayList<HashMap<String, String>> playerMenus, String playerId, boolean isDeepLink, FragmentManager fm) {
        super(fm);

        this.context = context;
        this.isDeepLink = isDeepLink;
        this.playerMenus = playerMenus;
        this.playerId = playerId;
        this.leagueID = leagueID;
        this.leagueYEAR = leagueYEAR;

    }

    @Override
    public Fragment getItem(int position) {
        HashMap<String,String>temp=playerMenus.get(position);
        Iterator<Map.Entry<String,String>> iterator = temp.entrySet().iterator();
        // An empty map yields a null fragment.
        if (iterator.hasNext()) {
            String key = iterator.next().getKey();

            // Only the page value, player id, league id, league year and deep-link flag vary;
            // every other argument is null or 0.
            return ModuleManager.getInstance(context).getRouterManager().openFragment(temp.get(key), playerId, null, null,null, leagueID,leagueYEAR,0, isDeepLink,0, null);
        }
        return null;
    }

    @Override
    public int getCount() {
        return playerMenus.size();
    }


    @Override
    public String getPageTitle(int tabPosition) {
return getValueAt(tabPosition);
    }

    /**
     * Returns the first key the map's iterator yields, or null for an empty map; getPageTitle uses
     * it as the tab title.
     */
    public String getValueAt(int position) {
        Iterator<Map.Entry<String,String>> iterator = playerMenus.get(position).entrySet().iterator();
        if (iterator.hasNext()) {
                return iterator.next().getKey();
        }
        return null;
    }

    public int getCenterPosition(int position) {

            return position;
    }
}
