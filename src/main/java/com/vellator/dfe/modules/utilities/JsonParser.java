package com.vellator.dfe.modules.utilities;

import com.google.gson.Gson;
import com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats;
import com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats;
import com.vellator.dfe.models.coach.DFECoachModel;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.customservice.DFEServiceModel;
import com.vellator.dfe.models.delta.DFEDeltas;
import com.vellator.dfe.models.eula.DFEEulaModel;
import com.vellator.dfe.models.event.DFEEventModel;
import com.vellator.dfe.models.feed.DFEFeedModel;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.inbox.DFEInbox;
import com.vellator.dfe.models.menu.DFEMenuModel;
import com.vellator.dfe.models.messages.DFEMessageModel;
import com.vellator.dfe.models.onboarding.DFEOnBoardingModel;
import com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.player.DFEPlayerModel;
import com.vellator.dfe.models.playeravg.DFEPlayerAverageModel;
import com.vellator.dfe.models.playerstats.DFEPlayerStatsModel;
import com.vellator.dfe.models.policy.DFEPolicyModel;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.models.setting.DFESettingModel;
import com.vellator.dfe.models.team.DFETeamModel;
import com.vellator.dfe.models.teamleader.DFETeamLeaderModel;
import com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel;
import com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel;
import com.vellator.dfe.models.teamsplit.DFETeamSplitModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.models.teamstats.DFETeamStatsModel;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.models.wsc.WSCFeeds;
import com.vellator.dfe.modules.api.CallController;
import com.vellator.dfe.modules.api.DFEBaseDataModel;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser class for JSON data from server.
 * This class contains methods to handle the parsing of different data types
 */
public class JsonParser {
    /**
     * The stringify helpers below change the JSONObject they are given in place rather than
     * copying it, so every parse call rewrites some keys of the caller's response object (nested
     * JSON values become strings).
     */
    private static final String TAG = "JsonParser";

    /**
     * return the parsed data for the model
     *
     * @param model object for model
     * @param jsonResponse json object that is being parsed
     * @return parsed data
     */
    public static RealmObject fillList(DFEBaseDataModel model, JSONObject jsonResponse) {

        // model is used only for its runtime class. The instanceof checks choose the preprocessing,
        // and Gson builds a fresh instance of model.getClass(), so none of model's own field values
        // reach the result. The return is null when the input is rejected by
        // DFEUtilities.isNullJSON. Otherwise it is the new model cast to RealmObject, so every
        // class passed in must extend RealmObject.
        DFEBaseDataModel innerRealmModel;
        // Runs for every model type. stringifyCustomField returns its argument, so from here on
        // jsonObject and jsonResponse are the same object (or jsonObject is null). Each later
        // helper therefore sees custom_fields already turned into a string.
        JSONObject jsonObject = stringifyCustomField(jsonResponse);

        //for Config Mix Field
        if (model instanceof DFEConfigModel) {
            // The branches below are separate ifs, not else-if. A type that matches two of them,
            // such as DFEFeedModel or DFEGamePlayerLogModel, has jsonObject assigned twice, and
            // only the later assignment is what Gson reads. Here template_fields is stringified
            // before the config mix-field step sees the object.
            jsonObject = DFEConfigModel.stringifyConfigMixField(stringifyTemplateField(jsonResponse));
        }

        //for Menu Mix Field
        if (model instanceof DFEMenuModel) {
            jsonObject = DFEMenuModel.stringifyMenuMixField(stringifyTemplateField(jsonResponse));
        }

        //for Setting Mix Field
        if (model instanceof DFESettingModel) {
            jsonObject = DFESettingModel.stringifySettingMixField(stringifyTemplateField(jsonResponse));
        }

        //for Eula Mix Field
        if (model instanceof DFEEulaModel) {
            jsonObject = DFEEulaModel.stringifyEulaMixField(stringifyTemplateField(jsonResponse));
        }

        //for Onboarding Mix Field
        if (model instanceof DFEOnBoardingModel) {
            jsonObject = DFEOnBoardingModel.stringifyOnBoardingMixField(stringifyTemplateField(jsonResponse));
        }

        //for Player Stats Mix Field
        if (model instanceof DFEPlayerStatsModel) {
            jsonObject = DFEPlayerStatsModel.stringifyPlayerMixField(stringifyTemplateField(jsonResponse));
        }

        //for Player Average Mix Field
        if (model instanceof DFEPlayerAverageModel) {
            jsonObject = DFEPlayerAverageModel.stringifyPlayerMixField(stringifyTemplateField(jsonResponse));
        }

        //for GamePlayer Log Mix Field
        if (model instanceof DFEGamePlayerLogModel) {
            // Unlike the other mix-field branches, this one is given jsonObject without a
            // stringifyTemplateField pass first. The DFEGamePlayerLogModel branch further down
            // assigns jsonObject again.
            jsonObject = DFEGamePlayerLogModel.stringifyPlayerMixField(jsonObject);
        }

        //for Feed Mix Field
        if (model instanceof DFEFeedModel) {
            jsonObject = DFEFeedModel.stringifyRawMixField(stringifyTemplateField(jsonResponse));
        }

        //for Parking and Direction Mix Field
        if (model instanceof DFEParkingAndDirectionModel) {
            jsonObject = DFEParkingAndDirectionModel.stringifyMixField(stringifyTemplateField(jsonResponse));
        }

        //for Player Jersey number
        if (model instanceof DFEPlayerModel) {
            // Order of wrapping: template_fields is stringified first, then cs_custom_fields, and
            // checkForJerseyNumber receives the result of both.
            jsonObject = DFEPlayerModel.checkForJerseyNumber(stringifyCSFields(stringifyTemplateField(jsonResponse)));
        }

        if (model instanceof DFECoachModel) {
            // Coach and schedule records get both template_fields and cs_custom_fields
            // stringified, but no model-specific mix-field step.
            jsonObject = stringifyCSFields(stringifyTemplateField(jsonResponse));
        }

        if (model instanceof DFEScheduleModel) {
            jsonObject = stringifyCSFields(stringifyTemplateField(jsonResponse));
        }

        if (model instanceof DFEAdvanceTeamStats) {
            // From here the listed types need only template_fields stringified; custom_fields was
            // already handled on entry.
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEAdvancePlayerStats) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        //for other cms field like template field and cs field
        if (model instanceof DFETeamModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFETeamStatsModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFETeamSeasonAverageModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFETeamSplitModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEEventModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEFeedModel) {
            // DFEFeedModel also matched the raw mix-field branch above; this assignment is the one
            // Gson reads for that type.
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEGameDetailModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEGameLeaderModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEGamePlayerLogModel) {
            // DFEGamePlayerLogModel also matched the mix-field branch above; this assignment is
            // the one Gson reads for that type.
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFETeamStandingModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEPlayByPlayModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFETeamLeaderModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFETeamLeaderDetailsModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof DFEPolicyModel) {
            jsonObject = stringifyTemplateField(jsonResponse);
        }

        if (model instanceof WSCFeeds) {
            // template_fields is stringified before the WSC mix-field step receives the object.
            jsonObject = WSCFeeds.stringifyWSCMixField(stringifyTemplateField(jsonResponse));
        }

        if (model instanceof DFETopic) {
            // For DFETopic only location is handled here, in addition to custom_fields from entry.
            jsonObject = stringifyLocation(jsonResponse);
        }

        // A null from any helper ends up here and yields a null model rather than an exception.
        if (!DFEUtilities.isNullJSON(jsonObject)) {
            // Gson builds a new instance of the caller's concrete class. Malformed JSON, or a
            // value that does not fit a model field, makes fromJson throw JsonSyntaxException. It
            // is not caught here and reaches whoever called the parse method.
            innerRealmModel = new Gson().fromJson(jsonObject.toString(), model.getClass());
        } else {
            innerRealmModel = null;
        }

        if (innerRealmModel != null) {
            // Runs only for a non-null model and only after Gson has filled its fields.
            innerRealmModel.setInnerModelPrimaryKey();
        }

        // The date setters run after Gson and after the primary-key step, each only for its own
        // model type.
        if (innerRealmModel instanceof DFEScheduleModel) {
            ((DFEScheduleModel) innerRealmModel).setScheduleDate();
        }
        if (innerRealmModel instanceof DFEEventModel) {
            ((DFEEventModel) innerRealmModel).setScheduleDate();
        }
        if (innerRealmModel instanceof DFEFeedModel) {
            //set the parsed published date
            ((DFEFeedModel) innerRealmModel).setPublishedDate();
        }
        // A null model stays null through the cast; a non-null model whose class does not extend
        // RealmObject would throw ClassCastException here.
        return (RealmObject) innerRealmModel;
    }

