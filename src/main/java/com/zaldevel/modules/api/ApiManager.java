/*
 * Serves as the data-access layer behind IApiInterface, pulling data from three kinds of source
 * and handing it to callers as app models, mostly through callbacks. CMS entries are queried
 * through the backend manager, with each content type name resolved from the stored config by
 * getCMSMapper; several of those fetches write the entries into the local database through
 * DMLQuery and then answer by reading them back through SelectQueries, so the stored copy doubles
 * as a fallback. Sports data (schedules, rosters, stats, standings) comes from the DFE query
 * manager, either as requests or as synchronous reads of the DFE database, and schedule reads keep
 * only visible games of the configured team. Other endpoints are REST requests built by the
 * backend manager's network helper and run through the DFE custom service. initialize must run
 * first, since it sets the context and device id the other methods use, and several schedule
 * methods also publish positions through static fields of SelectQueries.
 */
package com.zaldevel.modules.api;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.bratevan.sdk.CachePolicy;
import com.bratevan.sdk.Entry;
import com.bratevan.sdk.Query;
import com.bratevan.sdk.QueryResult;
import com.bratevan.sdk.QueryResultsCallBack;
import com.bratevan.sdk.ResponseType;
import com.bratevan.sdk.SingleQueryResultCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevel.Constant;
import com.zaldevel.R;
import com.zaldevel.frontend.component.broadcast.BroadcastApiCallback;
import com.zaldevel.frontend.component.broadcast.models.Broadcast;
import com.zaldevel.frontend.interfaces.IGamePlayerStat;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.models.AccessOrderDetailsModel;
import com.zaldevel.frontend.models.AccessPassQrCodeModel;
import com.zaldevel.frontend.models.AccessPaymentCheckoutModel;
import com.zaldevel.frontend.models.AccessProductInventoryModel;
import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.models.GameLeadersModel;
import com.zaldevel.frontend.models.OfferModel;
import com.zaldevel.frontend.models.OfferModel.UserType;
import com.zaldevel.frontend.models.ParkingDirectionModel;
import com.zaldevel.frontend.models.PurchasedModel;
import com.zaldevel.frontend.models.QuizModel;
import com.zaldevel.frontend.models.RepresentativeInfoModel;
import com.zaldevel.frontend.models.RewardWalletItemModel;
import com.zaldevel.frontend.models.TriviaModel;
import com.zaldevel.frontend.models.TriviaQuestionResultModel;
import com.zaldevel.frontend.models.TriviaRegisterVoteModel;
import com.zaldevel.frontend.models.UpcomingGameStatModel;
import com.zaldevel.frontend.models.WinnerCheckModel;
import com.zaldevel.modules.api.backend.BackendManager;
import com.zaldevel.modules.api.backend.IBackendInterface;
import com.zaldevel.modules.api.callbacks.ITeamLeadersCallback;
import com.zaldevel.modules.api.callbacks.ITeamSplitsCallback;
import com.zaldevel.modules.api.database.DatabaseManager;
import com.zaldevel.modules.api.database.IDatabaseInterface;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.EventDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberBenefitsDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.database.dbmodels.MenuDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.PlayByPlayDBModel;
import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.database.dbmodels.ShowingEventDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.database.dbmodels.TicketMasterDBModel;
import com.zaldevel.modules.api.database.operation.DMLQuery;
import com.zaldevel.modules.api.database.operation.SelectQueries;
import com.zaldevel.modules.api.modelinterfaces.IAccessCallback;
import com.zaldevel.modules.api.modelinterfaces.IAccessOrderDetailsCallback;
import com.zaldevel.modules.api.modelinterfaces.IAccessPaymentCheckoutCallback;
import com.zaldevel.modules.api.modelinterfaces.IAccessProductInventoryCallback;
import com.zaldevel.modules.api.modelinterfaces.IAdvTeamStatsCallback;
import com.zaldevel.modules.api.modelinterfaces.IAdvancePlayerStatsCallback;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.ICustomMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECoachCallback;
import com.zaldevel.modules.api.modelinterfaces.IEulaCallback;
import com.zaldevel.modules.api.modelinterfaces.IEventCallback;
import com.zaldevel.modules.api.modelinterfaces.IFeaturedCallback;
import com.zaldevel.modules.api.modelinterfaces.IFortressUserInfoCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameDetailsCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameLeader;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IGetNFCPassCallback;
import com.zaldevel.modules.api.modelinterfaces.ILatestCallback;
import com.zaldevel.modules.api.modelinterfaces.IMemberBenefitsCallBack;
import com.zaldevel.modules.api.modelinterfaces.IMemberCardCallback;
import com.zaldevel.modules.api.modelinterfaces.IMemberSubmit;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IMessagesInterface;
import com.zaldevel.modules.api.modelinterfaces.IOffersListCallBack;
import com.zaldevel.modules.api.modelinterfaces.IParkingDirection;
import com.zaldevel.modules.api.modelinterfaces.IPlayByPlayCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerAverageCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerLogCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerModelCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerStatCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayersCallback;
import com.zaldevel.modules.api.modelinterfaces.IQuizAnalyticsCallback;
import com.zaldevel.modules.api.modelinterfaces.IQuizCallback;
import com.zaldevel.modules.api.modelinterfaces.IRepresentativeInfoCallback;
import com.zaldevel.modules.api.modelinterfaces.IRewardWalletItemsCallback;
import com.zaldevel.modules.api.modelinterfaces.ISSOUrlCallback;
import com.zaldevel.modules.api.modelinterfaces.ISettingCallback;
import com.zaldevel.modules.api.modelinterfaces.ISponsorCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStandingCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStatsCallback;
import com.zaldevel.modules.api.modelinterfaces.ITriviaCallback;
import com.zaldevel.modules.api.modelinterfaces.ITriviaQuestionResultCallback;
import com.zaldevel.modules.api.modelinterfaces.ITriviaRegisterVoteCallback;
import com.zaldevel.modules.api.modelinterfaces.IUpcomingGameStat;
import com.zaldevel.modules.api.modelinterfaces.IUserRegisterCallback;
import com.zaldevel.modules.api.modelinterfaces.IWaitTimeCallback;
import com.zaldevel.modules.api.modelinterfaces.IWinnerCheckCallback;
import com.zaldevel.modules.api.wrappermodels.AdvancePlayerStatsModel;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.CustomMenuModel;
import com.zaldevel.modules.api.wrappermodels.EulaModel;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;
import com.zaldevel.modules.api.wrappermodels.PlayerAverageModel;
import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;
import com.zaldevel.modules.api.wrappermodels.PlayerStatModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.api.wrappermodels.TeamLeaderModel;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.api.wrappermodels.TeamSplitModel;
import com.zaldevel.modules.api.wrappermodels.TeamStatsModel;
import com.zaldevel.modules.api.wrappermodels.WaitTimeModel;
import com.zaldevel.modules.manager.Implementor;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.DFENetworkHelper;
import com.vellator.dfe.DFEQueryManager;
import com.vellator.dfe.callback.INCTeamStandingCallback;
import com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats;
import com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats;
import com.vellator.dfe.models.coach.DFECoachModel;
import com.vellator.dfe.models.config.DFEConfigCallback;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.customservice.DFEServiceModel;
import com.vellator.dfe.models.customservice.DFEServiceModelCallback;
import com.vellator.dfe.models.gamedetail.DFEGameDetailCallback;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderCallback;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogCallback;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayCallback;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.player.DFEPlayerModel;
import com.vellator.dfe.models.playeravg.DFEPlayerAverageModel;
import com.vellator.dfe.models.playerstats.DFEPlayerStatsModel;
import com.vellator.dfe.models.schedule.DFECurrentTeamScheduleCallback;
import com.vellator.dfe.models.schedule.DFEScheduleCallback;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.models.team.DFETeamModel;
import com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel;
import com.vellator.dfe.models.teamsplit.DFETeamSplitModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.models.teamstats.DFETeamStatsModel;
import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.networkservice.OnCompleteCallback;
import com.vellator.dfe.networkservice.RequestMethod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as a module under the Implementor lifecycle (initialize, perform, destroy) and as the
 * IApiInterface implementation the rest of the app calls. perform and destroy are empty, so
 * initialize is the only lifecycle step with an effect. Public methods fall into two kinds:
 * asynchronous ones that answer through a callback when a network or SDK request completes, and
 * synchronous ones that read data already held in the DFE or app database and return it directly,
 * sometimes still through a callback.
 */
public class ApiManager implements Implementor, IApiInterface {
    /**
     * Assigned only in initialize. Model constructors, AppSettings lookups and schedule filters
     * below all receive this value, so any call made before initialize passes them a null context.
     */
    private Context context;
    ArrayList<String> list = new ArrayList<>();
    /**
     * Read-side helper from the database manager. It is fetched again from getQuery() right before
     * each use instead of being kept, so any method may overwrite it and no method relies on a
     * value left by another.
     */
    SelectQueries queries;
    private CountDownTimer countDown;
    /**
     * Write-side helper from the database manager, fetched from getDMLQuery() before each table
     * write. createTableShowingEvent is the one method that uses it without fetching it first.
     */
    DMLQuery dmlQuery;
    /**
     * Both are held as Implementor and cast to IBackendInterface or IDatabaseInterface at each
     * use; the typed getters below cast them to their concrete classes instead.
     */
    private Implementor databaseManager, backendManager;
    /**
     * Query-string suffix built once in initialize from the device's Android id;
     * getRepresentativeInfo is the only method that appends it to a URL.
     */
    String dev_id;

    /**
     * Each manager gets this instance at construction, before any context exists; they receive a
     * context only when initialize runs, so constructing an ApiManager alone does not make it
     * usable.
     */
    public ApiManager () {
        backendManager = new BackendManager(this);
        databaseManager = new DatabaseManager(this);
    }

    @Override
    public void initialize(Context context) {
        // The backend manager is initialized before the database manager, and this object's own
        // context field is assigned only after both, so it is still unset while the managers run
        // their setup.
        backendManager.initialize(context);
        databaseManager.initialize(context);
        this.context = context;
        // The suffix begins with an ampersand, so it is meant to follow existing query parameters;
        // a URL ending in ?a=1 becomes ?a=1&dev_id= followed by the device id.
        dev_id = "&dev_id=" + AppUtils.getAndroidId(context);
    }

    @Override
    public void perform() {
    }

    @Override
    public void destroy() {
    }

    /**
     * Returns the backend manager as its concrete class. The cast cannot fail, because the field
     * is private and the constructor is the only place that assigns it, always with a
     * BackendManager.
     */
    public BackendManager getBackendManager() {
        return (BackendManager) backendManager;
    }

    /**
     * Same as getBackendManager for the database side; the constructor is the only writer of this
     * private field and always stores a DatabaseManager.
     */
    public DatabaseManager getDatabaseManager() {
        return (DatabaseManager) databaseManager;
    }

    /**
     * Picks a user id, stores it through ApiSharedPreference, and then calls back with null. The
     * DFE SDK's own unique id is preferred, and a local id is generated only when that id is null
     * or empty. The callback carries no data, so a caller that needs the id reads it back from
     * preferences after onCompletion.
     */
    public void registerUser(IUserRegisterCallback callback) {

        // This call passes the context to getInst, while the other DFE calls in this class use the
        // no-argument getInst().
        DFEQueryManager queryManager = DFEManager.getInst(context).getQueryManager();
        String uuId = queryManager.getUniqueSDKId(context);
        // Without an SDK id, build one from a random UUID and the current timestamp
        if (uuId == null || uuId.isEmpty()) {
            // Appending a formatted timestamp to the random UUID makes the generated id also
            // depend on the moment it was created, in the default locale's formatting.
            String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(new Date());
            uuId = UUID.randomUUID().toString();
            uuId = String.format("%s%s", uuId, timestamp);
            // Removes hyphens, plus signs, dots, carets, colons and commas, so only letters and
            // digits remain, including the literal T and Z of the pattern. For example a time part
            // T12:30:45.678Z becomes T123045678Z, and the UUID loses its four hyphens.
            uuId = uuId.replaceAll("[-+.^:,]", "");
        }
        ApiSharedPreference.setUserUID(context, uuId);
        callback.onCompletion(null);
        boolean isTM = !TextUtils.isEmpty(AppSettings.getTM_ID(context));
    }


