/*
 * Shows a full-screen animated loading indicator and nothing else. The layout is inflated in
 * onCreateView, and onActivityCreated then finds the indicator, starts the GIF through Glide and
 * makes its container visible.
 */
package com.zaldevel.frontend.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;

public class MIALoadingFragment extends Fragment {
    private View parentView;
    private View loadingContainer;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout_ attributes on the layout's top element are not applied
        // against the container.
        parentView = inflater.inflate(R.layout.view_loading, null);

        return parentView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        // The indicator is searched inside loadingContainer, so it must be a descendant of that
        // view in view_loading.
        ImageView indicator = (ImageView) loadingContainer.findViewById(R.id.indicator);
        // The drawable target lets Glide play the resource as an animated GIF rather than a still
        // frame.
        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(indicator);

        Glide.with(getActivity())
                .load(R.drawable.heat_loder)
                .into(gifImage);

        loadingContainer.setVisibility(View.VISIBLE);
    }
}
