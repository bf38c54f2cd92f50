/*
 * Supplies pre-built fragments and their tab titles to a state-saving pager, in the order
 * addFragment received them.
 */
package com.zaldevel.frontend.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldevel.frontend.superactivities.MIHFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the access screen: the tabs' fragments and titles in the order they are added.
 */
public class MIHAccessMainViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept in step by addFragment, so index n in both lists is the same tab.
     */
    private final List<MIHFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MIHAccessMainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(MIHFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone.
        return fragments.size();
    }

    @Override
    public String getPageTitle(int position) {
        return titles.get(position);
    }
}
