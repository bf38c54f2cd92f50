/*
 * Binds each PlayersViewModel to a row of fragment_players_coaches_row. Each row gets a head shot
 * loaded by Picasso or a placeholder, plus the position, upper-cased name and jersey number in the
 * HUSTLE-B font. It also gets one character in the custom font and a spoken description. Taps are
 * reported to IPlayerCoachClick with the row's position.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.IPlayerCoachClick;
import com.zaldevel.frontend.viewholder.PlayersCoachesViewHolder;
import com.zaldevel.frontend.viewmodels.PlayersViewModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds player rows (head shot, position, name, jersey number) into the row layout shared with
 * coaches.
 */
public class MIHFragmentPlayersAdapter extends RecyclerView.Adapter<PlayersCoachesViewHolder> {
    Context context;
    /**
     * The caller's list is held, not copied; changes to it show up once the adapter is notified.
     */
    List<PlayersViewModel> playersViewModels;
    private final IPlayerCoachClick iPlayerCoachClick;

    public MIHFragmentPlayersAdapter(Context context, List<PlayersViewModel> playersViewModels
            , IPlayerCoachClick iPlayerCoachClick) {

        this.context = context;
        this.playersViewModels = playersViewModels;
        this.iPlayerCoachClick = iPlayerCoachClick;
    }

    @Override
    public PlayersCoachesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_players_coaches_row, parent, false);
        return new PlayersCoachesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlayersCoachesViewHolder holder, final int position) {
        final PlayersViewModel playersViewModel = playersViewModels.get(position);
        final String imageURL = playersViewModel.getPlayerProfileUrl();

        // Blank or whitespace-only addresses skip Picasso; setting the placeholder also replaces
        // any image left from the row this holder showed before.
        if (imageURL.trim().length() > 0) {
            // Failed loads show the same placeholder.
            Picasso.get()
                    .load(imageURL)
                    .error(R.drawable.ic_player_image)
                    .into(holder.palyercoachimageview);

        } else {
            holder.palyercoachimageview.setImageResource(R.drawable.ic_player_image);
        }
        holder.positiontextView.setText(playersViewModel.getPlayerPosition());
        holder.positiontextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        holder.usernametextView.setText(playersViewModel.getPlayerUserName().toUpperCase());
        holder.usernametextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        // Made visible on every bind because holders of this row layout are recycled.
        holder.jerseynotextView.setVisibility(View.VISIBLE);
        holder.jerseynotextView.setText(playersViewModel.getPlayerJerseyNo());
        holder.jerseynotextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        holder.arrowtextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        // A single character drawn in the custom font set on the line above.
        holder.arrowtextView.setText("s");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                iPlayerCoachClick.onPlayerCoachClick(position);
            }
        });

        // The name is read back from the text view, so the description uses the upper-cased form:
        // position "Guard" and name "abc" fill vo_roster_coaches with "Guard" and "ABC".
        AppUtils.setContentDescription(holder.players_row_relativeLayout
                , context.getString(R.string.vo_roster_coaches, playersViewModel.getPlayerPosition(), holder.usernametextView.getText().toString()));
    }

    @Override
    public int getItemCount() {
        return this.playersViewModels.size();
    }
}
