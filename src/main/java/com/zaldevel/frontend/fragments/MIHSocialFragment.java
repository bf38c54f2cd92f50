/*
 * Fragment with no layout of its own: on attach it keeps the context and sets the inherited
 * screenName to its TAG, and onCreateView defers to MIHFragment.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevel.frontend.superactivities.MIHFragment;

public class MIHSocialFragment extends MIHFragment {

    private static final String TAG = "MIHSocialFragment";

    private Context context;

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public MIHSocialFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        screenName = TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
