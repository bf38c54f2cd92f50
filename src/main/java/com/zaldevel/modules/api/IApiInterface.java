package com.zaldevel.modules.api;

import android.content.Context;

import com.zaldevel.modules.api.callbacks.ITeamLeadersCallback;
import com.zaldevel.modules.api.callbacks.ITeamSplitsCallback;
import com.zaldevel.modules.api.database.dbmodels.EventDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.ShowingEventDBModel;
import com.zaldevel.modules.api.database.dbmodels.TicketMasterDBModel;
import com.zaldevel.modules.api.modelinterfaces.IAccessCallback;
import com.zaldevel.modules.api.modelinterfaces.IAccessOrderDetailsCallback;
import com.zaldevel.modules.api.modelinterfaces.IAccessPaymentCheckoutCallback;
import com.zaldevel.modules.api.modelinterfaces.IAccessProductInventoryCallback;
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
import com.zaldevel.modules.api.modelinterfaces.IWaitTimeCallback;
import com.zaldevel.modules.api.modelinterfaces.IWinnerCheckCallback;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.vellator.dfe.modules.policy.RequestType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Methods that take a callback return void, so their result arrives only through the callback.
 * Methods with a return type answer from the call itself, as getEvents() does against
 * fetchEvents(IEventCallback).
 */
public interface IApiInterface {

    /*** Member access related APIs ***/


    void getRepresentativeInfo(String userId,IRepresentativeInfoCallback iRepresentativeInfoCallback);
    void getFortressUserInfo(String access_token, IFortressUserInfoCallback iFortressUserInfoCallback);
    void getSSOUrl(String access_token,ISSOUrlCallback issoUrlCallback);
    /**
     * getNFCPass and getAccessNFCPass report through the same IGetNFCPassCallback type, so one
     * implementation of it receives results from both.
     */
    void getNFCPass(String barcode,String member_id,IGetNFCPassCallback igetnfcpasscallback);
    /**
     * Both ids are Strings, in the same order as memberId and externalRef in
     * GET_REWARD_WALLET_ITEMS. Swapped arguments still compile.
     */
    void getRewardWalletItems(String member_id,String external_ref,IRewardWalletItemsCallback rewardWalletItemsCallback);
    /**
     * Takes no id at all, unlike the other access pass calls.
     */
    void fetchAccessPass(IAccessCallback iAccessCallback);
    /**
     * Reports through the generic IDFECallback, as fetchTicketsPassQrCodeList, fetchPurchasedList,
     * getCustomServices and getTopics also do, so the signature does not fix the result type.
     */
    void fetchAccessProducts(final IDFECallback callback);
    void fetchAccessProductInventory(String access_product_id, IAccessProductInventoryCallback iAccessProductInventoryCallback);
    /**
     * The request body arrives as a JSONObject built by the caller. The signature does not fix its
     * fields.
     */
    void postAccessPaymentCheckOut(JSONObject object,IAccessPaymentCheckoutCallback iAccessPaymentCheckoutCallback);

    /**
     * GetAccessNFCPass
     */
    void getAccessNFCPass(String qr_code,IGetNFCPassCallback igetAccessNFCPasscallback);
    /**
     * userId and accountStatus are both Strings. Swapping them still compiles.
     */
    void fetchTicketsPassQrCodeList(final String userId, final String accountStatus, final IDFECallback callback);
    void fetchPurchasedList(final String access_token, final IDFECallback callback);
    /**
     * prd_id comes before access_token. Both are Strings, so a swapped call still compiles.
     */
    void fetchAccessOrderDetails(String prd_id,String access_token,final IAccessOrderDetailsCallback callback);

    /**
     * Interface to fetch Event List
     */
    void fetchEvents(IEventCallback iEventCallback);

    /**
     * Interface to fetch single event information using Event ID
     */
    void fetchEvent(String eventId, IEventCallback iEventCallback);

    /**
     * Interface to get stored Event List
     */
    List<EventModel> getEvents();

