/*
 * Pages through quiz questions, building a new question fragment for each index of
 * QuizModel.quizQuestionList. Each fragment receives its question, its index, and the quiz-wide
 * runTime, resultWaitTime and uid.
 */
package com.zaldevel.frontend.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldevel.frontend.fragments.MIHQuizQuestionFragment;
import com.zaldevel.frontend.models.QuizModel;

/**
 * Adapter class for the Quiz Questions.
 */

public class MIHQuizQuestionPagerAdapter extends FragmentStatePagerAdapter {

    QuizModel quizQuestionList;
    private static final String TAG = "DEBUG";

    public MIHQuizQuestionPagerAdapter(FragmentManager fm, QuizModel list) {
        super(fm);
        quizQuestionList = list;
    }

    public Fragment getItem(int position) {
        return  MIHQuizQuestionFragment.newInstance(quizQuestionList.quizQuestionList.get(position), position, quizQuestionList.runTime, quizQuestionList.resultWaitTime,quizQuestionList.uid);
    }

    @Override
    public int getCount() {
        // The page count follows the size of the question list inside the stored QuizModel.
        return quizQuestionList.quizQuestionList.size();
    }

    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all its fragments after a data
        // change, instead of keeping stale questions.
        return POSITION_NONE;
    }
}
