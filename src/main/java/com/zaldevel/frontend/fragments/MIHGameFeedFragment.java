/*
 * Sets up a game-feed screen. newInstance stores a game id in the arguments, onAttach sets the
 * inherited screenName to this class's tag, and onCreateView inflates the layout and reads the id
 * back.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHFragment;

public class MIHGameFeedFragment extends MIHFragment {

    private static String TAG = "MIHGameFeedFragment";

    private View parentView;

    private Context context;

    private String gameId;

    /**
     * Stores the id under "gameId", the key onCreateView reads.
     */
    public static MIHGameFeedFragment newInstance(String gameId) {
        MIHGameFeedFragment fragment = new MIHGameFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        screenName = TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_game_feed, null);
        context = getActivity();

        Bundle mBundle = getArguments();
        // Requires creation through newInstance, since the arguments bundle is read without a null
        // check.
        gameId = mBundle.getString("gameId");

        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
