/*
 * Shows a vertical, divided list of extras cards in a RecyclerView. onCreateView inflates the
 * layout and calls init, which fills extrasViewModelsList with fixed entries through loadData and
 * then builds the adapter over that same list.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHFragmentExtrasAdapter;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.viewmodels.ExtrasViewModel;
import com.zaldevel.utilities.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MIHTeamExtrasFragment extends MIHFragment {

    private static final String TAG = "MIHTeamExtrasFragment";
    private RecyclerView fragment_extras_recycler_view;
    MIHFragmentExtrasAdapter mihFragmentExtrasAdapter;
    private Context context;
    private View parentView;
    /**
     * Created with the fragment and passed to the adapter by reference, so loadData must fill it
     * before init sets the adapter.
     */
    List<ExtrasViewModel> extrasViewModelsList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        screenName = TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs on every view creation, so each new view gets a freshly configured
        // RecyclerView and adapter.
        parentView = inflater.inflate(R.layout.fragment_extras, null);
        init();
        return parentView;
    }

    /**
     * The steps run in order: find the RecyclerView, fill the list, set the layout manager, fixed
     * size, animator and divider, and finally attach the adapter built over the filled list.
     */
    void init() {
        fragment_extras_recycler_view = parentView.findViewById(R.id.fragment_extras_recycler_view);
        loadData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Declares that adapter content changes do not change the RecyclerView's own size, so it
        // can skip re-measuring itself on updates.
        fragment_extras_recycler_view.setHasFixedSize(true);
        fragment_extras_recycler_view.setLayoutManager(linearLayoutManager);
        fragment_extras_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fragment_extras_recycler_view.addItemDecoration(new DividerItemDecoration(getContext()));
        mihFragmentExtrasAdapter = new MIHFragmentExtrasAdapter(getContext(), extrasViewModelsList);
        fragment_extras_recycler_view.setAdapter(mihFragmentExtrasAdapter);
    }

    private void loadData() {

        // Fills the list with 20 identical entries. The list is cleared first, so a second onCreateView
        // on the same instance still leaves 20.
        extrasViewModelsList.clear();
        for (int i = 1; i <= 20; i++) {
            ExtrasViewModel extrasViewModel = new ExtrasViewModel("HEAT DANCERS", "check out photos and video of your 2016-17 HEAT dancers!", "https://media.example/extras/1.jpg?dl=1");
            extrasViewModelsList.add(extrasViewModel);
        }
    }
}
