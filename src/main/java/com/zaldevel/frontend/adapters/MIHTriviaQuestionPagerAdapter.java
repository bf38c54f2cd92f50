/*
 * Supplies one MIHTriviaQuestionFragment per question in a TriviaModel. Each fragment gets its
 * question and index, plus the model's shared run time, result wait time, uid and schedule date.
 * The page count is the size of the question list, and FragmentStatePagerAdapter keeps only saved
 * state for off-screen pages.
 */
package com.zaldevel.frontend.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldevel.frontend.fragments.MIHTriviaQuestionFragment;
import com.zaldevel.frontend.models.TriviaModel;

public class MIHTriviaQuestionPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "DEBUG";
    TriviaModel triviaQuestionList;


    public MIHTriviaQuestionPagerAdapter(FragmentManager fragmentManager, TriviaModel list) {
        super(fragmentManager);
        triviaQuestionList = list;
    }


    @Override
    public Fragment getItem(int position) {
        return MIHTriviaQuestionFragment.newInstance(triviaQuestionList.triviaQuestionList.get(position), position, triviaQuestionList.runTime, triviaQuestionList.resultWaitTime, triviaQuestionList.uid ,triviaQuestionList.metaData.scheduleDate);
    }

    @Override
    public int getCount() {
        return triviaQuestionList.triviaQuestionList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