    /**
     * Interface to get a stored event using Event ID
     */
    EventModel getEvent(String eventId);

    /**
     * Interface to fetch featured information
     */
    void fetchFeatured(IFeaturedCallback iFeaturedCallback);

    /**
     * Interface to fetch menu information
     */
    void fetchMenu(IMenuCallback iMenuCallback);

    /**
     * Interface to fetch mainMenu information
     */
    void getMenu(IMenuCallback iMenuCallback);
    /**
     * Interface to fetch Upcoming Event Details
     */
    ShowingEventDBModel getUpcomingEvent();

    /**
     * Interface to fetch waitTime information
     */
    void fetchWaitTime(final IWaitTimeCallback iWaitTimeCallback);


    /**
     * Interface to fetch Modified Event List
     */

    List<EventDBModel> getEventDistinctMonth();
    /**
     * Same return type as getEventDistinctMonth, so only the method name tells the two queries
     * apart.
     */
    List<EventDBModel> getEventDistinctMonthModified();


    /**
     * Interface to  createTableShowingEvent
     */
    void createTableShowingEvent(final String eventName, final String eDate, final String iconName);

    /**
     * Interface to call Settings model class
     */
    void fetchSetting(ISettingCallback iSettingCallback);

    /**
     * Interface to call all member according to team id using model class
     */
    void fetchPlayers(String teamId, String teamName, int departmentId, RequestType check, final IPlayersCallback iPlayersCallback);

    /**
     * Interface to check player is available or not
     */
    PlayersModel getPlayerByPlayerId(String playerId);

    /**
     * This overload takes teamId as an int. getPlayerByPlayerIdAndTeamId takes it as a String, and
     * the one-argument form takes neither a team nor a department.
     */
    PlayersModel getPlayerByPlayerId(String playerId, int teamId, int departmentId);

    /**
     * Interface to get player by playerId and teamId
     */
    PlayersModel getPlayerByPlayerIdAndTeamId(String playerId, String teamId);

    /**
     * Interface to Fetch Team
     */
    void fetchTeam(int teamId,String departmentId, RequestType check, final IDFECallback iTeamCompatCallback);

    /**
     * Interface to Fetch QUiz
     */

    void fetchQuiz(IQuizCallback iDFECallBack);

    /**
     * Interface to Fetch Trivia
     */

    void fetchTrivia(ITriviaCallback iDFECallBack);

    /**
     * Interface to Fetch Trivia Question Result
     */

    void fetchTriviaQuestionResult(String id,String questionNo,ITriviaQuestionResultCallback iDFECallBack);

    /**
     * Interface to Fetch Post Trivia Winner
     */

    void fetchPostTriviaWinner(String id,String userId,IWinnerCheckCallback iWinnerCheckCallback);

    /**
     * Interface to Fetch set Trivia Analytics
     */

    void setTriviaAnalytics(JSONObject analyticsObject);

    /**
     * Interface to Fetch Quize Register Vote
     */

    void fetchTriviaRegisterVote(String trivia_id,String question_number,String option_number,ITriviaRegisterVoteCallback iDFECallBack);

    /**
     * Interface to Fetch Quiz Analytics
     */

    void sendQuizAnalytics(JSONObject analyticsObject,IQuizAnalyticsCallback iDFECallBack);

    /**
     * Interface to fetch Member header Information
     */

    void fetchMemberCard(IMemberCardCallback iMemberCardCallback);

    /**
     * Interface to fetch member benefits
     */
    void fetchMemberBenefits(IMemberBenefitsCallBack iMemberBenefitsCallBack);

    /**
     * Interface to submit member information
     */
    void submitMember(JSONObject memberObject, IMemberSubmit iMemberSubmit);

    /**
     * Interface to fetch offers list
     */
    void fetchOffersList(IOffersListCallBack iOffersListCallBack);

    /**
     * Interface to fetch team Information by team id
     */
    TeamModel getTeamByTeamId(String teamId);

    /**
     * Interface to fetch team Information by team abbreviation
     */
    TeamModel getTeamByAbbrivation(String abbreviation);

