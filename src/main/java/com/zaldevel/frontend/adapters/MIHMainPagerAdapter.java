/*
 * Supplies one pager page per tab map, asking the router module to build each fragment from the
 * map's value. It keeps the page whose key contains featured so getFragment can hand it out later.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldevel.frontend.fragments.MIHFeaturedFragment;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.manager.ModuleManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MIHMainPagerAdapter extends FragmentStatePagerAdapter
{
    Context context;
    List<HashMap<String,String>> tabs;

    MIHFeaturedFragment mihFeaturedFragment;
    public MIHMainPagerAdapter(Context context, List<HashMap<String,String>> tabs, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position)
    {
        HashMap<String,String> hashMap = tabs.get(position);
        MIHFragment fragment = null;
        // Each entry is opened; with several entries the page returned comes from the last entry
        // in HashMap iteration order, and an empty map returns null.
        for (Map.Entry<String,String> map:hashMap.entrySet())
        {
            String key = map.getKey();
            fragment = ModuleManager.getInstance(context).getRouterManager().
                    openFragment(hashMap.get(key), null, null, null, null, 0, 0, 0, false,position, "");
            if(key.contains("featured"))
            {
               mihFeaturedFragment = (MIHFeaturedFragment) fragment;

            }

        }

        return fragment;
    }

    @Override
    public int getCount()
    {
        return tabs.size();
    }

    /**
     * Stays null until getItem has built a page whose key contains featured.
     */
    public MIHFeaturedFragment getFragment()
    {
        return mihFeaturedFragment;
    }
}
