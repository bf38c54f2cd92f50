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
 * Realm module that sends each model class in the imports to its generated proxy class. Every
 * persisted model type needs a branch in the dispatch below. A type without one is rejected at run
 * time, with the exception from getMissingProxyClassException, not at compile time. Proxy class
 * names follow a fixed pattern: the model's fully qualified name with dots replaced by
 * underscores, then RealmProxy. So com.vellator.dfe.models.wsc.WSCFeeds maps to
 * com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

    /**
     * Writes one object into realm by handing it to the proxy for its exact model class. The
     * object may be a plain model instance or a managed proxy, and both resolve to the same model
     * class. A null object fails with NullPointerException: the instanceof test is false for null,
     * so the else branch calls getClass on it. The cache map is passed to the proxy exactly as
     * received and is neither read nor changed here, so one map can be shared across a batch of
     * calls. The long the proxy returns is passed back unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Matching uses Class.equals, not isAssignableFrom, so only the exact model classes named
        // here match. A subclass of a model that is not a RealmObjectProxy keeps its own class in
        // clazz and falls through to the final else. Each class appears in exactly one branch and
        // matches are exact, so the order of the branches never changes which proxy is chosen. It
        // only changes how many comparisons run before a match.
        if (clazz.equals(WSCFeeds.class)) {
            // The cast to the model type succeeds for both plain and proxy instances. For a proxy,
            // clazz was taken from its superclass, which is the model class matched above.
            return com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.insertOrUpdate(realm, (WSCFeeds) object, cache);
        } else if (clazz.equals(EventClips.class)) {
            // EventClips and EventClipsPlay are distinct classes in different packages. Exact
            // matching keeps them apart despite the shared prefix, and each routes to its own
            // proxy.
            return com_vellator_dfe_models_wsc_EventClipsRealmProxy.insertOrUpdate(realm, (EventClips) object, cache);
        } else if (clazz.equals(DFEUser.class)) {
            return com_vellator_dfe_models_users_DFEUserRealmProxy.insertOrUpdate(realm, (DFEUser) object, cache);
        } else if (clazz.equals(DFETopic.class)) {
            return com_vellator_dfe_models_topics_DFETopicRealmProxy.insertOrUpdate(realm, (DFETopic) object, cache);
        } else if (clazz.equals(TeamStatsPts.class)) {
            return com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.insertOrUpdate(realm, (TeamStatsPts) object, cache);
        } else if (clazz.equals(TeamStatsPercentageStats.class)) {
            return com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.insertOrUpdate(realm, (TeamStatsPercentageStats) object, cache);
        } else if (clazz.equals(DFETeamStatsModel.class)) {
            return com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.insertOrUpdate(realm, (DFETeamStatsModel) object, cache);
        } else if (clazz.equals(DFETeamStandingModel.class)) {
            return com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.insertOrUpdate(realm, (DFETeamStandingModel) object, cache);
        } else if (clazz.equals(DFETeamSplitModel.class)) {
            return com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.insertOrUpdate(realm, (DFETeamSplitModel) object, cache);
        } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            return com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.insertOrUpdate(realm, (DFETeamSeasonAverageModel) object, cache);
        } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
            return com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.insertOrUpdate(realm, (TeamLeaderDetailsVal) object, cache);
        } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            return com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.insertOrUpdate(realm, (DFETeamLeaderDetailsModel) object, cache);
        } else if (clazz.equals(TeamLeadersPos.class)) {
            return com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.insertOrUpdate(realm, (TeamLeadersPos) object, cache);
        } else if (clazz.equals(DFETeamLeaderModel.class)) {
            return com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.insertOrUpdate(realm, (DFETeamLeaderModel) object, cache);
        } else if (clazz.equals(DFETeamModel.class)) {
            return com_vellator_dfe_models_team_DFETeamModelRealmProxy.insertOrUpdate(realm, (DFETeamModel) object, cache);
        } else if (clazz.equals(SettingMenu.class)) {
            return com_vellator_dfe_models_setting_SettingMenuRealmProxy.insertOrUpdate(realm, (SettingMenu) object, cache);
        } else if (clazz.equals(Item.class)) {
            return com_vellator_dfe_models_setting_ItemRealmProxy.insertOrUpdate(realm, (Item) object, cache);
        } else if (clazz.equals(DFESettingModel.class)) {
            return com_vellator_dfe_models_setting_DFESettingModelRealmProxy.insertOrUpdate(realm, (DFESettingModel) object, cache);
        } else if (clazz.equals(ScheduleV.class)) {
            return com_vellator_dfe_models_schedule_ScheduleVRealmProxy.insertOrUpdate(realm, (ScheduleV) object, cache);
        } else if (clazz.equals(ScheduleH.class)) {
            return com_vellator_dfe_models_schedule_ScheduleHRealmProxy.insertOrUpdate(realm, (ScheduleH) object, cache);
        } else if (clazz.equals(ScheduleBD.class)) {
            return com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.insertOrUpdate(realm, (ScheduleBD) object, cache);
        } else if (clazz.equals(ScheduleB.class)) {
            return com_vellator_dfe_models_schedule_ScheduleBRealmProxy.insertOrUpdate(realm, (ScheduleB) object, cache);
        } else if (clazz.equals(DFEScheduleModel.class)) {
            return com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.insertOrUpdate(realm, (DFEScheduleModel) object, cache);
        } else if (clazz.equals(PolicyItem.class)) {
            return com_vellator_dfe_models_policy_PolicyItemRealmProxy.insertOrUpdate(realm, (PolicyItem) object, cache);
        } else if (clazz.equals(DFEPolicyModel.class)) {
            return com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.insertOrUpdate(realm, (DFEPolicyModel) object, cache);
        } else if (clazz.equals(PlayerStatsSt.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.insertOrUpdate(realm, (PlayerStatsSt) object, cache);
        } else if (clazz.equals(PlayerStatsSa.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.insertOrUpdate(realm, (PlayerStatsSa) object, cache);
        } else if (clazz.equals(PlayerStatsPlayer.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.insertOrUpdate(realm, (PlayerStatsPlayer) object, cache);
        } else if (clazz.equals(PlayerStatsCt.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.insertOrUpdate(realm, (PlayerStatsCt) object, cache);
        } else if (clazz.equals(PlayerStatsCa.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.insertOrUpdate(realm, (PlayerStatsCa) object, cache);
        } else if (clazz.equals(DFEPlayerStatsModel.class)) {
            return com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.insertOrUpdate(realm, (DFEPlayerStatsModel) object, cache);
        } else if (clazz.equals(PlayerAverageTot.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.insertOrUpdate(realm, (PlayerAverageTot) object, cache);
        } else if (clazz.equals(PlayerAveragePlayer.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.insertOrUpdate(realm, (PlayerAveragePlayer) object, cache);
        } else if (clazz.equals(PlayerAverageAvg.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.insertOrUpdate(realm, (PlayerAverageAvg) object, cache);
        } else if (clazz.equals(DFEPlayerAverageModel.class)) {
            return com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.insertOrUpdate(realm, (DFEPlayerAverageModel) object, cache);
        } else if (clazz.equals(DFEPlayerModel.class)) {
            return com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.insertOrUpdate(realm, (DFEPlayerModel) object, cache);
        } else if (clazz.equals(EventClipsPlay.class)) {
            return com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.insertOrUpdate(realm, (EventClipsPlay) object, cache);
        } else if (clazz.equals(DFEPlayByPlayModel.class)) {
            return com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.insertOrUpdate(realm, (DFEPlayByPlayModel) object, cache);
        } else if (clazz.equals(PackingLots.class)) {
            return com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.insertOrUpdate(realm, (PackingLots) object, cache);
        } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            return com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.insertOrUpdate(realm, (DFEParkingAndDirectionModel) object, cache);
        } else if (clazz.equals(Coordinate.class)) {
            return com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.insertOrUpdate(realm, (Coordinate) object, cache);
        } else if (clazz.equals(Screens.class)) {
            return com_vellator_dfe_models_onboarding_ScreensRealmProxy.insertOrUpdate(realm, (Screens) object, cache);
        } else if (clazz.equals(Screen.class)) {
            return com_vellator_dfe_models_onboarding_ScreenRealmProxy.insertOrUpdate(realm, (Screen) object, cache);
        } else if (clazz.equals(ExtraProperty.class)) {
            return com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.insertOrUpdate(realm, (ExtraProperty) object, cache);
        } else if (clazz.equals(DFEOnBoardingModel.class)) {
            return com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.insertOrUpdate(realm, (DFEOnBoardingModel) object, cache);
        } else if (clazz.equals(Button.class)) {
            return com_vellator_dfe_models_onboarding_ButtonRealmProxy.insertOrUpdate(realm, (Button) object, cache);
        } else if (clazz.equals(AlertButton.class)) {
            return com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.insertOrUpdate(realm, (AlertButton) object, cache);
        } else if (clazz.equals(Alert.class)) {
            return com_vellator_dfe_models_onboarding_AlertRealmProxy.insertOrUpdate(realm, (Alert) object, cache);
        } else if (clazz.equals(DFEMessageModel.class)) {
            return com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.insertOrUpdate(realm, (DFEMessageModel) object, cache);
        } else if (clazz.equals(MenuItem.class)) {
            return com_vellator_dfe_models_menu_MenuItemRealmProxy.insertOrUpdate(realm, (MenuItem) object, cache);
        } else if (clazz.equals(MenuFilter.class)) {
            return com_vellator_dfe_models_menu_MenuFilterRealmProxy.insertOrUpdate(realm, (MenuFilter) object, cache);
        } else if (clazz.equals(Menu.class)) {
            return com_vellator_dfe_models_menu_MenuRealmProxy.insertOrUpdate(realm, (Menu) object, cache);
        } else if (clazz.equals(DFEMenuModel.class)) {
            return com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.insertOrUpdate(realm, (DFEMenuModel) object, cache);
        } else if (clazz.equals(DFEInbox.class)) {
            return com_vellator_dfe_models_inbox_DFEInboxRealmProxy.insertOrUpdate(realm, (DFEInbox) object, cache);
        } else if (clazz.equals(GamePlayerLogPlayer.class)) {
            return com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.insertOrUpdate(realm, (GamePlayerLogPlayer) object, cache);
        } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
            return com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.insertOrUpdate(realm, (DFEGamePlayerLogModel) object, cache);
        } else if (clazz.equals(GameStatsLeader.class)) {
            return com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.insertOrUpdate(realm, (GameStatsLeader) object, cache);
        } else if (clazz.equals(DFEGameLeaderModel.class)) {
            return com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.insertOrUpdate(realm, (DFEGameLeaderModel) object, cache);
        } else if (clazz.equals(GameDetailStatsPlayer.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insertOrUpdate(realm, (GameDetailStatsPlayer) object, cache);
        } else if (clazz.equals(GameDetailStatsLeaders.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insertOrUpdate(realm, (GameDetailStatsLeaders) object, cache);
        } else if (clazz.equals(GameDetailQuarterStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insertOrUpdate(realm, (GameDetailQuarterStats) object, cache);
        } else if (clazz.equals(GameDetailLineScore.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.insertOrUpdate(realm, (GameDetailLineScore) object, cache);
        } else if (clazz.equals(GameDetailGameTeamStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insertOrUpdate(realm, (GameDetailGameTeamStats) object, cache);
        } else if (clazz.equals(GameDetailGameStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.insertOrUpdate(realm, (GameDetailGameStats) object, cache);
        } else if (clazz.equals(DFEGameDetailModel.class)) {
            return com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.insertOrUpdate(realm, (DFEGameDetailModel) object, cache);
        } else if (clazz.equals(MediaRaw.class)) {
            return com_vellator_dfe_models_feed_MediaRawRealmProxy.insertOrUpdate(realm, (MediaRaw) object, cache);
        } else if (clazz.equals(FeedWriter.class)) {
            return com_vellator_dfe_models_feed_FeedWriterRealmProxy.insertOrUpdate(realm, (FeedWriter) object, cache);
        } else if (clazz.equals(FeedVideo.class)) {
            return com_vellator_dfe_models_feed_FeedVideoRealmProxy.insertOrUpdate(realm, (FeedVideo) object, cache);
        } else if (clazz.equals(FeedTaxanomy.class)) {
            return com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.insertOrUpdate(realm, (FeedTaxanomy) object, cache);
        } else if (clazz.equals(FeedMedia.class)) {
            return com_vellator_dfe_models_feed_FeedMediaRealmProxy.insertOrUpdate(realm, (FeedMedia) object, cache);
        } else if (clazz.equals(DFEFeedModel.class)) {
            return com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.insertOrUpdate(realm, (DFEFeedModel) object, cache);
        } else if (clazz.equals(Author.class)) {
            return com_vellator_dfe_models_feed_AuthorRealmProxy.insertOrUpdate(realm, (Author) object, cache);
        } else if (clazz.equals(EventSalePublic.class)) {
            return com_vellator_dfe_models_event_EventSalePublicRealmProxy.insertOrUpdate(realm, (EventSalePublic) object, cache);
        } else if (clazz.equals(EventSalePreSale.class)) {
            return com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.insertOrUpdate(realm, (EventSalePreSale) object, cache);
        } else if (clazz.equals(EventSale.class)) {
            return com_vellator_dfe_models_event_EventSaleRealmProxy.insertOrUpdate(realm, (EventSale) object, cache);
        } else if (clazz.equals(EventPromoter.class)) {
            return com_vellator_dfe_models_event_EventPromoterRealmProxy.insertOrUpdate(realm, (EventPromoter) object, cache);
        } else if (clazz.equals(EventPriceRange.class)) {
            return com_vellator_dfe_models_event_EventPriceRangeRealmProxy.insertOrUpdate(realm, (EventPriceRange) object, cache);
        } else if (clazz.equals(EventImage.class)) {
            return com_vellator_dfe_models_event_EventImageRealmProxy.insertOrUpdate(realm, (EventImage) object, cache);
        } else if (clazz.equals(DFEEventModel.class)) {
            return com_vellator_dfe_models_event_DFEEventModelRealmProxy.insertOrUpdate(realm, (DFEEventModel) object, cache);
        } else if (clazz.equals(EulaButton.class)) {
            return com_vellator_dfe_models_eula_EulaButtonRealmProxy.insertOrUpdate(realm, (EulaButton) object, cache);
        } else if (clazz.equals(DFEEulaModel.class)) {
            return com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.insertOrUpdate(realm, (DFEEulaModel) object, cache);
        } else if (clazz.equals(DFEDeltas.class)) {
            return com_vellator_dfe_models_delta_DFEDeltasRealmProxy.insertOrUpdate(realm, (DFEDeltas) object, cache);
        } else if (clazz.equals(DFEServiceModel.class)) {
            return com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.insertOrUpdate(realm, (DFEServiceModel) object, cache);
        } else if (clazz.equals(Sdk_Config.class)) {
            return com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.insertOrUpdate(realm, (Sdk_Config) object, cache);
        } else if (clazz.equals(Pubnub.class)) {
            return com_vellator_dfe_models_config_PubnubRealmProxy.insertOrUpdate(realm, (Pubnub) object, cache);
        } else if (clazz.equals(LatestVersion.class)) {
            return com_vellator_dfe_models_config_LatestVersionRealmProxy.insertOrUpdate(realm, (LatestVersion) object, cache);
        } else if (clazz.equals(ForceUpdate.class)) {
            return com_vellator_dfe_models_config_ForceUpdateRealmProxy.insertOrUpdate(realm, (ForceUpdate) object, cache);
        } else if (clazz.equals(DFEConfigModel.class)) {
            return com_vellator_dfe_models_config_DFEConfigModelRealmProxy.insertOrUpdate(realm, (DFEConfigModel) object, cache);
        } else if (clazz.equals(Credentials.class)) {
            return com_vellator_dfe_models_config_CredentialsRealmProxy.insertOrUpdate(realm, (Credentials) object, cache);
        } else if (clazz.equals(Config.class)) {
            return com_vellator_dfe_models_config_ConfigRealmProxy.insertOrUpdate(realm, (Config) object, cache);
        } else if (clazz.equals(CMS.class)) {
            return com_vellator_dfe_models_config_CMSRealmProxy.insertOrUpdate(realm, (CMS) object, cache);
        } else if (clazz.equals(DFECoachModel.class)) {
            return com_vellator_dfe_models_coach_DFECoachModelRealmProxy.insertOrUpdate(realm, (DFECoachModel) object, cache);
        } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
            return com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.insertOrUpdate(realm, (DFEAdvanceTeamStats) object, cache);
        } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
            return com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.insertOrUpdate(realm, (DFEAdvancePlayerStats) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