    /**
     * Interface to fetch team stats
     */
    void fetchTeamStats(String teamId, int year, int seasonType, ITeamStatsCallback iTeamStatsCallback);

    /**
     * Interface to fetch team schedule
     */
    void getGameSchedule(int departmentId, String season, IGameScheduleCallback iGameScheduleCallback);

    /**
     * Interface to fetch game schedule
     */
    void fetchGameSchedule(String departmentId, int teamId, String season, RequestType check, IGameScheduleCallback iGameScheduleCallback);

    /**
     * Interface to get current live game and game status
     */
    GameScheduleDBModel getCurrentGame(boolean isLive);


    /**
     * Interface to get current game schedule
     */
    GameScheduleDBModel getCurrentGameSchedule(boolean isLive);

    /**
     * Interface to get current game schedule for team
     */
    GameScheduleDBModel getCurrentGameForTM(int departmentId);

    /**
     * Interface to fetch play by play information
     */
    List<PlayByPlayModel> getPlayByPlay(String gameId);

    /**
     * Interface to fetch play by play information from the service
     */
    void fetchPlayByPlay(String gameId, RequestType check, IPlayByPlayCallback iPlayByPlayCallback);

    /**
     * Interface to get player log list
     */
    void fetchPlayerLog(String playerId, String season, int departmentId, IPlayerLogCallback iPlayerLogCallback);

    /**
     * Interface to get latest information
     */
    void fetchLatest(int departmentId, int count, final ILatestCallback iLatestCallback);

    /**
     * Interface to fetch sponser details
     */
    void fetchSponsors(ISponsorCallback iSponsorCallback);

    /**
     * Method for calculating subscribe time.
     *
     * @return int.
     */

    int getSubScribeTime();

    /**
     * Method for calculating unsubscribe time.
     *
     * @return int.
     */
    int getUnSubScribeTime();

    /**
     * Interface to fetch coach information
     */
    CoachModel getCoachByCoachId(String coachId, int departmentId, int seasonType);

    /**
     * Interface to fetch coach information
     */
    void fetchCoach(final String departmentId, final String id, final int seasonType, IDFECoachCallback iDFECoachCallback);

    /**
     * Interface to get stored coaches
     */
    List<CoachModel> fetchCoaches(int departmentId, int seasonType);

    /**
     * Interface to fetch coaches
     */
    void fetchCoaches(String departmentId, String teamId, int seasonType, RequestType check, IDFECoachCallback iDFECoachCallback);

    /**
     * Method to  fetch custom Menus
     */
    void getCustomServices(final IDFECallback IDFECallback);

    /**
     * Interface to fetch custom Menu
     */
    void fetchCustomMenu(String menuId, ICustomMenuCallback iCustomMenuCallback);

    /**
     * Interface to get current day game schedule information
     */
    int getCurrentGamePosition(String dateString, int departmentId, String seasion);

    /**
     * Interface to fetch parking direction
     */
    void fetchParkingDirection(IParkingDirection iParkingDirection);

    /**
     * Method to fetch Topics
     */
    void getTopics(final IDFECallback IDFECallback);

    /**
     * Interface to fetch config information
     */
    void getConfig(IConfigCallback iConfigCallback);

    /**
     * Interface to fetch config information from the service
     */
    void fetchConfig(IConfigCallback iConfigCallback);

    /**
     * Interface to fetch team leader information
     */
    void getTeamLeader(Context context, String LeaguePrefixId, int getCurrentYear, String value, ITeamLeadersCallback iTeamLeadersCallback);

    /**
     * Interface to fetch eula
     */
    void fetchEulaAgreement(IEulaCallback iEulaCallback);

    /**
     * Interface to fetch message
     */
    void fetchMessages(IMessagesInterface iMessagesInterface);

    /**
     * Interface to fetch message
     */
    MessagesDBModel getMessages();

