/*
 * Feeds a RecyclerView with extras rows, each made from an ExtrasViewModel. A row shows an image
 * loaded from the model's URL string, a title and a description, each text with its own font.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.viewholder.ExtrasViewHolder;
import com.zaldevel.frontend.viewmodels.ExtrasViewModel;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

public class MIHFragmentExtrasAdapter extends RecyclerView.Adapter<ExtrasViewHolder> {

    Context context;
    List<ExtrasViewModel> lstExtrasViewModels;

    public MIHFragmentExtrasAdapter(Context context, List<ExtrasViewModel> lstExtrasViewModels) {
        this.context = context;
        this.lstExtrasViewModels = lstExtrasViewModels;
    }

    @Override
    public ExtrasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_extras_row, parent, false);
        ExtrasViewHolder extrasViewHolder = new ExtrasViewHolder(view);
        return extrasViewHolder;
    }

    @Override
    public void onBindViewHolder(ExtrasViewHolder holder, int position) {
        ExtrasViewModel extrasViewModel = lstExtrasViewModels.get(position);
        // The image URL string is parsed into a Uri and handed directly to the ImageView, with no
        // image library involved.
        Uri imageUri = Uri.parse(extrasViewModel.getExtrasImageUrl());
        holder.extrasimageview.setImageURI(imageUri);
        holder.titletextView.setText(extrasViewModel.getExtrasTitle());
        // Typefaces are applied on every bind because ExtrasViewHolder does not set them when it
        // is created.
        holder.titletextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        holder.desctextView.setText(extrasViewModel.getExtrasDesc());
        holder.desctextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never reached with a null
        // list.
        if (lstExtrasViewModels != null && lstExtrasViewModels.size() > 0) {
            return lstExtrasViewModels.size();
        } else {
            return 0;
        }
    }
}
