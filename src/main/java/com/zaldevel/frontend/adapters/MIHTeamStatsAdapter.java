/*
 * Feeds a sectioned list of team statistics in one of two layouts: a name column when
 * isNameListView is true, otherwise a wide grid of stat columns. Callers fill the public fields
 * after construction and before the list asks for views. headerArraySize sets the number of
 * sections, list holds the TeamSplitModel rows of each section, and headerArray supplies the
 * section titles in name mode. Row views are built once, keep their holder as the view tag, and
 * are refilled from list on each bind, while header views are restyled on every bind.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.uithirdparty.SectionedBaseAdapter;
import com.zaldevel.frontend.viewholder.TeamStatsViewHolder;
import com.zaldevel.modules.api.wrappermodels.TeamSplitModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

public class MIHTeamStatsAdapter extends SectionedBaseAdapter {

	/**
	 * headerArray, headerArraySize and list are read together by section index, so headerArraySize
	 * must not exceed list's size, nor headerArray's size in name mode.
	 */
	public List<String> headerArray;
	public int headerArraySize,listArraySize;
	public ArrayList<List<String>> listArray;
	public ArrayList<List<TeamSplitModel>> list ;
	private LayoutInflater inflator;
	private final Context context;
	public Typeface openSansBoldTypeface;
	public Typeface openSansRegularTypeface;
	/**
	 * isAvg is passed to each row's populateData; isNameListView selects the layouts and is also
	 * passed through to the holder.
	 */
	public boolean isAvg;
	public boolean isNameListView;
	public String controller = "";

	/**
	 * Only the inflater and fonts are set up here; list and the header fields stay unset, so they
	 * must be assigned before the adapter is attached to a list.
	 */
	public MIHTeamStatsAdapter(Context context) {
		this.context = context;
		this.inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		openSansBoldTypeface = TypeFaceHelper.getInstance(context)
				.getStyleTypeFace("fonts/OpenSans-Bold.ttf");
		openSansRegularTypeface = TypeFaceHelper.getInstance(context)
				.getStyleTypeFace("fonts/OpenSans-Regular.ttf");
	}

	@Override
	public int getSectionCount() {
		// The section count comes from the stored size, not from list, so the two must be kept in
		// step whenever the data changes.
		return headerArraySize;
	}

	@Override
	public int getCountForSection(int section) {
		return list.get(section).size();
	}

	@Override
	public Object getItem(int section, int position) {
		// Rows do not go through getItem; getItemView reads list directly.
		return null;
	}

	@Override
	public long getItemId(int section, int position) {
		// Ids are positions within a section, so the first row of every section has id 0.
		return position;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {

		TeamStatsViewHolder holder = null;

		// A recycled view keeps the holder built for the layout that was chosen when it was first
		// inflated.
		if (convertView == null) {
			holder = new TeamStatsViewHolder();
			// Name mode needs only the title view, while the grid branch finds and styles thirteen
			// stat columns.
			if (isNameListView) {
				convertView = inflator
						.inflate(R.layout.list_row_team_stats_avg, null);
				holder.avgRowTitle = (TextView) convertView
						.findViewById(R.id.team_stats_avg_row_title);
				holder.avgRowTitle.setTypeface(openSansBoldTypeface);
			} else {
				convertView = inflator.inflate(
						R.layout.list_row_team_stats_avg_info_details, null);
				holder.detailContainer = (LinearLayout) convertView
						.findViewById(R.id.detailContainer);

				holder.gTextView = (TextView) convertView
						.findViewById(R.id.team_stats_g_row_textView);
				holder.ptsTextView = (TextView) convertView
						.findViewById(R.id.team_stats_pts_row_textView);
				holder.fgTextView = (TextView) convertView
						.findViewById(R.id.team_stats_fg_row_textView);

				holder.fgPercentTextView = (TextView) convertView
						.findViewById(R.id.team_stats_fg_percent_row_textView);
				holder.tppPecentTextView = (TextView) convertView
						.findViewById(R.id.team_stats_tpp_percent_row_textView);
				holder.ftPercentTextView = (TextView) convertView
						.findViewById(R.id.team_stats_ft_percent_row_textView);

				holder.orebTextView = (TextView) convertView
						.findViewById(R.id.team_stats_oreb_row_textView);
				holder.drebTextView = (TextView) convertView
						.findViewById(R.id.team_stats_dreb_row_textView);
				holder.rebTextView = (TextView) convertView
						.findViewById(R.id.team_stats_reb_row_textView);

				holder.astTextView = (TextView) convertView
						.findViewById(R.id.team_stats_ast_row_textView);
				holder.stlTextView = (TextView) convertView
						.findViewById(R.id.team_stats_stl_row_textView);
				holder.toTextView = (TextView) convertView
						.findViewById(R.id.team_stats_to_row_textView);
				holder.pfTextView = (TextView) convertView
						.findViewById(R.id.team_stats_pf_row_textView);

				holder.gTextView.setTypeface(openSansRegularTypeface);
				holder.ptsTextView.setTypeface(openSansRegularTypeface);
				holder.fgTextView.setTypeface(openSansRegularTypeface);

				holder.fgPercentTextView.setTypeface(openSansRegularTypeface);
				holder.tppPecentTextView.setTypeface(openSansRegularTypeface);
				holder.ftPercentTextView.setTypeface(openSansRegularTypeface);

				holder.orebTextView.setTypeface(openSansRegularTypeface);
				holder.drebTextView.setTypeface(openSansRegularTypeface);
				holder.rebTextView.setTypeface(openSansRegularTypeface);

				holder.astTextView.setTypeface(openSansRegularTypeface);
				holder.stlTextView.setTypeface(openSansRegularTypeface);
				holder.toTextView.setTypeface(openSansRegularTypeface);
				holder.pfTextView.setTypeface(openSansRegularTypeface);
			}
			// Storing the holder lets later binds skip the view lookups and the font setup.
			convertView.setTag(holder);
		} else {
			holder = (TeamStatsViewHolder) convertView.getTag();
		}

		TeamSplitModel teamSplitModel = list.get(section).get(position);
		// The first argument is passed as null; the rest hand the mode flags and this section's
		// row model to the holder.
		holder.populateData(null, isAvg, context, teamSplitModel, isNameListView);
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {

		// Headers are inflated only when no view is offered for reuse. No holder is kept, so the
		// lookups and font setting run on every bind.
		if (convertView == null) {
			if (isNameListView) {
				convertView = inflator.inflate(
						R.layout.list_row_team_stats_avg_header, null);
			} else {
				convertView = inflator.inflate(
						R.layout.list_row_team_stats_avg_info_header, null);
			}

		}

		if (isNameListView) {
			TextView teamNameTVH = (TextView) convertView
					.findViewById(R.id.team_stats_header_title);
			teamNameTVH.setTypeface(openSansBoldTypeface);
			String headerTitle = headerArray.get(section);
			// An empty title, or the literal text "null", becomes a blank header, and that blank
			// text is also used as the content description.
			if (TextUtils.isEmpty(headerTitle) || headerTitle.equalsIgnoreCase("null")) {
				teamNameTVH.setText("");
			} else {
				teamNameTVH.setText(headerTitle + "");
			}

			// to set Content description for Accessibility
			AppUtils.setContentDescription(teamNameTVH,
					teamNameTVH.getText().toString());
		} else {
			((TextView) convertView.findViewById(R.id.team_stats_g_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_pts_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_fg_row_textView))
					.setTypeface(openSansBoldTypeface);

			((TextView) convertView
					.findViewById(R.id.team_stats_fg_percent_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_tpp_percent_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_ft_percent_row_textView))
					.setTypeface(openSansBoldTypeface);

			((TextView) convertView
					.findViewById(R.id.team_stats_oreb_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_dreb_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_reb_row_textView))
					.setTypeface(openSansBoldTypeface);

			((TextView) convertView
					.findViewById(R.id.team_stats_stl_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_ast_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_to_row_textView))
					.setTypeface(openSansBoldTypeface);
			((TextView) convertView
					.findViewById(R.id.team_stats_pf_row_textView))
					.setTypeface(openSansBoldTypeface);
		}

		return convertView;
	}

}