    /**
     * Interface to fetch team stats information
     */
    void getTeamStatByLeagueId(Context context, String LeaguePrefixId, int getCurrentYear, String value, ITeamStatsCallback iTeamStatsCallback);

    /**
     * Interface to fetch team split information
     */
    void getTeamSplit(Context context, String LeaguePrefixId, int getCurrentYear, String value, ITeamSplitsCallback iTeamSplitsCallback);

    /**
     * Interface to fetch game schedule date information
     */
    List<String> getTeamScheduleDateByMonth(String LeaguePrefixId, String yearName, int departmentId, String monthName);

    /**
     * Interface to fetch player average information
     */
    void fetchPlayerAverage(String departmentId, String yearName, int grpName, IPlayerAverageCallback iPlayerAverageCallback);

    /**
     * Interface to fetch player stats information
     */
    void fetchPlayerStat(String departmentId, String yearName, int grpName, IPlayerStatCallback iPlayerStatCallback);

    /**
     * Interface to fetch all standing information
     */
    void fetchAllStandingDetails(int departmentId, String yearName, RequestType check, ITeamStandingCallback iTeamStandingCallback);

    /**
     * Interface to fetch advance player stats information
     */
    void fetchAdvancePlayerStat(String departmentId, String yearName, int grpName, IAdvancePlayerStatsCallback iAdvancePlayerStatsCallback);

    /**
     * Interface to fetch player highlights information
     */
    void fetchPlayerHighlights(String departmentId, int feedCount, int grpkey, ILatestCallback iLatestCallback);

    /**
     * Interface to fetch features get Today Game
     */
    GameScheduleDBModel fetchTodayGame(int departmentId, String season, String date);

    /**
     * Interface to fetch current and Next game schedule
     */
    void getCurrentPreviousNextDayGame(IGameScheduleCallback iGameScheduleCallback);

    /**
     * Interface to fetch game Feed information
     */
    void fetchFeed(String gameId, ILatestCallback iLatestCallback);

    /**
     * Interface to fetch game Highlights information
     */
    void fetchGameHighlights(String departmentId, int key, int grpKey, ILatestCallback iLatestCallback);

    /**
     * Interface to fetch game Details
     */
    void fetchGameDetail(String gameId, IGameDetailsCallback iGameDetailsCallback);

    /**
     * Interface to fetch HashMap of game Schedule
     */

    HashMap<Integer, List<GameScheduleModel>> getGameScheduleForCalendar(int departmentId, String seasion);

    /**
     * Interface to fetch game schedule information
     */

    List<GameScheduleModel> getGameScheduleByGameId(String gameId);

    /**
     * Interface to fetch get Game Position From Calendar
     */
    int getCurrentGamePositionCalendar(GameScheduleModel gameInfoModel, int departmentId, String seasion);

    /**
     * Interface to fetch getTeamScheduleDistinctMonth
     */

    List<GameScheduleDBModel> getTeamScheduleDistinctMonth(int departmentId, String presentYearName);

    /**
     * Interface to fetch TicketMasterDB
     */
    List<TicketMasterDBModel> getTicketMasterEvents();

    /**
     * Interface to fetch game schedule information by gameId
     */
    void getGameScheduleByGameId(String gameId, IGameScheduleCallback iGameScheduleCallback);

    /**
     * Interface to fetch Get game schedule By Team id
     */
    void fetchGameScheduleByTeamId(String teamId, int year, int seasonType, IUpcomingGameStat iDFECallBack);

    /**
     * Interface to fetch profile schedule schedule information
     */
    HashMap<String, GameScheduleModel> getTeamSchedule(int departmentId, String date);

    /**
     * Interface to fetch config Value
     */
    String getConfig(String key);

    /**
     * Interface to fetch radio config Value
     */
    String getRadioConfig(String key);

    /**
     * Interface  for hidding radio or not
     *
     * @return should hide radio or not
     */
    boolean getHideRadio();
    /**
     * Method to create the Ticket Master event table
     */

    void createTicketMasterEventTable(ArrayList<HashMap<String, Object>> save_data);


}
