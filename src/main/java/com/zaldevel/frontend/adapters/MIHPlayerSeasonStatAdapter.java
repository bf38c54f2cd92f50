/*
 * Backs a list of a player's game-log rows with its own copy of the caller's models, plus one
 * extra model inserted at index 0. The constructor copies the list, adds that extra row, inflates
 * nothing yet, and loads the two fonts. getView inflates one of two row layouts, chosen once by
 * isYearName, and caches its text views in a holder stored as the view's tag. It then hands the
 * model at that position to the holder's populateData. The row count comes from this adapter's
 * model list, not from the String items managed by ArrayAdapter.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.viewholder.PlayerSeasonStatViewHolder;
import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Player Season Stats Adapter for list.
 */

public class MIHPlayerSeasonStatAdapter extends ArrayAdapter<String> {

    /**
     * Holds the caller's models shifted down one place behind the added row, so its size is always
     * the caller's size plus one: 5 games give 6 rows.
     */
    private final List<PlayerGameLogModel> modelList;
    private final LayoutInflater mInflater;
    private final Context context;

    private Typeface regularFont;
    private Typeface boldFont;
    /**
     * Fixed for the adapter's lifetime, so every recycled view was inflated from the same layout
     * and its tag holds a holder of the matching shape.
     */
    private final boolean isYearName;

    public MIHPlayerSeasonStatAdapter(Context context, int resource, List<PlayerGameLogModel> modelList, boolean isYearName) {
        super(context, resource);
        this.context = context;
        this.isYearName = isYearName;
        // Copying into a new ArrayList lets addHeader insert at index 0 without changing the
        // caller's list, and it must happen before addHeader, which writes into this field.
        this.modelList = new ArrayList<PlayerGameLogModel>(modelList);
        // Runs after context is assigned because the inserted model is built with it.
        addHeader();
        mInflater = LayoutInflater.from(context);
        // Both fonts are loaded once here and passed to every populateData call instead of being
        // looked up per row.
        boldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        regularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PlayerSeasonStatViewHolder holder;

        // create a new view of my layout and inflate it in the row
        if (convertView == null) {
            // A holder is created only for a freshly inflated view, so the findViewById lookups
            // happen once per view rather than on every scroll.
            holder = new PlayerSeasonStatViewHolder();
            if (isYearName) {
                // Year mode needs only the year text view; the other holder fields stay null for
                // views from this layout.
                convertView = mInflater.inflate(R.layout.list_row_player_season_stat_year, parent, false);
                holder.yearTextView = (TextView) convertView.findViewById(R.id.yearTextView);
                convertView.setTag(holder);
            } else {
                // Stat mode binds the row container and one text view per stat column, all from
                // the same info layout.
                convertView = mInflater.inflate(R.layout.list_row_player_season_stat_info, parent, false);
                // content
                holder.rowContainer = (LinearLayout) convertView.findViewById(R.id.rowContainer);
                holder.oppTextView = (TextView) convertView.findViewById(R.id.oppTextView);
                holder.resultTextView = (TextView) convertView.findViewById(R.id.resultTextView);
                holder.ptsTextView = (TextView) convertView.findViewById(R.id.ptsTextView);
                holder.fgmTextView = (TextView) convertView.findViewById(R.id.fgmTextView);
                holder.fgaTextView = (TextView) convertView.findViewById(R.id.fgaTextView);
                holder.fgpTextView = (TextView) convertView.findViewById(R.id.fgpTextView);
                holder.tpmTextView = (TextView) convertView.findViewById(R.id.tpmTextView);
                holder.tpaTextView = (TextView) convertView.findViewById(R.id.tpaTextView);
                holder.tppTextView = (TextView) convertView.findViewById(R.id.tppTextView);
                holder.ftmTextView = (TextView) convertView.findViewById(R.id.ftmTextView);
                holder.ftaTextView = (TextView) convertView.findViewById(R.id.ftaTextView);
                holder.ftpTextView = (TextView) convertView.findViewById(R.id.ftpTextView);
                holder.orebTextView = (TextView) convertView.findViewById(R.id.orebTextView);
                holder.drebTextView = (TextView) convertView.findViewById(R.id.drebTextView);
                holder.rebTextView = (TextView) convertView.findViewById(R.id.rebTextView);
                holder.astTextView = (TextView) convertView.findViewById(R.id.astTextView);
                holder.stlTextView = (TextView) convertView.findViewById(R.id.stlTextView);
                holder.blkTextView = (TextView) convertView.findViewById(R.id.blkTextView);
                holder.tovTextView = (TextView) convertView.findViewById(R.id.tovTextView);
                holder.pfTextView = (TextView) convertView.findViewById(R.id.pfTextView);
                holder.pmTextView = (TextView) convertView.findViewById(R.id.pmTextView);
                convertView.setTag(holder);
            }
        } else {
            // The cast holds because each view this method inflates gets its holder set as the tag
            // before being returned.
            holder = (PlayerSeasonStatViewHolder) convertView.getTag();
        }
        // The position counts the added row, so position 0 is the model from addHeader and
        // position n is the caller's element n - 1.
        holder.populateData(context, modelList.get(position), isYearName, position, boldFont, regularFont);
        return convertView;
    }

    @Override
    public int getCount() {
        // The size includes the added row, so an empty caller list still yields one row.
        if (modelList != null) {
            return modelList.size();
        }
        return 0;
    }

    /**
     * Inserts a model built with a null second argument at index 0, pushing every real entry one
     * place down.
     */
    private void addHeader() {
        // index - 0
         modelList.add(0, new PlayerGameLogModel(context, null));
    }

}
