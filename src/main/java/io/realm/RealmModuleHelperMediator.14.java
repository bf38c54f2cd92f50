package io.realm;

import com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats;
import com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats;
import com.vellator.dfe.models.coach.DFECoachModel;
import com.vellator.dfe.models.config.CMS;
import com.vellator.dfe.models.config.Config;
import com.vellator.dfe.models.config.Credentials;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.config.ForceUpdate;
import com.vellator.dfe.models.config.LatestVersion;
import com.vellator.dfe.models.config.Pubnub;
import com.vellator.dfe.models.config.Sdk_Config;
import com.vellator.dfe.models.customservice.DFEServiceModel;
import com.vellator.dfe.models.delta.DFEDeltas;
import com.vellator.dfe.models.eula.DFEEulaModel;
import com.vellator.dfe.models.eula.EulaButton;
import com.vellator.dfe.models.event.DFEEventModel;
import com.vellator.dfe.models.event.EventImage;
import com.vellator.dfe.models.event.EventPriceRange;
import com.vellator.dfe.models.event.EventPromoter;
import com.vellator.dfe.models.event.EventSale;
import com.vellator.dfe.models.event.EventSalePreSale;
import com.vellator.dfe.models.event.EventSalePublic;
import com.vellator.dfe.models.feed.Author;
import com.vellator.dfe.models.feed.DFEFeedModel;
import com.vellator.dfe.models.feed.FeedMedia;
import com.vellator.dfe.models.feed.FeedTaxanomy;
import com.vellator.dfe.models.feed.FeedVideo;
import com.vellator.dfe.models.feed.FeedWriter;
import com.vellator.dfe.models.feed.MediaRaw;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gamedetail.GameDetailGameStats;
import com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats;
import com.vellator.dfe.models.gamedetail.GameDetailLineScore;
import com.vellator.dfe.models.gamedetail.GameDetailQuarterStats;
import com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders;
import com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameleader.GameStatsLeader;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer;
import com.vellator.dfe.models.inbox.DFEInbox;
import com.vellator.dfe.models.menu.DFEMenuModel;
import com.vellator.dfe.models.menu.Menu;
import com.vellator.dfe.models.menu.MenuFilter;
import com.vellator.dfe.models.menu.MenuItem;
import com.vellator.dfe.models.messages.DFEMessageModel;
import com.vellator.dfe.models.onboarding.Alert;
import com.vellator.dfe.models.onboarding.AlertButton;
import com.vellator.dfe.models.onboarding.Button;
import com.vellator.dfe.models.onboarding.DFEOnBoardingModel;
import com.vellator.dfe.models.onboarding.ExtraProperty;
import com.vellator.dfe.models.onboarding.Screen;
import com.vellator.dfe.models.onboarding.Screens;
import com.vellator.dfe.models.parkinganddirection.Coordinate;
import com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel;
import com.vellator.dfe.models.parkinganddirection.PackingLots;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.playbyplay.EventClipsPlay;
import com.vellator.dfe.models.player.DFEPlayerModel;
import com.vellator.dfe.models.playeravg.DFEPlayerAverageModel;
import com.vellator.dfe.models.playeravg.PlayerAverageAvg;
import com.vellator.dfe.models.playeravg.PlayerAveragePlayer;
import com.vellator.dfe.models.playeravg.PlayerAverageTot;
import com.vellator.dfe.models.playerstats.DFEPlayerStatsModel;
import com.vellator.dfe.models.playerstats.PlayerStatsCa;
import com.vellator.dfe.models.playerstats.PlayerStatsCt;
import com.vellator.dfe.models.playerstats.PlayerStatsPlayer;
import com.vellator.dfe.models.playerstats.PlayerStatsSa;
import com.vellator.dfe.models.playerstats.PlayerStatsSt;
import com.vellator.dfe.models.policy.DFEPolicyModel;
import com.vellator.dfe.models.policy.PolicyItem;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.models.schedule.ScheduleB;
import com.vellator.dfe.models.schedule.ScheduleBD;
import com.vellator.dfe.models.schedule.ScheduleH;
import com.vellator.dfe.models.schedule.ScheduleV;
import com.vellator.dfe.models.setting.DFESettingModel;
import com.vellator.dfe.models.setting.Item;
import com.vellator.dfe.models.setting.SettingMenu;
import com.vellator.dfe.models.team.DFETeamModel;
import com.vellator.dfe.models.teamleader.DFETeamLeaderModel;
import com.vellator.dfe.models.teamleader.TeamLeadersPos;
import com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel;
import com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal;
import com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel;
import com.vellator.dfe.models.teamsplit.DFETeamSplitModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.models.teamstats.DFETeamStatsModel;
import com.vellator.dfe.models.teamstats.TeamStatsPercentageStats;
import com.vellator.dfe.models.teamstats.TeamStatsPts;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.models.users.DFEUser;
import com.vellator.dfe.models.wsc.EventClips;
import com.vellator.dfe.models.wsc.WSCFeeds;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Only createDetachedCopy is overridden here, and it sends each listed model class to that class's
 * generated proxy. A model class with no branch in that method cannot be copied through this
 * mediator and ends in the missing-proxy exception.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

    /*
     * Creates a detached copy of a model by dispatching on the model's superclass
     * to the matching proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // A null realmObject fails with NullPointerException at getClass before any branch is
        // tried. Matching uses equals on the exact class, not instanceof. Because of that, a model
        // that extends another listed model still reaches its own branch. It also means the order
        // of the branches never changes which one runs. Close names such as Screen and Screens, or
        // ScheduleB and ScheduleBD, cannot be mixed up. Each class is listed once, and a second
        // branch for the same class would never be reached. The chain is a straight scan, so
        // DFEAdvancePlayerStats at the end is compared with every earlier class first.
        if (clazz.equals(WSCFeeds.class)) {
            // Every branch follows the same pattern. It casts the argument to the concrete model
            // and starts at depth 0, which stands for the object passed in, with maxDepth as the
            // limit. It also passes the caller's cache map on unchanged, so the proxies working on
            // one copy all use that single map. clazz.cast checks at runtime that the proxy's
            // result is an instance of the model class and throws ClassCastException if it is not.
            // The outer (E) cast adds nothing after that check, and it is what the "cast" warning
            // suppression covers.
            return (E) clazz.cast(com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.createDetachedCopy((WSCFeeds) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventClips.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_wsc_EventClipsRealmProxy.createDetachedCopy((EventClips) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEUser.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_users_DFEUserRealmProxy.createDetachedCopy((DFEUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETopic.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_topics_DFETopicRealmProxy.createDetachedCopy((DFETopic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamStatsPts.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.createDetachedCopy((TeamStatsPts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamStatsPercentageStats.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.createDetachedCopy((TeamStatsPercentageStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETeamStatsModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.createDetachedCopy((DFETeamStatsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETeamStandingModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.createDetachedCopy((DFETeamStandingModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETeamSplitModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.createDetachedCopy((DFETeamSplitModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.createDetachedCopy((DFETeamSeasonAverageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.createDetachedCopy((TeamLeaderDetailsVal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.createDetachedCopy((DFETeamLeaderDetailsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamLeadersPos.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.createDetachedCopy((TeamLeadersPos) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETeamLeaderModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.createDetachedCopy((DFETeamLeaderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFETeamModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_team_DFETeamModelRealmProxy.createDetachedCopy((DFETeamModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingMenu.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_setting_SettingMenuRealmProxy.createDetachedCopy((SettingMenu) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Item.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_setting_ItemRealmProxy.createDetachedCopy((Item) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFESettingModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_setting_DFESettingModelRealmProxy.createDetachedCopy((DFESettingModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScheduleV.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleVRealmProxy.createDetachedCopy((ScheduleV) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScheduleH.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleHRealmProxy.createDetachedCopy((ScheduleH) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScheduleBD.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.createDetachedCopy((ScheduleBD) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScheduleB.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleBRealmProxy.createDetachedCopy((ScheduleB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEScheduleModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.createDetachedCopy((DFEScheduleModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PolicyItem.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_policy_PolicyItemRealmProxy.createDetachedCopy((PolicyItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEPolicyModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.createDetachedCopy((DFEPolicyModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerStatsSt.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.createDetachedCopy((PlayerStatsSt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerStatsSa.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.createDetachedCopy((PlayerStatsSa) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerStatsPlayer.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.createDetachedCopy((PlayerStatsPlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerStatsCt.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.createDetachedCopy((PlayerStatsCt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerStatsCa.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.createDetachedCopy((PlayerStatsCa) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEPlayerStatsModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.createDetachedCopy((DFEPlayerStatsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerAverageTot.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.createDetachedCopy((PlayerAverageTot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerAveragePlayer.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.createDetachedCopy((PlayerAveragePlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayerAverageAvg.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.createDetachedCopy((PlayerAverageAvg) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEPlayerAverageModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.createDetachedCopy((DFEPlayerAverageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEPlayerModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.createDetachedCopy((DFEPlayerModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventClipsPlay.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.createDetachedCopy((EventClipsPlay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEPlayByPlayModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.createDetachedCopy((DFEPlayByPlayModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PackingLots.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.createDetachedCopy((PackingLots) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.createDetachedCopy((DFEParkingAndDirectionModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Coordinate.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.createDetachedCopy((Coordinate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Screens.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ScreensRealmProxy.createDetachedCopy((Screens) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Screen.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ScreenRealmProxy.createDetachedCopy((Screen) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExtraProperty.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.createDetachedCopy((ExtraProperty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEOnBoardingModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.createDetachedCopy((DFEOnBoardingModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Button.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ButtonRealmProxy.createDetachedCopy((Button) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AlertButton.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.createDetachedCopy((AlertButton) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Alert.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_AlertRealmProxy.createDetachedCopy((Alert) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEMessageModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.createDetachedCopy((DFEMessageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MenuItem.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_menu_MenuItemRealmProxy.createDetachedCopy((MenuItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MenuFilter.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_menu_MenuFilterRealmProxy.createDetachedCopy((MenuFilter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Menu.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_menu_MenuRealmProxy.createDetachedCopy((Menu) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEMenuModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.createDetachedCopy((DFEMenuModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEInbox.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_inbox_DFEInboxRealmProxy.createDetachedCopy((DFEInbox) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GamePlayerLogPlayer.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.createDetachedCopy((GamePlayerLogPlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.createDetachedCopy((DFEGamePlayerLogModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameStatsLeader.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.createDetachedCopy((GameStatsLeader) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEGameLeaderModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.createDetachedCopy((DFEGameLeaderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetailStatsPlayer.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.createDetachedCopy((GameDetailStatsPlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetailStatsLeaders.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.createDetachedCopy((GameDetailStatsLeaders) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetailQuarterStats.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.createDetachedCopy((GameDetailQuarterStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetailLineScore.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.createDetachedCopy((GameDetailLineScore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetailGameTeamStats.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createDetachedCopy((GameDetailGameTeamStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetailGameStats.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.createDetachedCopy((GameDetailGameStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEGameDetailModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.createDetachedCopy((DFEGameDetailModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaRaw.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_feed_MediaRawRealmProxy.createDetachedCopy((MediaRaw) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedWriter.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedWriterRealmProxy.createDetachedCopy((FeedWriter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedVideo.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedVideoRealmProxy.createDetachedCopy((FeedVideo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedTaxanomy.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.createDetachedCopy((FeedTaxanomy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedMedia.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedMediaRealmProxy.createDetachedCopy((FeedMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEFeedModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.createDetachedCopy((DFEFeedModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Author.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_feed_AuthorRealmProxy.createDetachedCopy((Author) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventSalePublic.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_event_EventSalePublicRealmProxy.createDetachedCopy((EventSalePublic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventSalePreSale.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.createDetachedCopy((EventSalePreSale) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventSale.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_event_EventSaleRealmProxy.createDetachedCopy((EventSale) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventPromoter.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_event_EventPromoterRealmProxy.createDetachedCopy((EventPromoter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventPriceRange.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_event_EventPriceRangeRealmProxy.createDetachedCopy((EventPriceRange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventImage.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_event_EventImageRealmProxy.createDetachedCopy((EventImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEEventModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_event_DFEEventModelRealmProxy.createDetachedCopy((DFEEventModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EulaButton.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_eula_EulaButtonRealmProxy.createDetachedCopy((EulaButton) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEEulaModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.createDetachedCopy((DFEEulaModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEDeltas.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_delta_DFEDeltasRealmProxy.createDetachedCopy((DFEDeltas) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEServiceModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.createDetachedCopy((DFEServiceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sdk_Config.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.createDetachedCopy((Sdk_Config) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Pubnub.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_PubnubRealmProxy.createDetachedCopy((Pubnub) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LatestVersion.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_LatestVersionRealmProxy.createDetachedCopy((LatestVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForceUpdate.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_ForceUpdateRealmProxy.createDetachedCopy((ForceUpdate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEConfigModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_DFEConfigModelRealmProxy.createDetachedCopy((DFEConfigModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Credentials.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_CredentialsRealmProxy.createDetachedCopy((Credentials) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Config.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_ConfigRealmProxy.createDetachedCopy((Config) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CMS.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_config_CMSRealmProxy.createDetachedCopy((CMS) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFECoachModel.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_coach_DFECoachModelRealmProxy.createDetachedCopy((DFECoachModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.createDetachedCopy((DFEAdvanceTeamStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
            return (E) clazz.cast(com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.createDetachedCopy((DFEAdvancePlayerStats) realmObject, 0, maxDepth, cache));
        } else {
            // This is reached when the superclass equals none of the listed models. One way is a
            // model class that was added without a branch here. Another is an argument that is not
            // a generated proxy: its superclass is then the model's own parent rather than the
            // model, so it matches only if that parent is itself listed.
            throw getMissingProxyClassException(clazz);
        }
    }

}