    /**
     * Resolves the sponsor content type from stored config, queries it, writes every returned
     * entry into the local sponsor table, and answers with the sponsor row read back from that
     * table. Empty results and query errors both answer with (null, null).
     */
    @Override
    public void fetchSponsors(ISponsorCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperSponsors.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            // Each SDK entry is turned into its JSON form, so the DML layer builds
                            // rows from plain JSON rather than from SDK objects.
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        if (array.length() > 0) {
                            dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                            dmlQuery.createTableSponser(array, true);
                            queries = ((IDatabaseInterface) databaseManager).getQuery();
                            // The answer is read back from the database rather than built from the
                            // JSON, so the caller sees the data as it was stored.
                            SponsorDBModel model = queries.getSponser();
                            if (model != null) {
                                callback.onComplete(model, null);
                            }
                        } else {
                            callback.onComplete(null, null);
                        }
                    } else {
                        callback.onComplete(null, null);
                    }
                } else {
                    callback.onComplete(null, null);
                }

            }

        });

    }


    /**
     * Asks the DFE query manager for the app config, network first and database as fallback, and
     * wraps only the first row in a ConfigModel. An empty result and an error both answer with
     * (null, null), so a caller cannot tell them apart.
     */
    @Override
    public void fetchConfig(IConfigCallback callback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();
        queryManager.getConfig(null, RequestType.NetworkElseDatabase, new DFEConfigCallback() {
            @Override
            public void onCompletion(List<DFEConfigModel> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    if (list != null && list.size() > 0) {
                        // errorModel is known to be null in this branch, so passing it is the same
                        // as passing null.
                        callback.onComplete(new ConfigModel(context, list.get(0)), errorModel);
                    } else {
                        callback.onComplete(null, null);
                    }
                } else {
                    callback.onComplete(null, null);
                }
            }
        });
    }

    /**
     * Fetches the parking content type and builds a ParkingDirectionModel from its first entry
     * only, even if several exist. No entries, or an SDK error, answer with null.
     */
    @Override
    public void fetchParkingDirection(IParkingDirection goParkingCallback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperParking.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        ParkingDirectionModel model = new ParkingDirectionModel(object);
                        goParkingCallback.onComplete(model);
                    } else {
                        goParkingCallback.onComplete(null);
                    }

                } else {
                    goParkingCallback.onComplete(null);
                }

            }

        });
    }

    /**
     * Finds one trivia entry whose meta_data.trivia_status is either inprogress or scheduled. The
     * base query gets the two status queries through or(), so an entry matches if it satisfies
     * either one, and the referenced eula entry is embedded so TriviaModel can read it from the
     * same result.
     */
    @Override
    public void fetchTrivia(final ITriviaCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperTrivia.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        // Each alternative of the or() needs its own Query object for the same content type, so
        // two more are created from the same table name.
        Query inProgressQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        inProgressQuery.where("meta_data.trivia_status", "inprogress");
        Query scheduledQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        scheduledQuery.where("meta_data.trivia_status", "scheduled");
        ArrayList<Query> queries = new ArrayList<>();
        queries.add(inProgressQuery);
        queries.add(scheduledQuery);
        cmsQuery.or(queries);
        // With limit 1 and no sort set, which matching entry is returned, in-progress or
        // scheduled, is left to the default order of the CMS results.
        cmsQuery.limit(1);
        cmsQuery.includeReference("eula_to_refer");
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {

                    if (queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        TriviaModel model = new TriviaModel(object);
                        callback.onComplete(model);

                    } else {
                        callback.onComplete(null);
                    }

                } else {
                    callback.onComplete(null);
                }
            }

        });
    }

    /**
     * Builds the REST path by replacing the placeholders; for example triviaId t1 and
     * questionNumber 2 give /heat/trivia/t1/2. The same two values are also sent in params under
     * triviaUID and questionNo.
     */
    @Override
    public void fetchTriviaQuestionResult(String triviaId, String questionNumber, ITriviaQuestionResultCallback callback) {
        String path = "/heat/trivia/<trivia_id>/<question_number>".replace("<trivia_id>", triviaId).replace("<question_number>", questionNumber);
        HashMap<String, Object> params = new HashMap<>();
        params.put("triviaUID", triviaId);
        params.put("questionNo", questionNumber);
        // The first flag is false for the trivia, submit_stm, trivia analytics and wait-time
        // requests, and true for quiz analytics and every fortress path; what it controls is
        // decided inside getNetworkHelper.
        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(false, RequestMethod.GET, path, params, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                // Any non-empty body is parsed, whatever the HTTP code. A body that is not a JSON
                // object, or a model constructor that throws, is caught and reported as null, as
                // is an empty body.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        TriviaQuestionResultModel model = new TriviaQuestionResultModel(object);
                        callback.onComplete(model);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
        // The helper only describes the request; nothing is sent until it is handed to the DFE
        // custom service and executed.
        DFEManager.getInst().getCustomService().request(networkHelper).execute();
    }

    /**
     * Registers a vote with PUT; ids t1, 2 and 3 give /heat/trivia/t1/2/3, and the same three
     * values go into params. The response is handled the same way as in fetchTriviaQuestionResult.
     */
    @Override
    public void fetchTriviaRegisterVote(String triviaId, String questionNumber, String optionNumber, ITriviaRegisterVoteCallback callback) {

        String path = "/heat/trivia/<trivia_id>/<question_number>/<option_number>".replace("<trivia_id>", triviaId).replace("<question_number>", questionNumber).replace("<option_number>", optionNumber);
        HashMap<String, Object> params = new HashMap<>();
        params.put("triviaUID", triviaId);
        params.put("questionNo", questionNumber);
        params.put("optionNo", optionNumber);
        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(false, RequestMethod.PUT, path, params, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        TriviaRegisterVoteModel model = new TriviaRegisterVoteModel(object);
                        callback.onComplete(model);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(networkHelper).execute();
    }

    /**
     * Checks a user against a trivia's winners with GET to /heat/trivia/{trivia}/winner/{user}; an
     * empty or unparsable body gives null, otherwise a WinnerCheckModel built from the JSON.
     */
    @Override
    public void fetchPostTriviaWinner(String triviaId, String userId, IWinnerCheckCallback callback) {
        String path = "/heat/trivia/<trivia_id>/winner/<user_id>".replace("<trivia_id>", triviaId).replace("<user_id>", userId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("triviaUID", triviaId);
        params.put("userId", userId);

        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(false, RequestMethod.GET, path, params, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        WinnerCheckModel model = new WinnerCheckModel(object);
                        callback.onComplete(model);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(networkHelper).execute();
    }


    /**
     * Unlike fetchTrivia, only entries whose meta_data.trivia_status is inprogress match, so a
     * quiz that is only scheduled answers with null. The first match is used, with the eula
     * reference embedded.
     */
    @Override
    public void fetchQuiz(final IQuizCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperQuiz.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.where("meta_data.trivia_status", "inprogress");
        cmsQuery.limit(1);
        cmsQuery.includeReference(new String[]{"eula_to_refer"});
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        QuizModel model = new QuizModel(object);
                        callback.onComplete(model);
                    } else {
                        callback.onComplete(null);
                    }

                } else {
                    callback.onComplete(null);
                }

            }

        });
    }

    /**
     * Maps the signed-in user to an offer audience. A user that AppSettings does not flag as STM
     * is Non_STM. For an STM user the plan name in the stored user info picks the type through
     * getUserTypeFromValue, and STM_USERS is used when no user info is stored.
     */
    private OfferModel.UserType getUserType() {
        if (AppSettings.getSTMUser(context)) {
            UserType type;
            FortressUserModel body = AppSettings.getUserInfoResponse(context);
            if (body != null) {
                type = OfferModel.UserType.getUserTypeFromValue(body.theme.planName);
            } else {
                type = OfferModel.UserType.STM_USERS;
            }
            return type;
        } else {
            return OfferModel.UserType.Non_STM;
        }
    }

    /**
     * Fetches offer widgets for the current audience and converts each entry to an OfferModel. The
     * callback always receives a list, empty when nothing matched or the query failed, and never
     * an error object, so callers test the size rather than null.
     */
    @Override
    public void fetchOffersList(final IOffersListCallBack callBack) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperOffersWidget.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        // Without a TM login, or for a user not flagged as STM, only entries whose members field
        // is Non_STM match. An STM user with stored info matches both their plan type and the
        // generic STM type; one without stored info matches only the generic type.
        if (AppSettings.getTMLogin(context)) {
            if (AppSettings.getSTMUser(context)) {
                FortressUserModel body = AppSettings.getUserInfoResponse(context);
                if (body != null) {
                    UserType type = OfferModel.UserType.getUserTypeFromValue(body.theme.planName);
                    cmsQuery.containedIn("members", new String[]{type.getValue(), UserType.STM_USERS.getValue()});
                } else {
                    cmsQuery.where("members", UserType.STM_USERS.getValue());
                }
            } else {
                cmsQuery.where("members", UserType.Non_STM.getValue());
            }
        } else {
            cmsQuery.where("members", UserType.Non_STM.getValue());
        }

        // The referenced offer entries are embedded so each OfferModel is complete from this one
        // request.
        cmsQuery.includeReference(new String[]{"offers"});
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                List<OfferModel> offerList = new ArrayList<>();
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        List<OfferModel> models = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            jsonArray.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            OfferModel model = new OfferModel(obj);
                            models.add(model);
                        }
                        // With several offers, the generic STM offer is left out
                        if (models.size() > 1) {
                            // For example, results for a plan type and for STM_USERS keep only the
                            // plan offer, while a single STM_USERS result is kept as it is because
                            // the size test fails.
                            for (OfferModel model : models) {
                                if (!OfferModel.UserType.STM_USERS.getValue().equalsIgnoreCase(model.members)) {
                                    offerList.add(model);
                                }
                            }
                        } else {
                            offerList.addAll(models);
                        }
                    }
                }
                callBack.onComplete(offerList, null);
            }

        });
    }

    /**
     * Refreshes member benefits from the CMS and always answers from the local table. On success
     * the entries replace what is stored and are read back; when the query returns nothing or
     * fails, whatever was stored earlier is returned, which is empty on a first run. The order of
     * the returned list is the one getMemberBenefits reads, not necessarily this ascending order
     * sort.
     */
    @Override
    public void fetchMemberBenefits(final IMemberBenefitsCallBack callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperMembersBenefits.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.ascending("order");
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                        // The table is written before the read that follows, so the callback sees
                        // the entries just fetched rather than older rows.
                        dmlQuery.createMemberBenefits(array, true);
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        List<MemberBenefitsDBModel> models = queries.getMemberBenefits();
                        callback.onComplete(models, null);
                    } else {
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        List<MemberBenefitsDBModel> models = queries.getMemberBenefits();
                        callback.onComplete(models, null);
                    }


                } else {
                    queries = ((IDatabaseInterface) databaseManager).getQuery();
                    List<MemberBenefitsDBModel> models = queries.getMemberBenefits();
                    callback.onComplete(models, null);
                }

            }

        });
    }


    /**
     * Same refresh-then-read pattern as fetchMemberBenefits, except that only the first CMS entry
     * is stored; empty results and errors answer from whatever member card rows are already
     * stored.
     */
    @Override
    public void fetchMemberCard(final IMemberCardCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperMemberCard.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                        dmlQuery.createMemberCard(object, true);
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        List<MemberCardDBModel> models = queries.getMemberCard();
                        callback.onComplete(models, null);
                    } else {
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        List<MemberCardDBModel> models = queries.getMemberCard();
                        callback.onComplete(models, null);
                    }
                } else {

                    queries = ((IDatabaseInterface) databaseManager).getQuery();
                    List<MemberCardDBModel> models = queries.getMemberCard();
                    callback.onComplete(models, null);
                }

            }

        });

    }


    /**
     * Synchronous: reads the config the DFE SDK has stored and calls back only when at least one
     * row exists; with no stored config the callback is never invoked, so callers must not wait on
     * it in that case.
     */
    @Override
    public void getConfig(IConfigCallback callback) {
        List<DFEConfigModel> configModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEConfigModel.class, null);
        if (configModel != null && configModel.size() > 0) {
            callback.onComplete(new ConfigModel(context, configModel.get(0)), null);
        }

    }


    /**
     * Reads one field of the first stored config row through SelectQueries. It returns an empty
     * string when no config is stored, so a missing config and an empty value look the same to the
     * caller.
     */
    @Override
    public String getConfig(String field) {
        List<DFEConfigModel> configModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEConfigModel.class, null);
        String value = "";
        if (configModel != null && configModel.size() > 0) {
            queries = ((IDatabaseInterface) databaseManager).getQuery();
            value = queries.getConfig(field, new ConfigDBModel(context, configModel.get(0)));
        }
        return value;
    }

    /**
     * Same lookup as getConfig(String) but through getRadioConfig, with the same empty-string
     * default when no config row exists.
     */
    @Override
    public String getRadioConfig(String field) {
        List<DFEConfigModel> configModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEConfigModel.class, null);
        String value = "";
        if (configModel != null && configModel.size() > 0) {
            queries = ((IDatabaseInterface) databaseManager).getQuery();
            value = queries.getRadioConfig(field, new ConfigDBModel(context, configModel.get(0)));
        }
        return value;
    }

    /**
     * Returns false when no config row is stored; otherwise the value comes from getHideRadio on
     * the first row.
     */
    @Override
    public boolean getHideRadio() {
        List<DFEConfigModel> configModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEConfigModel.class, null);
        boolean hidden = false;
        if (configModel != null && configModel.size() > 0) {
            queries = ((IDatabaseInterface) databaseManager).getQuery();
            hidden = queries.getHideRadio(new ConfigDBModel(context, configModel.get(0)));
        }
        return hidden;

    }

    /**
     * Translates a mapper key from ConfigDBModel.Config into the content type name held in the
     * stored config. Every CMS fetch in this class starts here, so with no stored config the name
     * is an empty string and the query that follows is built with it.
     */
    public String getCMSMapper(String field) {
        List<DFEConfigModel> configModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEConfigModel.class, null);
        String value = "";
        if (configModel != null && configModel.size() > 0) {
            queries = ((IDatabaseInterface) databaseManager).getQuery();
            value = queries.getCMSMapperConfig(field, new ConfigDBModel(context, configModel.get(0)));
        }
        return value;
    }

    /**
     * Reads one sponsor field from the local table that fetchSponsors writes; no network request
     * is made.
     */
    public String getSponsors(String field) {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getSponsors(field);

    }


    /**
     * Reads play-by-play rows for one game id from the DFE database only. An unknown id or an
     * empty database gives an empty list, never null.
     */
    @Override
    public List<PlayByPlayModel> getPlayByPlay(String gid) {
        List<PlayByPlayModel> playByPlayModelList = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("gid", gid);
        List<DFEPlayByPlayModel> modelList = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEPlayByPlayModel.class, param);
        if (modelList != null && modelList.size() > 0) {
            for (DFEPlayByPlayModel model : modelList) {
                playByPlayModelList.add(new PlayByPlayModel(model));
            }
        }
        return playByPlayModelList;
    }


    /**
     * Picks the menu entry with the highest android_version that is not above ApiConstant.VERSION:
     * the filter keeps versions up to VERSION, the descending sort puts the highest first, and
     * limit 1 keeps that one. With stored versions 3, 5 and 8 and VERSION 6, the entry for 5 is
     * chosen.
     */
    @Override
    public void fetchMenu(final IMenuCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperAppMenu.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.lessThanOrEqualTo("android_version", ApiConstant.VERSION);
        cmsQuery.descending("android_version");
        // Each path embeds the section entries of one menu group, so the stored menu carries its
        // sections inline and needs no follow-up requests.
        cmsQuery.includeReference(new String[]{
                "home.menu_items.section", "home.left_button_menu.section", "home.heat_button_menu.menu_items.section", "home.right_button_menu.section",
                "team.menu_items.section", "arena.menu_items.section", "game.menu_items.section", "player.menu_items.section",
                "coach.menu_items.section", "members.stm_menu_items.section", "members.menu_items.section", "access.menu_items.section",
                "shortcut_menu.menu_items.section", "wallet.menu_items.section"
        });
        cmsQuery.limit(1);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        // The chosen entry is written to the menu table and the answer is read
                        // back from it. When the query is empty or fails, the menu stored earlier
                        // is returned instead, or null if none was ever stored.
                        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                        dmlQuery.createTableMenu(object, true);
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        List<MenuDBModel> models = queries.getMenu();
                        MenuModel model = null;
                        if (models != null && models.size() > 0) {
                            model = new MenuModel(models.get(0));
                        }
                        callback.onComplete(model, null);
                    } else {
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        List<MenuDBModel> models = queries.getMenu();
                        MenuModel model = null;
                        if (models != null && models.size() > 0) {
                            model = new MenuModel(models.get(0));
                        }
                        callback.onComplete(model, null);
                    }


                } else {
                    queries = ((IDatabaseInterface) databaseManager).getQuery();
                    List<MenuDBModel> models = queries.getMenu();
                    MenuModel model = null;
                    if (models != null && models.size() > 0) {
                        model = new MenuModel(models.get(0));
                    }
                    callback.onComplete(model, null);
                }

            }

        });

    }

    /**
     * Stores the first messages entry and answers with a model built directly from its JSON.
     * Unlike the menu and settings fetches, an empty result or an error answers with null rather
     * than the stored copy, which getMessages can still read.
     */
    @Override
    public void fetchMessages(IMessagesInterface callback) {

        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperMessages.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        // The model is built from the JSON before the table write, so the answer
                        // does not depend on reading the row back.
                        MessagesDBModel dbModel = new MessagesDBModel(context, object);
                        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                        dmlQuery.createTableMessages(object, true);
                        callback.onComplete(dbModel, null);
                    } else {
                        callback.onComplete(null, null);
                    }


                } else {
                    callback.onComplete(null, null);
                }

            }

        });
    }

    /**
     * Builds an EulaModel from the first entry of the eula content type. No entries, a null JSON
     * form or an SDK error all answer with (null, null).
     */
    @Override
    public void fetchEulaAgreement(final IEulaCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperEula.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        if (object != null) {
                            EulaModel model = new EulaModel(object);
                            callback.onComplete(model, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    } else {
                        callback.onComplete(null, null);

                    }

                } else {
                    callback.onComplete(null, null);

                }

            }

        });
    }

    /**
     * Builds the featured query as: entries shown on Android or not shown on iOS, and for users
     * not flagged as STM also stm_users false. An STM user gets no stm_users filter and so sees
     * both kinds. For example, an entry with show_on_android false and show_on_ios true never
     * matches.
     */
    @Override
    public void fetchFeatured(IFeaturedCallback featuredCallback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperFeatured.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        // Each alternative of the or() needs its own Query object, so the content type name is
        // resolved again through getCMSMapper for each.
        Query androidQuery = ((IBackendInterface) backendManager).getContentStackQuery(getCMSMapper(ConfigDBModel.Config.CMSMapperFeatured.getValue()));
        androidQuery.where("show_on_android", true);
        Query notOnIosQuery = ((IBackendInterface) backendManager).getContentStackQuery(getCMSMapper(ConfigDBModel.Config.CMSMapperFeatured.getValue()));
        notOnIosQuery.where("show_on_ios", false);

        ArrayList<Query> orQueries = new ArrayList<>();

        orQueries.add(androidQuery);
        orQueries.add(notOnIosQuery);

        cmsQuery.or(orQueries);

        boolean stmUsers = AppSettings.getSTMUser(context);
        if (!stmUsers) {
            cmsQuery.where("stm_users", stmUsers);

        }
        // These paths embed both content slots with their labels, authors, banner ads and deep
        // links, plus the banner carousel with its ads and advertisers, so getFeature can build
        // complete items from the stored JSON.
        cmsQuery.includeReference(new String[]{
                "content_1", "content_2", "content_1.category_label", "content_1.feed_type.article.author",
                "content_1.feed_type.article.banner_ad", "content_1.feed_type.deep_link.deep_link_url", "content_2.category_label",
                "content_2.feed_type.article.author", "content_2.feed_type.article.banner_ad", "content_2.feed_type.deep_link.deep_link_url",
                "banner_ad_carousel", "banner_ad_carousel.banner_ad", "banner_ad_carousel.banner_ad.advertiser"});
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }

                        if (array.length() > 0) {
                            dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                            // On success the result is written to the featured table and the
                            // answer is read back from it; every other branch answers with
                            // whatever getFeature already holds.
                            dmlQuery.createFeaturedTable(array, true);
                            queries = ((IDatabaseInterface) databaseManager).getQuery();
                            featuredCallback.onComplete(queries.getFeature(), null);
                        } else {

                            queries = ((IDatabaseInterface) databaseManager).getQuery();
                            featuredCallback.onComplete(queries.getFeature(), null);
                        }

                    } else {

                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        featuredCallback.onComplete(queries.getFeature(), null);
                    }


                } else {
                    queries = ((IDatabaseInterface) databaseManager).getQuery();
                    featuredCallback.onComplete(queries.getFeature(), null);

                }

            }

        });
    }

    /**
     * Fetches the feed entry with the given uid and turns it into LatestModel items. The callback
     * always receives a list, empty on an error or when nothing matches, and never an error
     * object.
     */
    @Override
    public void fetchFeed(String uid, final ILatestCallback latestCallback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperFeeds.getValue());
        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.where("uid", uid);
        cmsQuery.includeReference(new String[]{
                "category_label", "feed_type.article.author",
                "feed_type.deep_link.deep_link_url", "feed_type.article.banner_ad"});
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                List<LatestModel> latestModels = new ArrayList<>();
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // Only JSON objects become models; any other element is skipped
                                // rather than failing the whole list.
                                if (array.opt(i) instanceof JSONObject) {
                                    JSONObject object = array.optJSONObject(i);
                                    LatestModel latestModel = new LatestModel(object);
                                    latestModels.add(latestModel);
                                }
                            }
                        }
                        latestCallback.onComplete(latestModels, null);

                    } else {
                        latestCallback.onComplete(latestModels, null);
                    }

                } else {
                    latestCallback.onComplete(latestModels, null);
                }

            }

        });
    }

    /**
     * Posts the given JSON as the request body to /heat/app/submit_stm and passes the raw response
     * text on; an empty body gives null. Neither the HTTP code nor the exception reaches the
     * caller.
     */
    @Override
    public void submitMember(JSONObject object, final IMemberSubmit callBack) {
        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(false, RequestMethod.POST, "/heat/app/submit_stm", null, object, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    callBack.onComplete(response, null);
                } else {
                    callBack.onComplete(null, null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(helper).execute();

    }

    /**
     * Requests sign-in data for a member reference and answers with the JSON text of the
     * response's result object; a body of {"result":{"a":1}} yields the string {"a":1}. A missing
     * result object, invalid JSON or an empty body give null.
     */
    @Override
    public void getSSOUrl(String memberRef, final ISSOUrlCallback callBack) {

        String path = "/heat/fortress/member_access/sso_login/<user_id>".replace("<user_id>", memberRef);
        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(true, RequestMethod.GET, path, null, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONObject result_object = obj.optJSONObject("result");
                        if (result_object != null) {
                            callBack.onComplete(result_object.toString(), null);
                        } else {
                            callBack.onComplete(null, null);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        callBack.onComplete(null, null);
                    }
                } else {
                    callBack.onComplete(null, null);
                }

            }
        });
        DFEManager.getInst().getCustomService().request(helper).execute();
    }


    /**
     * Posts trivia analytics and gives the caller no answer: a non-empty response is parsed and
     * then discarded, and a parse failure is only printed.
     */
    @Override
    public void setTriviaAnalytics(JSONObject object) {
        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(false, RequestMethod.POST, "/heat/trivia/analytics", null, object, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        DFEManager.getInst().getCustomService().request(helper).execute();

    }

    /**
     * Logs the request JSON and a non-empty response at debug level under the ApiManager tag, and
     * hands back the raw response text, or null for an empty body.
     */
    @Override
    public void sendQuizAnalytics(JSONObject object, final IQuizAnalyticsCallback callback) {
        Log.d("ApiManager", "Request Json: " + object.toString());
        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(true, RequestMethod.POST, "/heat/quiz/analytics", null, object, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    Log.d("ApiManager", "Result Json: " + response);
                    callback.onComplete(response);
                } else {
                    callback.onComplete(null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(networkHelper).execute();
    }

    /**
     * Fetches the user record for a member reference, sending the same value as a path segment and
     * as externalRef, and passes back the raw JSON string for the caller to parse; an empty body
     * gives null.
     */
    @Override
    public void getFortressUserInfo(String memberRef, final IFortressUserInfoCallback callback) {
        String path = "/heat/fortress/member_access/user/<user_id>".replace("<user_id>", memberRef);
        HashMap<String, Object> params = new HashMap<>();
        params.put("externalRef", memberRef);
        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(true, RequestMethod.GET, path, params, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    callback.onComplete(response, null);
                } else {
                    callback.onComplete(null, null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(networkHelper).execute();

    }

    /**
     * Fetches an NFC pass for a TM id and member id, both placed in the path, and passes the raw
     * response text on; an empty body gives null.
     */
    @Override
    public void getNFCPass(String tmId, String memberId, final IGetNFCPassCallback callback) {
        String path = "/heat/fortress/member_access/nfcpass/<tm_id>/<member_id>".replace("<tm_id>", tmId).replace("<member_id>", memberId);
        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(true, RequestMethod.GET, path, null, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    callback.onComplete(response, null);
                } else {
                    callback.onComplete(null, null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(networkHelper).execute();

    }

    /**
     * Looks up one event by uid, adds it to the local event table without clearing it, then reads
     * that event back by id; the callback gets a one-element list. fetchEvents, by contrast,
     * clears the table first.
     */
    @Override
    public void fetchEvent(String eventId, final IEventCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperEvents.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.where("uid", eventId);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                        dmlQuery.createTableEvent(queryResult.getResultObjects(), true);
                        // The event is read back through getEvent, so the model reflects the
                        // stored row rather than the raw SDK entry.
                        EventModel model = getEvent(eventId);
                        ArrayList<EventModel> eventModels = new ArrayList<>();
                        eventModels.add(model);
                        callback.onComplete(eventModels, null);
                    } else {
                        callback.onComplete(null, null);
                    }
                } else {
                    callback.onComplete(null, null);
                }

            }

        });
    }

    /**
     * Uses the same version selection as fetchMenu: the entry with the highest android_version not
     * above ApiConstant.VERSION. The selected entry is stored and the answer always comes from the
     * local settings table, so an empty result or an error falls back to the settings stored
     * before.
     */
    @Override
    public void fetchSetting(final ISettingCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperSettings.getValue());

        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.lessThanOrEqualTo("android_version", ApiConstant.VERSION);
        cmsQuery.descending("android_version");
        cmsQuery.limit(1);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                        dmlQuery.createTableSetting(object, true);
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        SettingsModel models = queries.getSetting();
                        callback.onComplete(models);
                    } else {
                        queries = ((IDatabaseInterface) databaseManager).getQuery();
                        SettingsModel models = queries.getSetting();
                        callback.onComplete(models);
                    }


                } else {
                    queries = ((IDatabaseInterface) databaseManager).getQuery();
                    SettingsModel models = queries.getSetting();
                    callback.onComplete(models);
                }

            }

        });

    }

    /**
     * Synchronous read of the settings that fetchSetting stores; no request is made.
     */
    public SettingsModel getSettings() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getSetting();
    }

    /**
     * Requests play-by-play for one game, sorted by evt descending, with the caller choosing
     * network or database through requestType. Each row is wrapped in a PlayByPlayModel; an error
     * or an empty list both give null.
     */
    @Override
    public void fetchPlayByPlay(String game_id, RequestType requestType, final IPlayByPlayCallback playByPlayCallback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();
        queryManager.getPlayByPlay(null, game_id, "", "evt", "DESC", -1, -1, requestType, new DFEPlayByPlayCallback() {
            @Override
            public void onCompletion(List<DFEPlayByPlayModel> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    if (list != null && list.size() > 0) {
                        List<PlayByPlayModel> playByPlayModels = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            playByPlayModels.add(new PlayByPlayModel(list.get(i)));
                        }
                        playByPlayCallback.onComplete(playByPlayModels);
                    } else {
                        playByPlayCallback.onComplete(null);
                    }
                } else {
                    playByPlayCallback.onComplete(null);
                }
            }
        });
    }

    /**
     * Pages through feed entries not hidden from the latest list, newest published_date first.
     * currentResult is how many entries the caller already has and limit is the page size, so
     * limit 10 with currentResult 20 returns entries 21 to 30. The callback always gets a list,
     * empty on an error.
     */
    @Override
    public void fetchLatest(final int limit, final int currentResult, final ILatestCallback latestCallback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperFeeds.getValue());
        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.skip(currentResult);
        cmsQuery.limit(limit);
        cmsQuery.where("hide_from_latest", false);
        cmsQuery.descending("published_date");
        cmsQuery.includeReference(new String[]{
                "category_label", "feed_type.article.author",
                "feed_type.deep_link.deep_link_url", "feed_type.article.banner_ad"}
        );
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                List<LatestModel> latestModels = new ArrayList<>();
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                if (array.opt(i) instanceof JSONObject) {
                                    JSONObject object = array.optJSONObject(i);
                                    LatestModel latestModel = new LatestModel(object);
                                    latestModels.add(latestModel);
                                }
                            }
                        }
                        latestCallback.onComplete(latestModels, null);

                    } else {
                        latestCallback.onComplete(latestModels, null);
                    }

                } else {
                    latestCallback.onComplete(latestModels, null);
                }

            }

        });


    }

    /**
     * Loads a team's roster for a year and league, sorted by ln ascending, and drops players whose
     * isHide is set. An error or an empty response gives null, but a response in which every
     * player is hidden gives an empty list.
     */
    @Override
    public void fetchPlayers(String team_id, String league_id, int year, RequestType requestType, final IPlayersCallback playersCallback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();

        queryManager.getPlayers(null, team_id, year, league_id, null, "ln", "ASC", -1, -1, requestType, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<PlayersModel> playersModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {

                        for (int i = 0; i < list.size(); i++) {
                            // Each element is cast to DFEPlayerModel, so the list from getPlayers
                            // is expected to hold only player models.
                            PlayersModel model = new PlayersModel((DFEPlayerModel) list.get(i));
                            if (!model.isHide) {
                                playersModels.add(model);
                            }

                        }

                        playersCallback.onComplete(playersModels);
                    } else {
                        playersCallback.onComplete(null);
                    }
                } else {
                    playersCallback.onComplete(null);
                }
            }
        });
    }


    /**
     * Loads a team's coaches for a year and league with no sort fields and drops hidden ones. As
     * with fetchPlayers, an error or empty response gives null, while all-hidden results give an
     * empty list.
     */
    @Override
    public void fetchCoaches(String team_id, String league_id, int year, RequestType requestType, final IDFECoachCallback coachCallback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();

        queryManager.getCoaches(null, team_id, year, league_id, null, "", "", -1, -1, requestType, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<CoachModel> coachModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {

                        for (int i = 0; i < list.size(); i++) {
                            CoachModel model = new CoachModel((DFECoachModel) list.get(i));
                            if (!model.isHide) {
                                coachModels.add(model);
                            }
                        }

                        coachCallback.onComplete(coachModels);
                    } else {
                        coachCallback.onComplete(null);
                    }
                } else {
                    coachCallback.onComplete(null);
                }
            }
        });
    }

    /**
     * Loads a team's schedule for a year and league through requestType and wraps every row in a
     * GameScheduleModel, hidden games included; an error or an empty result gives null.
     */
    @Override
    public void fetchGameSchedule(String team_id, int year, String leagueId, RequestType requestType, final IGameScheduleCallback gameScheduleCallback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();
        queryManager.getGameSchedules(null, team_id, "", "", -1, -1, year, leagueId, null, "", "", requestType, new DFEScheduleCallback() {
            @Override
            public void onCompletion(List<DFEScheduleModel> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    if (list != null && list.size() > 0) {
                        List<GameScheduleModel> gameScheduleDBModel = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            gameScheduleDBModel.add(new GameScheduleModel(context, list.get(i)));
                        }
                        gameScheduleCallback.onComplete(gameScheduleDBModel);
                    } else {
                        gameScheduleCallback.onComplete(null);
                    }
                } else {
                    gameScheduleCallback.onComplete(null);
                }
            }
        });
    }

    /**
     * Synchronous despite the callback: reads stored schedule rows for the configured team, keeps
     * visible games that include the team according to isHeatTeamPresentInDFESchedule, sorts them
     * by dateISO ascending, and calls back at once. The list is empty, never null, when nothing
     * matches.
     */
    @Override
    public void getGameSchedule(int year, String leagueId, final IGameScheduleCallback gameScheduleCallback) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", leagueId);
        arg.put("hide", false);
        // The configured team id is given for both the home and the visiting side; each row is
        // still checked for the team below before it is used.
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        List<DFEScheduleModel> dfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        List<GameScheduleModel> gameScheduleDBModelList = new ArrayList<>();
        if (dfeScheduleModel != null) {
            for (int i = 0; i < dfeScheduleModel.size(); i++) {
                if (!dfeScheduleModel.get(i).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, dfeScheduleModel.get(i))) {
                    gameScheduleDBModelList.add(new GameScheduleModel(context, dfeScheduleModel.get(i)));
                }
            }
        }
        Collections.sort(gameScheduleDBModelList, (first, second) -> first.dateISO.compareTo(second.dateISO));
        gameScheduleCallback.onComplete(gameScheduleDBModelList);
    }


    /**
     * Asks the DFE scorecard for the configured team and wraps every returned game. currentIndex
     * is stored in the static SelectQueries.currentGamePosition for other code to read. With no
     * games the callback gets an empty list and the static position keeps its old value.
     */
    @Override
    public void getCurrentPreviousNextDayGame(final IGameScheduleCallback gameScheduleCallback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();

        queryManager.getScorecard(AppSettings.getConfigTeamId(context), new DFECurrentTeamScheduleCallback() {
            @Override
            public void onCompletion(ArrayList<DFEScheduleModel> list, int currentIndex, Error error) {
                List<GameScheduleModel> dfeScheduleModel = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    SelectQueries.currentGamePosition = currentIndex;
                    for (int j = 0; j < list.size(); j++) {
                        GameScheduleModel scheduleModel = new GameScheduleModel(context, list.get(j));
                        dfeScheduleModel.add(scheduleModel);
                    }
                    // A scorecard of exactly one game at index 0 gets the team's next game
                    // appended when its status is 1, so such a scorecard yields two entries; with
                    // status other than 1, or no next game, it stays at one.
                    if (SelectQueries.currentGamePosition == 0 && list.size() == 1) {
                        DFEScheduleModel model = DFEManager.getInst().getQueryManager().getNextGame(AppSettings.getConfigTeamId(context));
                        if (model != null && model.getGameStatus() == 1) {
                            dfeScheduleModel.add(new GameScheduleModel(context, model));
                        }
                    }
                }
                gameScheduleCallback.onComplete(dfeScheduleModel);
            }
        });
    }

    /**
     * Synchronous lookup of stored schedule rows with the given game id, handed to the callback at
     * once; no match gives an empty list.
     */
    @Override
    public void getGameScheduleByGameId(String gameId, final IGameScheduleCallback gameScheduleCallback) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("gid", gameId);
        List<DFEScheduleModel> dfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, args);
        List<GameScheduleModel> gameScheduleDBModel = new ArrayList<>();
        if (dfeScheduleModel != null && dfeScheduleModel.size() > 0) {
            for (int i = 0; i < dfeScheduleModel.size(); i++) {
                gameScheduleDBModel.add(new GameScheduleModel(context, dfeScheduleModel.get(i)));
            }
        }
        gameScheduleCallback.onComplete(gameScheduleDBModel);

    }

    /**
     * Same lookup as the callback form, returned directly; the list is empty, never null, when the
     * id is unknown.
     */
    @Override
    public List<GameScheduleModel> getGameScheduleByGameId(String gameId) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("gid", gameId);
        List<DFEScheduleModel> dfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, args);
        List<GameScheduleModel> gameScheduleDBModel = new ArrayList<>();
        if (dfeScheduleModel != null && dfeScheduleModel.size() > 0) {
            for (int i = 0; i < dfeScheduleModel.size(); i++) {
                gameScheduleDBModel.add(new GameScheduleModel(context, dfeScheduleModel.get(i)));
            }
        }
        return gameScheduleDBModel;
    }


    /**
     * Returns one GameScheduleDBModel per month: the first visible team game of each month in date
     * order. It also stores, in the static SelectQueries.scrollToCount under the year's digits
     * followed by leagueId, the index in the sorted list where each month starts. Sorted rows
     * Oct-a, Oct-b, Nov-hidden, Nov-c give two models and positions [0, 3]; the hidden row still
     * counts toward the index.
     */
    @Override
    public List<GameScheduleDBModel> getTeamScheduleDistinctMonth(int year, String leagueId) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", leagueId);
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        List<DFEScheduleModel> tempDfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        List<GameScheduleDBModel> gameScheduleDBModelList = new ArrayList<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        if (tempDfeScheduleModel != null && tempDfeScheduleModel.size() > 0) {

            // Sorting by game date before the scan makes the first game seen for each month the
            // earliest one of that month.
            Collections.sort(tempDfeScheduleModel, (first, second) -> first.getgameISODate().compareTo(second.getgameISODate()));
            ArrayList<Integer> monthStartPositions = new ArrayList<>();

            for (int j = 0; j < tempDfeScheduleModel.size(); j++) {
                if (!tempDfeScheduleModel.get(j).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, tempDfeScheduleModel.get(j))) {
                    GameScheduleDBModel scheduleModel = new GameScheduleDBModel(context, tempDfeScheduleModel.get(j));
                    // The month key joins easternTimeYear and easternTimeMonth; a key already
                    // present means the month has its first game, so later games of that month are
                    // skipped.
                    if (hashMap.get(scheduleModel.easternTimeYear + scheduleModel.easternTimeMonth) == null) {
                        monthStartPositions.add(j);
                        hashMap.put(scheduleModel.easternTimeYear + scheduleModel.easternTimeMonth, scheduleModel);
                        gameScheduleDBModelList.add(scheduleModel);
                    }
                }
            }
            // Nothing is stored when the query returns no rows, so an older entry under the same
            // key is kept.
            SelectQueries.scrollToCount.put(year + leagueId, monthStartPositions);
        }

        return gameScheduleDBModelList;
    }


    /**
     * Groups visible team games by month and numbers the groups 0, 1, 2 in date order. The
     * LinkedHashMap keeps months in first-seen order, which after the ascending sort is calendar
     * order, so rows Oct-a, Oct-b, Nov-c give {0:[a, b], 1:[c]}. Month start positions are stored
     * in SelectQueries.scrollToCount the same way as in getTeamScheduleDistinctMonth.
     */
    @Override
    public HashMap<Integer, List<GameScheduleModel>> getGameScheduleForCalendar(int year, String leagueId) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", leagueId);
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        HashMap<Integer, List<GameScheduleModel>> gameScheduleDBModelHashMap = new LinkedHashMap<>();
        HashMap<String, Object> hashMap = new LinkedHashMap<>();
        List<DFEScheduleModel> tempDfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        if (tempDfeScheduleModel != null && tempDfeScheduleModel.size() > 0) {
            Collections.sort(tempDfeScheduleModel, (first, second) -> first.getgameISODate().compareTo(second.getgameISODate()));
            ArrayList<Integer> monthStartPositions = new ArrayList<>();

            for (int j = 0; j < tempDfeScheduleModel.size(); j++) {
                if (!tempDfeScheduleModel.get(j).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, tempDfeScheduleModel.get(j))) {


                    GameScheduleModel scheduleModel = new GameScheduleModel(context, tempDfeScheduleModel.get(j));
                    if (hashMap.get(scheduleModel.easternTimeYear + scheduleModel.easternTimeMonth) == null) {
                        List<GameScheduleModel> scheduleModelList = new ArrayList<>();
                        scheduleModelList.add(scheduleModel);
                        hashMap.put(scheduleModel.easternTimeYear + scheduleModel.easternTimeMonth, scheduleModelList);
                        monthStartPositions.add(j);

                    } else {
                        // Appends to the month's existing list; the put that follows stores the
                        // same list object under the same key.
                        List<GameScheduleModel> scheduleModelList = (List<GameScheduleModel>) hashMap.get(scheduleModel.easternTimeYear + scheduleModel.easternTimeMonth);
                        scheduleModelList.add(scheduleModel);
                        hashMap.put(scheduleModel.easternTimeYear + scheduleModel.easternTimeMonth, scheduleModelList);
                    }
                }


            }
            SelectQueries.scrollToCount.put(year + leagueId, monthStartPositions);

        }
        int count = 0;

        // Iteration follows insertion order, so key 0 is always the earliest month and the keys
        // have no gaps.
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            List<GameScheduleModel> monthGames = (List<GameScheduleModel>) entry.getValue();
            gameScheduleDBModelHashMap.put(count, monthGames);
            count++;
        }


        return gameScheduleDBModelHashMap;
    }


    /**
     * Indexes visible team games by easternTimeYearMonthAndDay for lookups by day. When two games
     * share a day, the later row in database order replaces the earlier one.
     */
    @Override
    public HashMap<String, GameScheduleModel> getTeamSchedule(int year, String leagueId) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", leagueId);
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        List<DFEScheduleModel> dfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        HashMap<String, GameScheduleModel> hashMap = new HashMap<>();
        if (dfeScheduleModel != null && dfeScheduleModel.size() > 0) {
            for (int i = 0; i < dfeScheduleModel.size(); i++) {
                if (!dfeScheduleModel.get(i).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, dfeScheduleModel.get(i))) {
                    GameScheduleModel scheduleModel = new GameScheduleModel(context, dfeScheduleModel.get(i));
                    hashMap.put(scheduleModel.easternTimeYearMonthAndDay, scheduleModel);
                }
            }
        }
        return hashMap;
    }

    /**
     * Lists the easternTimeDate of each visible team game in the given eastern-time year and
     * month, compared case-insensitively. The order follows the database rows, and two games on
     * one day give that date twice.
     */
    @Override
    public List<String> getTeamScheduleDateByMonth(String easternTimeYear, String easternTimeMonth, int year, String leagueId) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", leagueId);
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        List<String> count = new ArrayList<>();
        List<DFEScheduleModel> dfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        if (dfeScheduleModel != null && dfeScheduleModel.size() > 0) {
            for (int i = 0; i < dfeScheduleModel.size(); i++) {
                if (!dfeScheduleModel.get(i).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, dfeScheduleModel.get(i))) {
                    GameScheduleModel scheduleModel = new GameScheduleModel(context, dfeScheduleModel.get(i));
                    if (easternTimeYear.equalsIgnoreCase(scheduleModel.easternTimeYear) && easternTimeMonth.equalsIgnoreCase(scheduleModel.easternTimeMonth)) {
                        count.add(scheduleModel.easternTimeDate);
                    }
                }
            }
        }
        return count;
    }


    /**
     * Returns up to five of the most recent games, newest first, that are visible, include the
     * configured team, have game_state active in any case and status_code 3. The league id is
     * formatted with AppUtils.formatLeagueId before use as a filter.
     */
    public List<GameScheduleDBModel> getLastGameSchedule(int year, int leagueId) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", AppUtils.formatLeagueId(leagueId));
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        List<DFEScheduleModel> tempDfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        Collections.sort(tempDfeScheduleModel, (first, second) -> second.getgameISODate().compareTo(first.getgameISODate()));
        List<GameScheduleDBModel> gameScheduleDBModelList = new ArrayList<>();
        if (tempDfeScheduleModel != null && tempDfeScheduleModel.size() > 0) {
            for (int i = 0; i < tempDfeScheduleModel.size(); i++) {
                if (!tempDfeScheduleModel.get(i).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, tempDfeScheduleModel.get(i))) {
                    GameScheduleDBModel scheduleModel = new GameScheduleDBModel(context, tempDfeScheduleModel.get(i));
                    // The loop visits every row but adds nothing once five are kept; eight
                    // qualifying games give the five latest.
                    if (gameScheduleDBModelList.size() < 5 && scheduleModel.game_state.equalsIgnoreCase("active") && scheduleModel.status_code == 3) {
                        gameScheduleDBModelList.add(scheduleModel);
                    }

                }
            }
        }

        return gameScheduleDBModelList;
    }

    /**
     * Passes through to SelectQueries; the result depends only on events already stored by
     * fetchEvents or fetchEvent.
     */
    @Override
    public List<EventDBModel> getEventDistinctMonth() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getEventDistinctMonth();
    }

    @Override
    public List<EventDBModel> getEventDistinctMonthModified() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getEventDistinctMonthModified();
    }

    /**
     * Asks the DFE database for the configured team's current game, passing 360 and null, and
     * wraps whatever comes back in a GameScheduleDBModel.
     */
    @Override
    public GameScheduleDBModel getCurrentGameSchedule(boolean check_current_game) {
        DFEScheduleModel gameScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getCurrentGame(AppSettings.getConfigTeamId(context), 360, null);
        return new GameScheduleDBModel(context, gameScheduleModel);

    }


    /**
     * todayDate must match the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern. A string that does not parse
     * ends in the catch and returns 0, the same value as a match on the first row or no upcoming
     * game at all.
     */
    @Override
    public int getCurrentGamePosition(String todayDate, int year, String leagueId) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date todayDateObject;

        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", leagueId);
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        try {
            todayDateObject = formatter.parse(todayDate);
            List<DFEScheduleModel> tempDfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
            Collections.sort(tempDfeScheduleModel, (first, second) -> first.getgameISODate().compareTo(second.getgameISODate()));
            if (tempDfeScheduleModel != null && tempDfeScheduleModel.size() > 0) {
                // For example sorted rows [past game, hidden future game, visible future game]
                // return 2, because the hidden row is skipped but still counted.
                for (int i = 0; i < tempDfeScheduleModel.size(); i++) {
                    if (!tempDfeScheduleModel.get(i).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, tempDfeScheduleModel.get(i))) {
                        Date gameDateObject = tempDfeScheduleModel.get(i).getgameISODate();
                        // Returns the index of the first visible team game dated on or after
                        // todayDate, scanning in ascending date order. The index counts every row
                        // of the sorted list, including hidden and other-team rows.
                        if (gameDateObject.compareTo(todayDateObject) >= 0) {
                            return i;
                        }
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Returns the index, within all sorted rows, of the first visible team game on the same
     * eastern-time day as the given model. 0 is returned when nothing matches, which is also the
     * value for a match on the first row.
     */
    @Override
    public int getCurrentGamePositionCalendar(GameScheduleModel gameScheduleDBModel, int year, String leagueId) {

        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", leagueId);
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        List<DFEScheduleModel> tempDfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        Collections.sort(tempDfeScheduleModel, (first, second) -> first.getgameISODate().compareTo(second.getgameISODate()));
        if (tempDfeScheduleModel != null && tempDfeScheduleModel.size() > 0) {
            for (int i = 0; i < tempDfeScheduleModel.size(); i++) {
                if (!tempDfeScheduleModel.get(i).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, tempDfeScheduleModel.get(i))) {
                    GameScheduleModel scheduleModel = new GameScheduleModel(context, tempDfeScheduleModel.get(i));
                    if (gameScheduleDBModel.easternTimeYearMonthAndDay.equalsIgnoreCase(scheduleModel.easternTimeYearMonthAndDay)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Replaces the stored event list: the table is cleared first, then each item with a non-empty
     * datetime is inserted with its event_id. A Date value becomes text through toString and a
     * String is used as is; both are then reformatted by AppUtils.getTicketMasterTime.
     */
    @Override
    public void createTicketMasterEventTable(ArrayList<HashMap<String, Object>> data) {
        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
        dmlQuery.deleteTicketMasterEventsTable();
        try {
            for (int i = 0; i < data.size(); i++) {
                HashMap<String, Object> data_item = data.get(i);
                String event_id = (String) data_item.get("event_id");
                HashMap<String, Object> event_date = (HashMap<String, Object>) data_item.get("event_date");
                String datetime = "";
                if (event_date.containsKey("datetime") && event_date.get("datetime") != null && event_date.get("datetime") instanceof Date) {
                    datetime = event_date.get("datetime").toString();
                } else if (event_date.containsKey("datetime") && event_date.get("datetime") != null && event_date.get("datetime") instanceof String) {
                    datetime = (String) event_date.get("datetime");
                }
                if (!TextUtils.isEmpty(datetime)) {
                    try {
                        // If reformatting throws ParseException, the unformatted text is kept and
                        // still inserted below.
                        datetime = AppUtils.getTicketMasterTime(datetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Items with no datetime are skipped. Any other exception, such as an item
                    // without event_date, stops the loop; rows inserted before it stay, and the
                    // rows cleared at the start are not restored.
                    dmlQuery.createTableTicketMasterEvent(event_id, datetime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public List<TicketMasterDBModel> getTicketMasterEvents() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getTicketMasterEvents();
    }

    /**
     * Reads a stored timing value through SelectQueries; getUnSubScribeTime below does the same
     * for its own value.
     */
    @Override
    public int getSubScribeTime() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getSubscribeTime();
    }

    @Override
    public int getUnSubScribeTime() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getUnSubscribeTime();
    }


    /**
     * Returns the first stored team with that tid, or an empty TeamModel rather than null, so
     * callers need no null check. The player and coach lookups below return null instead.
     */
    @Override
    public TeamModel getTeamByTeamId(String teamId) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("tid", teamId);
        List<DFETeamModel> arg = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFETeamModel.class, attribute);
        if (arg != null && arg.size() > 0) {
            return new TeamModel(arg.get(0));
        }
        return new TeamModel();
    }

    /**
     * Same as getTeamByTeamId but matches the ta attribute, with the same empty-model default.
     */
    @Override
    public TeamModel getTeamByAbbrivation(String ta) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("ta", ta);
        List<DFETeamModel> arg = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFETeamModel.class, attribute);
        if (arg != null && arg.size() > 0) {
            return new TeamModel(arg.get(0));
        }
        return new TeamModel();
    }

    /**
     * Adds a league filter to the team id lookup; the int league id is formatted by
     * AppUtils.formatLeagueId before it is used as the league_id value.
     */
    public TeamModel getTeamByTeamIdAndLeagueId(String teamId, int leagueId) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("tid", teamId);
        attribute.put("league_id", AppUtils.formatLeagueId(leagueId));
        List<DFETeamModel> arg = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFETeamModel.class, attribute);
        if (arg != null && arg.size() > 0) {
            return new TeamModel(arg.get(0));
        }
        return new TeamModel();
    }

    /**
     * Filters on the formatted league id, pid and the team id converted to a String, and returns
     * the first match or null.
     */
    @Override
    public PlayersModel getPlayerByPlayerId(String playerId, int league_id, int team_id) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("league_id", AppUtils.formatLeagueId(league_id));
        attribute.put("pid", playerId);
        attribute.put("tid", String.valueOf(team_id));
        List<DFEPlayerModel> playerModels = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEPlayerModel.class, attribute);
        if (playerModels != null && playerModels.size() > 0) {
            return new PlayersModel(playerModels.get(0));
        }
        return null;
    }

    /**
     * Matches on pid alone, so when the player is stored for several teams or leagues the first
     * row returned is used.
     */
    @Override
    public PlayersModel getPlayerByPlayerId(String playerId) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("pid", playerId);
        List<DFEPlayerModel> playerModels = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEPlayerModel.class, attribute);
        if (playerModels != null && playerModels.size() > 0) {
            return new PlayersModel(playerModels.get(0));
        }
        return null;
    }

    /**
     * Matches on pid and tid without a league filter; the first row or null is returned.
     */
    @Override
    public PlayersModel getPlayerByPlayerIdAndTeamId(String playerId, String teamId) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("pid", playerId);
        attribute.put("tid", teamId);
        List<DFEPlayerModel> playerModels = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEPlayerModel.class, attribute);
        if (playerModels != null && playerModels.size() > 0) {
            return new PlayersModel(playerModels.get(0));
        }
        return null;
    }

    /**
     * Coaches are looked up through the pid attribute, the same key used for players, together
     * with the formatted league id; the first match or null is returned.
     */
    @Override
    public CoachModel getCoachByCoachId(String coach_id, int league_id, int team_id) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("league_id", AppUtils.formatLeagueId(league_id));
        attribute.put("pid", coach_id);
        List<DFECoachModel> coachModels = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFECoachModel.class, attribute);
        if (coachModels != null && coachModels.size() > 0) {
            return new CoachModel(coachModels.get(0));
        }
        return null;
    }

    /**
     * Synchronous read of every visible coach stored for the formatted league id.
     */
    @Override
    public List<CoachModel> fetchCoaches(int league_id, int team_id) {
        HashMap<String, Object> attribute = new HashMap<>();
        attribute.put("league_id", AppUtils.formatLeagueId(league_id));
        List<CoachModel> coachModelList = new ArrayList<>();
        List<DFECoachModel> coachModels = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFECoachModel.class, attribute);
        for (DFECoachModel model : coachModels) {
            if (!model.isHide()) {
                coachModelList.add(new CoachModel(model));
            }
        }
        return coachModelList;
    }

    /**
     * Returns the events held in the local table, as SelectQueries.getEvents gives them, with no
     * filtering here.
     */
    @Override
    public List<EventModel> getEvents() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        List<EventModel> models = queries.getEvents();
        List<EventModel> filteredEvent = new ArrayList<>();
        return models;
    }

    /**
     * Requests team stats, network first with database fallback, and wraps each row with the year
     * and league id that were asked for. An empty result or an error gives null.
     */
    @Override
    public void getTeamStatByLeagueId(Context context, String team_id, final int year, final String league_id, final ITeamStatsCallback callback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();
        queryManager.getTeamStats(null, team_id, year, league_id, null, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<TeamStatsModel> teamStatsModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            teamStatsModels.add(new TeamStatsModel((DFETeamStatsModel) list.get(i), year, league_id, null));
                        }
                        callback.onComplete(teamStatsModels);
                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }


    /**
     * Wraps each team leader detail row in a TeamLeaderModel and passes the list on; an error
     * gives null.
     */
    @Override
    public void getTeamLeader(Context context, String team_id, final int year, final String league_id, final ITeamLeadersCallback callback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();
        queryManager.getTeamLeaderDetail(null, team_id, year, league_id, null, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<TeamLeaderModel> teamLeaderModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            TeamLeaderModel teamLeaderModel = new TeamLeaderModel((DFETeamLeaderDetailsModel) list.get(i));
                            teamLeaderModels.add(teamLeaderModel);
                        }
                        callback.onComplete(teamLeaderModels);
                    }
                } else {

                    callback.onComplete(null);

                }


            }
        });

    }

    /**
     * Wraps each team split row in a TeamSplitModel and passes the list on; an error gives null.
     */
    @Override
    public void getTeamSplit(Context context, String team_id, final int year, final String league_id, final ITeamSplitsCallback callback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();
        queryManager.getTeamsSplit(null, team_id, year, league_id, null, null, null, -1, -1, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<TeamSplitModel> teamLeaderModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            TeamSplitModel teamLeaderModel = new TeamSplitModel((DFETeamSplitModel) list.get(i));
                            teamLeaderModels.add(teamLeaderModel);
                        }
                        callback.onComplete(teamLeaderModels);
                    }
                } else {

                    callback.onComplete(null);

                }


            }
        });

    }

    /**
     * Wraps the stored event with the given id in an EventModel; no request is made.
     */
    @Override
    public EventModel getEvent(String event_id) {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return new EventModel(queries.getEvent(event_id));
    }

    /**
     * Synchronous: answers from the stored menu, the same read fetchMenu falls back to, without
     * any request.
     */
    @Override
    public void getMenu(IMenuCallback menuCallback) {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        List<MenuDBModel> models = queries.getMenu();
        MenuModel model = null;
        if (models != null && models.size() > 0) {
            model = new MenuModel(models.get(0));
        }
        menuCallback.onComplete(model, null);
    }

    /**
     * Network-only request for a player's stats in a season; every row is wrapped but only the
     * first reaches the callback. An empty result or an error gives null.
     */
    @Override
    public void fetchPlayerStat(String player_id, String league_id, int year, final IPlayerStatCallback callback) {
        DFEManager.getInst().getQueryManager()
                .getPlayerStats(null, player_id, year, league_id, null, RequestType.Network, new DFEResultCallback() {
                    @Override
                    public void onComplete(List<?> list, ErrorModel errorModel) {
                        if (errorModel == null) {
                            List<PlayerStatModel> playerStatModels = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    PlayerStatModel model = new PlayerStatModel((DFEPlayerStatsModel) list.get(i));
                                    playerStatModels.add(model);
                                }
                                callback.onComplete(playerStatModels.get(0));

                            } else {
                                callback.onComplete(null);
                            }
                        } else {
                            callback.onComplete(null);
                        }
                    }
                });
    }

    /**
     * Same shape as fetchPlayerStat for advanced player stats: network only, first wrapped row
     * passed on, null on empty or error.
     */
    @Override
    public void fetchAdvancePlayerStat(String player_id, String league_id, int year, final IAdvancePlayerStatsCallback callback) {
        DFEManager.getInst().getQueryManager().getAdvancePlayerStats(null, player_id, year, league_id, null, RequestType.Network, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    List<AdvancePlayerStatsModel> advancePlayerStatsModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            AdvancePlayerStatsModel model = new AdvancePlayerStatsModel((DFEAdvancePlayerStats) list.get(i));
                            advancePlayerStatsModels.add(model);
                        }
                        callback.onComplete(advancePlayerStatsModels.get(0));

                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Same shape as fetchPlayerStat for a player's averages: network only, first wrapped row
     * passed on, null on empty or error.
     */
    @Override
    public void fetchPlayerAverage(String player_id, String league_id, int year, final IPlayerAverageCallback callback) {
        DFEManager.getInst().getQueryManager().getPlayerAverage(null, player_id, year, league_id, null, RequestType.Network, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    List<PlayerAverageModel> playerAverageModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            PlayerAverageModel model = new PlayerAverageModel((DFEPlayerAverageModel) list.get(i));
                            playerAverageModels.add(model);
                        }
                        callback.onComplete(playerAverageModels.get(0));

                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Requests the player's game log sorted by gametime descending, network first with database
     * fallback, and passes the whole wrapped list on; an error gives null.
     */
    @Override
    public void fetchPlayerLog(String player_id, String league_id, int year, final IPlayerLogCallback callback) {

        DFEManager.getInst().getQueryManager().getPlayerLog(null, player_id, year, league_id, null, -1, -1, "gametime", "DESC", RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<PlayerGameLogModel> playerGameLogModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            PlayerGameLogModel model = new PlayerGameLogModel((DFEGamePlayerLogModel) list.get(i));
                            playerGameLogModels.add(model);
                        }
                        callback.onComplete(playerGameLogModels);

                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Fetches one coach by id for a season, network first with database fallback; the whole
     * wrapped list is passed on, and an empty result or an error gives null.
     */
    @Override
    public void fetchCoach(String coach_id, String league_id, int year, final IDFECoachCallback callback) {
        DFEManager.getInst().getQueryManager().getCoach(null, coach_id, year, league_id, null, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<CoachModel> coachModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            CoachModel model = new CoachModel((DFECoachModel) list.get(i));
                            coachModels.add(model);
                        }
                        callback.onComplete(coachModels);

                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Fetches details for one game id, network first with database fallback, and wraps every row;
     * an empty result or an error gives null.
     */
    @Override
    public void fetchGameDetail(String gid, final IGameDetailsCallback callback) {
        DFEManager.getInst().getQueryManager().getGameDetails(null, gid, RequestType.NetworkElseDatabase, new DFEGameDetailCallback() {
            @Override
            public void onCompletion(List<DFEGameDetailModel> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    if (list != null && list.size() > 0) {
                        List<GameDetailsModel> gameDetailsModelList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            gameDetailsModelList.add(new GameDetailsModel(list.get(i)));
                        }
                        callback.onComplete(gameDetailsModelList);
                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }


    /**
     * Requests every team's standing for a year and league through requestType and hands the DFE
     * standing models to onData without converting them into app models. Both outcomes are also
     * printed to standard output.
     */
    @Override
    public void fetchAllStandingDetails(int year, String league_id, RequestType requestType, final ITeamStandingCallback callback) {
        DFEManager.getInst().getQueryManager().getTeamsStanding(null, year, league_id, null, "", "", -1, -1, requestType, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                System.out.println("################## list = [" + list + "], errorModel = [" + errorModel + "]");
                if (errorModel == null) {
                    // The list is cast without a check, and for an error the callback gets null.
                    List<DFETeamStandingModel> teamStandingModels = (List<DFETeamStandingModel>) list;

                    callback.onData(teamStandingModels);
                } else {
                    System.out.println("###########list = [" + list + "], errorModel = [" + errorModel.getErrorMessage() + "]");
                    callback.onData(null);
                }
            }
        });

    }


    /**
     * Runs in two steps: the standings request goes first, and only if it succeeds does
     * getAllStandingDetails group standings into division and conference lists, filtered by conf
     * and div. The headers and lists are handed to onComplete as they come; a failure of the first
     * step gives four nulls.
     */
    public void fetchStandingDetails(int year, String league_id, RequestType requestType, final String conf, final String div, final ITeamStandingCallback callback) {
        DFEManager.getInst().getQueryManager().getTeamsStanding(null, year, league_id, null, "", "", -1, -1, requestType, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                System.out.println("################## list = [" + list + "], errorModel = [" + errorModel + "]");
                if (errorModel == null) {
                    DFEManager.getInst().getQueryManager().getAllStandingDetails(league_id, year, null, conf, div, new INCTeamStandingCallback() {
                        @Override
                        public void onComplete(List<String> divisionHeaders, ArrayList<List<DFETeamStandingModel>> divisionLists, List<String> conferenceHeaders, ArrayList<List<DFETeamStandingModel>> conferenceLists) {
                            System.out.println("list = [" + divisionHeaders + "], arrayList = [" + divisionLists + "], list1 = [" + conferenceHeaders + "], arrayList1 = [" + conferenceLists + "]");
                            callback.onComplete(divisionHeaders, divisionLists, conferenceHeaders, conferenceLists);
                        }
                    });
                } else {
                    System.out.println("###########list = [" + list + "], errorModel = [" + errorModel.getErrorMessage() + "]");
                    callback.onComplete(null, null, null, null);
                }
            }
        });

    }


    /**
     * Synchronous read of stored game details for one game id; the first row is wrapped, or null
     * is returned when none is stored.
     */
    public GameDetailsModel getGameDetail(String gid) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("gid", gid);
        List<DFEGameDetailModel> gameDetailModelList = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEGameDetailModel.class, param);
        if (gameDetailModelList != null && gameDetailModelList.size() > 0) {
            return new GameDetailsModel(gameDetailModelList.get(0));
        }
        return null;
    }

    /**
     * Requests advanced stats for all teams in a year and league, then splits the rows by tid,
     * compared case-insensitively: rows of team_id go to the first list, rows of opponent_id to
     * the second, and others are dropped. Rows with tids A, B and C, asked for A against C, give
     * [A] and [C]. The errorModel is not checked, and the callback always gets two lists, possibly
     * empty.
     */
    public void fetchAdvanceTeamStats(Context context, String team_id, final String opponent_id, final int year, final String league_id, final IAdvTeamStatsCallback callback) {
        DFEManager.getInst().getQueryManager().getAdvanceTeamsStats(null, year, league_id, null, null, null, -1, -1, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                List<DFEAdvanceTeamStats> team1_data = new ArrayList<>();
                List<DFEAdvanceTeamStats> team2_data = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (DFEAdvanceTeamStats model : (List<DFEAdvanceTeamStats>) list) {

                        // A row whose tid equals both ids goes only to the first list, because the
                        // opponent test is an else branch.
                        if (model != null && model.getTid().equalsIgnoreCase(team_id)) {
                            team1_data.add(model);
                        } else if (model != null && model.getTid().equalsIgnoreCase(opponent_id)) {
                            team2_data.add(model);
                        }
                    }
                }
                callback.onComplete(team1_data, team2_data);
            }
        });
    }

    /**
     * Same as getTeamStatByLeagueId but takes an int league id, formatted with
     * AppUtils.formatLeagueId for both the request and each model.
     */
    @Override
    public void fetchTeamStats(String team_id, int year, int league_id, final ITeamStatsCallback callback) {
        DFEQueryManager queryManager = DFEManager.getInst().getQueryManager();
        queryManager.getTeamStats(null, team_id, year, AppUtils.formatLeagueId(league_id), null, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<TeamStatsModel> teamStatsModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            teamStatsModels.add(new TeamStatsModel((DFETeamStatsModel) list.get(i), year, AppUtils.formatLeagueId(league_id), null));
                        }
                        callback.onComplete(teamStatsModels);
                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Splits the wait-time array by type id: 1 into concession, 2 into enhance_menu and 3 into
     * limited_menu; other ids are dropped. The callback order is concession, limited_menu,
     * enhance_menu. Type ids [1, 3, 2, 4] give one model in each list and drop the 4.
     */
    @Override
    public void fetchWaitTime(final IWaitTimeCallback callback) {

        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(false, RequestMethod.GET, "/heat/app/waittime", null, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                JSONArray array;
                ArrayList<WaitTimeModel> concession = new ArrayList<>();
                ArrayList<WaitTimeModel> limited_menu = new ArrayList<>();
                ArrayList<WaitTimeModel> enhance_menu = new ArrayList<>();
                // An empty body or invalid JSON still reaches the callback below, with three empty
                // lists.
                try {
                    if (!TextUtils.isEmpty(response)) {
                        array = new JSONArray(response);
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array.get(i);
                                WaitTimeModel model = new WaitTimeModel(object);
                                if (model.getTypeid() == 1) {
                                    concession.add(model);
                                } else if (model.getTypeid() == 2) {
                                    enhance_menu.add(model);
                                } else if (model.getTypeid() == 3) {
                                    limited_menu.add(model);
                                }
                            }
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                callback.onComplete(concession, limited_menu, enhance_menu);
            }
        });
        DFEManager.getInst().getCustomService().request(helper).execute();
    }

    /**
     * Returns the first visible team game, in database order, whose easternTimeYearMonthAndDay
     * equals todayDate case-insensitively, or null; todayDate must therefore be written in that
     * same format.
     */
    @Override
    public GameScheduleDBModel fetchTodayGame(int year, String league_id, String todayDate) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", year);
        arg.put("league_id", league_id);
        arg.put("hide", false);
        arg.put("h.tid", AppSettings.getConfigTeamId(context));
        arg.put("v.tid", AppSettings.getConfigTeamId(context));

        List<DFEScheduleModel> dfeScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg);
        if (dfeScheduleModel != null && dfeScheduleModel.size() > 0) {
            for (int i = 0; i < dfeScheduleModel.size(); i++) {
                if (!dfeScheduleModel.get(i).isHide() && AppUtils.isHeatTeamPresentInDFESchedule(context, dfeScheduleModel.get(i))) {
                    GameScheduleDBModel scheduleModel = new GameScheduleDBModel(context, dfeScheduleModel.get(i));
                    if (todayDate.equalsIgnoreCase(scheduleModel.easternTimeYearMonthAndDay)) {
                        return scheduleModel;
                    }
                }

            }
        }

        return null;
    }

    /**
     * Uses the dmlQuery field as it stands; the field is only assigned inside other methods, so
     * one of them must have run before this call.
     */
    @Override
    public void createTableShowingEvent(String event_id, String event_status, String event_date) {
        dmlQuery.createTableShowingEvent(event_id, event_status, event_date);
    }

    /**
     * Reads the current showing event from the local table through SelectQueries.
     */
    @Override
    public ShowingEventDBModel getUpcomingEvent() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getCurrentEvent();
    }

    /**
     * Reads the messages row that fetchMessages stores; no request is made.
     */
    @Override
    public MessagesDBModel getMessages() {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        return queries.getMessagesModel();
    }

    /**
     * Same DFE current-game lookup as getCurrentGameSchedule, with the configured team id and 360.
     */
    @Override
    public GameScheduleDBModel getCurrentGame(boolean check_present_game) {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        DFEScheduleModel gameScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getCurrentGame(AppSettings.getConfigTeamId(context), 360, null);
        return new GameScheduleDBModel(context, gameScheduleModel);
    }

    /**
     * Same current-game lookup, but passes the given year where the other two pass 360.
     */
    @Override
    public GameScheduleDBModel getCurrentGameForTM(int year) {
        queries = ((IDatabaseInterface) databaseManager).getQuery();
        DFEScheduleModel gameScheduleModel = DFEManager.getInst().getQueryManager().getDatabaseManager().getCurrentGame(AppSettings.getConfigTeamId(context), year, null);
        return new GameScheduleDBModel(context, gameScheduleModel);
    }

    /**
     * Network-only fetch of a team's schedule, re-sorted newest first by game date and turned into
     * at most five UpcomingGameStatModel results from games that are visible, active and status 3.
     * Unlike most fetches here, an error or an empty response gives an empty list, not null.
     */
    @Override
    public void fetchGameScheduleByTeamId(String teamId, int year, int leagueId, final IUpcomingGameStat callback) {
        DFEQueryManager queryManager =
                DFEManager.getInst().getQueryManager();

        queryManager.getGameSchedules(null, teamId, "", "", -1, -1, year, AppUtils.formatLeagueId(leagueId), null, "gametime", "DESC", RequestType.Network,
                new DFEResultCallback() {
                    @Override
                    public void onComplete(List<?> list, ErrorModel error) {
                        if (error == null) {
                            if (list != null && list.size() > 0) {
                                // The request already asks for gametime descending; this local
                                // sort by getgameISODate is the order actually used to pick the
                                // five.
                                Collections.sort((List<DFEScheduleModel>) list, (first, second) -> second.getgameISODate().compareTo(first.getgameISODate()));
                                ArrayList<UpcomingGameStatModel> statModelArray = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    DFEScheduleModel model = (DFEScheduleModel) list.get(i);
                                    if (statModelArray.size() < 5 && model != null && !model.isHide() && model.getGame_state().equalsIgnoreCase("active") && model.getGameStatus() == 3) {
                                        String visitorTeamId = model.getVisitorSchedule().getTid();
                                        // Scores go through Integer.parseInt. A game with an empty
                                        // or non-numeric score string is skipped.
                                        String homeTeamId = model.getHomeSchedule().getTid();
                                        try {
                                            int visitorScore = Integer.parseInt(model.getVisitorSchedule().getS());
                                            int homeScore = Integer.parseInt(model.getHomeSchedule().getS());
                                            statModelArray.add(new UpcomingGameStatModel(context, teamId, visitorTeamId, visitorScore, homeTeamId, homeScore));
                                        } catch (NumberFormatException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                                callback.onComplete(statModelArray);
                            } else {
                                callback.onComplete(new ArrayList<>());
                            }
                        } else {
                            callback.onComplete(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * The game_leaders string resource is passed as the first argument to getGameLeaders. Each row
     * becomes a GameLeadersModel; an empty result or an error gives null.
     */
    public void fetchGameLeader(String gid, String xml_filename, final IGameLeader callback) {
        DFEManager.getInst().getQueryManager().getGameLeaders(context.getResources().getString(R.string.game_leaders), gid, xml_filename, RequestType.NetworkElseDatabase, new DFEGameLeaderCallback() {
            @Override
            public void onCompletion(List<DFEGameLeaderModel> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    if (list != null && list.size() > 0) {
                        ArrayList<GameLeadersModel> gameLeadersModels = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            gameLeadersModels.add(new GameLeadersModel(list.get(i)));
                        }
                        callback.onComplete(gameLeadersModels);
                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Requests a game's player log sorted by pos descending. An empty result gives an empty list
     * while an error gives null, so callers can tell the two apart.
     */
    public void fetchGamePlayerStat(String gid, String url, final IGamePlayerStat callback) {
        DFEManager.getInst().getQueryManager().getGameLog(context.getResources().getString(R.string.game_log), gid, url, -1, -1, "pos", "DESC", RequestType.NetworkElseDatabase, new DFEGamePlayerLogCallback() {
            @Override
            public void onCompletion(List<DFEGamePlayerLogModel> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    ArrayList<PlayerStaticsDBModel> playerStaticsDBModelList = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            playerStaticsDBModelList.add(new PlayerStaticsDBModel(list.get(i)));
                        }
                        callback.onComplete(playerStaticsDBModelList);
                    } else {
                        callback.onComplete(playerStaticsDBModelList);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Synchronous read from the DFE database filtered by game, team id as a String, and the given
     * period and response arrays; the list is empty, never null.
     */
    public List<PlayByPlayDBModel> getPlayByPlayForChart(String gid, int team_id, Integer[] periodArray, String[] responseArray) {
        List<DFEPlayByPlayModel> models = DFEManager.getInst().getQueryManager().getDatabaseManager().getPlayByPlayForChart(gid, String.valueOf(team_id), periodArray, responseArray);
        List<PlayByPlayDBModel> playByPlayDBModelList = new ArrayList<>();

        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                playByPlayDBModelList.add(new PlayByPlayDBModel(models.get(i)));
            }
        }

        return playByPlayDBModelList;
    }

    /**
     * Fetches one player by id, league, year and team, network first with database fallback; only
     * the first wrapped result is passed on, and an empty result or an error gives null.
     */
    public void fetchPlayerByPlayerId(String playerId, String league_id, String team_id, final int year, final IPlayerModelCallback callback) {
        DFEManager.getInst().getQueryManager().getPlayer(null, playerId, league_id, year, team_id, null, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    List<PlayersModel> playersModels = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            playersModels.add(new PlayersModel((DFEPlayerModel) list.get(i)));
                        }
                        callback.onComplete(playersModels.get(0));
                    } else {
                        callback.onComplete(null);
                    }
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }


    /**
     * Fetches the custom native screen entry with the given uid and builds a CustomMenuModel from
     * the first result; no match or an SDK error answers with (null, null).
     */
    @Override
    public void fetchCustomMenu(String uid, final ICustomMenuCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperCustomNativeScreen.getValue());
        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.where("uid", uid);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        CustomMenuModel model = new CustomMenuModel(context, object);
                        callback.onComplete(model, null);

                    } else {
                        callback.onComplete(null, null);
                    }


                } else {
                    callback.onComplete(null, null);
                }

            }

        });

    }


    /**
     * Each call builds a new pool. Tasks get new threads until 60 exist, then wait in the 80-slot
     * queue; only a full queue lets the pool grow toward 80 threads. With 80 running and 80
     * queued, a further task is refused by the default policy with RejectedExecutionException.
     * Threads above the core 60 end after 10 idle seconds.
     */
    private Executor getThreadPoolExecutor() {
        int CORE_POOL_SIZE = 60;
        int MAX_POOL_SIZE = 80;
        int KEEP_ALIVE_TIME = 10;
        LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>(80);

        return new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, blockingQueue);
    }

    /**
     * A request exception with a message is checked first, turned into an error by
     * AppUtils.parseDFEPCustomApiError, and ends the call. Otherwise the walletDetails array of
     * the body is mapped with Gson into RewardWalletItemModel objects; a missing or empty array,
     * an empty body or invalid JSON all give (null, null).
     */
    @Override
    public void getRewardWalletItems(String memberId, String externalRef, final IRewardWalletItemsCallback callback) {
        // Both ids are placed into the query string as given; memberId m1 and externalRef x9 give
        // rewardwalletitems?memberId=m1&externalRef=x9.
        String path = "/heat/fortress/member_access/rewardwalletitems?memberId=<member_id>&externalRef=<external_ref>"
                .replace("<member_id>", memberId)
                .replace("<external_ref>", externalRef);
        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(true, RequestMethod.GET, path, null, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (e != null && e.getMessage() != null) {
                    callback.onComplete(null, AppUtils.parseDFEPCustomApiError(e.getMessage()));
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray walletDetails = object.optJSONArray("walletDetails");
                        if (walletDetails != null && walletDetails.length() > 0) {
                            // walletDetails is turned back into text so Gson can map it through
                            // the list type carried by the TypeToken.
                            List<RewardWalletItemModel> models = new Gson().fromJson(walletDetails.toString(), new TypeToken<List<RewardWalletItemModel>>() {
                            }.getType());
                            callback.onComplete(models, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        callback.onComplete(null, null);
                    }
                } else {
                    callback.onComplete(null, null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(networkHelper).execute();
    }

    /**
     * Builds the full URL here instead of through getNetworkHelper: the host from
     * Constant.FORTRESS_HOST, the path from ApiConstant with <user_id> replaced by tmId, then the
     * dev_id suffix. The GET request carries a JSON Content-Type header.
     */
    @Override
    public void getRepresentativeInfo(String tmId, final IRepresentativeInfoCallback callback) {
        String URL = Constant.FORTRESS_HOST + ApiConstant.DFEP_GET_REPRESENTATIVE_INFO;
        URL = URL.replace("<user_id>", tmId);
        URL = URL + dev_id;

        DFENetworkHelper networkHelper = new DFENetworkHelper.Builder()
                .addHeaders("Content-Type", "application/json")
                .setUrl(URL)
                .setRequestMethod(RequestMethod.GET)
                .setOnCompleteCallback(new OnCompleteCallback() {
                    @Override
                    public void onComplete(int code, String response, Exception e) {
                        // A body that fails to parse leaves object null, and an empty JSON object
                        // counts as no data; both give (null, null). Request errors are printed
                        // and also answered with (null, null), so no error reaches the caller.
                        if (e == null) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(response);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            if (object != null && object.length() > 0) {
                                RepresentativeInfoModel model = new Gson().fromJson(object.toString(), new TypeToken<RepresentativeInfoModel>() {
                                }.getType());
                                callback.onComplete(model, null);
                            } else {
                                callback.onComplete(null, null);
                            }
                        } else {
                            e.printStackTrace();
                            callback.onComplete(null, null);
                        }
                    }
                }).build();
        DFEManager.getInst().getCustomService().request(networkHelper).execute();
    }

    /**
     * Finds feed entries whose player reference matches a player entry with the given pid, through
     * whereIn with a sub-query on the players content type, then pages newest first the same way
     * as fetchLatest.
     */
    @Override
    public void fetchPlayerHighlights(String playerId, int limit, int currentResult, final ILatestCallback latestCallback) {
        Query query = ((IBackendInterface) backendManager).getStack().contentType(getCMSMapper(ConfigDBModel.Config.CMSMapperFeeds.getValue())).query();
        query.setCachePolicy(CachePolicy.NETWORK_ONLY);
        Query playerQuery = ((IBackendInterface) backendManager).getStack().contentType(getCMSMapper(ConfigDBModel.Config.CMSMapperPlayers.getValue())).query();
        playerQuery.where("pid", playerId);
        // The sub-query is resolved by the CMS, so one request returns feed entries linked to any
        // player entry that has this pid.
        query.whereIn("player", playerQuery);
        query.includeReference(new String[]{
                "category_label", "feed_type.article.author",
                "feed_type.deep_link.deep_link_url", "feed_type.article.banner_ad"});
        query.skip(currentResult);
        query.limit(limit);
        query.descending("published_date");
        query.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                List<LatestModel> latestModels = new ArrayList<>();
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                if (array.opt(i) instanceof JSONObject) {
                                    JSONObject object = array.optJSONObject(i);
                                    LatestModel latestModel = new LatestModel(object);
                                    latestModels.add(latestModel);
                                }
                            }
                        }
                        latestCallback.onComplete(latestModels, null);

                    } else {
                        latestCallback.onComplete(latestModels, null);
                    }

                } else {
                    latestCallback.onComplete(latestModels, null);
                }

            }

        });
    }

    /**
     * Same as fetchPlayerHighlights, but the sub-query matches schedule entries with the given gid
     * through the game reference.
     */
    @Override
    public void fetchGameHighlights(String gameId, int limit, int currentResult, final ILatestCallback latestCallback) {
        Query query = ((IBackendInterface) backendManager).getStack().contentType(getCMSMapper(ConfigDBModel.Config.CMSMapperFeeds.getValue())).query();
        query.setCachePolicy(CachePolicy.NETWORK_ONLY);
        Query gameQuery = ((IBackendInterface) backendManager).getStack().contentType(getCMSMapper(ConfigDBModel.Config.CMSMapperSchedules.getValue())).query();
        gameQuery.where("gid", gameId);
        query.whereIn("game", gameQuery);
        query.includeReference(new String[]{
                "category_label", "feed_type.article.author",
                "feed_type.deep_link.deep_link_url", "feed_type.article.banner_ad"});
        query.skip(currentResult);
        query.limit(limit);
        query.descending("published_date");
        query.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                List<LatestModel> latestModels = new ArrayList<>();
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                if (array.opt(i) instanceof JSONObject) {
                                    JSONObject object = array.optJSONObject(i);
                                    LatestModel latestModel = new LatestModel(object);
                                    latestModels.add(latestModel);
                                }
                            }
                        }
                        latestCallback.onComplete(latestModels, null);

                    } else {
                        latestCallback.onComplete(latestModels, null);
                    }


                } else {
                    latestCallback.onComplete(latestModels, null);
                }

            }

        });
    }

    /**
     * The body is mapped by Gson directly to a list of AccessProductModel, so the service is
     * expected to return a JSON array; an empty body gives (null, null).
     */
    @Override
    public void fetchAccessProducts(final IDFECallback callback) {
        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(
                true,
                RequestMethod.GET,
                "/heat/fortress/access_pass/products",
                null,
                null,
                new OnCompleteCallback() {
                    @Override
                    public void onComplete(int code, String response, Exception e) {
                        if (!TextUtils.isEmpty(response)) {
                            List<AccessProductModel> products = new Gson().fromJson(response, new TypeToken<List<AccessProductModel>>() {
                            }.getType());
                            callback.onComplete(products, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    }
                });
        DFEManager.getInst().getCustomService().request(helper).execute();
    }

    /**
     * Takes the first access-pass CMS entry and maps its JSON to AccessModel with Gson; no
     * entries, a null JSON form or an SDK error give (null, null).
     */
    @Override
    public void fetchAccessPass(final IAccessCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperAccessPass.getValue());
        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.setCachePolicy(CachePolicy.NETWORK_ONLY);
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONObject object = queryResult.getResultObjects().get(0).toJSON();
                        if (object != null) {
                            AccessModel model = new Gson().fromJson(object.toString(), new TypeToken<AccessModel>() {
                            }.getType());
                            callback.onComplete(model, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    } else {
                        callback.onComplete(null, null);

                    }

                } else {
                    callback.onComplete(null, null);

                }

            }

        });
    }

    /**
     * The product id is sent both as a path segment and as prodCode; the body is mapped by Gson to
     * a single AccessProductInventoryModel, and an empty body gives (null, null).
     */
    @Override
    public void fetchAccessProductInventory(String access_product_id, final IAccessProductInventoryCallback callback) {
        String path = "/heat/fortress/access_pass/inventory/<access_product_id>".replace("<access_product_id>", access_product_id);
        HashMap<String, Object> params = new HashMap<>();
        params.put("prodCode", access_product_id);

        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(
                true,
                RequestMethod.GET,
                path,
                params,
                null,
                new OnCompleteCallback() {
                    @Override
                    public void onComplete(int code, String response, Exception e) {
                        if (!TextUtils.isEmpty(response)) {
                            AccessProductInventoryModel accessProductInventoryModel = new Gson().fromJson(response, new TypeToken<AccessProductInventoryModel>() {
                            }.getType());
                            callback.onComplete(accessProductInventoryModel, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    }
                });
        DFEManager.getInst().getCustomService().request(helper).execute();
    }

    /**
     * Lists products bought by a TM id, sent as a path segment and as externalRef; the body is
     * mapped to a list of PurchasedModel, and an empty body gives (null, null).
     */
    @Override
    public void fetchPurchasedList(String tmId, final IDFECallback callback) {
        String path = "/heat/fortress/access_pass/purchasedprodlist/<tm_id>".replace("<tm_id>", tmId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("externalRef", tmId);

        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(
                true,
                RequestMethod.GET,
                path,
                params,
                null,
                new OnCompleteCallback() {
                    @Override
                    public void onComplete(int code, String response, Exception e) {
                        if (!TextUtils.isEmpty(response)) {
                            List<PurchasedModel> models = new Gson().fromJson(response, new TypeToken<List<PurchasedModel>>() {
                            }.getType());
                            callback.onComplete(models, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    }
                });
        DFEManager.getInst().getCustomService().request(helper).execute();

    }

    /**
     * Both ids go into the path and the params as prodCode and externalRef; the body is mapped to
     * a list of AccessPassQrCodeModel.
     */
    @Override
    public void fetchTicketsPassQrCodeList(String access_product_id, String tmId, final IDFECallback callback) {
        String path = "/heat/fortress/access_pass/accesspasslist/<product_id>/<tm_id>".replace("<product_id>", access_product_id).replace("<tm_id>", tmId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("prodCode", access_product_id);
        params.put("externalRef", tmId);

        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(
                true,
                RequestMethod.GET,
                path,
                params,
                null,
                new OnCompleteCallback() {
                    @Override
                    public void onComplete(int code, String response, Exception e) {
                        if (!TextUtils.isEmpty(response)) {
                            List<AccessPassQrCodeModel> accessPassQrCodeModels = new Gson().fromJson(response, new TypeToken<List<AccessPassQrCodeModel>>() {
                            }.getType());
                            callback.onComplete(accessPassQrCodeModels, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    }
                });
        DFEManager.getInst().getCustomService().request(helper).execute();
    }

    /**
     * Both ids go into the path and the params as prodCode and externalRef; the body is mapped to
     * a single AccessOrderDetailsModel, and an empty body gives (null, null).
     */
    @Override
    public void fetchAccessOrderDetails(String access_product_id, String tmId, final IAccessOrderDetailsCallback callback) {
        String path = "/heat/fortress/access_pass/order_details/<product_id>/<tm_id>".replace("<product_id>", access_product_id).replace("<tm_id>", tmId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("prodCode", access_product_id);
        params.put("externalRef", tmId);

        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(
                true,
                RequestMethod.GET,
                path,
                params,
                null,
                new OnCompleteCallback() {
                    @Override
                    public void onComplete(int code, String response, Exception e) {
                        if (!TextUtils.isEmpty(response)) {
                            AccessOrderDetailsModel model = new Gson().fromJson(response, new TypeToken<AccessOrderDetailsModel>() {
                            }.getType());
                            callback.onComplete(model, null);
                        } else {
                            callback.onComplete(null, null);
                        }
                    }
                });
        DFEManager.getInst().getCustomService().request(helper).execute();

    }

    /**
     * Posts the checkout body and expects a JSON array of results. A non-empty list is returned
     * with no error. In every other case, including an exception while mapping the body, the error
     * is built from the request exception's message through AppUtils.parseDFEPCustomApiError, or
     * is null when there was none.
     */
    @Override
    public void postAccessPaymentCheckOut(JSONObject requestBody, final IAccessPaymentCheckoutCallback callback) {
        DFENetworkHelper helper = ((IBackendInterface) backendManager).getNetworkHelper(
                true,
                RequestMethod.POST,
                "/heat/fortress/access_pass/checkout",
                null,
                requestBody,
                new OnCompleteCallback() {
                    @Override
                    public void onComplete(int code, String response, Exception e) {
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                ArrayList<AccessPaymentCheckoutModel> models = new Gson().fromJson(response, new TypeToken<ArrayList<AccessPaymentCheckoutModel>>() {
                                }.getType());
                                if (models != null && models.size() > 0) {
                                    callback.onComplete(models, null);
                                } else {
                                    callback.onComplete(null, e != null && e.getMessage() != null ? AppUtils.parseDFEPCustomApiError(e.getMessage()) : null);
                                }
                            } else {
                                callback.onComplete(null, e != null && e.getMessage() != null ? AppUtils.parseDFEPCustomApiError(e.getMessage()) : null);
                            }
                        } catch (Exception exception) {
                            callback.onComplete(null, e != null && e.getMessage() != null ? AppUtils.parseDFEPCustomApiError(e.getMessage()) : null);
                        }
                    }
                });
        DFEManager.getInst().getCustomService().request(helper).execute();

    }

    /**
     * Sends a POST to a path holding the bar code, which is also sent as barCode, and passes the
     * raw response text on; an empty body gives null.
     */
    @Override
    public void getAccessNFCPass(String barCode, final IGetNFCPassCallback callback) {
        String path = "/heat/fortress/access_pass/barcode/<qr_code>".replace("<qr_code>", barCode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("barCode", barCode);
        DFENetworkHelper networkHelper = ((IBackendInterface) backendManager).getNetworkHelper(true, RequestMethod.POST, path, params, null, new OnCompleteCallback() {
            @Override
            public void onComplete(int code, String response, Exception e) {
                if (!TextUtils.isEmpty(response)) {
                    callback.onComplete(response, null);
                } else {
                    callback.onComplete(null, null);
                }
            }
        });
        DFEManager.getInst().getCustomService().request(networkHelper).execute();

    }

    /**
     * Requests all teams for a year and league through requestType and wraps each in a TeamModel;
     * an empty result or an error gives (null, null).
     */
    @Override
    public void fetchTeam(int year, String leagueId, RequestType requestType, final IDFECallback callback) {
        DFEManager.getInst().getQueryManager()
                .getTeams(null, year, leagueId, null, "", "", -1, -1, requestType, new DFEResultCallback() {
                    @Override
                    public void onComplete(List<?> list, ErrorModel errorModel) {

                        if (errorModel == null) {
                            List<TeamModel> teamModels = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    teamModels.add(new TeamModel((DFETeamModel) list.get(i)));
                                }
                                callback.onComplete(teamModels, null);
                            } else {
                                callback.onComplete(null, null);
                            }
                        } else {
                            callback.onComplete(null, null);
                        }
                    }
                });
    }

    /**
     * Replaces all stored events. On a non-empty result, sorted by created_at ascending, the table
     * is cleared, every entry is written, and the callback gets the events read back through
     * getEvents. An empty result or an error leaves the stored events as they were and answers
     * (null, null).
     */
    @Override
    public void fetchEvents(final IEventCallback callback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperEvents.getValue());
        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.ascending("created_at");
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        dmlQuery = ((IDatabaseInterface) databaseManager).getDMLQuery();
                        // Clearing before the write keeps events that the CMS no longer returns
                        // from staying in the table.
                        dmlQuery.deleteAllEvents();
                        dmlQuery.createTableEvent(queryResult.getResultObjects(), true);
                        List<EventModel> models = getEvents();
                        callback.onComplete(models, null);
                    } else {
                        callback.onComplete(null, null);
                    }
                } else {
                    callback.onComplete(null, null);
                }
            }

        });

    }

    /**
     * Passes the raw DFE topic list through without wrapping, and unlike most methods here hands
     * the ErrorModel to the caller on failure.
     */
    @Override
    public void getTopics(final IDFECallback callback) {
        DFEManager.getInst().getQueryManager().getTopics(null, null, -1, -1, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> dfeTopicModelList, ErrorModel errorModel) {
                if (errorModel == null) {
                    callback.onComplete(dfeTopicModelList, null);
                } else {
                    callback.onComplete(null, errorModel);
                }

            }
        });
    }

    /**
     * Passes the raw DFE service models through without wrapping and hands the ErrorModel on when
     * the request fails.
     */
    @Override
    public void getCustomServices(final IDFECallback callback) {
        DFEManager.getInst().getQueryManager().getCustomService(RequestType.NetworkElseDatabase, new DFEServiceModelCallback() {
            @Override
            public void onCompletion(List<DFEServiceModel> list, ErrorModel errorModel) {
                if (errorModel == null) {
                    callback.onComplete(list, null);
                } else {
                    callback.onComplete(null, errorModel);
                }

            }
        });
    }

    /**
     * Fetches the single newest feed entry that has feed_type.article and returns it as a
     * one-element list, or an empty list when there is none or the query fails.
     */
    public void fetchWidgetArticle(final ILatestCallback latestCallback) {
        String table_name = getCMSMapper(ConfigDBModel.Config.CMSMapperFeeds.getValue());
        Query cmsQuery = ((IBackendInterface) backendManager).getContentStackQuery(table_name);
        cmsQuery.exists("feed_type.article");
        cmsQuery.skip(0);
        cmsQuery.limit(1);
        cmsQuery.descending("published_date");
        cmsQuery.includeReference(new String[]{
                "category_label", "feed_type.article.author",
                "feed_type.article.banner_ad"});
        cmsQuery.find(new QueryResultsCallBack() {
            @Override
            public void onCompletion(ResponseType responseType, QueryResult queryResult, com.bratevan.sdk.Error error) {
                List<LatestModel> latestModels = new ArrayList<>();
                if (error == null) {

                    if (queryResult.getResultObjects() != null && queryResult.getResultObjects().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < queryResult.getResultObjects().size(); i++) {
                            array.put(queryResult.getResultObjects().get(i).toJSON());
                        }
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                if (array.opt(i) instanceof JSONObject) {
                                    JSONObject object = array.optJSONObject(i);
                                    LatestModel latestModel = new LatestModel(object);
                                    latestModels.add(latestModel);
                                }
                            }
                        }
                        latestCallback.onComplete(latestModels, null);

                    } else {
                        latestCallback.onComplete(latestModels, null);
                    }

                } else {
                    latestCallback.onComplete(latestModels, null);
                }

            }

        });

    }

    /**
     * Gets its query through the ApiManager held by ModuleManager for the given context rather
     * than through this instance, and uses a network-else-cache policy, unlike the NETWORK_ONLY
     * fetches above. findOne asks for a single entry.
     */
    public void getBroadcast(Context context, final BroadcastApiCallback apiCallback) {
        String tableName = getCMSMapper(ConfigDBModel.Config.CMSMapperGlobalbroadcast.getValue());
        Query query = ModuleManager.getInstance(context).getApiManager().getBackendManager().getContentStackQuery(tableName);
        query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
        query.findOne(new SingleQueryResultCallback() {
            @Override
            public void onCompletion(ResponseType responseType, Entry entry, com.bratevan.sdk.Error error) {
                if (error == null) {
                    if (entry == null) {
                        apiCallback.onComplete(null, null);
                    } else {
                        // An entry without a uid counts as no broadcast and answers (null, null);
                        // an SDK error is passed to the callback unchanged.
                        if (!TextUtils.isEmpty(entry.getUid())) {
                            Broadcast broadcast = new Broadcast(entry.toJSON());
                            apiCallback.onComplete(broadcast, null);
                        } else {
                            apiCallback.onComplete(null, null);
                        }
                    }
                } else {
                    apiCallback.onComplete(null, error);
                }
            }
        });
    }


}
