/*
 * Holds a team's category leaders, with each category kept as a JSON array string of {"pid",
 * "val"} entries, plus team, league and year keys. One constructor copies those strings and keys
 * from a TeamLeaderDBModel as stored. The other builds them from a DFETeamLeaderDetailsModel by
 * walking six RealmLists (points, field goal percentage, rebounds, blocks, steals, assists) and
 * keeping the first three entries of each. A null source in either constructor leaves every field
 * null or 0.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.util.Log;

import com.zaldevel.modules.api.ApiUtils;
import com.zaldevel.modules.api.database.dbmodels.TeamLeaderDBModel;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel;
import com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal;

import io.realm.RealmList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamLeaderModel {

    public String _id;
    public String team_id;
    public int league_id;
    public int league_year;
    /**
     * Each of these six fields holds serialized JSON array text, not a JSONArray object.
     */
    public String pointsJSONArray;
    public String fieldJSONArray;
    public String reboundsJSONArray;
    public String blockJSONArray;
    public String stealJSONArray;
    public String assistJSONArray;

    /**
     * Copies every stored field directly, without reparsing the JSON strings.
     */
    public TeamLeaderModel(TeamLeaderDBModel model) {
        if (model != null) {
            _id = model._id;
            team_id = model.team_id;
            pointsJSONArray = model.pointsJSONArray;
            fieldJSONArray = model.fieldJSONArray;
            reboundsJSONArray = model.reboundsJSONArray;
            blockJSONArray = model.blockJSONArray;
            stealJSONArray = model.stealJSONArray;
            assistJSONArray = model.assistJSONArray;
            league_id = model.league_id;
            league_year = model.league_year;
        }
    }

    public TeamLeaderModel(DFETeamLeaderDetailsModel model) {
        if (model != null) {
            _id = model.getUid();
            team_id = model.getTeamId();

            // These locals shadow the String fields of the same names; they are filled below and
            // serialized into the fields only after all six lists have been walked.
            JSONArray pointsJSONArray = new JSONArray();
            JSONArray fieldJSONArray = new JSONArray();
            JSONArray reboundsJSONArray = new JSONArray();
            JSONArray blockJSONArray = new JSONArray();
            JSONArray stealJSONArray = new JSONArray();
            JSONArray assistJSONArray = new JSONArray();

            RealmList<TeamLeaderDetailsVal> points = model.getPoints();
            RealmList<TeamLeaderDetailsVal> filedsPercentage = model.getFieldGoalsPercentage();
            RealmList<TeamLeaderDetailsVal> rebounds = model.getRebounds();
            RealmList<TeamLeaderDetailsVal> blocks = model.getBlocks();
            RealmList<TeamLeaderDetailsVal> steals = model.getSteals();
            RealmList<TeamLeaderDetailsVal> assits = model.getAssists();

            // Every entry is turned into an object, but only indices 0 to 2 are appended, so the
            // array holds at most three leaders in the list's own order. An entry that throws is
            // logged and skipped, so if entry 1 fails the array holds entries 0 and 2.
            if (points != null && points.size() > 0) {
                for (int i = 0; i < points.size(); i++) {
                    try {
                        JSONObject mObj = new JSONObject();
                        mObj.put("pid", points.get(i).getPlayerid());
                        mObj.put("val", ApiUtils.getSingleDigit(points.get(i).getValue()));
                        if (i < 3) {
                            pointsJSONArray.put(mObj);
                        }
                    } catch (Exception e) {
                        AppUtils.showErrorLogs("TeamLeaderModel", e);
                    }
                }
            }

            if (filedsPercentage != null && filedsPercentage.size() > 0) {
                for (int i = 0; i < filedsPercentage.size(); i++) {
                    try {

                        JSONObject mObj = new JSONObject();
                        mObj.put("pid", filedsPercentage.get(i).getPlayerid());
                        // Field goal percentage is scaled by 100 before getSingleDigit, so a
                        // source value of 0.512 is passed as 51.2; the other five categories are
                        // passed unscaled.
                        mObj.put("val", ApiUtils.getSingleDigit(filedsPercentage.get(i).getValue() * 100));
                        // This debug log runs for every entry, including those past the third that
                        // are not kept.
                        Log.d("TeamLeaderModel", "TeamLeaderModel: " + mObj.optString("val") + " " + i);
                        if (i < 3) {
                            fieldJSONArray.put(mObj);
                        }
                    } catch (Exception e) {
                        AppUtils.showErrorLogs("TeamLeaderModel", e);
                    }
                }
            }
            // Rebounds, blocks, steals and assists follow the same pattern as points: an unscaled
            // value, the first three entries kept, and failing entries logged and skipped.
            if (rebounds != null && rebounds.size() > 0) {
                for (int i = 0; i < rebounds.size(); i++) {
                    try {
                        JSONObject mObj = new JSONObject();
                        mObj.put("pid", rebounds.get(i).getPlayerid());
                        mObj.put("val", ApiUtils.getSingleDigit(rebounds.get(i).getValue()));
                        if (i < 3) {
                            reboundsJSONArray.put(mObj);
                        }
                    } catch (Exception e) {
                        AppUtils.showErrorLogs("TeamLeaderModel", e);
                    }
                }
            }

            if (blocks != null && blocks.size() > 0) {
                for (int i = 0; i < blocks.size(); i++) {
                    try {
                        JSONObject mObj = new JSONObject();
                        mObj.put("pid", blocks.get(i).getPlayerid());
                        mObj.put("val", ApiUtils.getSingleDigit(blocks.get(i).getValue()));
                        if (i < 3) {
                            blockJSONArray.put(mObj);
                        }
                    } catch (Exception e) {
                        AppUtils.showErrorLogs("TeamLeaderModel", e);
                    }
                }
            }

            if (steals != null && steals.size() > 0) {
                for (int i = 0; i < steals.size(); i++) {
                    try {
                        JSONObject mObj = new JSONObject();
                        mObj.put("pid", steals.get(i).getPlayerid());
                        mObj.put("val", ApiUtils.getSingleDigit(steals.get(i).getValue()));
                        if (i < 3) {
                            stealJSONArray.put(mObj);
                        }
                    } catch (Exception e) {
                        AppUtils.showErrorLogs("TeamLeaderModel", e);
                    }
                }
            }

            if (assits != null && assits.size() > 0) {
                for (int i = 0; i < assits.size(); i++) {
                    try {
                        JSONObject mObj = new JSONObject();
                        mObj.put("pid", assits.get(i).getPlayerid());
                        mObj.put("val", ApiUtils.getSingleDigit(assits.get(i).getValue()));
                        if (i < 3) {
                            assistJSONArray.put(mObj);
                        }
                    } catch (Exception e) {
                        AppUtils.showErrorLogs("TeamLeaderModel", e);
                    }
                }
            }

            // Serialization happens once, here; a null or empty source list leaves its field as
            // "[]", never null.
            this.pointsJSONArray = pointsJSONArray.toString();
            this.fieldJSONArray = fieldJSONArray.toString();
            this.reboundsJSONArray = reboundsJSONArray.toString();
            this.blockJSONArray = blockJSONArray.toString();
            this.stealJSONArray = stealJSONArray.toString();
            this.assistJSONArray = assistJSONArray.toString();

            // Unlike the per-entry failures above, a null or non-numeric league id throws
            // NumberFormatException out of the constructor, after the six JSON fields are already
            // set.
            this.league_id = Integer.parseInt(model.getLeague_id());
            this.league_year = model.getYear();

        }
    }
}
