/*
 * Builds pager pages from a list of maps, each one pairing a tab title with a route that the
 * router's openFragment turns into a page. A second map can give a type for the same title.
 * getItem makes a new fragment on each call. getItemPosition returns POSITION_NONE, so every data
 * change recreates all pages.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.manager.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MIHSTMFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<HashMap<String, String>> walletMenus = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> walletUIDMenus = new HashMap<String, String>();
    private boolean isDeepLink;

    public MIHSTMFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<HashMap<String, String>> walletMenu, HashMap<String, String> walletUIDMenus,boolean isDeepLink) {
        super(fm);
        this.context = context;
        this.walletMenus = walletMenu;
        this.isDeepLink = isDeepLink;
        this.walletUIDMenus = walletUIDMenus;
    }

    @Override
    public Fragment getItem(int position) {
        MIHFragment fragment = null;
        HashMap<String, String> hashMap = walletMenus.get(position);
        String controller = null;
        String type = null;
        // Each entry opens its own fragment, but only the last one is returned; an empty map
        // returns null. The key serves as both the title and the lookup key in walletUIDMenus, and
        // the value is the route.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            controller = entry.getKey();
            // type stays null when the type map is null or empty, or has no entry for this key.
            if (walletUIDMenus != null && walletUIDMenus.size() > 0) {
                type = walletUIDMenus.get(controller);
            }
            fragment = ModuleManager.getInstance(context).getRouterManager().openFragment(hashMap.get(controller), null, null, type, null, 0, 0, 0, isDeepLink,0,null);
        }
        return fragment;
    }

    /**
     * Calls getItem, so it builds a new fragment just to read its flag.
     */
    public boolean isFragmentNative(int position) {
        MIHFragment fragment = (MIHFragment) getItem(position);
        return fragment.isNativeFragment;
    }


    @Override
    public int getCount() {
        return walletMenus.size();
    }

    @Override
    public String getPageTitle(int position) {
        // Pads the title with six spaces on each side, which widens the tab.
        return "      " + getValueAt(position) + "      ";
    }

    /**
     * Returns the first key in the map's iteration order, or null for an empty map.
     */
    public String getValueAt(int position) {
        for (Iterator<Map.Entry<String, String>> it = walletMenus.get(position).entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            return entry.getKey();
        }
        return null;
    }

    public int getCenterPosition(int position) {
        return position;
    }

    /**
     * Reports every page as changed, so the pager drops and rebuilds pages after
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
