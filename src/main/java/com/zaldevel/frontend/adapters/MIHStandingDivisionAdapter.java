/*
 * Builds a flat, three-level standings list for a sticky-header list view: conference header rows,
 * division header rows under them, and numbered team rows under each division. The constructor
 * collects the distinct conference names from the team lists, then genListData walks those
 * conferences. For each division name it asks DFEManager's query manager which conference that
 * division belongs to, and adds the matching divisions and their teams in order. getView reads
 * each item's level through getHeaderLevel to pick one of three inflated layouts. headerArray and
 * listArray are read in parallel, so index j of one must describe the same division as index j of
 * the other.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.uithirdparty.DoubleStickHeadersListAdapter;
import com.zaldevel.frontend.viewholder.StandingViewHolder;
import com.zaldevel.modules.api.database.dbmodels.TeamStandingModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;

import java.util.ArrayList;
import java.util.List;

public class MIHStandingDivisionAdapter extends
		ArrayAdapter<TeamStandingModel> implements DoubleStickHeadersListAdapter {
	private final Context mcontext;
	public ArrayList<List<DFETeamStandingModel>> listArray;
	private static final int BG_COLOR_LEVEL_0 = android.R.color.holo_purple;
	private static final int BG_COLOR_LEVEL_1 = android.R.color.holo_green_light;
	private static final int BG_COLOR_LEVEL_2 = android.R.color.white;
	private final LayoutInflater mInflater;
	public Typeface openSansBoldTypeface;
	public Typeface openSansRegularTypeface;
	public List<String> headerArray;
	/**
	 * Both sizes are captured once in the constructor, and genListData scans divisions by
	 * headerArraySize, so later changes to headerArray do not change how many divisions are
	 * scanned.
	 */
	public int headerArraySize, listArraySize;
	private final ArrayList<String> conferenceNames;
	/**
	 * Reset to 0 whenever getView builds a header row and incremented for each team row, so it
	 * counts the team rows built since the most recent header, in call order.
	 */
	int count = 0;

	public MIHStandingDivisionAdapter(Context context, int resource,
			int textViewResourceId, ArrayList<List<DFETeamStandingModel>> listArray,
			List<String> headerArray) {

		super(context, resource, textViewResourceId);
		this.mcontext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		openSansBoldTypeface = TypeFaceHelper.getInstance(context)
				.getStyleTypeFace("fonts/OpenSans-Bold.ttf");
		openSansRegularTypeface = TypeFaceHelper.getInstance(context)
				.getStyleTypeFace("fonts/OpenSans-Semibold.ttf");
		this.headerArraySize = headerArray.size();
		this.listArraySize = listArray.size();
		this.listArray = listArray;
		this.headerArray = headerArray;
		// The conference names must be known before genListData runs, because they drive its outer
		// loop and set the order of the conference sections.
		conferenceNames = getConferencenames(listArray);

		genListData();
	}

	/**
	 * Method for add list item to adapter
	 */
	public void genListData() {
		// Example: with conferenceNames [East, West], headers [Atlantic, Pacific], and Atlantic's
		// teams reporting East, the items are East header, Atlantic header, Atlantic teams
		// numbered 1..n, West header, Pacific header, Pacific teams. A division whose conference
		// matches none of the names is never added.
		for (int i = 0; i < conferenceNames.size(); i++) {
			// level 0: conference header
			add(new TeamStandingModel(0, conferenceNames
					.get(i), null));

			for (int j = 0; j < headerArraySize; j++) {
				// The query result must hold at least one team for every header name, because only
				// its first entry's conference is compared; an empty result throws here.
				List<DFETeamStandingModel> divisionTeams = DFEManager.getInst()
						.getQueryManager()
						.getConferenceStatus(headerArray.get(j));

				// Case is ignored, so a division reporting "east" lands under a conference
				// collected as "East".
				if (divisionTeams.get(0).getConference()
						.equalsIgnoreCase(conferenceNames.get(i))) {
					// level 1: division header
					add(new TeamStandingModel(1, headerArray
							.get(j), null));

					// level 2: team rows, numbered from 1 within the division
					for (int k = 0; k < listArray.get(j).size(); k++) {
						// Team rows take their data from listArray at the same index j as the
						// header, not from the query result above.
						TeamStandingModel model = new TeamStandingModel(2,
								listArray.get(j).get(k));
						// The rank is the 1-based position in the division list, so that list must
						// already be in standing order; the third team gets "3".
						model.divisionOrder = "" + (k + 1);
						add(model);
					}
				}
			}
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Level 0 is a conference header, level 1 a division header, and anything else is a team
		// row.
		final int mHeaderLevel = getHeaderLevel(position);
		View view = null;
		if (mHeaderLevel == 0) {
			count = 0;
			view = getConfHeader(position);
		} else if (mHeaderLevel == 1) {
			count = 0;
			view = getHeader(position);
		} else {
			count++;
			view = getInnerList(convertView, position);
		}
		return (view);
	}

	@Override
	public int getHeaderLevel(int position) {

		// Levels come from the first argument passed to TeamStandingModel in genListData: 0 for
		// conference, 1 for division, 2 for team.
		return getItem(position).level;
	}

	/**
	 * Method to list of string conference strings
	 */
	private ArrayList<String> getConferencenames(
			ArrayList<List<DFETeamStandingModel>> list) {
		// Names keep first-seen order: lists [[East, east], [West]] give [East, West], with the
		// spelling of the first team seen. A null or empty outer list, or null or empty inner
		// lists, add nothing; an empty result means no rows at all.
		ArrayList<String> names = new ArrayList<String>();

		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null && list.get(i).size() > 0) {
					for (int j = 0; j < list.get(i).size(); j++) {
						String conference = list.get(i).get(j).getConference();

						if (!containsIgnoreCase(names, conference)) {
							names.add(conference);
						}
					}
				}
			}

		}
		return names;
	}

	private static boolean containsIgnoreCase(List<String> names, String name) {
		for (String s : names) {
			// A null entry matches only a null name, which keeps equalsIgnoreCase from being
			// called on null.
			if (s == null ? name == null : s.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps a short conference name case-insensitively, e.g. "west" becomes "WESTERN CONFERENCE".
	 * Any other value gives " CONFERENCE" with a leading space. conference must not be null.
	 */
	public String getConferenceLabel(String conference) {

		String label = "";

		if (conference.equalsIgnoreCase("east")) {
			label = "EASTERN" + " CONFERENCE";
		} else if (conference.equalsIgnoreCase("west")) {
			label = "WESTERN" + " CONFERENCE";
		} else if (conference.equalsIgnoreCase("north")) {
			label = "NORTHERN" + " CONFERENCE";
		} else if (conference.equalsIgnoreCase("south")) {
			label = "SOUTHERN" + " CONFERENCE";
		} else {
			label = " CONFERENCE";
		}

		return label.toUpperCase();
	}

	/**
	 * Method to get layout for inner list from xml
	 */
	private View getInnerList(View convertView, int position) {
		// A new row and holder are inflated on every call, and the holder is not set as the view's
		// tag; the convertView argument is replaced rather than reused.
		StandingViewHolder holder = new StandingViewHolder();
		convertView = mInflater.inflate(R.layout.list_row_standing_team_name,
				null);

		holder.detailContainer = (RelativeLayout) convertView
				.findViewById(R.id.detailContainer);

		holder.teamIV = (ImageView) convertView.findViewById(R.id.teamIV);
		holder.teamNameTV = (TextView) convertView
				.findViewById(R.id.teamNameTV);
		holder.teamNameTV.setTypeface(openSansBoldTypeface);
		holder.winTextView = (TextView) convertView
				.findViewById(R.id.teamWinTV);
		holder.lossTextView = (TextView) convertView
				.findViewById(R.id.teamLossTV);
		holder.gbTextView = (TextView) convertView.findViewById(R.id.teamGBTV);
		holder.l10TextView = (TextView) convertView
				.findViewById(R.id.teamL10TV);
		holder.teamOrderNoTV = (TextView) convertView
				.findViewById(R.id.teamOrderNoTV);
		holder.teamOrderNoTV.setTypeface(openSansRegularTypeface);

		holder.winTextView.setTypeface(openSansRegularTypeface);
		holder.lossTextView.setTypeface(openSansRegularTypeface);
		holder.gbTextView.setTypeface(openSansRegularTypeface);
		holder.l10TextView.setTypeface(openSansRegularTypeface);

		TeamStandingModel model = getItem(position);
		// divisionOrder is the rank string set in genListData; the true argument is passed
		// straight through to populateData.
		holder.populateData(model.dfeStandingModel, mcontext, true,
				model.divisionOrder);

		return (convertView);
	}

	/**
	 * Method to get layout for header from xml
	 */
	private View getHeader(int position) {

		View view = mInflater.inflate(
				R.layout.list_row_standing_team_name_header, null);
		TextView teamNameTVH = (TextView) view
				.findViewById(R.id.teamNameHeaderTV);
		teamNameTVH.setTypeface(openSansBoldTypeface);
		String divisionName = getItem(position).text;
		// A blank name, or the literal text "null", shows an empty header instead.
		if (TextUtils.isEmpty(divisionName) || divisionName.equalsIgnoreCase("null")) {
			teamNameTVH.setText("");
		} else {
			teamNameTVH.setText(divisionName.toUpperCase().trim() + "");
		}
		TextView teamState = (TextView) view
				.findViewById(R.id.conf_textViewState);
		// The conference label view is hidden on division headers, so only the division name and
		// the column titles show.
		teamState.setVisibility(View.GONE);

		((TextView) view.findViewById(R.id.teamWinTVH))
				.setTypeface(openSansBoldTypeface);
		((TextView) view.findViewById(R.id.teamLossTVH))
				.setTypeface(openSansBoldTypeface);
		((TextView) view.findViewById(R.id.teamGBTVH))
				.setTypeface(openSansBoldTypeface);
		((TextView) view.findViewById(R.id.teamL10TVH))
				.setTypeface(openSansBoldTypeface);

		((TextView) view.findViewById(R.id.teamWinTVH)).setText(mcontext
				.getResources().getString(R.string.w_text));
		((TextView) view.findViewById(R.id.teamLossTVH)).setText(mcontext
				.getResources().getString(R.string.l_text));
		((TextView) view.findViewById(R.id.teamGBTVH)).setText(mcontext
				.getResources().getString(R.string.standing_gb_text));
		((TextView) view.findViewById(R.id.teamL10TVH)).setText(mcontext
				.getResources().getString(R.string.standing_last_ten_text));

		return (view);
	}

	/**
	 * Method to get layout for headerConferance from xml
	 */
	private View getConfHeader(int position) {
		View view = mInflater.inflate(R.layout.list_row_standing_team_info,
				null);
		TextView teamState = (TextView) view
				.findViewById(R.id.conf_textViewState);
		teamState.setTypeface(openSansBoldTypeface);
		String conferenceName = getItem(position).text;

		// Level-0 text is a name taken from conferenceNames, and getConferenceLabel needs it to be
		// non-null.
		conferenceName = getConferenceLabel(conferenceName);

		teamState.setText(conferenceName.toUpperCase().trim() + "");

		// to set Content description for Accessibility
		AppUtils.setContentDescription(teamState, teamState.getText()
				.toString());

		return (view);
	}

}
