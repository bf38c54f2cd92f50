/*
 * Turns the SDK's public query calls into Ask objects that query() runs through
 * DFEHttp.inBackground. Each Ask is answered from stored rows (DFEDatabaseManager.find), from a
 * POST to the endpoint (fetch), or from both. Fetched models are stored, and the result goes back
 * through DFEHttp.onMainThread. Alongside, it answers schedule and standings questions from stored
 * rows only, and keeps an installation id in shared preferences. The endpoint, database manager
 * and realtime manager are fixed at construction, while the date format is one static setting for
 * the whole process.
 */
package com.vellator.dfe;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellator.dfe.callback.INCTeamStandingCallback;
import com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats;
import com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats;
import com.vellator.dfe.models.coach.DFECoachModel;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.customservice.DFEServiceModel;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.player.DFEPlayerModel;
import com.vellator.dfe.models.playeravg.DFEPlayerAverageModel;
import com.vellator.dfe.models.playerstats.DFEPlayerStatsModel;
import com.vellator.dfe.models.schedule.DFECurrentTeamScheduleCallback;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.models.team.DFETeamModel;
import com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel;
import com.vellator.dfe.models.teamsplit.DFETeamSplitModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.models.teamstats.DFETeamStatsModel;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.modules.api.CallController;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.modules.realtime.DFERealtimeManager;
import com.vellator.dfe.modules.utilities.JsonParser;
import com.vellator.dfe.networkservice.DFEHttp;
import com.vellator.dfe.utils.DateFormat;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's queries. Each asks the SDK's endpoint (a GraphQL POST of {@code {"query":"{ <root>(<args>) <selection> }"}},
 * the selection being the model's queryAll()) and parses the reply's {@code data} with JsonParser, or reads the
 * stored rows, as the RequestType says: Network asks the endpoint; NetworkElseDatabase answers from the stored rows
 * when the endpoint fails; Database reads the stored rows only; DatabaseElseNetwork asks the endpoint when nothing is
 * stored. Arguments are the models' field names (tid, pid, gid, year, league_id) plus sort, order, limit and skip;
 * empty ones and negative limits are left out. Replies are stored before the callback, which runs on the main thread
 * with a mutable list, or with null and an ErrorModel (HTTP status, and the reply's error message).
 */
public class DFEQueryManager {

    /**
     * Names the preferences file; together with SDK_ID it locates the id that getUniqueSDKId reads
     * and writes.
     */
    private static final String PREFERENCES = "com.vellator.dfe";
    private static final String SDK_ID = "sdk_id";

    /**
     * Static, so setDateFormat changes the value that every instance and caller of getDateFormat
     * sees.
     */
    private static DateFormat dateFormat = DateFormat.ISO;

    private final String endpoint;
    private final DFEDatabaseManager databaseManager;
    private final DFERealtimeManager realtimeManager;

    /**
     * Package-private, so only code in this package can build the query manager.
     */
    DFEQueryManager(String endpoint, DFEDatabaseManager databaseManager, DFERealtimeManager realtimeManager) {
        this.endpoint = endpoint;
        this.databaseManager = databaseManager;
        this.realtimeManager = realtimeManager;
    }

    public static DateFormat getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(DateFormat format) {
        dateFormat = format;
    }

    /** An id made for this installation, kept in the SDK's preferences. */
    public String getUniqueSDKId(Context context) {
        // MODE_PRIVATE makes the file readable by this app only.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(SDK_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // On first use a random UUID is saved with apply(). apply() updates the in-memory
            // preferences at once and writes to disk later, so later calls read back this same id.
            preferences.edit().putString(SDK_ID, id).apply();
        }
        return id;
    }

    /** Deletes everything the SDK stored. */
    public void deleteAllFromDatabase() {
        // Once this runs, Database queries return empty lists and DatabaseElseNetwork queries go
        // to the endpoint.
        Realm.getDefaultInstance().deleteAll();
    }

    public DFEDatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    public DFERealtimeManager getRealtimeManager() {
        return realtimeManager;
    }

    /**
     * The Ask has no filters or paging, so graphql() writes the root without parentheses.
     */
    public void getConfig(String unused, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("config", DFEConfigModel.class, CallController.CONFIG), requestType, callback);
    }

    /** The custom-service settings: one DFEServiceModel whose getConfig() is the text of the entry's config. */
    public void getCustomService(RequestType requestType, DFEResultCallback callback) {
        // The Ask has the same shape as the others, but fetch treats CUSTOMSERVICE specially: it
        // parses the entry's config object instead of the whole data object.
        query(new Ask("custom_service", DFEServiceModel.class, CallController.CUSTOMSERVICE), requestType, callback);
    }

    public void getPlayers(String unused, String teamId, int year, String leagueId, String unused2, String sort, String order,
                           int limit, int skip, RequestType requestType, DFEResultCallback callback) {
        // The year is boxed to an Integer and always passes arg(), so it is always sent and
        // filtered on, even 0, while an empty or null teamId or leagueId is dropped. Example:
        // ("t1", 2023, "", "name", "DESC", 10, 0) gives { players(tid: "t1", year: 2023, sort:
        // "name", order: "desc", limit: 10, skip: 0) <selection> }.
        query(new Ask("players", DFEPlayerModel.class, CallController.PLAYERS).arg("tid", teamId).arg("year", year)
                .arg("league_id", leagueId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getPlayer(String unused, String playerId, String leagueId, int year, String teamId, String unused2,
                          RequestType requestType, DFEResultCallback callback) {
        // Same root as getPlayers but keyed by pid. With no paging, limit and skip stay -1: they
        // are not sent, and the stored read returns every matching row.
        query(new Ask("players", DFEPlayerModel.class, CallController.SINGLE_PLAYER).arg("pid", playerId)
                .arg("league_id", leagueId).arg("year", year).arg("tid", teamId), requestType, callback);
    }

    public void getCoaches(String unused, String teamId, int year, String leagueId, String unused2, String sort, String order,
                           int limit, int skip, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("coaches", DFECoachModel.class, CallController.COACH).arg("tid", teamId).arg("year", year)
                .arg("league_id", leagueId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getCoach(String unused, String coachId, int year, String leagueId, String unused2,
                         RequestType requestType, DFEResultCallback callback) {
        // The coach id goes into the pid argument, as a player id does.
        query(new Ask("coaches", DFECoachModel.class, CallController.SINGLE_COACH).arg("pid", coachId).arg("year", year)
                .arg("league_id", leagueId), requestType, callback);
    }

    /** A team's games, home and away (tid matches either side). */
    public void getGameSchedules(String unused, String teamId, String unused2, String unused3, int limit, int skip, int year,
                                 String leagueId, String unused4, String sort, String order, RequestType requestType,
                                 DFEResultCallback callback) {
        // The endpoint gets tid as given. For stored reads, find() matches h.tid or v.tid when the
        // model has no tid field of its own but does have h and v fields.
        query(new Ask("schedules", DFEScheduleModel.class, CallController.SCHEDULE).arg("tid", teamId).arg("year", year)
                .arg("league_id", leagueId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getTeams(String unused, int year, String leagueId, String unused2, String sort, String order, int limit,
                         int skip, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("teams", DFETeamModel.class, CallController.TEAM).arg("year", year).arg("league_id", leagueId)
                .page(sort, order, limit, skip), requestType, callback);
    }

    public void getTeamsStanding(String unused, int year, String leagueId, String unused2, String sort, String order,
                                 int limit, int skip, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("teams_standing", DFETeamStandingModel.class, CallController.TEAMSTANDING).arg("year", year)
                .arg("league_id", leagueId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getTeamStats(String unused, String teamId, int year, String leagueId, String unused2,
                             RequestType requestType, DFEResultCallback callback) {
        query(new Ask("teams_stats", DFETeamStatsModel.class, CallController.TEAMSTATS).arg("tid", teamId).arg("year", year)
                .arg("league_id", leagueId), requestType, callback);
    }

    public void getTeamLeaderDetail(String unused, String teamId, int year, String leagueId, String unused2,
                                    RequestType requestType, DFEResultCallback callback) {
        query(new Ask("team_leader_details", DFETeamLeaderDetailsModel.class, CallController.TEAMLEADERDETAILS)
                .arg("tid", teamId).arg("year", year).arg("league_id", leagueId), requestType, callback);
    }

    public void getTeamsSplit(String unused, String teamId, int year, String leagueId, String unused2, String sort,
                              String order, int limit, int skip, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("teams_splits", DFETeamSplitModel.class, CallController.TEAMSPLITS).arg("tid", teamId).arg("year", year)
                .arg("league_id", leagueId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getAdvanceTeamsStats(String unused, int year, String leagueId, String unused2, String sort, String order,
                                     int limit, int skip, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("advanced_teams_stats", DFEAdvanceTeamStats.class, CallController.ADVANCETEAMSTATS).arg("year", year)
                .arg("league_id", leagueId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getPlayerStats(String unused, String playerId, int year, String leagueId, String unused2,
                               RequestType requestType, DFEResultCallback callback) {
        query(new Ask("players_stats", DFEPlayerStatsModel.class, CallController.PLAYERSTATS).arg("pid", playerId)
                .arg("year", year).arg("league_id", leagueId), requestType, callback);
    }

    public void getAdvancePlayerStats(String unused, String playerId, int year, String leagueId, String unused2,
                                      RequestType requestType, DFEResultCallback callback) {
        query(new Ask("advanced_players_stats", DFEAdvancePlayerStats.class, CallController.ADVANCEPLAYERSTATS)
                .arg("pid", playerId).arg("year", year).arg("league_id", leagueId), requestType, callback);
    }

    public void getPlayerAverage(String unused, String playerId, int year, String leagueId, String unused2,
                                 RequestType requestType, DFEResultCallback callback) {
        query(new Ask("players_average", DFEPlayerAverageModel.class, CallController.PLAYERAVERAGE).arg("pid", playerId)
                .arg("year", year).arg("league_id", leagueId), requestType, callback);
    }

    /** A player's game logs of a season. */
    public void getPlayerLog(String unused, String playerId, int year, String leagueId, String unused2, int limit, int skip,
                             String sort, String order, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("player_logs", DFEGamePlayerLogModel.class, CallController.GAMEPLAYERLOG).arg("pid", playerId)
                .arg("year", year).arg("league_id", leagueId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getGameDetails(String unused, String gameId, RequestType requestType, DFEResultCallback callback) {
        query(new Ask("games_details", DFEGameDetailModel.class, CallController.GAMEDETAIL).arg("gid", gameId),
                requestType, callback);
    }

    /** A team's leaders in a game; the label names the request only. */
    public void getGameLeaders(String label, String gameId, String teamId, RequestType requestType, DFEResultCallback callback) {
        // Only gid and tid are set, with no paging, so every stored leader row for that game and
        // team comes back.
        query(new Ask("game_leaders", DFEGameLeaderModel.class, CallController.GAMELEADER).arg("gid", gameId).arg("tid", teamId),
                requestType, callback);
    }

    /** A team's player lines (box score) in a game; the label names the request only. */
    public void getGameLog(String label, String gameId, String teamId, int limit, int skip, String sort, String order,
                           RequestType requestType, DFEResultCallback callback) {
        // Same model and parser as getPlayerLog, but under the game_logs root and filtered by game
        // and team instead of by player and season.
        query(new Ask("game_logs", DFEGamePlayerLogModel.class, CallController.GAMEPLAYERLOG).arg("gid", gameId)
                .arg("tid", teamId).page(sort, order, limit, skip), requestType, callback);
    }

    public void getPlayByPlay(String unused, String gameId, String unused2, String sort, String order, int limit, int skip,
                              RequestType requestType, DFEResultCallback callback) {
        // There is no team filter, so the result holds the plays of both sides of the game.
        query(new Ask("play_by_play", DFEPlayByPlayModel.class, CallController.PLAYBYPLAY).arg("gid", gameId)
                .page(sort, order, limit, skip), requestType, callback);
    }

    public void getTopics(String unused, String unused2, int limit, int skip, RequestType requestType, DFEResultCallback callback) {
        // With no filters and no sort, only limit and skip appear as arguments, each only when
        // non-negative. For example, limit 5 and skip -1 give { topics(limit: 5) <selection> }.
        query(new Ask("topics", DFETopic.class, CallController.TOPIC).page(null, null, limit, skip), requestType, callback);
    }

    /**
     * The team's stored games of yesterday, today and tomorrow (device time), earliest first, and the index of the
     * current game among them (see {@link DFEDatabaseManager#getCurrentGame}), 0 when it is not one of them.
     */
    public void getScorecard(String teamId, DFECurrentTeamScheduleCallback callback) {
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        // Start of today in the device's time zone, moved back one day. The window [from, to)
        // below, three days long, then covers yesterday, today and tomorrow.
        from.add(Calendar.DAY_OF_MONTH, -1);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 3);
        ArrayList<DFEScheduleModel> games = new ArrayList<>();
        // Reads stored rows only, with no league filter. teamGames already drops games without a
        // date, so getTime() below always has one.
        for (DFEScheduleModel game : databaseManager.teamGames(teamId, null)) {
            long time = game.getgameISODate().getTime();
            if (time >= from.getTimeInMillis() && time < to.getTimeInMillis()) {
                games.add(game);
            }
        }
        // With 360 minutes, a game that started within the last six hours counts as current even
        // when its status is not 2.
        DFEScheduleModel current = databaseManager.getCurrentGame(teamId, 360, null);
        int index = 0;
        // Matching is by game id, and a later match overwrites an earlier one. The index stays 0
        // when there is no current game or it falls outside the window, so an index of 0 alone
        // does not prove a match.
        for (int i = 0; current != null && i < games.size(); i++) {
            if (games.get(i).getGameid().equals(current.getGameid())) {
                index = i;
            }
        }
        int currentIndex = index;
        // The callback moves to the main thread although this method did its work on the calling
        // thread. The error argument here is the literal null.
        DFEHttp.onMainThread(() -> callback.onCompletion(games, currentIndex, null));
    }

    /** The team's next stored game that is not over, or null. */
    public DFEScheduleModel getNextGame(String teamId) {
        // now is sampled here: a game is next only if it starts strictly after this instant and
        // its status is not 3.
        return databaseManager.nextGame(databaseManager.teamGames(teamId, null), System.currentTimeMillis());
    }

    /** The stored standings of a division. */
    public List<DFETeamStandingModel> getConferenceStatus(String divisionName) {
        // Realm sorts on pct, highest first. There is no league or year filter, so rows of every
        // stored season in that division come back together.
        return Realm.getDefaultInstance().where(DFETeamStandingModel.class).equalTo("di", divisionName)
                .sort("pct", Sort.DESCENDING).findAll();
    }

    /**
     * The stored standings of a season grouped by division (best percentage first) and by conference (by seed), the
     * given conference and division first, the others in the order they were stored.
     */
    public void getAllStandingDetails(String leagueId, int year, String unused, String conference, String division,
                                      INCTeamStandingCallback callback) {
        // Reads stored rows only, with no network fallback, so an empty store gives empty headers
        // and lists.
        List<DFETeamStandingModel> rows = Realm.getDefaultInstance().where(DFETeamStandingModel.class)
                .equalTo("league_id", leagueId).equalTo("year", year).findAll();
        // Seeding the requested division and conference as the first keys of a LinkedHashMap puts
        // them first. Other groups follow in the order their first row appears.
        Map<String, List<DFETeamStandingModel>> divisions = groups(division);
        Map<String, List<DFETeamStandingModel>> conferences = groups(conference);
        for (DFETeamStandingModel row : rows) {
            group(divisions, row.getDivision()).add(row);
            group(conferences, row.getConference()).add(row);
        }
        // A requested name that no row belongs to leaves an empty seeded group. Removing it keeps
        // the headers and lists the same length.
        divisions.values().removeIf(List::isEmpty);
        conferences.values().removeIf(List::isEmpty);
        // The lists inside are the map's own objects, and keySet() and values() walk the same
        // LinkedHashMap order. So the headers built below line up index by index with these lists.
        ArrayList<List<DFETeamStandingModel>> divisionLists = new ArrayList<>(divisions.values());
        ArrayList<List<DFETeamStandingModel>> conferenceLists = new ArrayList<>(conferences.values());
        for (List<DFETeamStandingModel> list : divisionLists) {
            // b is compared before a, giving descending pct: pcts 0.5, 0.75 become 0.75, 0.5.
            list.sort((a, b) -> Float.compare(b.getPct(), a.getPct()));
        }
        for (List<DFETeamStandingModel> list : conferenceLists) {
            // Ascending seed, so seed 1 comes first.
            list.sort((a, b) -> Float.compare(a.getSeed(), b.getSeed()));
        }
        List<String> divisionHeaders = new ArrayList<>(divisions.keySet());
        List<String> conferenceHeaders = new ArrayList<>(conferences.keySet());
        DFEHttp.onMainThread(() -> callback.onComplete(divisionHeaders, divisionLists, conferenceHeaders, conferenceLists));
    }

    /**
     * A null or empty name means there is no preferred group to put first.
     */
    private static Map<String, List<DFETeamStandingModel>> groups(String first) {
        Map<String, List<DFETeamStandingModel>> groups = new LinkedHashMap<>();
        if (first != null && !first.isEmpty()) {
            groups.put(first, new ArrayList<>());
        }
        return groups;
    }

    /**
     * A HashMap accepts a null key, so rows with no division or conference are grouped together
     * under a null header.
     */
    private static List<DFETeamStandingModel> group(Map<String, List<DFETeamStandingModel>> groups, String name) {
        List<DFETeamStandingModel> group = groups.get(name);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(name, group);
        }
        return group;
    }

    private void query(Ask ask, RequestType requestType, DFEResultCallback callback) {
        // The stored reads, the network call and the store all run inside DFEHttp.inBackground;
        // only the callback goes to the main thread.
        DFEHttp.inBackground(() -> {
            List<?> result = null;
            ErrorModel error = null;
            if (requestType == RequestType.Database || requestType == RequestType.DatabaseElseNetwork) {
                result = stored(ask);
            }
            // For Network and NetworkElseDatabase, result is still null here, so they always ask
            // the endpoint. DatabaseElseNetwork asks only when the stored read found nothing, and
            // Database never asks.
            if (requestType != RequestType.Database && (result == null || result.isEmpty())) {
                try {
                    result = fetch(ask);
                    // Models are stored before the callback, so a later Database read sees them.
                    // For a model without a primary key, store() first deletes all its rows, so an
                    // empty reply empties that table.
                    databaseManager.store(ask.model, result);
                } catch (QueryException e) {
                    // Only NetworkElseDatabase falls back to stored rows. An empty fallback counts
                    // as failure, so the callback gets null with the endpoint's error rather than
                    // an empty list.
                    result = requestType == RequestType.NetworkElseDatabase ? stored(ask) : null;
                    if (result == null || result.isEmpty()) {
                        result = null;
                        error = e.error;
                    }
                }
            }
            List<?> answer = result;
            ErrorModel answerError = error;
            // After the steps above, the callback gets either a list (possibly empty) with a null
            // error, or null with an ErrorModel.
            DFEHttp.onMainThread(() -> callback.onComplete(answer, answerError));
        });
    }

    private List<?> stored(Ask ask) {
        // Uses the same filters, sort, order, limit and skip that graphql() sends. find() treats
        // limit -1 as no limit and skip -1 as no skip.
        return databaseManager.find(ask.model, ask.filters, ask.sort, ask.order, ask.limit, ask.skip);
    }

    /** Asks the endpoint; the parsed models, without nulls, in a new list. */
    private List<?> fetch(Ask ask) throws QueryException {
        DFEHttp.Reply reply;
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            // graphql() runs inside this try, so a reflection failure in selection() also becomes
            // a QueryException with status 0. JSONObject.put escapes the quotes that graphql() put
            // around string arguments.
            reply = DFEHttp.send("POST", String.valueOf(endpoint), headers, new JSONObject().put("query", ask.graphql()).toString());
        } catch (IOException | JSONException | RuntimeException e) {
            // No reply means status 0, and the exception's message becomes the error message.
            throw new QueryException(0, String.valueOf(e.getMessage()));
        }
        try {
            // The body is parsed before the status check, so an errors array in a non-2xx body
            // still supplies the message. A body that is not JSON throws here and is reported by
            // the catch below.
            JSONObject body = new JSONObject(reply.body);
            JSONArray errors = body.optJSONArray("errors");
            if (!reply.isSuccess() || errors != null) {
                // Uses the first error's message when there is one. For example, status 200 with
                // {"errors":[{"message":"bad arg"}]} gives QueryException(200, "bad arg");
                // otherwise the whole body is the message.
                String message = errors != null && errors.optJSONObject(0) != null
                        ? errors.optJSONObject(0).optString("message") : reply.body;
                throw new QueryException(reply.status, message);
            }
            // A reply without a data object throws JSONException, and the catch turns it into a
            // QueryException carrying the parser's message.
            JSONObject data = body.getJSONObject("data");
            Object value = data.opt(ask.root);
            List<Object> models = new ArrayList<>();
            // && binds before ||: only a non-empty array or an object is parsed. A null value, an
            // empty array or a scalar under the root gives an empty list, which is still passed to
            // store().
            if (value instanceof JSONArray && ((JSONArray) value).length() > 0 || value instanceof JSONObject) {
                // The custom-service entry's config is what the app reads as the service model's config text.
                JSONObject parsed = ask.controller == CallController.CUSTOMSERVICE ? ((JSONObject) value).getJSONObject("config") : data;
                // For every controller except CUSTOMSERVICE the whole data object is passed, so
                // JsonParser finds the root itself from the controller.
                models.addAll(JsonParser.getResponseList(ask.controller, parsed));
                // Removing a singleton null drops every null entry the parser returned.
                models.removeAll(Collections.singleton(null));
            }
            return models;
        } catch (JSONException | RuntimeException e) {
            // A 2xx reply reports the parse failure's message; any other reply reports its raw
            // body.
            throw new QueryException(reply.status, reply.isSuccess() ? String.valueOf(e.getMessage()) : reply.body);
        }
    }

    private static final class QueryException extends Exception {
        final ErrorModel error = new ErrorModel();

        QueryException(int status, String message) {
            super(message);
            // The same status fills both code fields, with 0 meaning no reply came.
            error.setErrorCode(status);
            error.setErrorStatusCode(status);
            error.setErrorMessage(message);
        }
    }

    /** One query: its root, model, parser, filters and paging. */
    private static final class Ask {
        final String root;
        final Class<? extends RealmObject> model;
        final CallController controller;
        final Map<String, Object> filters = new LinkedHashMap<>();
        String sort;
        String order;
        int limit = -1;
        /**
         * -1 means unset: graphql() leaves these out, and find() reads them as no limit and no
         * skip.
         */
        int skip = -1;

        Ask(String root, Class<? extends RealmObject> model, CallController controller) {
            this.root = root;
            this.model = model;
            this.controller = controller;
        }

        Ask arg(String name, Object value) {
            // Null and empty strings are dropped, so an unset id neither reaches the endpoint nor
            // filters stored rows. Numbers, including 0, are always kept.
            if (value != null && !"".equals(value)) {
                filters.put(name, value);
            }
            return this;
        }

        Ask page(String sort, String order, int limit, int skip) {
            // The values are stored as given; graphql() and find() each decide which ones take
            // effect.
            this.sort = sort;
            this.order = order;
            this.limit = limit;
            this.skip = skip;
            return this;
        }

        /** {@code { root(args) selection }}; the custom-service entry is asked for its config only. */
        String graphql() {
            // Works on a copy, so filters, which stored reads also use, never gets the paging
            // keys. The arguments come out as filters in insertion order, then sort, order, limit
            // and skip.
            Map<String, Object> args = new LinkedHashMap<>(filters);
            if (sort != null && !sort.isEmpty()) {
                args.put("sort", sort);
                if (order != null && !order.isEmpty()) {
                    // order is sent only together with a sort, and lower-cased: "DESC" becomes
                    // "desc".
                    args.put("order", order.toLowerCase());
                }
            }
            if (limit >= 0) {
                args.put("limit", limit);
            }
            if (skip >= 0) {
                args.put("skip", skip);
            }
            StringBuilder query = new StringBuilder("{ ").append(root);
            String separator = "(";
            for (Map.Entry<String, Object> arg : args.entrySet()) {
                Object value = arg.getValue();
                query.append(separator).append(arg.getKey()).append(": ")
                        .append(value instanceof Number ? value.toString() : JSONObject.quote(String.valueOf(value)));
                separator = ", ";
            }
            // The closing parenthesis is written only when "(" was, so an Ask without arguments
            // reads { config <selection> }.
            query.append(args.isEmpty() ? "" : ")").append(' ');
            // A model that is not a DFEBaseDataModel has no queryAll(), so the endpoint is asked
            // for its config field only.
            query.append(DFEBaseDataModel.class.isAssignableFrom(model) ? selection() : "{ config }");
            return query.append(" }").toString();
        }

        private String selection() {
            try {
                // Creates a temporary instance through the no-argument constructor only to read
                // its selection text. A reflection failure is rethrown as IllegalStateException.
                return ((DFEBaseDataModel) model.getDeclaredConstructor().newInstance()).queryAll();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
