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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * This mediator extends RealmProxyMediator and, in the method below, pairs each listed model class
 * with the schema Realm expects for it. The keys put into that map are the whole set of classes it
 * reports. A model class that exists in the app but is not put here gets no entry. Adding a model
 * therefore means adding both its import and a put line.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

    /**
     * Builds the map from each model class to its expected object schema info.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 94 matches the number of put calls below. HashMap rounds it up
        // to a table of 128 buckets, whose resize threshold is 128 * 0.75 = 96, so all 94 entries
        // fit without a rehash. Two more classes would still fit, and a third would trigger one
        // resize. The number only affects speed, never the contents, so leaving it stale after
        // adding classes is harmless but wasteful.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(94);
        // Each put pairs a model class with the proxy generated for that same class. The proxy
        // name is the model's fully qualified name with dots turned into underscores, followed by
        // RealmProxy. For example, com.vellator.dfe.models.wsc.WSCFeeds gives
        // com_vellator_dfe_models_wsc_WSCFeedsRealmProxy. Pairing a class with another class's proxy
        // still compiles, because every proxy returns the same OsObjectSchemaInfo type, but that
        // class would then be reported with the wrong schema. Each class must also appear only
        // once. A second put for the same key silently replaces the first, leaving the map with
        // fewer entries than there are lines here. The key type Class<? extends RealmModel> means
        // only RealmModel types are accepted, and that is checked at compile time.
        map.put(WSCFeeds.class, com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventClips.class, com_vellator_dfe_models_wsc_EventClipsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEUser.class, com_vellator_dfe_models_users_DFEUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETopic.class, com_vellator_dfe_models_topics_DFETopicRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamStatsPts.class, com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamStatsPercentageStats.class, com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETeamStatsModel.class, com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETeamStandingModel.class, com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETeamSplitModel.class, com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETeamSeasonAverageModel.class, com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamLeaderDetailsVal.class, com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETeamLeaderDetailsModel.class, com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamLeadersPos.class, com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETeamLeaderModel.class, com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFETeamModel.class, com_vellator_dfe_models_team_DFETeamModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SettingMenu.class, com_vellator_dfe_models_setting_SettingMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Item.class, com_vellator_dfe_models_setting_ItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFESettingModel.class, com_vellator_dfe_models_setting_DFESettingModelRealmProxy.getExpectedObjectSchemaInfo());
        // The order of these lines has no effect on the result. HashMap does not keep insertion
        // order, so grouping by package in reverse alphabetical order is only for reading. Within
        // a package the order is not strict either: Coordinate comes after
        // DFEParkingAndDirectionModel, and Author after DFEFeedModel.
        map.put(ScheduleV.class, com_vellator_dfe_models_schedule_ScheduleVRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScheduleH.class, com_vellator_dfe_models_schedule_ScheduleHRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScheduleBD.class, com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScheduleB.class, com_vellator_dfe_models_schedule_ScheduleBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEScheduleModel.class, com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PolicyItem.class, com_vellator_dfe_models_policy_PolicyItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEPolicyModel.class, com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerStatsSt.class, com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerStatsSa.class, com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerStatsPlayer.class, com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerStatsCt.class, com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerStatsCa.class, com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEPlayerStatsModel.class, com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerAverageTot.class, com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerAveragePlayer.class, com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayerAverageAvg.class, com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEPlayerAverageModel.class, com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEPlayerModel.class, com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventClipsPlay.class, com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEPlayByPlayModel.class, com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PackingLots.class, com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEParkingAndDirectionModel.class, com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Coordinate.class, com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Screens.class, com_vellator_dfe_models_onboarding_ScreensRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Screen.class, com_vellator_dfe_models_onboarding_ScreenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExtraProperty.class, com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEOnBoardingModel.class, com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Button.class, com_vellator_dfe_models_onboarding_ButtonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AlertButton.class, com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Alert.class, com_vellator_dfe_models_onboarding_AlertRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEMessageModel.class, com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuItem.class, com_vellator_dfe_models_menu_MenuItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuFilter.class, com_vellator_dfe_models_menu_MenuFilterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Menu.class, com_vellator_dfe_models_menu_MenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEMenuModel.class, com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEInbox.class, com_vellator_dfe_models_inbox_DFEInboxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GamePlayerLogPlayer.class, com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEGamePlayerLogModel.class, com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameStatsLeader.class, com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEGameLeaderModel.class, com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameDetailStatsPlayer.class, com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameDetailStatsLeaders.class, com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameDetailQuarterStats.class, com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameDetailLineScore.class, com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameDetailGameTeamStats.class, com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameDetailGameStats.class, com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEGameDetailModel.class, com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediaRaw.class, com_vellator_dfe_models_feed_MediaRawRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedWriter.class, com_vellator_dfe_models_feed_FeedWriterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedVideo.class, com_vellator_dfe_models_feed_FeedVideoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedTaxanomy.class, com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedMedia.class, com_vellator_dfe_models_feed_FeedMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEFeedModel.class, com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Author.class, com_vellator_dfe_models_feed_AuthorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventSalePublic.class, com_vellator_dfe_models_event_EventSalePublicRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventSalePreSale.class, com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventSale.class, com_vellator_dfe_models_event_EventSaleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventPromoter.class, com_vellator_dfe_models_event_EventPromoterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventPriceRange.class, com_vellator_dfe_models_event_EventPriceRangeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventImage.class, com_vellator_dfe_models_event_EventImageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEEventModel.class, com_vellator_dfe_models_event_DFEEventModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EulaButton.class, com_vellator_dfe_models_eula_EulaButtonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEEulaModel.class, com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEDeltas.class, com_vellator_dfe_models_delta_DFEDeltasRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEServiceModel.class, com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.getExpectedObjectSchemaInfo());
        // The underscore in Sdk_Config is kept unchanged in its proxy name, giving
        // com_vellator_dfe_models_config_Sdk_ConfigRealmProxy. Splitting a proxy name on underscores
        // alone therefore cannot recover the package path and class name. Going from a model class
        // to its proxy is the only direction the naming rule settles.
        map.put(Sdk_Config.class, com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Pubnub.class, com_vellator_dfe_models_config_PubnubRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LatestVersion.class, com_vellator_dfe_models_config_LatestVersionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ForceUpdate.class, com_vellator_dfe_models_config_ForceUpdateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEConfigModel.class, com_vellator_dfe_models_config_DFEConfigModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Credentials.class, com_vellator_dfe_models_config_CredentialsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Config.class, com_vellator_dfe_models_config_ConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CMS.class, com_vellator_dfe_models_config_CMSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFECoachModel.class, com_vellator_dfe_models_coach_DFECoachModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEAdvanceTeamStats.class, com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DFEAdvancePlayerStats.class, com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.getExpectedObjectSchemaInfo());
        // A fresh map is built on every call, so a caller that adds or removes entries changes
        // only its own copy and not later results. Each call repeats all 94
        // getExpectedObjectSchemaInfo calls, so a caller that needs the map several times should
        // keep the returned one. The map is neither synchronized nor read-only; sharing it across
        // threads while changing it needs outside locking.
        return map;
    }
}
