/*
 * Dining page that inflates its own layout and, once the host activity is created, reads the
 * dining list passed in its arguments before calling init.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHDinningAdapter;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.wrappermodels.CustomMenuModel;

import java.util.ArrayList;

public class MIHDiningFragment extends MIHFragment {

    RecyclerView recyclerView;
    Context context;
    View parentView;
    MIHDinningAdapter mihDinningAdapter;
    private ArrayList<CustomMenuModel.DinningModel> list;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_dining, null);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Null when there are no arguments or no "list" entry; otherwise it holds the dining
        // models from the arguments bundle.
        list = (bundle != null) && (bundle.containsKey("list")) ? bundle.getParcelableArrayList("list") : null;

        init();

    }

    private void init() {
    }
}