    /**
     * Converts the location field data to a string.
     *
     * @param jsonObject json object that need to be parsed.
     * @return json object with the location field as string
     */
    private static JSONObject stringifyLocation(JSONObject jsonObject) {
        // Assigning copies the reference, not the object, so the put below changes the caller's
        // JSONObject.
        JSONObject json = jsonObject;
        Object mixJson;

        // A rejected input returns null, and fillList turns that into a null model.
        if (DFEUtilities.isNullJSON(json)) {
            return null;
        }

        try {

            // opt returns null only when the key is absent. A JSON null value comes back as
            // JSONObject.NULL and is stored below as the string "null".
            mixJson = json.opt("location");

            if (mixJson != null) {
                // Example: a location of {"lat":1} is replaced by the text {"lat":1} as a JSON
                // string. A value that is already a string is put back unchanged, and a number
                // such as 5 becomes "5".
                json.put("location", mixJson.toString());
            }

        } catch (JSONException e) {
            // put declares JSONException. On failure the stack trace is printed and the object is
            // returned with this key as it was.
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Converts the custom field data to a string.
     *
     * @param jsonObject json object that need to be parsed.
     * @return json object with the custom field as string
     */
    private static JSONObject stringifyCustomField(JSONObject jsonObject) {
        // Same in-place rewrite as stringifyLocation, applied to custom_fields. It is called for
        // every model type on entry to fillList.
        JSONObject json = jsonObject;
        Object mixJson;

        if (DFEUtilities.isNullJSON(json)) {
            return null;
        }

        try {

            // Absent key: nothing is written. JSON null: stored as the string "null".
            mixJson = json.opt("custom_fields");

            if (mixJson != null) {
                json.put("custom_fields", mixJson.toString());
            }

        } catch (JSONException e) {
            // On failure the stack trace is printed and custom_fields keeps its original value.
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Converts the template field data to a string.
     *
     * @param jsonObject json object that need to be parsed.
     * @return json object with the template field as string
     */
    private static JSONObject stringifyTemplateField(JSONObject jsonObject) {
        // Same in-place rewrite, applied to template_fields. Calling it again on the same object
        // is harmless, because the value is already a string and stays the same string.
        JSONObject json = jsonObject;
        Object mixJson;

        if (DFEUtilities.isNullJSON(json)) {
            return null;
        }

        try {

            // Absent key: nothing is written. JSON null: stored as the string "null".
            mixJson = json.opt("template_fields");

            if (mixJson != null) {
                json.put("template_fields", mixJson.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Converts the cs custom field data to a string.
     *
     * @param jsonObject json object that need to be parsed.
     * @return json object with the cs custom field as string
     */
    private static JSONObject stringifyCSFields(JSONObject jsonObject) {
        // Same in-place rewrite, applied to cs_custom_fields. It is used only for player, coach
        // and schedule models.
        JSONObject json = jsonObject;
        Object mixJson;

        if (DFEUtilities.isNullJSON(json)) {
            return null;
        }

        try {

            // Absent key: nothing is written. JSON null: stored as the string "null".
            mixJson = json.opt("cs_custom_fields");

            if (mixJson != null) {
                json.put("cs_custom_fields", mixJson.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * parse the Json Response of Menu from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse menu data type from json
     * to model object
     * @see DFEMenuModel
     */
    public static List parseMenu(JSONObject response) {
        // Menu is read only as a single object under "menu". The list therefore has zero or one
        // element, and that element is null if fillList rejects the object.
        List<DFEMenuModel> menuList = new ArrayList<>();

        DFEMenuModel menuModel = new DFEMenuModel();

        // has menu
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("menu"))) {
            // The cast of opt is safe because optJSONObject has just confirmed the value is a
            // JSONObject. optJSONObject returns null for a missing key and for any non-object
            // value.
            menuList.add((DFEMenuModel) JsonParser.fillList(menuModel, (JSONObject) response.opt("menu")));
        }
        return menuList;
    }

    /**
     * parse the Json Response of Config from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse config list data type from json
     * to model object
     * @see DFEConfigModel
     */
    public static List parseConfig(JSONObject response) {
        // Config is read only as a single object under "config": zero or one element, possibly
        // null.
        List<DFEConfigModel> configList = new ArrayList<>();

        DFEConfigModel configModel = new DFEConfigModel();

        // has config
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("config"))) {
            configList.add((DFEConfigModel) JsonParser.fillList(configModel, (JSONObject) response.opt("config")));
        }
        return configList;
    }


    /**
     * parse the Json Response of Setting from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse setting list data type from json
     * to model object
     * @see DFESettingModel
     */
    public static List parseSetting(JSONObject response) {
        // Setting is read only as a single object under "setting": zero or one element, possibly
        // null.
        List<DFESettingModel> settingList = new ArrayList<>();

        DFESettingModel settingModel = new DFESettingModel();

        // has setting
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("setting"))) {
            settingList.add((DFESettingModel) JsonParser.fillList(settingModel, (JSONObject) response.opt("setting")));
        }
        return settingList;
    }

    /**
     * parse the Json Response of Eula Setting from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse eula list data type from json
     * to model object
     * @see DFEEulaModel
     */
    public static List parseEula(JSONObject response) {
        // EULA is read only as a single object under "eula": zero or one element, possibly null.
        List<DFEEulaModel> eulaList = new ArrayList<>();

        // has eula
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("eula"))) {
            eulaList.add((DFEEulaModel) JsonParser.fillList(new DFEEulaModel(), (JSONObject) response.opt("eula")));
        }
        return eulaList;
    }

    /**
     * parse the Json Response of On Boarding Setting from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse onBoarding list data type from json
     * to model object
     * @see DFEOnBoardingModel
     */
    public static List parseOnBoarding(JSONObject response) {
        // Onboarding is read only as a single object under "onboarding": zero or one element,
        // possibly null.
        List<DFEOnBoardingModel> onBoardingList = new ArrayList<>();

        DFEOnBoardingModel onBoardingModel = new DFEOnBoardingModel();

        // has onboard
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("onboarding"))) {
            onBoardingList.add((DFEOnBoardingModel) JsonParser.fillList(onBoardingModel, (JSONObject) response.opt("onboarding")));
        }
        return onBoardingList;
    }

    /**
     * parse the Json Response of Player from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse player list data type from json
     * to model object
     * @see DFEPlayerModel
     */
    public static List parsePlayers(JSONObject response) {
        // Accepts either a single object under "player" or an array under "players". The single
        // form wins: if both keys are present, the array is ignored. Example:
        // {"players":[{..},{..}]} yields two models, while {"player":{..},"players":[..]} yields
        // one.
        List<DFEPlayerModel> playerModelList = new ArrayList<>();

        DFEPlayerModel playerModel = new DFEPlayerModel();

        // has Player
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("player"))) {
            playerModelList.add((DFEPlayerModel) JsonParser.fillList(playerModel, (JSONObject) response.opt("player")));
        }
        // multiple Players
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("players"))) {
            JSONArray jsonArray = (JSONArray) response.opt("players");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element must be a JSON object. Any other element, JSON null
                    // included, fails the cast with ClassCastException. A fresh model is passed
                    // per element only as the type for Gson.
                    playerModelList.add((DFEPlayerModel) JsonParser.fillList(new DFEPlayerModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return playerModelList;
    }

    /**
     * parse the Json Response of Schedule from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse schedule list data type from json
     * to model object
     * @see DFEScheduleModel
     */
    public static List parseSchedule(JSONObject response) {
        // Same single-or-array rule as parsePlayers, with keys "schedule" and "schedules". Each
        // resulting model also gets setScheduleDate in fillList.
        List<DFEScheduleModel> scheduleList = new ArrayList<>();

        DFEScheduleModel scheduleModel = new DFEScheduleModel();

        // has schedule
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("schedule"))) {
            scheduleList.add((DFEScheduleModel) JsonParser.fillList(scheduleModel, (JSONObject) response.opt("schedule")));
        }
        // multiple schedules
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("schedules"))) {
            JSONArray jsonArray = (JSONArray) response.opt("schedules");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Array elements must be JSON objects, or the cast throws ClassCastException.
                    scheduleList.add((DFEScheduleModel) JsonParser.fillList(new DFEScheduleModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return scheduleList;
    }

    /**
     * parse the Json Response of Player Stats from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse PlayerStats list data type from json
     * to model object
     * @see DFEPlayerStatsModel
     */
    private static List parsePlayerStats(JSONObject response) {
        // Single object under "player_stats", else an array under "players_stats". The single form
        // takes precedence.
        List<DFEPlayerStatsModel> playerStatsList = new ArrayList<>();

        DFEPlayerStatsModel playerStatsModel = new DFEPlayerStatsModel();

        // has Player Stats
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("player_stats"))) {
            playerStatsList.add((DFEPlayerStatsModel) JsonParser.fillList(playerStatsModel, (JSONObject) response.opt("player_stats")));
        }
        // multiple Player Stats
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("players_stats"))) {
            JSONArray jsonArray = (JSONArray) response.opt("players_stats");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Array elements must be JSON objects, or the cast throws ClassCastException.
                    playerStatsList.add((DFEPlayerStatsModel) JsonParser.fillList(new DFEPlayerStatsModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return playerStatsList;
    }

    /**
     * parse the Json Response of Player Advance Stats from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse AdvancedPlayerStats list data type from json
     * to model object
     * @see DFEAdvancePlayerStats
     */
    private static List<?> parseAdvancePlayerStats(JSONObject response) {
        // Single object under "advanced_player_stats", else an array under
        // "advanced_players_stats". The single form takes precedence.
        List<DFEAdvancePlayerStats> advancePlayerStatsList = new ArrayList<>();

        DFEAdvancePlayerStats advancePlayerStatsModel = new DFEAdvancePlayerStats();

        // has Advanced Player Stats
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("advanced_player_stats"))) {
            advancePlayerStatsList.add((DFEAdvancePlayerStats) JsonParser.fillList(advancePlayerStatsModel, (JSONObject) response.opt("advanced_player_stats")));
        }
        // multiple Advanced Player Stats
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("advanced_players_stats"))) {
            JSONArray jsonArray = (JSONArray) response.opt("advanced_players_stats");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    advancePlayerStatsList.add((DFEAdvancePlayerStats) JsonParser.fillList(new DFEAdvancePlayerStats(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return advancePlayerStatsList;
    }


    /**
     * parse the Json Response of Team from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse Team list data type from json
     * to model object
     * @see DFETeamModel
     */
    private static List parseTeam(JSONObject response) {
        // Single object under "team", else an array under "teams". The single form takes
        // precedence.
        List<DFETeamModel> teamList = new ArrayList<>();

        DFETeamModel teamModel = new DFETeamModel();

        // has team
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("team"))) {
            teamList.add((DFETeamModel) JsonParser.fillList(teamModel, (JSONObject) response.opt("team")));
        }
        // multiple teams
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("teams"))) {
            JSONArray jsonArray = (JSONArray) response.opt("teams");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    teamList.add((DFETeamModel) JsonParser.fillList(new DFETeamModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return teamList;
    }

    /**
     * parse the Json Response of Team Season Average from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse Team Season Average list data type from json
     * to model object
     * @see DFETeamSeasonAverageModel
     */
    private static List parseTeamSeasonAverage(JSONObject response) {
        // Single object under "team_season_average", else an array under "teams_season_average".
        // The single form takes precedence.
        List<DFETeamSeasonAverageModel> teamSeasonList = new ArrayList<>();

        DFETeamSeasonAverageModel teamSeasonAverageModel = new DFETeamSeasonAverageModel();

        // has Team Season Average Model
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("team_season_average"))) {
            teamSeasonList.add((DFETeamSeasonAverageModel) JsonParser.fillList(teamSeasonAverageModel, (JSONObject) response.opt("team_season_average")));
        }
        // multiple Team Season Average
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("teams_season_average"))) {
            JSONArray jsonArray = (JSONArray) response.opt("teams_season_average");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    teamSeasonList.add((DFETeamSeasonAverageModel) JsonParser.fillList(new DFETeamSeasonAverageModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return teamSeasonList;
    }

    /**
     * parse the Json Response of Team Standing from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse Team Standing list data type from json
     * to model object
     * @see DFETeamStandingModel
     */
    private static List parseTeamStanding(JSONObject response) {
        // Single object under "team_standing", else an array under "teams_standing". The single
        // form takes precedence.
        List<DFETeamStandingModel> teamStandingList = new ArrayList<>();

        DFETeamStandingModel teamStandingModel = new DFETeamStandingModel();

        // has Team Standing
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("team_standing"))) {
            teamStandingList.add((DFETeamStandingModel) JsonParser.fillList(teamStandingModel, (JSONObject) response.opt("team_standing")));
        }
        // multiple Team Standing
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("teams_standing"))) {
            JSONArray jsonArray = (JSONArray) response.opt("teams_standing");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    teamStandingList.add((DFETeamStandingModel) JsonParser.fillList(new DFETeamStandingModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return teamStandingList;
    }

    /**
     * parse the Json Response of Player Average from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse Player Average list data type from json
     * to model object
     * @see DFEPlayerAverageModel
     */
    private static List parsePlayerAverage(JSONObject response) {
        // Single object under "player_average", else an array under "players_average". The single
        // form takes precedence.
        List<DFEPlayerAverageModel> playerAverageList = new ArrayList<>();

        DFEPlayerAverageModel playerAverageModel = new DFEPlayerAverageModel();

        // has Player Average
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("player_average"))) {
            playerAverageList.add((DFEPlayerAverageModel) JsonParser.fillList(playerAverageModel, (JSONObject) response.opt("player_average")));
        }
        // multiple Player Average
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("players_average"))) {
            JSONArray jsonArray = (JSONArray) response.opt("players_average");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    playerAverageList.add((DFEPlayerAverageModel) JsonParser.fillList(new DFEPlayerAverageModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return playerAverageList;
    }

    /**
     * parse the Json Response of Team Stats from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse Team Stats list data type from json
     * to model object
     * @see DFETeamStatsModel
     */
    private static List parseTeamStats(JSONObject response) {
        // Single object under "team_stats", else an array under "teams_stats". The single form
        // takes precedence.
        List<DFETeamStatsModel> teamStatsList = new ArrayList<>();

        DFETeamStatsModel teamStatsModel = new DFETeamStatsModel();

        // has teams Stats
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("team_stats"))) {
            teamStatsList.add((DFETeamStatsModel) JsonParser.fillList(teamStatsModel, (JSONObject) response.opt("team_stats")));
        }
        // multiple teams Stats
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("teams_stats"))) {
            JSONArray jsonArray = (JSONArray) response.opt("teams_stats");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    teamStatsList.add((DFETeamStatsModel) JsonParser.fillList(new DFETeamStatsModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return teamStatsList;
    }

    /**
     * parse the Json Response of Team Advance Stats from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse AdvancedTeamStats list data type from json
     * to model object
     * @see DFEAdvanceTeamStats
     */
    private static List<?> parseAdvanceTeamStats(JSONObject response) {
        // Single object under "advanced_team_stats", else an array under "advanced_teams_stats".
        // The single form takes precedence.
        List<DFEAdvanceTeamStats> advanceTeamStatsList = new ArrayList<>();

        DFEAdvanceTeamStats advanceTeamStatsModel = new DFEAdvanceTeamStats();

        // has advance teams Stats
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("advanced_team_stats"))) {
            advanceTeamStatsList.add((DFEAdvanceTeamStats) JsonParser.fillList(advanceTeamStatsModel, (JSONObject) response.opt("advanced_team_stats")));
        }
        // multiple advance teams stats
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("advanced_teams_stats"))) {
            JSONArray jsonArray = (JSONArray) response.opt("advanced_teams_stats");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    advanceTeamStatsList.add((DFEAdvanceTeamStats) JsonParser.fillList(new DFEAdvanceTeamStats(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return advanceTeamStatsList;
    }

    /**
     * parse the Json Response of Topics from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse topic list data type from json
     * to model object
     * @see DFETopic
     */
    private static List parseTopic(JSONObject response) {
        // The same key "topics" is read both ways. optJSONObject returns null when the key holds
        // an array, so an array falls through to the second branch.
        List<DFETopic> topicList = new ArrayList<>();

        DFETopic topicModel = new DFETopic();

        // has topic
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("topics"))) {
            topicList.add((DFETopic) JsonParser.fillList(topicModel, (JSONObject) response.opt("topics")));
        }
        // multiple topics
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("topics"))) {
            JSONArray jsonArray = (JSONArray) response.opt("topics");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    topicList.add((DFETopic) JsonParser.fillList(new DFETopic(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return topicList;
    }

    /**
     * parse the Json Response of Team Leaders from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse team leader list data type from json
     * to model object
     * @see DFETeamLeaderModel
     */
    private static List parseTeamLeaders(JSONObject response) {
        // Single object under "team_leader", else an array under "team_leaders". The single form
        // takes precedence.
        List<DFETeamLeaderModel> teamLeaderList = new ArrayList<>();

        DFETeamLeaderModel teamLeaderModel = new DFETeamLeaderModel();

        // has team leader
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("team_leader"))) {
            teamLeaderList.add((DFETeamLeaderModel) JsonParser.fillList(teamLeaderModel, (JSONObject) response.opt("team_leader")));
        }
        // multiple team leaders
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("team_leaders"))) {
            JSONArray jsonArray = (JSONArray) response.opt("team_leaders");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    teamLeaderList.add((DFETeamLeaderModel) JsonParser.fillList(new DFETeamLeaderModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return teamLeaderList;
    }

    /**
     * parse the Json Response of Team Split from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse team split list data type from json
     * to model object
     * @see DFETeamSplitModel
     */
    private static List parseTeamSplits(JSONObject response) {
        // Single object under "team_splits", else an array under "teams_splits". The single form
        // takes precedence.
        List<DFETeamSplitModel> teamSplitList = new ArrayList<>();

        DFETeamSplitModel teamSplitModel = new DFETeamSplitModel();

        // has team split
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("team_splits"))) {
            teamSplitList.add((DFETeamSplitModel) JsonParser.fillList(teamSplitModel, (JSONObject) response.opt("team_splits")));
        }
        // multiple team split
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("teams_splits"))) {
            JSONArray jsonArray = (JSONArray) response.opt("teams_splits");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    teamSplitList.add((DFETeamSplitModel) JsonParser.fillList(new DFETeamSplitModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return teamSplitList;
    }

    /**
     * parse the Json Response of Coach from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse coach list data type from json
     * to model object
     * @see DFECoachModel
     */
    private static List parseCoach(JSONObject response) {
        // Single object under "coach", else an array under "coaches". Each model gets both
        // template_fields and cs_custom_fields stringified.
        List<DFECoachModel> coachList = new ArrayList<>();

        DFECoachModel coachModel = new DFECoachModel();

        // has coach
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("coach"))) {
            coachList.add((DFECoachModel) JsonParser.fillList(coachModel, (JSONObject) response.opt("coach")));
        }
        // multiple coaches
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("coaches"))) {
            JSONArray jsonArray = (JSONArray) response.opt("coaches");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    coachList.add((DFECoachModel) JsonParser.fillList(new DFECoachModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return coachList;
    }

    /**
     * parse the Json Response of Game Detail from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse game detail list data type from json
     * to model object
     * @see DFEGameDetailModel
     */
    private static List parseGameDetail(JSONObject response) {
        // Three shapes in order: an object under "game_details", an array under "games_details",
        // and otherwise the whole response as one record.
        List<DFEGameDetailModel> gameDetailsList = new ArrayList<>();

        DFEGameDetailModel gameDetailsModel = new DFEGameDetailModel();

        // has game detail
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("game_details"))) {
            gameDetailsList.add((DFEGameDetailModel) JsonParser.fillList(gameDetailsModel, (JSONObject) response.opt("game_details")));
        }
        // multiple game detail
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("games_details"))) {
            JSONArray jsonArray = (JSONArray) response.opt("games_details");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    gameDetailsList.add((DFEGameDetailModel) JsonParser.fillList(new DFEGameDetailModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        // the whole response as a single game detail
        else {
            // Also reached when response itself fails the isNullJSON test. This path always adds
            // exactly one element, which is null when fillList rejects the object.
            gameDetailsList.add((DFEGameDetailModel) JsonParser.fillList(gameDetailsModel, response));
        }
        return gameDetailsList;
    }

    /**
     * parse the Json Response of Game Player Log from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse game player log list data type from json
     * to model object
     * @see DFEGamePlayerLogModel
     */
    private static List parseGamePlayerLog(JSONObject response) {
        // Four shapes, checked in order: an object under "game_player_log", an array under
        // "game_logs", an array under "player_logs", then an array under "payload". Only the first
        // match is used.
        List<DFEGamePlayerLogModel> gameLogList = new ArrayList<>();
        DFEGamePlayerLogModel gameLogModel = new DFEGamePlayerLogModel();

        // has game log
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("game_player_log"))) {
            gameLogList.add((DFEGamePlayerLogModel) JsonParser.fillList(gameLogModel, (JSONObject) response.opt("game_player_log")));
        } else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("game_logs"))) {
            // multiple game logs
            JSONArray jsonArray = (JSONArray) response.opt("game_logs");
            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Array elements must be JSON objects, or the cast throws ClassCastException.
                    gameLogList.add((DFEGamePlayerLogModel) JsonParser.fillList(new DFEGamePlayerLogModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        // multiple player logs
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("player_logs"))) {
            JSONArray jsonArray = (JSONArray) response.opt("player_logs");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    gameLogList.add((DFEGamePlayerLogModel) JsonParser.fillList(new DFEGamePlayerLogModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        } else {
            // A missing payload gives null from opt and the cast passes. A payload that is not an
            // array throws ClassCastException.
            JSONArray jsonArray = (JSONArray) response.opt("payload");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    gameLogList.add((DFEGamePlayerLogModel) JsonParser.fillList(new DFEGamePlayerLogModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return gameLogList;
    }

    /**
     * parse the Json Response of Play By Play from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse DFEPlayByPlay list data type from json
     * to model object
     * @see DFEPlayByPlayModel
     */
    private static List parsePlayByPlay(JSONObject response) {
        // "play_by_play" is read as an object first, then as an array, then the whole response is
        // taken as one record. optJSONObject returns null for an array, which lets the second
        // branch see it.
        List<DFEPlayByPlayModel> playByPlayList = new ArrayList<>();

        DFEPlayByPlayModel playByPlayModel = new DFEPlayByPlayModel();

        // has play by play
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("play_by_play"))) {
            playByPlayList.add((DFEPlayByPlayModel) JsonParser.fillList(playByPlayModel, (JSONObject) response.opt("play_by_play")));
        }
        // multiple play by plays
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("play_by_play"))) {
            JSONArray jsonArray = (JSONArray) response.opt("play_by_play");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    playByPlayList.add((DFEPlayByPlayModel) JsonParser.fillList(new DFEPlayByPlayModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        // the whole response as a single play by play
        else {
            // This fallback always adds exactly one element, null when fillList rejects the
            // response.
            playByPlayList.add((DFEPlayByPlayModel) JsonParser.fillList(playByPlayModel, response));
        }
        return playByPlayList;
    }

    /**
     * parse the Json Response of Game Leader from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse game leader list data type from json
     * to model object
     * @see DFEGameLeaderModel
     */
    private static List parseGameLeader(JSONObject response) {
        // Game leaders come only as an array under "game_leaders". Any other shape gives an empty
        // list.
        List<DFEGameLeaderModel> gameLeaderList = new ArrayList<>();

        if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("game_leaders"))) {
            JSONArray jsonArray = (JSONArray) response.opt("game_leaders");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    gameLeaderList.add((DFEGameLeaderModel) JsonParser.fillList(new DFEGameLeaderModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return gameLeaderList;
    }

    /**
     * parse the Json Response of Feed from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse feed list data type from json
     * to model object
     * @see DFEFeedModel
     */
    private static List parseFeed(JSONObject response) {
        // Single object under "feed", else an array under "feeds". Each model gets
        // setPublishedDate in fillList.
        List<DFEFeedModel> feedList = new ArrayList<>();

        DFEFeedModel feedModel = new DFEFeedModel();

        // has feed
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("feed"))) {
            feedList.add((DFEFeedModel) JsonParser.fillList(feedModel, (JSONObject) response.opt("feed")));
        }
        // multiple feeds
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("feeds"))) {
            JSONArray jsonArray = (JSONArray) response.opt("feeds");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    feedList.add((DFEFeedModel) JsonParser.fillList(new DFEFeedModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return feedList;
    }

    /**
     * parse the Json Response of Events from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse event list data type from json
     * to model object
     * @see DFEEventModel
     */
    private static List parseEvent(JSONObject response) {
        // Single object under "event", else an array under "events". Each model gets
        // setScheduleDate in fillList.
        List<DFEEventModel> eventList = new ArrayList<>();

        DFEEventModel eventModel = new DFEEventModel();

        // has event
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("event"))) {
            eventList.add((DFEEventModel) JsonParser.fillList(eventModel, (JSONObject) response.opt("event")));
        }
        // multiple event
        else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("events"))) {
            JSONArray jsonArray = (JSONArray) response.opt("events");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    eventList.add((DFEEventModel) JsonParser.fillList(new DFEEventModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return eventList;
    }

    /**
     * parse the Json Response of Parking and Direction from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse Parking and Direction list data type from json
     * to model object
     * @see DFEParkingAndDirectionModel
     */
    private static List parseParkingAndDirection(JSONObject response) {
        // Read only as a single object under "parking_and_direction": zero or one element,
        // possibly null.
        List<DFEParkingAndDirectionModel> directionList = new ArrayList<>();

        DFEParkingAndDirectionModel parkingAndDirectionModel = new DFEParkingAndDirectionModel();

        // has Parking and Direction
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("parking_and_direction"))) {
            directionList.add((DFEParkingAndDirectionModel) JsonParser.fillList(parkingAndDirectionModel, (JSONObject) response.opt("parking_and_direction")));
        }
        return directionList;
    }

    /**
     * parse the Json Response of Policy from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse Policy list data type from json
     * to model object
     * @see DFEPolicyModel
     */
    private static List parsePolicy(JSONObject response) {
        // Read only as a single object under "policy": zero or one element, possibly null.
        List<DFEPolicyModel> policyList = new ArrayList<>();

        DFEPolicyModel policyModel = new DFEPolicyModel();

        // has policy
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("policy"))) {
            policyList.add((DFEPolicyModel) JsonParser.fillList(policyModel, (JSONObject) response.opt("policy")));
        }
        return policyList;
    }

    /**
     * parse the Json Response of Team Leader Details from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse team leader details list data type from json
     * to model object
     * @see DFETeamLeaderDetailsModel
     */
    private static List parseTeamLeaderDetails(JSONObject response) {
        // Singular key "team_leader_detail" for one object, plural "team_leader_details" for an
        // array. The single form takes precedence.
        List<DFETeamLeaderDetailsModel> teamLeaderDetailsList = new ArrayList<>();
        DFETeamLeaderDetailsModel teamLeaderDetailsModel = new DFETeamLeaderDetailsModel();

        // has single team leader details
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("team_leader_detail"))) {
            teamLeaderDetailsList.add((DFETeamLeaderDetailsModel) JsonParser.fillList(teamLeaderDetailsModel, (JSONObject) response.opt("team_leader_detail")));
        } else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("team_leader_details"))) {
            // multiple team leader details
            JSONArray jsonArray = (JSONArray) response.opt("team_leader_details");
            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    teamLeaderDetailsList.add((DFETeamLeaderDetailsModel) JsonParser.fillList(new DFETeamLeaderDetailsModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return teamLeaderDetailsList;
    }

    /**
     * parse the Json Response of Messages from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse message list data type from json
     * to model object
     * @see DFEMessageModel
     */
    private static List parseMessages(JSONObject response) {
        // Single object under "message", else an array under "messages". Apart from custom_fields,
        // no field is stringified for this type.
        List<DFEMessageModel> messageList = new ArrayList<>();

        DFEMessageModel messageModel = new DFEMessageModel();

        // has single message
        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("message"))) {
            messageList.add((DFEMessageModel) JsonParser.fillList(messageModel, (JSONObject) response.opt("message")));
        } else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("messages"))) {
            // multiple messages
            JSONArray jsonArray = (JSONArray) response.opt("messages");
            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    messageList.add((DFEMessageModel) JsonParser.fillList(new DFEMessageModel(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return messageList;
    }

    /**
     * parse the Json Response of delta from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse delta list data type from json
     * to model object
     * @see DFEDeltas
     */
    private static List parseDelta(JSONObject response) {
        // Deltas come only as an array under "deltas". Any other shape gives an empty list.
        List<DFEDeltas> deltaList = new ArrayList<>();

        if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("deltas"))) {
            JSONArray jsonArray = (JSONArray) response.opt("deltas");

            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    deltaList.add((DFEDeltas) JsonParser.fillList(new DFEDeltas(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return deltaList;
    }

    /**
     * parse the Json Response of push data from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse push data list data type from json
     * to model object
     * @see DFEInbox
     */
    private static List parsePushData(JSONObject response) {
        // Single object under "inbox", else an array under "inboxes". Shared by the single and
        // all-push requests.
        List<DFEInbox> inboxList = new ArrayList<>();
        DFEInbox inboxModel = new DFEInbox();

        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("inbox"))) {
            inboxList.add((DFEInbox) JsonParser.fillList(inboxModel, (JSONObject) response.opt("inbox")));
        } else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("inboxes"))) {
            JSONArray jsonArray = (JSONArray) response.opt("inboxes");
            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    inboxList.add((DFEInbox) JsonParser.fillList(new DFEInbox(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return inboxList;
    }

    /**
     * parse the Json Response of WSC feeds from server
     *
     * @param response JSON object that is being parsed
     * @return parsed WSC feed list
     * @see WSCFeeds
     */
    private static List parseWSCFeeds(JSONObject response) {
        // Single object under "wsc_feed", else an array under "wsc_feeds". Each model goes through
        // stringifyWSCMixField in fillList.
        List<WSCFeeds> wscFeedsList = new ArrayList<>();
        WSCFeeds wscFeeds = new WSCFeeds();

        if (!DFEUtilities.isNullJSON(response) && !DFEUtilities.isNullJSON(response.optJSONObject("wsc_feed"))) {
            wscFeedsList.add((WSCFeeds) JsonParser.fillList(wscFeeds, (JSONObject) response.opt("wsc_feed")));
        } else if (!DFEUtilities.isNullJSON(response) && DFEUtilities.isListNotNull(response.optJSONArray("wsc_feeds"))) {
            JSONArray jsonArray = (JSONArray) response.opt("wsc_feeds");
            if (DFEUtilities.isListNotNull(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    wscFeedsList.add((WSCFeeds) JsonParser.fillList(new WSCFeeds(), (JSONObject) jsonArray.opt(i)));
                }
            }
        }
        return wscFeedsList;
    }

    /**
     * parse the Json Response of Custom service from server
     *
     * @param response JSON object that is being parsed
     * @return this method is used to parse custom service list data type from json
     * to model object
     * @see DFEServiceModel
     */
    private static List<?> parseCustomService(JSONObject response) {

        // Always returns exactly one element, built from the whole response.
        List<DFEServiceModel> serviceModelList = new ArrayList<>();

        // Bypasses fillList, so none of the field stringifying or primary-key setup applies to
        // this model.
        serviceModelList.add(new DFEServiceModel(response));

        return serviceModelList;
    }

    /**
     * get response list
     *
     * @param controller - Controller
     * @param response   - response object
     * @return parsed list for the controller
     */
    public static List<?> getResponseList(CallController controller, JSONObject response) {

        // Stays an empty list for controllers without a case. Every parser also returns a new
        // list, so this method never returns null, though elements inside can be null.
        List<?> responseList = new ArrayList<>();

        switch (controller) {
            case CONFIG:
                responseList = parseConfig(response);
                break;

            case MENU:
                responseList = parseMenu(response);
                break;

            case SETTING:
                responseList = parseSetting(response);
                break;

            case EULA:
                responseList = parseEula(response);
                break;

            case ONBOARD:
                responseList = parseOnBoarding(response);
                break;

            case PLAYERS:
            // Single and list variants share one parser. The shape of the response, not the
            // controller, decides which branch inside the parser runs.
            case SINGLE_PLAYER:
                responseList = parsePlayers(response);
                break;

            case PLAYERSTATS:
            case SINGLE_PLAYERSTAT:
                responseList = parsePlayerStats(response);
                break;

            case SCHEDULE:
            case SINGLE_SCHEDULE:
                responseList = parseSchedule(response);
                break;

            case TEAM:
            case SINGLE_TEAM:
                responseList = parseTeam(response);
                break;

            case TEAMSEASONAVERAGE:
            case SINGLE_TEAMSEASONAVERAGE:
                responseList = parseTeamSeasonAverage(response);
                break;

            case TEAMSTANDING:
            case SINGLE_TEAMSTANDING:
                responseList = parseTeamStanding(response);
                break;

            case PLAYERAVERAGE:
            case SINGLE_PLAYERAVERAGE:
                responseList = parsePlayerAverage(response);
                break;

            case TEAMSTATS:
            case SINGLE_TEAMSTATS:
                responseList = parseTeamStats(response);
                break;

            case ADVANCETEAMSTATS:
            case SINGLE_ADVANCETEAMSTATS:
                responseList = parseAdvanceTeamStats(response);
                break;

            case ADVANCEPLAYERSTATS:
            case SINGLE_ADVANCEPLAYERSTATS:
                responseList = parseAdvancePlayerStats(response);
                break;

            case TEAMLEADERS:
            case SINGLE_TEAMLEADERS:
                responseList = parseTeamLeaders(response);
                break;

            case TEAMSPLITS:
                responseList = parseTeamSplits(response);
                break;

            case COACH:
            case SINGLE_COACH:
                responseList = parseCoach(response);
                break;

            case GAMEDETAIL:
                responseList = parseGameDetail(response);
                break;

            case GAMEPLAYERLOG:
                responseList = parseGamePlayerLog(response);
                break;

            case PLAYBYPLAY:
                responseList = parsePlayByPlay(response);
                break;

            case GAMELEADER:
                responseList = parseGameLeader(response);
                break;

            case FEED:
            case SINGLE_FEED:
                responseList = parseFeed(response);
                break;

            case EVENT:
            case SINGLE_EVENT:
                responseList = parseEvent(response);
                break;

            case PARKINGANDDIRECTION:
                responseList = parseParkingAndDirection(response);
                break;

            case POLICY:
                responseList = parsePolicy(response);
                break;


            case TEAMLEADERDETAILS:
            case SINGLE_TEAMLEADERDETAILS:
                responseList = parseTeamLeaderDetails(response);
                break;

            case MESSAGES:
                responseList = parseMessages(response);
                break;

            case TOPIC:
                responseList = parseTopic(response);
                break;

            case DELTAS:
                responseList = parseDelta(response);
                break;

            case CUSTOMSERVICE:
                responseList = parseCustomService(response);
                break;

            // Single and all-push requests read the same "inbox" or "inboxes" shapes.
            case SINGLE_PUSH:
                responseList = parsePushData(response);
                break;

            case ALL_PUSH:
                responseList = parsePushData(response);
                break;

            case WSC_FEEDS :
                responseList = parseWSCFeeds(response);
                break;

            // Controllers not listed above fall through to the empty list.
            default:
                break;
        }

        return responseList;
    }
}
