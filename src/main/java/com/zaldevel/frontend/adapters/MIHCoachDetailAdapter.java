/*
 * Feeds a FragmentPagerAdapter with coach detail tabs. Each list entry is a map whose key is the
 * tab title and whose value is passed to the router to name the fragment to open. getItem asks the
 * router for that fragment, passing the coach id, league id, year and deep-link flag, and
 * getPageTitle returns the key of the same entry.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldevel.modules.manager.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that describe coach detail menu with coach id and coach tab array with index.
 */

public class MIHCoachDetailAdapter extends FragmentPagerAdapter {

    private Context context;
    private boolean isDeepLink;
    private int leagueID;
    private int leagueYEAR;
    private String coachId;
    private List<HashMap<String, String>> coachMenus = new ArrayList<>();
    private static final int NUMBER_OF_LOOPS = 1;


    /**
     * Replaces the default empty list with the given one by reference, so the tab count follows
     * that list.
     */
    public MIHCoachDetailAdapter(Context context, int leagueID, int leagueYEAR,
                                 ArrayList<HashMap<String, String>> coachMenus, String coachId,
                                 boolean isDeeplink, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.isDeepLink = isDeeplink;
        this.coachMenus = coachMenus;
        this.coachId = coachId;
        this.leagueID = leagueID;
        this.leagueYEAR = leagueYEAR;
    }

    @Override
    public Fragment getItem(int position) {
        HashMap<String, String> menu = coachMenus.get(position);

        // Returns on the first entry, so each map should hold exactly one. With several entries,
        // HashMap iteration order decides which one is used, and an empty map yields null.
        for (Map.Entry<String, String> entry : menu.entrySet()) {
            String key = entry.getKey();
            return ModuleManager.getInstance(context).getRouterManager().openFragment(menu.get(key),
                    null,
                    coachId,
                    null,
                    null,
                    leagueID,
                    leagueYEAR,
                    0,
                    isDeepLink,
                    0,
                    null);
        }
        return null;
    }

    @Override
    public int getCount() {
        return coachMenus.size();
    }

    @Override
    public String getPageTitle(int position) {
        return getValueAt(position);
    }

    /**
     * Applies the same first-entry rule as getItem, so titles and fragments match only when each
     * map has a single entry.
     */
    public String getValueAt(int position) {
        HashMap<String, String> map = coachMenus.get(position);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns its argument unchanged.
     */
    public int getCenterPosition(int position) {
        return position;
    }
}
