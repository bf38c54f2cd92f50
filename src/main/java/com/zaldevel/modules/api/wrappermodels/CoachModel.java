/*
 * Builds a coach view object from either a stored database row or a feed record. The database path
 * copies fields one to one and keeps the row in dbModel. The feed path also formats the birth date
 * through AppUtils, pulls hometown, seasons and experience from a JSON string of template fields,
 * and turns the league id text into a number.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.text.TextUtils;

import com.zaldevel.modules.api.database.dbmodels.CoachDBModel;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.coach.DFECoachModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CoachModel {

	public CoachDBModel dbModel;
	public String team_id;
	public String coach_id;
	public String first_name;
	public String last_name;

	public String date_of_birth;
	public String bio;
	public String position;
	public String college;
	public String hometown;
	public String heat_season;
	public String headshot_image_url;
	public String action_image_url;
	public String nba_exp;
	public boolean isHide = false;
	public int order;
	public int league_id;
	public int league_year;

	/**
	 * Copies a stored row field by field and keeps a reference to it in dbModel, which the feed
	 * constructor never sets. A null row leaves every field at its default.
	 */
	public CoachModel(CoachDBModel modelObj) {
		if (modelObj != null) {
			this.dbModel = modelObj;
			this.coach_id = modelObj.coach_id;
			this.team_id = modelObj.team_id;
			this.first_name = modelObj.first_name;
			this.last_name = modelObj.last_name;
			this.date_of_birth = modelObj.date_of_birth;
			this.bio = modelObj.bio;
			this.nba_exp = modelObj.nba_exp;
			this.position = modelObj.position;
			this.heat_season = modelObj.heat_season;
			this.hometown = modelObj.hometown;
			this.college = modelObj.college;
			this.headshot_image_url = modelObj.headshot_image_url;
			this.action_image_url = modelObj.action_image_url;
			this.league_id = modelObj.league_id;
			this.order = modelObj.order;
			this.league_year = modelObj.league_year;
		}
	}


	public CoachModel(DFECoachModel coachModel) {
		if (coachModel != null) {
			this.coach_id = coachModel.getPersonid();
			this.team_id = coachModel.getTeamId();
			this.first_name = coachModel.getFn();
			this.last_name = coachModel.getLn();
			this.date_of_birth = AppUtils.parseCoachDateOfBirth(coachModel.getDob());
			try {
				this.bio = coachModel.getBio();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.position = coachModel.getCt();
			this.college = coachModel.getCollege();
			this.headshot_image_url = coachModel.getHeadshot_image_url();
			this.action_image_url = coachModel.getAction_image_url();
			this.order = coachModel.getOrder();

			// When template fields are empty, hometown and heat_season stay null rather than "-".
			// When the JSON fails to parse, the catch leaves all three template-derived fields
			// null.
			if (!TextUtils.isEmpty(coachModel.getTemplate_fields())) {
				String template_fields = coachModel.getTemplate_fields();

				try {
					JSONObject jsonObj = new JSONObject(template_fields);

					if (jsonObj.isNull("hometown") == false
							&& jsonObj.has("hometown") == true
							&& jsonObj.optString("hometown") != null) {
						this.hometown = jsonObj.optString("hometown");
					} else {
						this.hometown = "-";
					}

					if (jsonObj.isNull("seasons_with_heat") == false
							&& jsonObj.has("seasons_with_heat") == true) {
						// optInt turns the value into text, so 3 gives "3" and a value that is not
						// a number gives "0".
						this.heat_season = (jsonObj
								.optInt("seasons_with_heat") + "");
					} else {
						this.heat_season = "-";
					}
					
					// nba_exp is set only for a non-empty experiences array, stored as its JSON
					// text; otherwise it stays null.
					if (jsonObj.isNull("experiences") == false
							&& jsonObj.has("experiences") == true && jsonObj.optJSONArray("experiences") != null && jsonObj.optJSONArray("experiences").length() > 0) {

						this.nba_exp = jsonObj.optJSONArray("experiences").toString();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				

			}

			// A null or non-numeric league id such as "abc" makes parseInt throw, and league_id
			// falls back to 0.
			try {
				this.league_id = Integer.parseInt(coachModel.getLeague_id());
			} catch (Exception e) {
				e.printStackTrace();
				this.league_id = 0;
			}
			this.league_year = coachModel.getYear();
			
			try {
				this.isHide = coachModel.isHide();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
