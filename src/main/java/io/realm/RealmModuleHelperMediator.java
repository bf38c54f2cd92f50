package io.realm;

import android.util.JsonReader;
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
import io.realm.com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.DFEAdvancePlayerStatsColumnInfo;
import io.realm.com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.DFEAdvanceTeamStatsColumnInfo;
import io.realm.com_vellator_dfe_models_coach_DFECoachModelRealmProxy.DFECoachModelColumnInfo;
import io.realm.com_vellator_dfe_models_config_CMSRealmProxy.CMSColumnInfo;
import io.realm.com_vellator_dfe_models_config_ConfigRealmProxy.ConfigColumnInfo;
import io.realm.com_vellator_dfe_models_config_CredentialsRealmProxy.CredentialsColumnInfo;
import io.realm.com_vellator_dfe_models_config_DFEConfigModelRealmProxy.DFEConfigModelColumnInfo;
import io.realm.com_vellator_dfe_models_config_ForceUpdateRealmProxy.ForceUpdateColumnInfo;
import io.realm.com_vellator_dfe_models_config_LatestVersionRealmProxy.LatestVersionColumnInfo;
import io.realm.com_vellator_dfe_models_config_PubnubRealmProxy.PubnubColumnInfo;
import io.realm.com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.Sdk_ConfigColumnInfo;
import io.realm.com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.DFEServiceModelColumnInfo;
import io.realm.com_vellator_dfe_models_delta_DFEDeltasRealmProxy.DFEDeltasColumnInfo;
import io.realm.com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.DFEEulaModelColumnInfo;
import io.realm.com_vellator_dfe_models_eula_EulaButtonRealmProxy.EulaButtonColumnInfo;
import io.realm.com_vellator_dfe_models_event_DFEEventModelRealmProxy.DFEEventModelColumnInfo;
import io.realm.com_vellator_dfe_models_event_EventImageRealmProxy.EventImageColumnInfo;
import io.realm.com_vellator_dfe_models_event_EventPriceRangeRealmProxy.EventPriceRangeColumnInfo;
import io.realm.com_vellator_dfe_models_event_EventPromoterRealmProxy.EventPromoterColumnInfo;
import io.realm.com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.EventSalePreSaleColumnInfo;
import io.realm.com_vellator_dfe_models_event_EventSalePublicRealmProxy.EventSalePublicColumnInfo;
import io.realm.com_vellator_dfe_models_event_EventSaleRealmProxy.EventSaleColumnInfo;
import io.realm.com_vellator_dfe_models_feed_AuthorRealmProxy.AuthorColumnInfo;
import io.realm.com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.DFEFeedModelColumnInfo;
import io.realm.com_vellator_dfe_models_feed_FeedMediaRealmProxy.FeedMediaColumnInfo;
import io.realm.com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.FeedTaxanomyColumnInfo;
import io.realm.com_vellator_dfe_models_feed_FeedVideoRealmProxy.FeedVideoColumnInfo;
import io.realm.com_vellator_dfe_models_feed_FeedWriterRealmProxy.FeedWriterColumnInfo;
import io.realm.com_vellator_dfe_models_feed_MediaRawRealmProxy.MediaRawColumnInfo;
import io.realm.com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.DFEGameDetailModelColumnInfo;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.GameDetailGameStatsColumnInfo;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.GameDetailGameTeamStatsColumnInfo;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.GameDetailLineScoreColumnInfo;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.GameDetailQuarterStatsColumnInfo;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.GameDetailStatsLeadersColumnInfo;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.GameDetailStatsPlayerColumnInfo;
import io.realm.com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.DFEGameLeaderModelColumnInfo;
import io.realm.com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.GameStatsLeaderColumnInfo;
import io.realm.com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.DFEGamePlayerLogModelColumnInfo;
import io.realm.com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.GamePlayerLogPlayerColumnInfo;
import io.realm.com_vellator_dfe_models_inbox_DFEInboxRealmProxy.DFEInboxColumnInfo;
import io.realm.com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.DFEMenuModelColumnInfo;
import io.realm.com_vellator_dfe_models_menu_MenuFilterRealmProxy.MenuFilterColumnInfo;
import io.realm.com_vellator_dfe_models_menu_MenuItemRealmProxy.MenuItemColumnInfo;
import io.realm.com_vellator_dfe_models_menu_MenuRealmProxy.MenuColumnInfo;
import io.realm.com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.DFEMessageModelColumnInfo;
import io.realm.com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.AlertButtonColumnInfo;
import io.realm.com_vellator_dfe_models_onboarding_AlertRealmProxy.AlertColumnInfo;
import io.realm.com_vellator_dfe_models_onboarding_ButtonRealmProxy.ButtonColumnInfo;
import io.realm.com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.DFEOnBoardingModelColumnInfo;
import io.realm.com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.ExtraPropertyColumnInfo;
import io.realm.com_vellator_dfe_models_onboarding_ScreenRealmProxy.ScreenColumnInfo;
import io.realm.com_vellator_dfe_models_onboarding_ScreensRealmProxy.ScreensColumnInfo;
import io.realm.com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.CoordinateColumnInfo;
import io.realm.com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.DFEParkingAndDirectionModelColumnInfo;
import io.realm.com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.PackingLotsColumnInfo;
import io.realm.com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.DFEPlayByPlayModelColumnInfo;
import io.realm.com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.EventClipsPlayColumnInfo;
import io.realm.com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.DFEPlayerModelColumnInfo;
import io.realm.com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.DFEPlayerAverageModelColumnInfo;
import io.realm.com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.PlayerAverageAvgColumnInfo;
import io.realm.com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.PlayerAveragePlayerColumnInfo;
import io.realm.com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.PlayerAverageTotColumnInfo;
import io.realm.com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.DFEPlayerStatsModelColumnInfo;
import io.realm.com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.PlayerStatsCaColumnInfo;
import io.realm.com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.PlayerStatsCtColumnInfo;
import io.realm.com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.PlayerStatsPlayerColumnInfo;
import io.realm.com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.PlayerStatsSaColumnInfo;
import io.realm.com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.PlayerStatsStColumnInfo;
import io.realm.com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.DFEPolicyModelColumnInfo;
import io.realm.com_vellator_dfe_models_policy_PolicyItemRealmProxy.PolicyItemColumnInfo;
import io.realm.com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.DFEScheduleModelColumnInfo;
import io.realm.com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.ScheduleBDColumnInfo;
import io.realm.com_vellator_dfe_models_schedule_ScheduleBRealmProxy.ScheduleBColumnInfo;
import io.realm.com_vellator_dfe_models_schedule_ScheduleHRealmProxy.ScheduleHColumnInfo;
import io.realm.com_vellator_dfe_models_schedule_ScheduleVRealmProxy.ScheduleVColumnInfo;
import io.realm.com_vellator_dfe_models_setting_DFESettingModelRealmProxy.DFESettingModelColumnInfo;
import io.realm.com_vellator_dfe_models_setting_ItemRealmProxy.ItemColumnInfo;
import io.realm.com_vellator_dfe_models_setting_SettingMenuRealmProxy.SettingMenuColumnInfo;
import io.realm.com_vellator_dfe_models_team_DFETeamModelRealmProxy.DFETeamModelColumnInfo;
import io.realm.com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.DFETeamLeaderModelColumnInfo;
import io.realm.com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.TeamLeadersPosColumnInfo;
import io.realm.com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.DFETeamLeaderDetailsModelColumnInfo;
import io.realm.com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.TeamLeaderDetailsValColumnInfo;
import io.realm.com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.DFETeamSeasonAverageModelColumnInfo;
import io.realm.com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.DFETeamSplitModelColumnInfo;
import io.realm.com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.DFETeamStandingModelColumnInfo;
import io.realm.com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.DFETeamStatsModelColumnInfo;
import io.realm.com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.TeamStatsPercentageStatsColumnInfo;
import io.realm.com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.TeamStatsPtsColumnInfo;
import io.realm.com_vellator_dfe_models_topics_DFETopicRealmProxy.DFETopicColumnInfo;
import io.realm.com_vellator_dfe_models_users_DFEUserRealmProxy.DFEUserColumnInfo;
import io.realm.com_vellator_dfe_models_wsc_EventClipsRealmProxy.EventClipsColumnInfo;
import io.realm.com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.WSCFeedsColumnInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Marks this mediator as a Realm module, so its model set is handled as one group of Realm
 * classes.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator covers, one entry per class. Nested types such as the
     * schedule, feed and game-detail parts are listed on their own next to the models that contain
     * them. It is built once when the class loads and is read-only after that.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 94 equals the number of add calls below. HashSet rounds it up to a
        // 128-slot table, and at the default 0.75 load factor that resizes only past 96 entries,
        // so all 94 classes fit without rehashing. If classes are added, raise this number with
        // them, or the set grows once more while loading.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(94);
        // The order of these calls does not matter: HashSet keeps no insertion order, so iteration
        // order does not follow this list. Adding a class twice is ignored by the set and leaves
        // the size below 94. Every type listed must implement RealmModel, or this block does not
        // compile.
        modelClasses.add(WSCFeeds.class);
        modelClasses.add(EventClips.class);
        modelClasses.add(DFEUser.class);
        modelClasses.add(DFETopic.class);
        modelClasses.add(TeamStatsPts.class);
        modelClasses.add(TeamStatsPercentageStats.class);
        modelClasses.add(DFETeamStatsModel.class);
        modelClasses.add(DFETeamStandingModel.class);
        modelClasses.add(DFETeamSplitModel.class);
        modelClasses.add(DFETeamSeasonAverageModel.class);
        modelClasses.add(TeamLeaderDetailsVal.class);
        modelClasses.add(DFETeamLeaderDetailsModel.class);
        modelClasses.add(TeamLeadersPos.class);
        modelClasses.add(DFETeamLeaderModel.class);
        modelClasses.add(DFETeamModel.class);
        modelClasses.add(SettingMenu.class);
        modelClasses.add(Item.class);
        modelClasses.add(DFESettingModel.class);
        modelClasses.add(ScheduleV.class);
        modelClasses.add(ScheduleH.class);
        modelClasses.add(ScheduleBD.class);
        modelClasses.add(ScheduleB.class);
        modelClasses.add(DFEScheduleModel.class);
        modelClasses.add(PolicyItem.class);
        modelClasses.add(DFEPolicyModel.class);
        modelClasses.add(PlayerStatsSt.class);
        modelClasses.add(PlayerStatsSa.class);
        modelClasses.add(PlayerStatsPlayer.class);
        modelClasses.add(PlayerStatsCt.class);
        modelClasses.add(PlayerStatsCa.class);
        modelClasses.add(DFEPlayerStatsModel.class);
        modelClasses.add(PlayerAverageTot.class);
        modelClasses.add(PlayerAveragePlayer.class);
        modelClasses.add(PlayerAverageAvg.class);
        modelClasses.add(DFEPlayerAverageModel.class);
        modelClasses.add(DFEPlayerModel.class);
        modelClasses.add(EventClipsPlay.class);
        modelClasses.add(DFEPlayByPlayModel.class);
        modelClasses.add(PackingLots.class);
        modelClasses.add(DFEParkingAndDirectionModel.class);
        modelClasses.add(Coordinate.class);
        modelClasses.add(Screens.class);
        modelClasses.add(Screen.class);
        modelClasses.add(ExtraProperty.class);
        modelClasses.add(DFEOnBoardingModel.class);
        modelClasses.add(Button.class);
        modelClasses.add(AlertButton.class);
        modelClasses.add(Alert.class);
        modelClasses.add(DFEMessageModel.class);
        modelClasses.add(MenuItem.class);
        modelClasses.add(MenuFilter.class);
        modelClasses.add(Menu.class);
        modelClasses.add(DFEMenuModel.class);
        modelClasses.add(DFEInbox.class);
        modelClasses.add(GamePlayerLogPlayer.class);
        modelClasses.add(DFEGamePlayerLogModel.class);
        modelClasses.add(GameStatsLeader.class);
        modelClasses.add(DFEGameLeaderModel.class);
        modelClasses.add(GameDetailStatsPlayer.class);
        modelClasses.add(GameDetailStatsLeaders.class);
        modelClasses.add(GameDetailQuarterStats.class);
        modelClasses.add(GameDetailLineScore.class);
        modelClasses.add(GameDetailGameTeamStats.class);
        modelClasses.add(GameDetailGameStats.class);
        modelClasses.add(DFEGameDetailModel.class);
        modelClasses.add(MediaRaw.class);
        modelClasses.add(FeedWriter.class);
        modelClasses.add(FeedVideo.class);
        modelClasses.add(FeedTaxanomy.class);
        modelClasses.add(FeedMedia.class);
        modelClasses.add(DFEFeedModel.class);
        modelClasses.add(Author.class);
        modelClasses.add(EventSalePublic.class);
        modelClasses.add(EventSalePreSale.class);
        modelClasses.add(EventSale.class);
        modelClasses.add(EventPromoter.class);
        modelClasses.add(EventPriceRange.class);
        modelClasses.add(EventImage.class);
        modelClasses.add(DFEEventModel.class);
        modelClasses.add(EulaButton.class);
        modelClasses.add(DFEEulaModel.class);
        modelClasses.add(DFEDeltas.class);
        modelClasses.add(DFEServiceModel.class);
        // The configuration types come straight before DFEConfigModel. Listing a class here is the
        // only way it enters this set, so a config type left out of this list is missing from it.
        modelClasses.add(Sdk_Config.class);
        modelClasses.add(Pubnub.class);
        modelClasses.add(LatestVersion.class);
        modelClasses.add(ForceUpdate.class);
        modelClasses.add(DFEConfigModel.class);
        modelClasses.add(Credentials.class);
        modelClasses.add(Config.class);
        modelClasses.add(CMS.class);
        modelClasses.add(DFECoachModel.class);
        modelClasses.add(DFEAdvanceTeamStats.class);
        modelClasses.add(DFEAdvancePlayerStats.class);
        // Only this read-only view is stored. The local modelClasses set is never referenced after
        // this line, so the contents cannot change once the static block finishes. Callers that
        // try to add or remove through the view get UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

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

    /**
     * Maps one model class to the column info of its proxy. A proxy's name is the model's fully
     * qualified name with dots turned into underscores, followed by "RealmProxy". For example,
     * com.vellator.dfe.models.wsc.WSCFeeds maps to com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.
     * schemaInfo is passed through unchanged, so every ColumnInfo is built from the schema the
     * caller supplied.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // This runs before any comparison, so the base mediator sees the class argument before
        // clazz.equals is first called on it.
        checkClass(clazz);

        // Matching calls equals on the Class object, so only the exact model class matches. A
        // subclass falls through to the exception, and so does a class with the same simple name
        // from another package. Branches run in descending order of fully qualified name. Each
        // class is tested once, so the order changes only how many tests run, not which branch is
        // taken.
        if (clazz.equals(WSCFeeds.class)) {
            // Every branch returns the same ColumnInfo type. Pairing a class with the wrong proxy
            // would still compile, so only the matching names tie each model to its own proxy.
            return com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventClips.class)) {
            return com_vellator_dfe_models_wsc_EventClipsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEUser.class)) {
            return com_vellator_dfe_models_users_DFEUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETopic.class)) {
            return com_vellator_dfe_models_topics_DFETopicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamStatsPts.class)) {
            return com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamStatsPercentageStats.class)) {
            return com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETeamStatsModel.class)) {
            return com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETeamStandingModel.class)) {
            return com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETeamSplitModel.class)) {
            return com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            return com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
            return com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            return com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamLeadersPos.class)) {
            return com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETeamLeaderModel.class)) {
            return com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFETeamModel.class)) {
            return com_vellator_dfe_models_team_DFETeamModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SettingMenu.class)) {
            return com_vellator_dfe_models_setting_SettingMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Item.class)) {
            return com_vellator_dfe_models_setting_ItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFESettingModel.class)) {
            return com_vellator_dfe_models_setting_DFESettingModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScheduleV.class)) {
            return com_vellator_dfe_models_schedule_ScheduleVRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScheduleH.class)) {
            return com_vellator_dfe_models_schedule_ScheduleHRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScheduleBD.class)) {
            return com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScheduleB.class)) {
            return com_vellator_dfe_models_schedule_ScheduleBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEScheduleModel.class)) {
            return com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PolicyItem.class)) {
            return com_vellator_dfe_models_policy_PolicyItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEPolicyModel.class)) {
            return com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatsSt.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatsSa.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatsPlayer.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatsCt.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatsCa.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEPlayerStatsModel.class)) {
            return com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerAverageTot.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerAveragePlayer.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerAverageAvg.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEPlayerAverageModel.class)) {
            return com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEPlayerModel.class)) {
            return com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventClipsPlay.class)) {
            return com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEPlayByPlayModel.class)) {
            return com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PackingLots.class)) {
            return com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            return com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Coordinate.class)) {
            return com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Screens.class)) {
            return com_vellator_dfe_models_onboarding_ScreensRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Screen.class)) {
            return com_vellator_dfe_models_onboarding_ScreenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExtraProperty.class)) {
            return com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEOnBoardingModel.class)) {
            return com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Button.class)) {
            return com_vellator_dfe_models_onboarding_ButtonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AlertButton.class)) {
            return com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Alert.class)) {
            return com_vellator_dfe_models_onboarding_AlertRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEMessageModel.class)) {
            return com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuItem.class)) {
            return com_vellator_dfe_models_menu_MenuItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuFilter.class)) {
            return com_vellator_dfe_models_menu_MenuFilterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Menu.class)) {
            return com_vellator_dfe_models_menu_MenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEMenuModel.class)) {
            return com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEInbox.class)) {
            return com_vellator_dfe_models_inbox_DFEInboxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GamePlayerLogPlayer.class)) {
            return com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
            return com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameStatsLeader.class)) {
            return com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEGameLeaderModel.class)) {
            return com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetailStatsPlayer.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetailStatsLeaders.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetailQuarterStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetailLineScore.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetailGameTeamStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetailGameStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEGameDetailModel.class)) {
            return com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaRaw.class)) {
            return com_vellator_dfe_models_feed_MediaRawRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedWriter.class)) {
            return com_vellator_dfe_models_feed_FeedWriterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedVideo.class)) {
            return com_vellator_dfe_models_feed_FeedVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedTaxanomy.class)) {
            return com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedMedia.class)) {
            return com_vellator_dfe_models_feed_FeedMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEFeedModel.class)) {
            return com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Author.class)) {
            return com_vellator_dfe_models_feed_AuthorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventSalePublic.class)) {
            return com_vellator_dfe_models_event_EventSalePublicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventSalePreSale.class)) {
            return com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventSale.class)) {
            return com_vellator_dfe_models_event_EventSaleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventPromoter.class)) {
            return com_vellator_dfe_models_event_EventPromoterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventPriceRange.class)) {
            return com_vellator_dfe_models_event_EventPriceRangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventImage.class)) {
            return com_vellator_dfe_models_event_EventImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEEventModel.class)) {
            return com_vellator_dfe_models_event_DFEEventModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EulaButton.class)) {
            return com_vellator_dfe_models_eula_EulaButtonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEEulaModel.class)) {
            return com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEDeltas.class)) {
            return com_vellator_dfe_models_delta_DFEDeltasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEServiceModel.class)) {
            return com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sdk_Config.class)) {
            return com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Pubnub.class)) {
            return com_vellator_dfe_models_config_PubnubRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LatestVersion.class)) {
            return com_vellator_dfe_models_config_LatestVersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForceUpdate.class)) {
            return com_vellator_dfe_models_config_ForceUpdateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEConfigModel.class)) {
            return com_vellator_dfe_models_config_DFEConfigModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Credentials.class)) {
            return com_vellator_dfe_models_config_CredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Config.class)) {
            return com_vellator_dfe_models_config_ConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CMS.class)) {
            return com_vellator_dfe_models_config_CMSRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFECoachModel.class)) {
            return com_vellator_dfe_models_coach_DFECoachModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
            return com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
            return com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any model class with no branch above. The base mediator's exception is
            // thrown rather than returned, so this method never hands a null ColumnInfo back to
            // its caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the unqualified class name for a model class as a written-out literal, not one
     * computed from the class. Each literal must stay equal to the simple name of the class it is
     * paired with, and nothing here checks that. Renaming a model class without editing its string
     * leaves the old name in place. Only simple names are returned, so two model classes with the
     * same simple name in different packages would get the same string. The names here are
     * currently all distinct, including short ones like Item, Button, Menu and Config.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation runs before any comparison, so an unacceptable argument is rejected by the
        // shared check rather than by the first equals call.
        checkClass(clazz);

        // Matching uses Class.equals, which requires the exact same class. A subclass of a model,
        // or any generated class extending one, matches no branch and ends at the exception below.
        // The branches are independent, so their order does not change the result. Order only
        // affects how many comparisons run, which is up to one per model when the match is last or
        // missing.
        if (clazz.equals(WSCFeeds.class)) {
            return "WSCFeeds";
        }
        if (clazz.equals(EventClips.class)) {
            return "EventClips";
        }
        if (clazz.equals(DFEUser.class)) {
            return "DFEUser";
        }
        if (clazz.equals(DFETopic.class)) {
            return "DFETopic";
        }
        if (clazz.equals(TeamStatsPts.class)) {
            return "TeamStatsPts";
        }
        if (clazz.equals(TeamStatsPercentageStats.class)) {
            return "TeamStatsPercentageStats";
        }
        if (clazz.equals(DFETeamStatsModel.class)) {
            return "DFETeamStatsModel";
        }
        if (clazz.equals(DFETeamStandingModel.class)) {
            return "DFETeamStandingModel";
        }
        if (clazz.equals(DFETeamSplitModel.class)) {
            return "DFETeamSplitModel";
        }
        if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            return "DFETeamSeasonAverageModel";
        }
        if (clazz.equals(TeamLeaderDetailsVal.class)) {
            return "TeamLeaderDetailsVal";
        }
        if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            return "DFETeamLeaderDetailsModel";
        }
        if (clazz.equals(TeamLeadersPos.class)) {
            return "TeamLeadersPos";
        }
        if (clazz.equals(DFETeamLeaderModel.class)) {
            return "DFETeamLeaderModel";
        }
        if (clazz.equals(DFETeamModel.class)) {
            return "DFETeamModel";
        }
        if (clazz.equals(SettingMenu.class)) {
            return "SettingMenu";
        }
        if (clazz.equals(Item.class)) {
            return "Item";
        }
        if (clazz.equals(DFESettingModel.class)) {
            return "DFESettingModel";
        }
        if (clazz.equals(ScheduleV.class)) {
            return "ScheduleV";
        }
        if (clazz.equals(ScheduleH.class)) {
            return "ScheduleH";
        }
        if (clazz.equals(ScheduleBD.class)) {
            return "ScheduleBD";
        }
        if (clazz.equals(ScheduleB.class)) {
            return "ScheduleB";
        }
        if (clazz.equals(DFEScheduleModel.class)) {
            return "DFEScheduleModel";
        }
        if (clazz.equals(PolicyItem.class)) {
            return "PolicyItem";
        }
        if (clazz.equals(DFEPolicyModel.class)) {
            return "DFEPolicyModel";
        }
        if (clazz.equals(PlayerStatsSt.class)) {
            return "PlayerStatsSt";
        }
        if (clazz.equals(PlayerStatsSa.class)) {
            return "PlayerStatsSa";
        }
        if (clazz.equals(PlayerStatsPlayer.class)) {
            return "PlayerStatsPlayer";
        }
        if (clazz.equals(PlayerStatsCt.class)) {
            return "PlayerStatsCt";
        }
        if (clazz.equals(PlayerStatsCa.class)) {
            return "PlayerStatsCa";
        }
        if (clazz.equals(DFEPlayerStatsModel.class)) {
            return "DFEPlayerStatsModel";
        }
        if (clazz.equals(PlayerAverageTot.class)) {
            return "PlayerAverageTot";
        }
        if (clazz.equals(PlayerAveragePlayer.class)) {
            return "PlayerAveragePlayer";
        }
        if (clazz.equals(PlayerAverageAvg.class)) {
            return "PlayerAverageAvg";
        }
        if (clazz.equals(DFEPlayerAverageModel.class)) {
            return "DFEPlayerAverageModel";
        }
        if (clazz.equals(DFEPlayerModel.class)) {
            return "DFEPlayerModel";
        }
        if (clazz.equals(EventClipsPlay.class)) {
            return "EventClipsPlay";
        }
        if (clazz.equals(DFEPlayByPlayModel.class)) {
            return "DFEPlayByPlayModel";
        }
        if (clazz.equals(PackingLots.class)) {
            return "PackingLots";
        }
        if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            return "DFEParkingAndDirectionModel";
        }
        if (clazz.equals(Coordinate.class)) {
            return "Coordinate";
        }
        if (clazz.equals(Screens.class)) {
            return "Screens";
        }
        if (clazz.equals(Screen.class)) {
            return "Screen";
        }
        if (clazz.equals(ExtraProperty.class)) {
            return "ExtraProperty";
        }
        if (clazz.equals(DFEOnBoardingModel.class)) {
            return "DFEOnBoardingModel";
        }
        if (clazz.equals(Button.class)) {
            return "Button";
        }
        if (clazz.equals(AlertButton.class)) {
            return "AlertButton";
        }
        if (clazz.equals(Alert.class)) {
            return "Alert";
        }
        if (clazz.equals(DFEMessageModel.class)) {
            return "DFEMessageModel";
        }
        if (clazz.equals(MenuItem.class)) {
            return "MenuItem";
        }
        if (clazz.equals(MenuFilter.class)) {
            return "MenuFilter";
        }
        if (clazz.equals(Menu.class)) {
            return "Menu";
        }
        if (clazz.equals(DFEMenuModel.class)) {
            return "DFEMenuModel";
        }
        if (clazz.equals(DFEInbox.class)) {
            return "DFEInbox";
        }
        if (clazz.equals(GamePlayerLogPlayer.class)) {
            return "GamePlayerLogPlayer";
        }
        if (clazz.equals(DFEGamePlayerLogModel.class)) {
            return "DFEGamePlayerLogModel";
        }
        if (clazz.equals(GameStatsLeader.class)) {
            return "GameStatsLeader";
        }
        if (clazz.equals(DFEGameLeaderModel.class)) {
            return "DFEGameLeaderModel";
        }
        if (clazz.equals(GameDetailStatsPlayer.class)) {
            return "GameDetailStatsPlayer";
        }
        if (clazz.equals(GameDetailStatsLeaders.class)) {
            return "GameDetailStatsLeaders";
        }
        if (clazz.equals(GameDetailQuarterStats.class)) {
            return "GameDetailQuarterStats";
        }
        if (clazz.equals(GameDetailLineScore.class)) {
            return "GameDetailLineScore";
        }
        if (clazz.equals(GameDetailGameTeamStats.class)) {
            return "GameDetailGameTeamStats";
        }
        if (clazz.equals(GameDetailGameStats.class)) {
            return "GameDetailGameStats";
        }
        if (clazz.equals(DFEGameDetailModel.class)) {
            return "DFEGameDetailModel";
        }
        if (clazz.equals(MediaRaw.class)) {
            return "MediaRaw";
        }
        if (clazz.equals(FeedWriter.class)) {
            return "FeedWriter";
        }
        if (clazz.equals(FeedVideo.class)) {
            return "FeedVideo";
        }
        if (clazz.equals(FeedTaxanomy.class)) {
            return "FeedTaxanomy";
        }
        if (clazz.equals(FeedMedia.class)) {
            return "FeedMedia";
        }
        if (clazz.equals(DFEFeedModel.class)) {
            return "DFEFeedModel";
        }
        if (clazz.equals(Author.class)) {
            return "Author";
        }
        if (clazz.equals(EventSalePublic.class)) {
            return "EventSalePublic";
        }
        if (clazz.equals(EventSalePreSale.class)) {
            return "EventSalePreSale";
        }
        if (clazz.equals(EventSale.class)) {
            return "EventSale";
        }
        if (clazz.equals(EventPromoter.class)) {
            return "EventPromoter";
        }
        if (clazz.equals(EventPriceRange.class)) {
            return "EventPriceRange";
        }
        if (clazz.equals(EventImage.class)) {
            return "EventImage";
        }
        if (clazz.equals(DFEEventModel.class)) {
            return "DFEEventModel";
        }
        if (clazz.equals(EulaButton.class)) {
            return "EulaButton";
        }
        if (clazz.equals(DFEEulaModel.class)) {
            return "DFEEulaModel";
        }
        if (clazz.equals(DFEDeltas.class)) {
            return "DFEDeltas";
        }
        if (clazz.equals(DFEServiceModel.class)) {
            return "DFEServiceModel";
        }
        if (clazz.equals(Sdk_Config.class)) {
            return "Sdk_Config";
        }
        if (clazz.equals(Pubnub.class)) {
            return "Pubnub";
        }
        if (clazz.equals(LatestVersion.class)) {
            return "LatestVersion";
        }
        if (clazz.equals(ForceUpdate.class)) {
            return "ForceUpdate";
        }
        if (clazz.equals(DFEConfigModel.class)) {
            return "DFEConfigModel";
        }
        if (clazz.equals(Credentials.class)) {
            return "Credentials";
        }
        if (clazz.equals(Config.class)) {
            return "Config";
        }
        if (clazz.equals(CMS.class)) {
            return "CMS";
        }
        if (clazz.equals(DFECoachModel.class)) {
            return "DFECoachModel";
        }
        if (clazz.equals(DFEAdvanceTeamStats.class)) {
            return "DFEAdvanceTeamStats";
        }
        if (clazz.equals(DFEAdvancePlayerStats.class)) {
            return "DFEAdvancePlayerStats";
        }
        // Reached only when the class is none of the models listed above, for example a model from
        // another module or a subclass of a listed model. Adding a model class to the module needs
        // a new branch with its name string before this line, or lookups for that class fail here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Resolves a model's simple name to its class. The result is always one of the classes named
     * in this chain, and never null: an unknown name throws instead. The time taken grows with the
     * branch position, from one comparison for "WSCFeeds" to 94 for "DFEAdvancePlayerStats".
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs before any comparison. Every branch below calls className.equals, so
        // a null name that got past this call would throw NullPointerException at the first test
        // rather than reach the missing-class exception.
        checkClassName(className);

        // Keys are simple class names matched by exact, case-sensitive equality, and the first
        // equal branch returns. Since every key in the chain is distinct, the branch order has no
        // effect on the result. Two models with the same simple name in different packages could
        // not both be listed, because the second branch would never be reached.
        if (className.equals("WSCFeeds")) {
            return com.vellator.dfe.models.wsc.WSCFeeds.class;
        } else if (className.equals("EventClips")) {
            return com.vellator.dfe.models.wsc.EventClips.class;
        } else if (className.equals("DFEUser")) {
            return com.vellator.dfe.models.users.DFEUser.class;
        } else if (className.equals("DFETopic")) {
            return com.vellator.dfe.models.topics.DFETopic.class;
        } else if (className.equals("TeamStatsPts")) {
            return com.vellator.dfe.models.teamstats.TeamStatsPts.class;
        } else if (className.equals("TeamStatsPercentageStats")) {
            return com.vellator.dfe.models.teamstats.TeamStatsPercentageStats.class;
        } else if (className.equals("DFETeamStatsModel")) {
            return com.vellator.dfe.models.teamstats.DFETeamStatsModel.class;
        } else if (className.equals("DFETeamStandingModel")) {
            return com.vellator.dfe.models.teamstanding.DFETeamStandingModel.class;
        } else if (className.equals("DFETeamSplitModel")) {
            return com.vellator.dfe.models.teamsplit.DFETeamSplitModel.class;
        } else if (className.equals("DFETeamSeasonAverageModel")) {
            return com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel.class;
        } else if (className.equals("TeamLeaderDetailsVal")) {
            return com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal.class;
        } else if (className.equals("DFETeamLeaderDetailsModel")) {
            return com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel.class;
        } else if (className.equals("TeamLeadersPos")) {
            return com.vellator.dfe.models.teamleader.TeamLeadersPos.class;
        } else if (className.equals("DFETeamLeaderModel")) {
            return com.vellator.dfe.models.teamleader.DFETeamLeaderModel.class;
        } else if (className.equals("DFETeamModel")) {
            return com.vellator.dfe.models.team.DFETeamModel.class;
        } else if (className.equals("SettingMenu")) {
            return com.vellator.dfe.models.setting.SettingMenu.class;
        } else if (className.equals("Item")) {
            return com.vellator.dfe.models.setting.Item.class;
        } else if (className.equals("DFESettingModel")) {
            return com.vellator.dfe.models.setting.DFESettingModel.class;
        } else if (className.equals("ScheduleV")) {
            return com.vellator.dfe.models.schedule.ScheduleV.class;
        } else if (className.equals("ScheduleH")) {
            return com.vellator.dfe.models.schedule.ScheduleH.class;
        } else if (className.equals("ScheduleBD")) {
            return com.vellator.dfe.models.schedule.ScheduleBD.class;
        } else if (className.equals("ScheduleB")) {
            return com.vellator.dfe.models.schedule.ScheduleB.class;
        } else if (className.equals("DFEScheduleModel")) {
            return com.vellator.dfe.models.schedule.DFEScheduleModel.class;
        } else if (className.equals("PolicyItem")) {
            return com.vellator.dfe.models.policy.PolicyItem.class;
        } else if (className.equals("DFEPolicyModel")) {
            return com.vellator.dfe.models.policy.DFEPolicyModel.class;
        } else if (className.equals("PlayerStatsSt")) {
            return com.vellator.dfe.models.playerstats.PlayerStatsSt.class;
        } else if (className.equals("PlayerStatsSa")) {
            return com.vellator.dfe.models.playerstats.PlayerStatsSa.class;
        } else if (className.equals("PlayerStatsPlayer")) {
            return com.vellator.dfe.models.playerstats.PlayerStatsPlayer.class;
        } else if (className.equals("PlayerStatsCt")) {
            return com.vellator.dfe.models.playerstats.PlayerStatsCt.class;
        } else if (className.equals("PlayerStatsCa")) {
            return com.vellator.dfe.models.playerstats.PlayerStatsCa.class;
        } else if (className.equals("DFEPlayerStatsModel")) {
            return com.vellator.dfe.models.playerstats.DFEPlayerStatsModel.class;
        } else if (className.equals("PlayerAverageTot")) {
            return com.vellator.dfe.models.playeravg.PlayerAverageTot.class;
        } else if (className.equals("PlayerAveragePlayer")) {
            return com.vellator.dfe.models.playeravg.PlayerAveragePlayer.class;
        } else if (className.equals("PlayerAverageAvg")) {
            return com.vellator.dfe.models.playeravg.PlayerAverageAvg.class;
        } else if (className.equals("DFEPlayerAverageModel")) {
            return com.vellator.dfe.models.playeravg.DFEPlayerAverageModel.class;
        } else if (className.equals("DFEPlayerModel")) {
            return com.vellator.dfe.models.player.DFEPlayerModel.class;
        } else if (className.equals("EventClipsPlay")) {
            return com.vellator.dfe.models.playbyplay.EventClipsPlay.class;
        } else if (className.equals("DFEPlayByPlayModel")) {
            return com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel.class;
        } else if (className.equals("PackingLots")) {
            return com.vellator.dfe.models.parkinganddirection.PackingLots.class;
        } else if (className.equals("DFEParkingAndDirectionModel")) {
            return com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel.class;
        } else if (className.equals("Coordinate")) {
            return com.vellator.dfe.models.parkinganddirection.Coordinate.class;
        } else if (className.equals("Screens")) {
            return com.vellator.dfe.models.onboarding.Screens.class;
        } else if (className.equals("Screen")) {
            return com.vellator.dfe.models.onboarding.Screen.class;
        } else if (className.equals("ExtraProperty")) {
            return com.vellator.dfe.models.onboarding.ExtraProperty.class;
        } else if (className.equals("DFEOnBoardingModel")) {
            return com.vellator.dfe.models.onboarding.DFEOnBoardingModel.class;
        } else if (className.equals("Button")) {
            return com.vellator.dfe.models.onboarding.Button.class;
        } else if (className.equals("AlertButton")) {
            return com.vellator.dfe.models.onboarding.AlertButton.class;
        } else if (className.equals("Alert")) {
            return com.vellator.dfe.models.onboarding.Alert.class;
        } else if (className.equals("DFEMessageModel")) {
            return com.vellator.dfe.models.messages.DFEMessageModel.class;
        } else if (className.equals("MenuItem")) {
            return com.vellator.dfe.models.menu.MenuItem.class;
        } else if (className.equals("MenuFilter")) {
            return com.vellator.dfe.models.menu.MenuFilter.class;
        } else if (className.equals("Menu")) {
            return com.vellator.dfe.models.menu.Menu.class;
        } else if (className.equals("DFEMenuModel")) {
            return com.vellator.dfe.models.menu.DFEMenuModel.class;
        } else if (className.equals("DFEInbox")) {
            return com.vellator.dfe.models.inbox.DFEInbox.class;
        } else if (className.equals("GamePlayerLogPlayer")) {
            return com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer.class;
        } else if (className.equals("DFEGamePlayerLogModel")) {
            return com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel.class;
        } else if (className.equals("GameStatsLeader")) {
            return com.vellator.dfe.models.gameleader.GameStatsLeader.class;
        } else if (className.equals("DFEGameLeaderModel")) {
            return com.vellator.dfe.models.gameleader.DFEGameLeaderModel.class;
        } else if (className.equals("GameDetailStatsPlayer")) {
            return com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer.class;
        } else if (className.equals("GameDetailStatsLeaders")) {
            return com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders.class;
        } else if (className.equals("GameDetailQuarterStats")) {
            return com.vellator.dfe.models.gamedetail.GameDetailQuarterStats.class;
        } else if (className.equals("GameDetailLineScore")) {
            return com.vellator.dfe.models.gamedetail.GameDetailLineScore.class;
        } else if (className.equals("GameDetailGameTeamStats")) {
            return com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats.class;
        } else if (className.equals("GameDetailGameStats")) {
            return com.vellator.dfe.models.gamedetail.GameDetailGameStats.class;
        } else if (className.equals("DFEGameDetailModel")) {
            return com.vellator.dfe.models.gamedetail.DFEGameDetailModel.class;
        } else if (className.equals("MediaRaw")) {
            return com.vellator.dfe.models.feed.MediaRaw.class;
        } else if (className.equals("FeedWriter")) {
            return com.vellator.dfe.models.feed.FeedWriter.class;
        } else if (className.equals("FeedVideo")) {
            return com.vellator.dfe.models.feed.FeedVideo.class;
        } else if (className.equals("FeedTaxanomy")) {
            return com.vellator.dfe.models.feed.FeedTaxanomy.class;
        } else if (className.equals("FeedMedia")) {
            return com.vellator.dfe.models.feed.FeedMedia.class;
        } else if (className.equals("DFEFeedModel")) {
            return com.vellator.dfe.models.feed.DFEFeedModel.class;
        } else if (className.equals("Author")) {
            return com.vellator.dfe.models.feed.Author.class;
        } else if (className.equals("EventSalePublic")) {
            return com.vellator.dfe.models.event.EventSalePublic.class;
        } else if (className.equals("EventSalePreSale")) {
            return com.vellator.dfe.models.event.EventSalePreSale.class;
        } else if (className.equals("EventSale")) {
            return com.vellator.dfe.models.event.EventSale.class;
        } else if (className.equals("EventPromoter")) {
            return com.vellator.dfe.models.event.EventPromoter.class;
        } else if (className.equals("EventPriceRange")) {
            return com.vellator.dfe.models.event.EventPriceRange.class;
        } else if (className.equals("EventImage")) {
            return com.vellator.dfe.models.event.EventImage.class;
        } else if (className.equals("DFEEventModel")) {
            return com.vellator.dfe.models.event.DFEEventModel.class;
        } else if (className.equals("EulaButton")) {
            return com.vellator.dfe.models.eula.EulaButton.class;
        } else if (className.equals("DFEEulaModel")) {
            return com.vellator.dfe.models.eula.DFEEulaModel.class;
        } else if (className.equals("DFEDeltas")) {
            return com.vellator.dfe.models.delta.DFEDeltas.class;
        } else if (className.equals("DFEServiceModel")) {
            return com.vellator.dfe.models.customservice.DFEServiceModel.class;
        } else if (className.equals("Sdk_Config")) {
            return com.vellator.dfe.models.config.Sdk_Config.class;
        } else if (className.equals("Pubnub")) {
            return com.vellator.dfe.models.config.Pubnub.class;
        } else if (className.equals("LatestVersion")) {
            return com.vellator.dfe.models.config.LatestVersion.class;
        } else if (className.equals("ForceUpdate")) {
            return com.vellator.dfe.models.config.ForceUpdate.class;
        } else if (className.equals("DFEConfigModel")) {
            return com.vellator.dfe.models.config.DFEConfigModel.class;
        } else if (className.equals("Credentials")) {
            return com.vellator.dfe.models.config.Credentials.class;
        } else if (className.equals("Config")) {
            return com.vellator.dfe.models.config.Config.class;
        } else if (className.equals("CMS")) {
            return com.vellator.dfe.models.config.CMS.class;
        } else if (className.equals("DFECoachModel")) {
            return com.vellator.dfe.models.coach.DFECoachModel.class;
        } else if (className.equals("DFEAdvanceTeamStats")) {
            return com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats.class;
        } else if (className.equals("DFEAdvancePlayerStats")) {
            return com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats.class;
        } else {
            // Any name that matches none of the 94 literals ends here, after all 94 equals calls
            // have run. That includes the empty string, a differently cased name such as
            // "dfeuser", and a fully qualified name such as "com.vellator.dfe.models.users.DFEUser".
            // The exception built by getMissingProxyClassException is thrown from this method, not
            // returned.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers whether a model type is declared here as having a primary key. The answer is fixed
     * by the listed classes alone and never depends on the object's data.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // A class or interface counts when it is one of the listed types or a subtype of one,
        // since isAssignableFrom also accepts subclasses. Many names that getClazzImpl resolves
        // are absent here and report false, for example EventClips, Item, Coordinate, Alert,
        // MediaRaw, Pubnub and Credentials. A model added to the lookup chain reports false here
        // until it is also added to this list. A null clazz makes the first isAssignableFrom call
        // throw NullPointerException, so nothing is evaluated past it.
        return com.vellator.dfe.models.wsc.WSCFeeds.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.users.DFEUser.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.topics.DFETopic.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamstats.TeamStatsPts.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamstats.TeamStatsPercentageStats.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamstats.DFETeamStatsModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamstanding.DFETeamStandingModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamsplit.DFETeamSplitModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamleader.TeamLeadersPos.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.teamleader.DFETeamLeaderModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.team.DFETeamModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.setting.DFESettingModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.schedule.ScheduleV.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.schedule.ScheduleH.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.schedule.ScheduleBD.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.schedule.ScheduleB.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.schedule.DFEScheduleModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.policy.DFEPolicyModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playerstats.PlayerStatsSt.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playerstats.PlayerStatsSa.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playerstats.PlayerStatsPlayer.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playerstats.PlayerStatsCt.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playerstats.PlayerStatsCa.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playerstats.DFEPlayerStatsModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playeravg.PlayerAverageTot.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playeravg.PlayerAveragePlayer.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playeravg.PlayerAverageAvg.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playeravg.DFEPlayerAverageModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.player.DFEPlayerModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.onboarding.DFEOnBoardingModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.messages.DFEMessageModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.menu.DFEMenuModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.inbox.DFEInbox.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gameleader.GameStatsLeader.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gameleader.DFEGameLeaderModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gamedetail.GameDetailQuarterStats.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gamedetail.GameDetailLineScore.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gamedetail.GameDetailGameStats.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.gamedetail.DFEGameDetailModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.feed.DFEFeedModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.feed.Author.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.event.DFEEventModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.eula.DFEEulaModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.delta.DFEDeltas.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.config.LatestVersion.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.config.ForceUpdate.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.config.DFEConfigModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.config.Config.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.config.CMS.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.coach.DFECoachModel.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats.class.isAssignableFrom(clazz)
        || com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats.class.isAssignableFrom(clazz);
    }

    /**
     * Builds the proxy object for one model class, bound to the given realm, row and column info.
     * The class must match a listed model exactly; a subclass or any other class ends in the
     * exception below. The object context is filled before the proxy is built and emptied
     * afterwards, whether or not a proxy is returned.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is per thread, so only objects built on this thread during this call see the
        // values set below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Set before the constructor runs, not after, so the new proxy can bind to this realm,
            // row and column info while it is being built. The cast of baseRealm to BaseRealm
            // throws if another type is passed, and the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs inside the try, so the context set above is still cleared when this check
            // throws.
            checkClass(clazz);

            // The match uses equals, not isAssignableFrom, so exactly one branch can match a given
            // class and the order of the branches has no effect on the result.
            if (clazz.equals(com.vellator.dfe.models.wsc.WSCFeeds.class)) {
                // The cast only succeeds because each proxy class is a subtype of its model class.
                // A proxy that is not would throw ClassCastException here, after the context was
                // already used.
                return clazz.cast(new com_vellator_dfe_models_wsc_WSCFeedsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.wsc.EventClips.class)) {
                return clazz.cast(new com_vellator_dfe_models_wsc_EventClipsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.users.DFEUser.class)) {
                return clazz.cast(new com_vellator_dfe_models_users_DFEUserRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.topics.DFETopic.class)) {
                return clazz.cast(new com_vellator_dfe_models_topics_DFETopicRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamstats.TeamStatsPts.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamstats.TeamStatsPercentageStats.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamstats.DFETeamStatsModel.class)) {
                // Branches for a parent model and its nested models stand side by side. A proxy
                // built through any one of them reads the same per-thread context.
                return clazz.cast(new com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamstanding.DFETeamStandingModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamsplit.DFETeamSplitModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamleader.TeamLeadersPos.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.teamleader.DFETeamLeaderModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.team.DFETeamModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_team_DFETeamModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.setting.SettingMenu.class)) {
                return clazz.cast(new com_vellator_dfe_models_setting_SettingMenuRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.setting.Item.class)) {
                return clazz.cast(new com_vellator_dfe_models_setting_ItemRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.setting.DFESettingModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_setting_DFESettingModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleV.class)) {
                return clazz.cast(new com_vellator_dfe_models_schedule_ScheduleVRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleH.class)) {
                return clazz.cast(new com_vellator_dfe_models_schedule_ScheduleHRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleBD.class)) {
                return clazz.cast(new com_vellator_dfe_models_schedule_ScheduleBDRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleB.class)) {
                return clazz.cast(new com_vellator_dfe_models_schedule_ScheduleBRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.schedule.DFEScheduleModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.policy.PolicyItem.class)) {
                return clazz.cast(new com_vellator_dfe_models_policy_PolicyItemRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.policy.DFEPolicyModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsSt.class)) {
                return clazz.cast(new com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsSa.class)) {
                return clazz.cast(new com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsPlayer.class)) {
                return clazz.cast(new com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsCt.class)) {
                return clazz.cast(new com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsCa.class)) {
                return clazz.cast(new com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playerstats.DFEPlayerStatsModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAverageTot.class)) {
                return clazz.cast(new com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAveragePlayer.class)) {
                return clazz.cast(new com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAverageAvg.class)) {
                return clazz.cast(new com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playeravg.DFEPlayerAverageModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.player.DFEPlayerModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_player_DFEPlayerModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playbyplay.EventClipsPlay.class)) {
                return clazz.cast(new com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.parkinganddirection.PackingLots.class)) {
                return clazz.cast(new com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.parkinganddirection.Coordinate.class)) {
                return clazz.cast(new com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.onboarding.Screens.class)) {
                return clazz.cast(new com_vellator_dfe_models_onboarding_ScreensRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.onboarding.Screen.class)) {
                return clazz.cast(new com_vellator_dfe_models_onboarding_ScreenRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.onboarding.ExtraProperty.class)) {
                return clazz.cast(new com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.onboarding.DFEOnBoardingModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.onboarding.Button.class)) {
                return clazz.cast(new com_vellator_dfe_models_onboarding_ButtonRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.onboarding.AlertButton.class)) {
                return clazz.cast(new com_vellator_dfe_models_onboarding_AlertButtonRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.onboarding.Alert.class)) {
                return clazz.cast(new com_vellator_dfe_models_onboarding_AlertRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.messages.DFEMessageModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_messages_DFEMessageModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.menu.MenuItem.class)) {
                return clazz.cast(new com_vellator_dfe_models_menu_MenuItemRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.menu.MenuFilter.class)) {
                return clazz.cast(new com_vellator_dfe_models_menu_MenuFilterRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.menu.Menu.class)) {
                return clazz.cast(new com_vellator_dfe_models_menu_MenuRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.menu.DFEMenuModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_menu_DFEMenuModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.inbox.DFEInbox.class)) {
                return clazz.cast(new com_vellator_dfe_models_inbox_DFEInboxRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer.class)) {
                return clazz.cast(new com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gameleader.GameStatsLeader.class)) {
                return clazz.cast(new com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gameleader.DFEGameLeaderModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer.class)) {
                return clazz.cast(new com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders.class)) {
                return clazz.cast(new com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailQuarterStats.class)) {
                return clazz.cast(new com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailLineScore.class)) {
                return clazz.cast(new com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats.class)) {
                return clazz.cast(new com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailGameStats.class)) {
                return clazz.cast(new com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.gamedetail.DFEGameDetailModel.class)) {
                // The constructor alone gets the row binding. Field values are not read here but
                // from the row after the context has been applied.
                return clazz.cast(new com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.feed.MediaRaw.class)) {
                return clazz.cast(new com_vellator_dfe_models_feed_MediaRawRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.feed.FeedWriter.class)) {
                return clazz.cast(new com_vellator_dfe_models_feed_FeedWriterRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.feed.FeedVideo.class)) {
                return clazz.cast(new com_vellator_dfe_models_feed_FeedVideoRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.feed.FeedTaxanomy.class)) {
                return clazz.cast(new com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.feed.FeedMedia.class)) {
                return clazz.cast(new com_vellator_dfe_models_feed_FeedMediaRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.feed.DFEFeedModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_feed_DFEFeedModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.feed.Author.class)) {
                return clazz.cast(new com_vellator_dfe_models_feed_AuthorRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.event.EventSalePublic.class)) {
                return clazz.cast(new com_vellator_dfe_models_event_EventSalePublicRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.event.EventSalePreSale.class)) {
                return clazz.cast(new com_vellator_dfe_models_event_EventSalePreSaleRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.event.EventSale.class)) {
                return clazz.cast(new com_vellator_dfe_models_event_EventSaleRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.event.EventPromoter.class)) {
                return clazz.cast(new com_vellator_dfe_models_event_EventPromoterRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.event.EventPriceRange.class)) {
                return clazz.cast(new com_vellator_dfe_models_event_EventPriceRangeRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.event.EventImage.class)) {
                return clazz.cast(new com_vellator_dfe_models_event_EventImageRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.event.DFEEventModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_event_DFEEventModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.eula.EulaButton.class)) {
                return clazz.cast(new com_vellator_dfe_models_eula_EulaButtonRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.eula.DFEEulaModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_eula_DFEEulaModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.delta.DFEDeltas.class)) {
                return clazz.cast(new com_vellator_dfe_models_delta_DFEDeltasRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.customservice.DFEServiceModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.Sdk_Config.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_Sdk_ConfigRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.Pubnub.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_PubnubRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.LatestVersion.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_LatestVersionRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.ForceUpdate.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_ForceUpdateRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.DFEConfigModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_DFEConfigModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.Credentials.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_CredentialsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.Config.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_ConfigRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.config.CMS.class)) {
                return clazz.cast(new com_vellator_dfe_models_config_CMSRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.coach.DFECoachModel.class)) {
                return clazz.cast(new com_vellator_dfe_models_coach_DFECoachModelRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats.class)) {
                return clazz.cast(new com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy());
            } else if (clazz.equals(com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats.class)) {
                return clazz.cast(new com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Always runs, on return and on throw, so a later newInstance call or other object
            // construction on this thread does not pick up this call's row or realm. Without it, a
            // proxy built later could bind to a stale row.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared set itself; no copy is made here, so every caller sees the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * The update, cache and flags arguments are passed to the proxy unchanged, and the mediator
     * keeps no state of its own. The same cache map reaches every per-class copy, so what it
     * records is shared across one top-level call. A null obj fails with NullPointerException at
     * obj.getClass(), before any branch is tested.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // obj is either a generated RealmProxy, whose superclass is the model class, or the model class itself
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ?
                (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Dispatch is by exact class equality, not instanceof. Branch order therefore never
        // changes which branch runs; it only sets how many comparisons happen before a match.
        // Every branch returns, so a second branch for the same class could never be reached.
        if (clazz.equals(WSCFeeds.class)) {
            // Column info comes from this realm's schema on every call, so column indices match
            // the file this realm has open. The downcast must name the ColumnInfo type of the same
            // model passed to getColumnInfo. Pairing two different models throws
            // ClassCastException here, before anything is written.
            WSCFeedsColumnInfo columnInfo = (WSCFeedsColumnInfo) realm.getSchema().getColumnInfo(WSCFeeds.class);
            // clazz.cast checks at runtime that the proxy's result is an instance of the resolved
            // model class. A generated proxy passes because it extends that class. The outer (E)
            // cast is unchecked and is erased at runtime, so clazz.cast is the only real type
            // check on the return value.
            return (E) clazz.cast(com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.copyOrUpdate(realm, columnInfo, (WSCFeeds) obj, update, cache, flags));
        } else if (clazz.equals(EventClips.class)) {
            // EventClips from the wsc package and EventClipsPlay from the playbyplay package are
            // separate classes. Equality keeps them apart even though one name extends the other.
            EventClipsColumnInfo columnInfo = (EventClipsColumnInfo) realm.getSchema().getColumnInfo(EventClips.class);
            return (E) clazz.cast(com_vellator_dfe_models_wsc_EventClipsRealmProxy.copyOrUpdate(realm, columnInfo, (EventClips) obj, update, cache, flags));
        } else if (clazz.equals(DFEUser.class)) {
            // Same pattern as above: schema lookup, typed column info, then the per-class proxy
            // does the copy.
            DFEUserColumnInfo columnInfo = (DFEUserColumnInfo) realm.getSchema().getColumnInfo(DFEUser.class);
            return (E) clazz.cast(com_vellator_dfe_models_users_DFEUserRealmProxy.copyOrUpdate(realm, columnInfo, (DFEUser) obj, update, cache, flags));
        } else if (clazz.equals(DFETopic.class)) {
            // DFETopic is looked up by its own class literal. Sharing a column info object with
            // another model would break the cast on the line below.
            DFETopicColumnInfo columnInfo = (DFETopicColumnInfo) realm.getSchema().getColumnInfo(DFETopic.class);
            return (E) clazz.cast(com_vellator_dfe_models_topics_DFETopicRealmProxy.copyOrUpdate(realm, columnInfo, (DFETopic) obj, update, cache, flags));
        } else if (clazz.equals(TeamStatsPts.class)) {
            // Within each package the nested types come before their parent model. Exact equality
            // makes this order a matter of layout only.
            TeamStatsPtsColumnInfo columnInfo = (TeamStatsPtsColumnInfo) realm.getSchema().getColumnInfo(TeamStatsPts.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.copyOrUpdate(realm, columnInfo, (TeamStatsPts) obj, update, cache, flags));
        } else if (clazz.equals(TeamStatsPercentageStats.class)) {
            // The proxy class name is the model's package with dots turned into underscores,
            // followed by the class name and RealmProxy. A renamed model needs both names updated
            // here.
            TeamStatsPercentageStatsColumnInfo columnInfo = (TeamStatsPercentageStatsColumnInfo) realm.getSchema().getColumnInfo(TeamStatsPercentageStats.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.copyOrUpdate(realm, columnInfo, (TeamStatsPercentageStats) obj, update, cache, flags));
        } else if (clazz.equals(DFETeamStatsModel.class)) {
            // DFETeamStatsModel is matched after its nested types TeamStatsPts and
            // TeamStatsPercentageStats. None of these branches can capture another.
            DFETeamStatsModelColumnInfo columnInfo = (DFETeamStatsModelColumnInfo) realm.getSchema().getColumnInfo(DFETeamStatsModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFETeamStatsModel) obj, update, cache, flags));
        } else if (clazz.equals(DFETeamStandingModel.class)) {
            // Single-class package: only this branch covers the teamstanding models.
            DFETeamStandingModelColumnInfo columnInfo = (DFETeamStandingModelColumnInfo) realm.getSchema().getColumnInfo(DFETeamStandingModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFETeamStandingModel) obj, update, cache, flags));
        } else if (clazz.equals(DFETeamSplitModel.class)) {
            // Single-class package, handled like the others with no special arguments.
            DFETeamSplitModelColumnInfo columnInfo = (DFETeamSplitModelColumnInfo) realm.getSchema().getColumnInfo(DFETeamSplitModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFETeamSplitModel) obj, update, cache, flags));
        } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            // The teamseasonavg proxy receives the same update flag the caller passed.
            DFETeamSeasonAverageModelColumnInfo columnInfo = (DFETeamSeasonAverageModelColumnInfo) realm.getSchema().getColumnInfo(DFETeamSeasonAverageModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFETeamSeasonAverageModel) obj, update, cache, flags));
        } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
            // TeamLeaderDetailsVal is its own table with its own column info, separate from the
            // parent model below.
            TeamLeaderDetailsValColumnInfo columnInfo = (TeamLeaderDetailsValColumnInfo) realm.getSchema().getColumnInfo(TeamLeaderDetailsVal.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.copyOrUpdate(realm, columnInfo, (TeamLeaderDetailsVal) obj, update, cache, flags));
        } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            // The parent model's proxy gets the shared cache, so nested TeamLeaderDetailsVal
            // copies made during this call are recorded there too.
            DFETeamLeaderDetailsModelColumnInfo columnInfo = (DFETeamLeaderDetailsModelColumnInfo) realm.getSchema().getColumnInfo(DFETeamLeaderDetailsModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFETeamLeaderDetailsModel) obj, update, cache, flags));
        } else if (clazz.equals(TeamLeadersPos.class)) {
            // TeamLeadersPos belongs to the teamleader package, not teamleaderdetails. The imports
            // decide which class this literal means.
            TeamLeadersPosColumnInfo columnInfo = (TeamLeadersPosColumnInfo) realm.getSchema().getColumnInfo(TeamLeadersPos.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.copyOrUpdate(realm, columnInfo, (TeamLeadersPos) obj, update, cache, flags));
        } else if (clazz.equals(DFETeamLeaderModel.class)) {
            // DFETeamLeaderModel and DFETeamLeaderDetailsModel are distinct classes. Neither
            // branch matches the other.
            DFETeamLeaderModelColumnInfo columnInfo = (DFETeamLeaderModelColumnInfo) realm.getSchema().getColumnInfo(DFETeamLeaderModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFETeamLeaderModel) obj, update, cache, flags));
        } else if (clazz.equals(DFETeamModel.class)) {
            // DFETeamModel is resolved from a proxy through getSuperclass, so managed and
            // unmanaged instances both land here.
            DFETeamModelColumnInfo columnInfo = (DFETeamModelColumnInfo) realm.getSchema().getColumnInfo(DFETeamModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_team_DFETeamModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFETeamModel) obj, update, cache, flags));
        } else if (clazz.equals(SettingMenu.class)) {
            // SettingMenu comes from the setting package and is unrelated to the Menu class in the
            // menu package.
            SettingMenuColumnInfo columnInfo = (SettingMenuColumnInfo) realm.getSchema().getColumnInfo(SettingMenu.class);
            return (E) clazz.cast(com_vellator_dfe_models_setting_SettingMenuRealmProxy.copyOrUpdate(realm, columnInfo, (SettingMenu) obj, update, cache, flags));
        } else if (clazz.equals(Item.class)) {
            // Item is the class imported from the setting package. A same-named class from any
            // other package fails equality and falls through to the final throw.
            ItemColumnInfo columnInfo = (ItemColumnInfo) realm.getSchema().getColumnInfo(Item.class);
            return (E) clazz.cast(com_vellator_dfe_models_setting_ItemRealmProxy.copyOrUpdate(realm, columnInfo, (Item) obj, update, cache, flags));
        } else if (clazz.equals(DFESettingModel.class)) {
            // The parent setting model comes after its nested Item and SettingMenu branches. Order
            // does not affect the result.
            DFESettingModelColumnInfo columnInfo = (DFESettingModelColumnInfo) realm.getSchema().getColumnInfo(DFESettingModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_setting_DFESettingModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFESettingModel) obj, update, cache, flags));
        } else if (clazz.equals(ScheduleV.class)) {
            // Each schedule class has its own table. Exact equality keeps these similar short
            // names from matching each other.
            ScheduleVColumnInfo columnInfo = (ScheduleVColumnInfo) realm.getSchema().getColumnInfo(ScheduleV.class);
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleVRealmProxy.copyOrUpdate(realm, columnInfo, (ScheduleV) obj, update, cache, flags));
        } else if (clazz.equals(ScheduleH.class)) {
            // Handled like ScheduleV, with its own column info type.
            ScheduleHColumnInfo columnInfo = (ScheduleHColumnInfo) realm.getSchema().getColumnInfo(ScheduleH.class);
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleHRealmProxy.copyOrUpdate(realm, columnInfo, (ScheduleH) obj, update, cache, flags));
        } else if (clazz.equals(ScheduleBD.class)) {
            // ScheduleBD is not matched by the ScheduleB branch below, because equality tests
            // neither name prefix nor subtype.
            ScheduleBDColumnInfo columnInfo = (ScheduleBDColumnInfo) realm.getSchema().getColumnInfo(ScheduleBD.class);
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.copyOrUpdate(realm, columnInfo, (ScheduleBD) obj, update, cache, flags));
        } else if (clazz.equals(ScheduleB.class)) {
            // ScheduleB gets its own lookup. It shares nothing with ScheduleBD beyond the naming
            // pattern.
            ScheduleBColumnInfo columnInfo = (ScheduleBColumnInfo) realm.getSchema().getColumnInfo(ScheduleB.class);
            return (E) clazz.cast(com_vellator_dfe_models_schedule_ScheduleBRealmProxy.copyOrUpdate(realm, columnInfo, (ScheduleB) obj, update, cache, flags));
        } else if (clazz.equals(DFEScheduleModel.class)) {
            // The schedule parent model's proxy receives the shared cache used for the nested
            // schedule classes.
            DFEScheduleModelColumnInfo columnInfo = (DFEScheduleModelColumnInfo) realm.getSchema().getColumnInfo(DFEScheduleModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEScheduleModel) obj, update, cache, flags));
        } else if (clazz.equals(PolicyItem.class)) {
            // PolicyItem is a separate table from DFEPolicyModel.
            PolicyItemColumnInfo columnInfo = (PolicyItemColumnInfo) realm.getSchema().getColumnInfo(PolicyItem.class);
            return (E) clazz.cast(com_vellator_dfe_models_policy_PolicyItemRealmProxy.copyOrUpdate(realm, columnInfo, (PolicyItem) obj, update, cache, flags));
        } else if (clazz.equals(DFEPolicyModel.class)) {
            // The parent policy model is copied through its own proxy with the caller's flags.
            DFEPolicyModelColumnInfo columnInfo = (DFEPolicyModelColumnInfo) realm.getSchema().getColumnInfo(DFEPolicyModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEPolicyModel) obj, update, cache, flags));
        } else if (clazz.equals(PlayerStatsSt.class)) {
            // The playerstats nested classes each map to their own proxy. These five
            // short-suffixed classes are never interchangeable.
            PlayerStatsStColumnInfo columnInfo = (PlayerStatsStColumnInfo) realm.getSchema().getColumnInfo(PlayerStatsSt.class);
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerStatsSt) obj, update, cache, flags));
        } else if (clazz.equals(PlayerStatsSa.class)) {
            // Own column info type. Reusing PlayerStatsSt's would fail the cast.
            PlayerStatsSaColumnInfo columnInfo = (PlayerStatsSaColumnInfo) realm.getSchema().getColumnInfo(PlayerStatsSa.class);
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerStatsSa) obj, update, cache, flags));
        } else if (clazz.equals(PlayerStatsPlayer.class)) {
            // PlayerStatsPlayer and PlayerAveragePlayer live in different packages and are
            // different classes.
            PlayerStatsPlayerColumnInfo columnInfo = (PlayerStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(PlayerStatsPlayer.class);
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerStatsPlayer) obj, update, cache, flags));
        } else if (clazz.equals(PlayerStatsCt.class)) {
            // Handled like the other playerstats nested classes.
            PlayerStatsCtColumnInfo columnInfo = (PlayerStatsCtColumnInfo) realm.getSchema().getColumnInfo(PlayerStatsCt.class);
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerStatsCt) obj, update, cache, flags));
        } else if (clazz.equals(PlayerStatsCa.class)) {
            // Handled like the other playerstats nested classes.
            PlayerStatsCaColumnInfo columnInfo = (PlayerStatsCaColumnInfo) realm.getSchema().getColumnInfo(PlayerStatsCa.class);
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerStatsCa) obj, update, cache, flags));
        } else if (clazz.equals(DFEPlayerStatsModel.class)) {
            // The playerstats parent model comes last in its group, which only affects lookup
            // cost.
            DFEPlayerStatsModelColumnInfo columnInfo = (DFEPlayerStatsModelColumnInfo) realm.getSchema().getColumnInfo(DFEPlayerStatsModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEPlayerStatsModel) obj, update, cache, flags));
        } else if (clazz.equals(PlayerAverageTot.class)) {
            // The playeravg nested classes follow the same per-class pattern.
            PlayerAverageTotColumnInfo columnInfo = (PlayerAverageTotColumnInfo) realm.getSchema().getColumnInfo(PlayerAverageTot.class);
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerAverageTot) obj, update, cache, flags));
        } else if (clazz.equals(PlayerAveragePlayer.class)) {
            // Distinct from the playerstats and gameplayerlog player classes despite the similar
            // names.
            PlayerAveragePlayerColumnInfo columnInfo = (PlayerAveragePlayerColumnInfo) realm.getSchema().getColumnInfo(PlayerAveragePlayer.class);
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerAveragePlayer) obj, update, cache, flags));
        } else if (clazz.equals(PlayerAverageAvg.class)) {
            // Own table and own column info.
            PlayerAverageAvgColumnInfo columnInfo = (PlayerAverageAvgColumnInfo) realm.getSchema().getColumnInfo(PlayerAverageAvg.class);
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.copyOrUpdate(realm, columnInfo, (PlayerAverageAvg) obj, update, cache, flags));
        } else if (clazz.equals(DFEPlayerAverageModel.class)) {
            // The playeravg parent model receives the shared cache.
            DFEPlayerAverageModelColumnInfo columnInfo = (DFEPlayerAverageModelColumnInfo) realm.getSchema().getColumnInfo(DFEPlayerAverageModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEPlayerAverageModel) obj, update, cache, flags));
        } else if (clazz.equals(DFEPlayerModel.class)) {
            // DFEPlayerModel is one class in its own package, with one branch.
            DFEPlayerModelColumnInfo columnInfo = (DFEPlayerModelColumnInfo) realm.getSchema().getColumnInfo(DFEPlayerModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEPlayerModel) obj, update, cache, flags));
        } else if (clazz.equals(EventClipsPlay.class)) {
            // EventClipsPlay is from the playbyplay package. The wsc EventClips branch near the
            // top does not cover it.
            EventClipsPlayColumnInfo columnInfo = (EventClipsPlayColumnInfo) realm.getSchema().getColumnInfo(EventClipsPlay.class);
            return (E) clazz.cast(com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.copyOrUpdate(realm, columnInfo, (EventClipsPlay) obj, update, cache, flags));
        } else if (clazz.equals(DFEPlayByPlayModel.class)) {
            // The play-by-play parent model is copied through its own proxy.
            DFEPlayByPlayModelColumnInfo columnInfo = (DFEPlayByPlayModelColumnInfo) realm.getSchema().getColumnInfo(DFEPlayByPlayModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEPlayByPlayModel) obj, update, cache, flags));
        } else if (clazz.equals(PackingLots.class)) {
            // PackingLots is used under this exact name. Any class with a different spelling would
            // not match.
            PackingLotsColumnInfo columnInfo = (PackingLotsColumnInfo) realm.getSchema().getColumnInfo(PackingLots.class);
            return (E) clazz.cast(com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.copyOrUpdate(realm, columnInfo, (PackingLots) obj, update, cache, flags));
        } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            // The parking parent model's proxy gets the same cache as its nested PackingLots and
            // Coordinate copies.
            DFEParkingAndDirectionModelColumnInfo columnInfo = (DFEParkingAndDirectionModelColumnInfo) realm.getSchema().getColumnInfo(DFEParkingAndDirectionModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEParkingAndDirectionModel) obj, update, cache, flags));
        } else if (clazz.equals(Coordinate.class)) {
            // Coordinate has its own table even though it belongs to the parking package group.
            CoordinateColumnInfo columnInfo = (CoordinateColumnInfo) realm.getSchema().getColumnInfo(Coordinate.class);
            return (E) clazz.cast(com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.copyOrUpdate(realm, columnInfo, (Coordinate) obj, update, cache, flags));
        } else if (clazz.equals(Screens.class)) {
            // Screens and Screen are two different classes. Each needs its own branch.
            ScreensColumnInfo columnInfo = (ScreensColumnInfo) realm.getSchema().getColumnInfo(Screens.class);
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ScreensRealmProxy.copyOrUpdate(realm, columnInfo, (Screens) obj, update, cache, flags));
        } else if (clazz.equals(Screen.class)) {
            // Screen is matched exactly and is not treated as an element type of Screens here.
            ScreenColumnInfo columnInfo = (ScreenColumnInfo) realm.getSchema().getColumnInfo(Screen.class);
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ScreenRealmProxy.copyOrUpdate(realm, columnInfo, (Screen) obj, update, cache, flags));
        } else if (clazz.equals(ExtraProperty.class)) {
            // ExtraProperty belongs to the onboarding package.
            ExtraPropertyColumnInfo columnInfo = (ExtraPropertyColumnInfo) realm.getSchema().getColumnInfo(ExtraProperty.class);
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.copyOrUpdate(realm, columnInfo, (ExtraProperty) obj, update, cache, flags));
        } else if (clazz.equals(DFEOnBoardingModel.class)) {
            // The onboarding parent model is copied with the caller's update flag unchanged.
            DFEOnBoardingModelColumnInfo columnInfo = (DFEOnBoardingModelColumnInfo) realm.getSchema().getColumnInfo(DFEOnBoardingModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEOnBoardingModel) obj, update, cache, flags));
        } else if (clazz.equals(Button.class)) {
            // Button is the class imported from the onboarding package. A same-named platform
            // widget class is a different class and would not match.
            ButtonColumnInfo columnInfo = (ButtonColumnInfo) realm.getSchema().getColumnInfo(Button.class);
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_ButtonRealmProxy.copyOrUpdate(realm, columnInfo, (Button) obj, update, cache, flags));
        } else if (clazz.equals(AlertButton.class)) {
            // AlertButton is separate from both Button and EulaButton.
            AlertButtonColumnInfo columnInfo = (AlertButtonColumnInfo) realm.getSchema().getColumnInfo(AlertButton.class);
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.copyOrUpdate(realm, columnInfo, (AlertButton) obj, update, cache, flags));
        } else if (clazz.equals(Alert.class)) {
            // Alert is the onboarding class. Any other Alert type falls through to the final
            // throw.
            AlertColumnInfo columnInfo = (AlertColumnInfo) realm.getSchema().getColumnInfo(Alert.class);
            return (E) clazz.cast(com_vellator_dfe_models_onboarding_AlertRealmProxy.copyOrUpdate(realm, columnInfo, (Alert) obj, update, cache, flags));
        } else if (clazz.equals(DFEMessageModel.class)) {
            // The message model has no nested types in this mediator.
            DFEMessageModelColumnInfo columnInfo = (DFEMessageModelColumnInfo) realm.getSchema().getColumnInfo(DFEMessageModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEMessageModel) obj, update, cache, flags));
        } else if (clazz.equals(MenuItem.class)) {
            // MenuItem is the class imported from the menu package, not a same-named platform
            // type.
            MenuItemColumnInfo columnInfo = (MenuItemColumnInfo) realm.getSchema().getColumnInfo(MenuItem.class);
            return (E) clazz.cast(com_vellator_dfe_models_menu_MenuItemRealmProxy.copyOrUpdate(realm, columnInfo, (MenuItem) obj, update, cache, flags));
        } else if (clazz.equals(MenuFilter.class)) {
            // MenuFilter has its own column info.
            MenuFilterColumnInfo columnInfo = (MenuFilterColumnInfo) realm.getSchema().getColumnInfo(MenuFilter.class);
            return (E) clazz.cast(com_vellator_dfe_models_menu_MenuFilterRealmProxy.copyOrUpdate(realm, columnInfo, (MenuFilter) obj, update, cache, flags));
        } else if (clazz.equals(Menu.class)) {
            // Menu is the menu package's class. A same-named platform type is different and would
            // not match.
            MenuColumnInfo columnInfo = (MenuColumnInfo) realm.getSchema().getColumnInfo(Menu.class);
            return (E) clazz.cast(com_vellator_dfe_models_menu_MenuRealmProxy.copyOrUpdate(realm, columnInfo, (Menu) obj, update, cache, flags));
        } else if (clazz.equals(DFEMenuModel.class)) {
            // The menu parent model comes after its nested classes.
            DFEMenuModelColumnInfo columnInfo = (DFEMenuModelColumnInfo) realm.getSchema().getColumnInfo(DFEMenuModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEMenuModel) obj, update, cache, flags));
        } else if (clazz.equals(DFEInbox.class)) {
            // The inbox model has a single branch.
            DFEInboxColumnInfo columnInfo = (DFEInboxColumnInfo) realm.getSchema().getColumnInfo(DFEInbox.class);
            return (E) clazz.cast(com_vellator_dfe_models_inbox_DFEInboxRealmProxy.copyOrUpdate(realm, columnInfo, (DFEInbox) obj, update, cache, flags));
        } else if (clazz.equals(GamePlayerLogPlayer.class)) {
            // GamePlayerLogPlayer is distinct from the other player classes in the stats packages.
            GamePlayerLogPlayerColumnInfo columnInfo = (GamePlayerLogPlayerColumnInfo) realm.getSchema().getColumnInfo(GamePlayerLogPlayer.class);
            return (E) clazz.cast(com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.copyOrUpdate(realm, columnInfo, (GamePlayerLogPlayer) obj, update, cache, flags));
        } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
            // The game player log parent model receives the shared cache.
            DFEGamePlayerLogModelColumnInfo columnInfo = (DFEGamePlayerLogModelColumnInfo) realm.getSchema().getColumnInfo(DFEGamePlayerLogModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEGamePlayerLogModel) obj, update, cache, flags));
        } else if (clazz.equals(GameStatsLeader.class)) {
            // GameStatsLeader is in the gameleader package and is not GameDetailStatsLeaders.
            GameStatsLeaderColumnInfo columnInfo = (GameStatsLeaderColumnInfo) realm.getSchema().getColumnInfo(GameStatsLeader.class);
            return (E) clazz.cast(com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.copyOrUpdate(realm, columnInfo, (GameStatsLeader) obj, update, cache, flags));
        } else if (clazz.equals(DFEGameLeaderModel.class)) {
            // The game leader parent model is copied through its own proxy.
            DFEGameLeaderModelColumnInfo columnInfo = (DFEGameLeaderModelColumnInfo) realm.getSchema().getColumnInfo(DFEGameLeaderModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEGameLeaderModel) obj, update, cache, flags));
        } else if (clazz.equals(GameDetailStatsPlayer.class)) {
            // The gamedetail group has six nested classes, each with its own table and proxy.
            GameDetailStatsPlayerColumnInfo columnInfo = (GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class);
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.copyOrUpdate(realm, columnInfo, (GameDetailStatsPlayer) obj, update, cache, flags));
        } else if (clazz.equals(GameDetailStatsLeaders.class)) {
            // Matched exactly, separate from GameStatsLeader.
            GameDetailStatsLeadersColumnInfo columnInfo = (GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class);
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.copyOrUpdate(realm, columnInfo, (GameDetailStatsLeaders) obj, update, cache, flags));
        } else if (clazz.equals(GameDetailQuarterStats.class)) {
            // Own column info for the quarter stats table.
            GameDetailQuarterStatsColumnInfo columnInfo = (GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class);
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.copyOrUpdate(realm, columnInfo, (GameDetailQuarterStats) obj, update, cache, flags));
        } else if (clazz.equals(GameDetailLineScore.class)) {
            // Own column info for the line score table.
            GameDetailLineScoreColumnInfo columnInfo = (GameDetailLineScoreColumnInfo) realm.getSchema().getColumnInfo(GameDetailLineScore.class);
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.copyOrUpdate(realm, columnInfo, (GameDetailLineScore) obj, update, cache, flags));
        } else if (clazz.equals(GameDetailGameTeamStats.class)) {
            // GameDetailGameTeamStats and GameDetailGameStats are different classes. Neither
            // branch matches the other.
            GameDetailGameTeamStatsColumnInfo columnInfo = (GameDetailGameTeamStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailGameTeamStats.class);
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.copyOrUpdate(realm, columnInfo, (GameDetailGameTeamStats) obj, update, cache, flags));
        } else if (clazz.equals(GameDetailGameStats.class)) {
            // Handled like its siblings.
            GameDetailGameStatsColumnInfo columnInfo = (GameDetailGameStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailGameStats.class);
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.copyOrUpdate(realm, columnInfo, (GameDetailGameStats) obj, update, cache, flags));
        } else if (clazz.equals(DFEGameDetailModel.class)) {
            // The gamedetail parent model's proxy shares the cache with the six nested classes
            // above.
            DFEGameDetailModelColumnInfo columnInfo = (DFEGameDetailModelColumnInfo) realm.getSchema().getColumnInfo(DFEGameDetailModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEGameDetailModel) obj, update, cache, flags));
        } else if (clazz.equals(MediaRaw.class)) {
            // The feed group's nested classes each map to a proxy named after their own class.
            MediaRawColumnInfo columnInfo = (MediaRawColumnInfo) realm.getSchema().getColumnInfo(MediaRaw.class);
            return (E) clazz.cast(com_vellator_dfe_models_feed_MediaRawRealmProxy.copyOrUpdate(realm, columnInfo, (MediaRaw) obj, update, cache, flags));
        } else if (clazz.equals(FeedWriter.class)) {
            // FeedWriter and Author are separate classes with separate tables.
            FeedWriterColumnInfo columnInfo = (FeedWriterColumnInfo) realm.getSchema().getColumnInfo(FeedWriter.class);
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedWriterRealmProxy.copyOrUpdate(realm, columnInfo, (FeedWriter) obj, update, cache, flags));
        } else if (clazz.equals(FeedVideo.class)) {
            // Own table and own column info.
            FeedVideoColumnInfo columnInfo = (FeedVideoColumnInfo) realm.getSchema().getColumnInfo(FeedVideo.class);
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedVideoRealmProxy.copyOrUpdate(realm, columnInfo, (FeedVideo) obj, update, cache, flags));
        } else if (clazz.equals(FeedTaxanomy.class)) {
            // FeedTaxanomy is used under this exact name in both the import and the proxy name.
            FeedTaxanomyColumnInfo columnInfo = (FeedTaxanomyColumnInfo) realm.getSchema().getColumnInfo(FeedTaxanomy.class);
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.copyOrUpdate(realm, columnInfo, (FeedTaxanomy) obj, update, cache, flags));
        } else if (clazz.equals(FeedMedia.class)) {
            // Own table and own column info.
            FeedMediaColumnInfo columnInfo = (FeedMediaColumnInfo) realm.getSchema().getColumnInfo(FeedMedia.class);
            return (E) clazz.cast(com_vellator_dfe_models_feed_FeedMediaRealmProxy.copyOrUpdate(realm, columnInfo, (FeedMedia) obj, update, cache, flags));
        } else if (clazz.equals(DFEFeedModel.class)) {
            // The feed parent model comes between its nested classes in this list. Order has no
            // effect on the result.
            DFEFeedModelColumnInfo columnInfo = (DFEFeedModelColumnInfo) realm.getSchema().getColumnInfo(DFEFeedModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEFeedModel) obj, update, cache, flags));
        } else if (clazz.equals(Author.class)) {
            // Author is the feed package's class. Another Author class would not match.
            AuthorColumnInfo columnInfo = (AuthorColumnInfo) realm.getSchema().getColumnInfo(Author.class);
            return (E) clazz.cast(com_vellator_dfe_models_feed_AuthorRealmProxy.copyOrUpdate(realm, columnInfo, (Author) obj, update, cache, flags));
        } else if (clazz.equals(EventSalePublic.class)) {
            // EventSalePublic and EventSalePreSale are separate classes nested under EventSale.
            EventSalePublicColumnInfo columnInfo = (EventSalePublicColumnInfo) realm.getSchema().getColumnInfo(EventSalePublic.class);
            return (E) clazz.cast(com_vellator_dfe_models_event_EventSalePublicRealmProxy.copyOrUpdate(realm, columnInfo, (EventSalePublic) obj, update, cache, flags));
        } else if (clazz.equals(EventSalePreSale.class)) {
            // Own table and own column info.
            EventSalePreSaleColumnInfo columnInfo = (EventSalePreSaleColumnInfo) realm.getSchema().getColumnInfo(EventSalePreSale.class);
            return (E) clazz.cast(com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.copyOrUpdate(realm, columnInfo, (EventSalePreSale) obj, update, cache, flags));
        } else if (clazz.equals(EventSale.class)) {
            // EventSale is matched exactly, so its two sale subtypes above do not reach this
            // branch.
            EventSaleColumnInfo columnInfo = (EventSaleColumnInfo) realm.getSchema().getColumnInfo(EventSale.class);
            return (E) clazz.cast(com_vellator_dfe_models_event_EventSaleRealmProxy.copyOrUpdate(realm, columnInfo, (EventSale) obj, update, cache, flags));
        } else if (clazz.equals(EventPromoter.class)) {
            // Own table and own column info.
            EventPromoterColumnInfo columnInfo = (EventPromoterColumnInfo) realm.getSchema().getColumnInfo(EventPromoter.class);
            return (E) clazz.cast(com_vellator_dfe_models_event_EventPromoterRealmProxy.copyOrUpdate(realm, columnInfo, (EventPromoter) obj, update, cache, flags));
        } else if (clazz.equals(EventPriceRange.class)) {
            // Own table and own column info.
            EventPriceRangeColumnInfo columnInfo = (EventPriceRangeColumnInfo) realm.getSchema().getColumnInfo(EventPriceRange.class);
            return (E) clazz.cast(com_vellator_dfe_models_event_EventPriceRangeRealmProxy.copyOrUpdate(realm, columnInfo, (EventPriceRange) obj, update, cache, flags));
        } else if (clazz.equals(EventImage.class)) {
            // Own table and own column info.
            EventImageColumnInfo columnInfo = (EventImageColumnInfo) realm.getSchema().getColumnInfo(EventImage.class);
            return (E) clazz.cast(com_vellator_dfe_models_event_EventImageRealmProxy.copyOrUpdate(realm, columnInfo, (EventImage) obj, update, cache, flags));
        } else if (clazz.equals(DFEEventModel.class)) {
            // The event parent model's proxy receives the shared cache used for its nested event
            // classes.
            DFEEventModelColumnInfo columnInfo = (DFEEventModelColumnInfo) realm.getSchema().getColumnInfo(DFEEventModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_event_DFEEventModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEEventModel) obj, update, cache, flags));
        } else if (clazz.equals(EulaButton.class)) {
            // EulaButton is separate from the onboarding Button and AlertButton.
            EulaButtonColumnInfo columnInfo = (EulaButtonColumnInfo) realm.getSchema().getColumnInfo(EulaButton.class);
            return (E) clazz.cast(com_vellator_dfe_models_eula_EulaButtonRealmProxy.copyOrUpdate(realm, columnInfo, (EulaButton) obj, update, cache, flags));
        } else if (clazz.equals(DFEEulaModel.class)) {
            // The EULA parent model is copied with the caller's flags.
            DFEEulaModelColumnInfo columnInfo = (DFEEulaModelColumnInfo) realm.getSchema().getColumnInfo(DFEEulaModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEEulaModel) obj, update, cache, flags));
        } else if (clazz.equals(DFEDeltas.class)) {
            // DFEDeltas is a single class with a single branch.
            DFEDeltasColumnInfo columnInfo = (DFEDeltasColumnInfo) realm.getSchema().getColumnInfo(DFEDeltas.class);
            return (E) clazz.cast(com_vellator_dfe_models_delta_DFEDeltasRealmProxy.copyOrUpdate(realm, columnInfo, (DFEDeltas) obj, update, cache, flags));
        } else if (clazz.equals(DFEServiceModel.class)) {
            // The customservice model is copied like any other model.
            DFEServiceModelColumnInfo columnInfo = (DFEServiceModelColumnInfo) realm.getSchema().getColumnInfo(DFEServiceModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEServiceModel) obj, update, cache, flags));
        } else if (clazz.equals(Sdk_Config.class)) {
            // Sdk_Config keeps its underscore in the proxy name, which becomes
            // config_Sdk_ConfigRealmProxy.
            Sdk_ConfigColumnInfo columnInfo = (Sdk_ConfigColumnInfo) realm.getSchema().getColumnInfo(Sdk_Config.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.copyOrUpdate(realm, columnInfo, (Sdk_Config) obj, update, cache, flags));
        } else if (clazz.equals(Pubnub.class)) {
            // Pubnub is the config package's model class, handled like the other config classes.
            PubnubColumnInfo columnInfo = (PubnubColumnInfo) realm.getSchema().getColumnInfo(Pubnub.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_PubnubRealmProxy.copyOrUpdate(realm, columnInfo, (Pubnub) obj, update, cache, flags));
        } else if (clazz.equals(LatestVersion.class)) {
            // LatestVersion and ForceUpdate are separate tables.
            LatestVersionColumnInfo columnInfo = (LatestVersionColumnInfo) realm.getSchema().getColumnInfo(LatestVersion.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_LatestVersionRealmProxy.copyOrUpdate(realm, columnInfo, (LatestVersion) obj, update, cache, flags));
        } else if (clazz.equals(ForceUpdate.class)) {
            // Own table and own column info.
            ForceUpdateColumnInfo columnInfo = (ForceUpdateColumnInfo) realm.getSchema().getColumnInfo(ForceUpdate.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_ForceUpdateRealmProxy.copyOrUpdate(realm, columnInfo, (ForceUpdate) obj, update, cache, flags));
        } else if (clazz.equals(DFEConfigModel.class)) {
            // DFEConfigModel is a different class from Config and Sdk_Config.
            DFEConfigModelColumnInfo columnInfo = (DFEConfigModelColumnInfo) realm.getSchema().getColumnInfo(DFEConfigModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_DFEConfigModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFEConfigModel) obj, update, cache, flags));
        } else if (clazz.equals(Credentials.class)) {
            // Credentials goes through the same copy path as every other model, with no extra
            // handling here.
            CredentialsColumnInfo columnInfo = (CredentialsColumnInfo) realm.getSchema().getColumnInfo(Credentials.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_CredentialsRealmProxy.copyOrUpdate(realm, columnInfo, (Credentials) obj, update, cache, flags));
        } else if (clazz.equals(Config.class)) {
            // Config is matched exactly. DFEConfigModel and Sdk_Config are not caught by this
            // branch.
            ConfigColumnInfo columnInfo = (ConfigColumnInfo) realm.getSchema().getColumnInfo(Config.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_ConfigRealmProxy.copyOrUpdate(realm, columnInfo, (Config) obj, update, cache, flags));
        } else if (clazz.equals(CMS.class)) {
            // CMS is the config package's class.
            CMSColumnInfo columnInfo = (CMSColumnInfo) realm.getSchema().getColumnInfo(CMS.class);
            return (E) clazz.cast(com_vellator_dfe_models_config_CMSRealmProxy.copyOrUpdate(realm, columnInfo, (CMS) obj, update, cache, flags));
        } else if (clazz.equals(DFECoachModel.class)) {
            // The coach model has a single branch.
            DFECoachModelColumnInfo columnInfo = (DFECoachModelColumnInfo) realm.getSchema().getColumnInfo(DFECoachModel.class);
            return (E) clazz.cast(com_vellator_dfe_models_coach_DFECoachModelRealmProxy.copyOrUpdate(realm, columnInfo, (DFECoachModel) obj, update, cache, flags));
        } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
            // The advanced team stats model is a single class in its own package.
            DFEAdvanceTeamStatsColumnInfo columnInfo = (DFEAdvanceTeamStatsColumnInfo) realm.getSchema().getColumnInfo(DFEAdvanceTeamStats.class);
            return (E) clazz.cast(com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.copyOrUpdate(realm, columnInfo, (DFEAdvanceTeamStats) obj, update, cache, flags));
        } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
            // The last branch. Any class not matched by now goes to the throw below.
            DFEAdvancePlayerStatsColumnInfo columnInfo = (DFEAdvancePlayerStatsColumnInfo) realm.getSchema().getColumnInfo(DFEAdvancePlayerStats.class);
            return (E) clazz.cast(com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.copyOrUpdate(realm, columnInfo, (DFEAdvancePlayerStats) obj, update, cache, flags));
        } else {
            // Reached only when the resolved class equals none of the model classes above. That
            // covers a subclass of a model class that is not a generated proxy, and any model
            // outside this module. The exception is built by the mediator base class, so the
            // message matches what other Realm mediators report.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Insert dispatch: finds the model's underlying class and hands the model to the matching proxy's insert.
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Objects already managed by Realm are generated proxy subclasses, so only for those is
        // the model class one level up; an unmanaged model is matched on its own class. Without
        // this step, a managed object would never equal any model class below and would always
        // reach the exception at the end. A null object fails with a NullPointerException here:
        // instanceof is false for null, so getClass() is then called on it.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses exact class equality, not assignability. A user subclass of a listed model
        // therefore matches nothing and ends at the exception, even though it could be cast.
        // Because each class appears once and only one branch can match, the order of branches
        // never changes the result. It only changes how many comparisons run: the first class is
        // found after 1 check, and the last of the 94 listed classes after 94.
        if (clazz.equals(WSCFeeds.class)) {
            // The cast cannot fail, because clazz was just found equal to the target class, and a
            // proxy subclass is still an instance of it. The cache map is passed through
            // unchanged, so every proxy insert made from one call shares the same map.
            return com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.insert(realm, (WSCFeeds) object, cache);
        } else if (clazz.equals(EventClips.class)) {
            return com_vellator_dfe_models_wsc_EventClipsRealmProxy.insert(realm, (EventClips) object, cache);
        } else if (clazz.equals(DFEUser.class)) {
            return com_vellator_dfe_models_users_DFEUserRealmProxy.insert(realm, (DFEUser) object, cache);
        } else if (clazz.equals(DFETopic.class)) {
            return com_vellator_dfe_models_topics_DFETopicRealmProxy.insert(realm, (DFETopic) object, cache);
        } else if (clazz.equals(TeamStatsPts.class)) {
            return com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.insert(realm, (TeamStatsPts) object, cache);
        } else if (clazz.equals(TeamStatsPercentageStats.class)) {
            return com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.insert(realm, (TeamStatsPercentageStats) object, cache);
        } else if (clazz.equals(DFETeamStatsModel.class)) {
            return com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.insert(realm, (DFETeamStatsModel) object, cache);
        } else if (clazz.equals(DFETeamStandingModel.class)) {
            return com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.insert(realm, (DFETeamStandingModel) object, cache);
        } else if (clazz.equals(DFETeamSplitModel.class)) {
            return com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.insert(realm, (DFETeamSplitModel) object, cache);
        } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            return com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.insert(realm, (DFETeamSeasonAverageModel) object, cache);
        } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
            // The parent model for this class is checked in the next branch. Because matching is
            // exact, a child type and its parent never compete for the same branch.
            return com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.insert(realm, (TeamLeaderDetailsVal) object, cache);
        } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            return com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.insert(realm, (DFETeamLeaderDetailsModel) object, cache);
        } else if (clazz.equals(TeamLeadersPos.class)) {
            return com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.insert(realm, (TeamLeadersPos) object, cache);
        } else if (clazz.equals(DFETeamLeaderModel.class)) {
            return com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.insert(realm, (DFETeamLeaderModel) object, cache);
        } else if (clazz.equals(DFETeamModel.class)) {
            return com_vellator_dfe_models_team_DFETeamModelRealmProxy.insert(realm, (DFETeamModel) object, cache);
        } else if (clazz.equals(SettingMenu.class)) {
            return com_vellator_dfe_models_setting_SettingMenuRealmProxy.insert(realm, (SettingMenu) object, cache);
        } else if (clazz.equals(Item.class)) {
            return com_vellator_dfe_models_setting_ItemRealmProxy.insert(realm, (Item) object, cache);
        } else if (clazz.equals(DFESettingModel.class)) {
            return com_vellator_dfe_models_setting_DFESettingModelRealmProxy.insert(realm, (DFESettingModel) object, cache);
        } else if (clazz.equals(ScheduleV.class)) {
            // The short names of these schedule types stay as they are. Each one still needs its
            // own exact branch.
            return com_vellator_dfe_models_schedule_ScheduleVRealmProxy.insert(realm, (ScheduleV) object, cache);
        } else if (clazz.equals(ScheduleH.class)) {
            return com_vellator_dfe_models_schedule_ScheduleHRealmProxy.insert(realm, (ScheduleH) object, cache);
        } else if (clazz.equals(ScheduleBD.class)) {
            return com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.insert(realm, (ScheduleBD) object, cache);
        } else if (clazz.equals(ScheduleB.class)) {
            return com_vellator_dfe_models_schedule_ScheduleBRealmProxy.insert(realm, (ScheduleB) object, cache);
        } else if (clazz.equals(DFEScheduleModel.class)) {
            return com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.insert(realm, (DFEScheduleModel) object, cache);
        } else if (clazz.equals(PolicyItem.class)) {
            return com_vellator_dfe_models_policy_PolicyItemRealmProxy.insert(realm, (PolicyItem) object, cache);
        } else if (clazz.equals(DFEPolicyModel.class)) {
            return com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.insert(realm, (DFEPolicyModel) object, cache);
        } else if (clazz.equals(PlayerStatsSt.class)) {
            // Each player stats sub-type has its own branch and proxy, so none of them is handled
            // by the DFEPlayerStatsModel branch.
            return com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.insert(realm, (PlayerStatsSt) object, cache);
        } else if (clazz.equals(PlayerStatsSa.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.insert(realm, (PlayerStatsSa) object, cache);
        } else if (clazz.equals(PlayerStatsPlayer.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.insert(realm, (PlayerStatsPlayer) object, cache);
        } else if (clazz.equals(PlayerStatsCt.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.insert(realm, (PlayerStatsCt) object, cache);
        } else if (clazz.equals(PlayerStatsCa.class)) {
            return com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.insert(realm, (PlayerStatsCa) object, cache);
        } else if (clazz.equals(DFEPlayerStatsModel.class)) {
            return com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.insert(realm, (DFEPlayerStatsModel) object, cache);
        } else if (clazz.equals(PlayerAverageTot.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.insert(realm, (PlayerAverageTot) object, cache);
        } else if (clazz.equals(PlayerAveragePlayer.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.insert(realm, (PlayerAveragePlayer) object, cache);
        } else if (clazz.equals(PlayerAverageAvg.class)) {
            return com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.insert(realm, (PlayerAverageAvg) object, cache);
        } else if (clazz.equals(DFEPlayerAverageModel.class)) {
            return com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.insert(realm, (DFEPlayerAverageModel) object, cache);
        } else if (clazz.equals(DFEPlayerModel.class)) {
            return com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.insert(realm, (DFEPlayerModel) object, cache);
        } else if (clazz.equals(EventClipsPlay.class)) {
            return com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.insert(realm, (EventClipsPlay) object, cache);
        } else if (clazz.equals(DFEPlayByPlayModel.class)) {
            return com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.insert(realm, (DFEPlayByPlayModel) object, cache);
        } else if (clazz.equals(PackingLots.class)) {
            return com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.insert(realm, (PackingLots) object, cache);
        } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            return com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.insert(realm, (DFEParkingAndDirectionModel) object, cache);
        } else if (clazz.equals(Coordinate.class)) {
            // Coordinate is checked after the parking model that appears to contain it. The order
            // is harmless here because matching is exact.
            return com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.insert(realm, (Coordinate) object, cache);
        } else if (clazz.equals(Screens.class)) {
            return com_vellator_dfe_models_onboarding_ScreensRealmProxy.insert(realm, (Screens) object, cache);
        } else if (clazz.equals(Screen.class)) {
            return com_vellator_dfe_models_onboarding_ScreenRealmProxy.insert(realm, (Screen) object, cache);
        } else if (clazz.equals(ExtraProperty.class)) {
            return com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.insert(realm, (ExtraProperty) object, cache);
        } else if (clazz.equals(DFEOnBoardingModel.class)) {
            return com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.insert(realm, (DFEOnBoardingModel) object, cache);
        } else if (clazz.equals(Button.class)) {
            return com_vellator_dfe_models_onboarding_ButtonRealmProxy.insert(realm, (Button) object, cache);
        } else if (clazz.equals(AlertButton.class)) {
            return com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.insert(realm, (AlertButton) object, cache);
        } else if (clazz.equals(Alert.class)) {
            return com_vellator_dfe_models_onboarding_AlertRealmProxy.insert(realm, (Alert) object, cache);
        } else if (clazz.equals(DFEMessageModel.class)) {
            return com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.insert(realm, (DFEMessageModel) object, cache);
        } else if (clazz.equals(MenuItem.class)) {
            return com_vellator_dfe_models_menu_MenuItemRealmProxy.insert(realm, (MenuItem) object, cache);
        } else if (clazz.equals(MenuFilter.class)) {
            return com_vellator_dfe_models_menu_MenuFilterRealmProxy.insert(realm, (MenuFilter) object, cache);
        } else if (clazz.equals(Menu.class)) {
            return com_vellator_dfe_models_menu_MenuRealmProxy.insert(realm, (Menu) object, cache);
        } else if (clazz.equals(DFEMenuModel.class)) {
            return com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.insert(realm, (DFEMenuModel) object, cache);
        } else if (clazz.equals(DFEInbox.class)) {
            return com_vellator_dfe_models_inbox_DFEInboxRealmProxy.insert(realm, (DFEInbox) object, cache);
        } else if (clazz.equals(GamePlayerLogPlayer.class)) {
            return com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.insert(realm, (GamePlayerLogPlayer) object, cache);
        } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
            return com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.insert(realm, (DFEGamePlayerLogModel) object, cache);
        } else if (clazz.equals(GameStatsLeader.class)) {
            return com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.insert(realm, (GameStatsLeader) object, cache);
        } else if (clazz.equals(DFEGameLeaderModel.class)) {
            return com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.insert(realm, (DFEGameLeaderModel) object, cache);
        } else if (clazz.equals(GameDetailStatsPlayer.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insert(realm, (GameDetailStatsPlayer) object, cache);
        } else if (clazz.equals(GameDetailStatsLeaders.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insert(realm, (GameDetailStatsLeaders) object, cache);
        } else if (clazz.equals(GameDetailQuarterStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insert(realm, (GameDetailQuarterStats) object, cache);
        } else if (clazz.equals(GameDetailLineScore.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.insert(realm, (GameDetailLineScore) object, cache);
        } else if (clazz.equals(GameDetailGameTeamStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insert(realm, (GameDetailGameTeamStats) object, cache);
        } else if (clazz.equals(GameDetailGameStats.class)) {
            return com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.insert(realm, (GameDetailGameStats) object, cache);
        } else if (clazz.equals(DFEGameDetailModel.class)) {
            return com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.insert(realm, (DFEGameDetailModel) object, cache);
        } else if (clazz.equals(MediaRaw.class)) {
            return com_vellator_dfe_models_feed_MediaRawRealmProxy.insert(realm, (MediaRaw) object, cache);
        } else if (clazz.equals(FeedWriter.class)) {
            return com_vellator_dfe_models_feed_FeedWriterRealmProxy.insert(realm, (FeedWriter) object, cache);
        } else if (clazz.equals(FeedVideo.class)) {
            return com_vellator_dfe_models_feed_FeedVideoRealmProxy.insert(realm, (FeedVideo) object, cache);
        } else if (clazz.equals(FeedTaxanomy.class)) {
            return com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.insert(realm, (FeedTaxanomy) object, cache);
        } else if (clazz.equals(FeedMedia.class)) {
            return com_vellator_dfe_models_feed_FeedMediaRealmProxy.insert(realm, (FeedMedia) object, cache);
        } else if (clazz.equals(DFEFeedModel.class)) {
            return com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.insert(realm, (DFEFeedModel) object, cache);
        } else if (clazz.equals(Author.class)) {
            return com_vellator_dfe_models_feed_AuthorRealmProxy.insert(realm, (Author) object, cache);
        } else if (clazz.equals(EventSalePublic.class)) {
            return com_vellator_dfe_models_event_EventSalePublicRealmProxy.insert(realm, (EventSalePublic) object, cache);
        } else if (clazz.equals(EventSalePreSale.class)) {
            return com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.insert(realm, (EventSalePreSale) object, cache);
        } else if (clazz.equals(EventSale.class)) {
            return com_vellator_dfe_models_event_EventSaleRealmProxy.insert(realm, (EventSale) object, cache);
        } else if (clazz.equals(EventPromoter.class)) {
            return com_vellator_dfe_models_event_EventPromoterRealmProxy.insert(realm, (EventPromoter) object, cache);
        } else if (clazz.equals(EventPriceRange.class)) {
            return com_vellator_dfe_models_event_EventPriceRangeRealmProxy.insert(realm, (EventPriceRange) object, cache);
        } else if (clazz.equals(EventImage.class)) {
            return com_vellator_dfe_models_event_EventImageRealmProxy.insert(realm, (EventImage) object, cache);
        } else if (clazz.equals(DFEEventModel.class)) {
            return com_vellator_dfe_models_event_DFEEventModelRealmProxy.insert(realm, (DFEEventModel) object, cache);
        } else if (clazz.equals(EulaButton.class)) {
            return com_vellator_dfe_models_eula_EulaButtonRealmProxy.insert(realm, (EulaButton) object, cache);
        } else if (clazz.equals(DFEEulaModel.class)) {
            return com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.insert(realm, (DFEEulaModel) object, cache);
        } else if (clazz.equals(DFEDeltas.class)) {
            return com_vellator_dfe_models_delta_DFEDeltasRealmProxy.insert(realm, (DFEDeltas) object, cache);
        } else if (clazz.equals(DFEServiceModel.class)) {
            return com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.insert(realm, (DFEServiceModel) object, cache);
        } else if (clazz.equals(Sdk_Config.class)) {
            return com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.insert(realm, (Sdk_Config) object, cache);
        } else if (clazz.equals(Pubnub.class)) {
            return com_vellator_dfe_models_config_PubnubRealmProxy.insert(realm, (Pubnub) object, cache);
        } else if (clazz.equals(LatestVersion.class)) {
            return com_vellator_dfe_models_config_LatestVersionRealmProxy.insert(realm, (LatestVersion) object, cache);
        } else if (clazz.equals(ForceUpdate.class)) {
            return com_vellator_dfe_models_config_ForceUpdateRealmProxy.insert(realm, (ForceUpdate) object, cache);
        } else if (clazz.equals(DFEConfigModel.class)) {
            return com_vellator_dfe_models_config_DFEConfigModelRealmProxy.insert(realm, (DFEConfigModel) object, cache);
        } else if (clazz.equals(Credentials.class)) {
            return com_vellator_dfe_models_config_CredentialsRealmProxy.insert(realm, (Credentials) object, cache);
        } else if (clazz.equals(Config.class)) {
            return com_vellator_dfe_models_config_ConfigRealmProxy.insert(realm, (Config) object, cache);
        } else if (clazz.equals(CMS.class)) {
            return com_vellator_dfe_models_config_CMSRealmProxy.insert(realm, (CMS) object, cache);
        } else if (clazz.equals(DFECoachModel.class)) {
            return com_vellator_dfe_models_coach_DFECoachModelRealmProxy.insert(realm, (DFECoachModel) object, cache);
        } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
            return com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.insert(realm, (DFEAdvanceTeamStats) object, cache);
        } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
            // The last listed class is reached only after every comparison above it has failed.
            return com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.insert(realm, (DFEAdvancePlayerStats) object, cache);
        } else {
            // Reached for any class that has no branch above, including subclasses of listed
            // models. Adding a new model class to this module means adding a matching branch, or
            // its inserts will fail here at runtime.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of objects into realm, routing them all by the class of the first
     * element. Callers must pass elements of a single model class, because no element after the
     * first is checked here. An empty collection does nothing and throws nothing, even for an
     * unsupported type. A null collection fails at objects.iterator() with a NullPointerException.
     * A null first element fails at object.getClass() with a NullPointerException, since
     * instanceof is false for null.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Only one iterator is created, and both stages share it. The first element is taken from
        // it below, and the same iterator is then handed to the proxy, which continues from the
        // second element. A fresh iterator at that point would insert the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null when the collection is empty; it is never read on that path.
        RealmModel object = null;
        // One map instance is passed to the single-object insert and to the iterator insert, so
        // whatever the first call records is visible to the second. Sizing by objects.size() is
        // only a starting capacity. For 100 objects, HashMap rounds the table up to 128 with a
        // resize threshold of 96, so the map can still grow, and more entries than elements simply
        // trigger growth.
        Map<RealmModel, Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // When this is false, nothing is inserted and no class lookup or exception happens.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Matching uses exact class equality, so no branch can shadow another and the order of
            // branches has no effect on routing. Screen and Screens, Alert and AlertButton, and
            // EventClips and EventClipsPlay each reach only their own proxy. A plain subclass of a
            // model class that is not a RealmObjectProxy matches nothing and ends at the throw
            // below. Each cast cannot fail, because object's class either equals clazz or is a
            // proxy subclass of it.
            if (clazz.equals(WSCFeeds.class)) {
                // The first element always goes through the single-object overload, so it is
                // written before any of the remaining elements.
                com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.insert(realm, (WSCFeeds) object, cache);
            } else if (clazz.equals(EventClips.class)) {
                com_vellator_dfe_models_wsc_EventClipsRealmProxy.insert(realm, (EventClips) object, cache);
            } else if (clazz.equals(DFEUser.class)) {
                com_vellator_dfe_models_users_DFEUserRealmProxy.insert(realm, (DFEUser) object, cache);
            } else if (clazz.equals(DFETopic.class)) {
                com_vellator_dfe_models_topics_DFETopicRealmProxy.insert(realm, (DFETopic) object, cache);
            } else if (clazz.equals(TeamStatsPts.class)) {
                com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.insert(realm, (TeamStatsPts) object, cache);
            } else if (clazz.equals(TeamStatsPercentageStats.class)) {
                com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.insert(realm, (TeamStatsPercentageStats) object, cache);
            } else if (clazz.equals(DFETeamStatsModel.class)) {
                com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.insert(realm, (DFETeamStatsModel) object, cache);
            } else if (clazz.equals(DFETeamStandingModel.class)) {
                com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.insert(realm, (DFETeamStandingModel) object, cache);
            } else if (clazz.equals(DFETeamSplitModel.class)) {
                com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.insert(realm, (DFETeamSplitModel) object, cache);
            } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
                com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.insert(realm, (DFETeamSeasonAverageModel) object, cache);
            } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
                com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.insert(realm, (TeamLeaderDetailsVal) object, cache);
            } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
                com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.insert(realm, (DFETeamLeaderDetailsModel) object, cache);
            } else if (clazz.equals(TeamLeadersPos.class)) {
                com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.insert(realm, (TeamLeadersPos) object, cache);
            } else if (clazz.equals(DFETeamLeaderModel.class)) {
                com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.insert(realm, (DFETeamLeaderModel) object, cache);
            } else if (clazz.equals(DFETeamModel.class)) {
                com_vellator_dfe_models_team_DFETeamModelRealmProxy.insert(realm, (DFETeamModel) object, cache);
            } else if (clazz.equals(SettingMenu.class)) {
                com_vellator_dfe_models_setting_SettingMenuRealmProxy.insert(realm, (SettingMenu) object, cache);
            } else if (clazz.equals(Item.class)) {
                // Item here is the one imported from com.vellator.dfe.models.setting. Changing that
                // import would route a different Item class through this branch without any
                // compile error.
                com_vellator_dfe_models_setting_ItemRealmProxy.insert(realm, (Item) object, cache);
            } else if (clazz.equals(DFESettingModel.class)) {
                com_vellator_dfe_models_setting_DFESettingModelRealmProxy.insert(realm, (DFESettingModel) object, cache);
            } else if (clazz.equals(ScheduleV.class)) {
                com_vellator_dfe_models_schedule_ScheduleVRealmProxy.insert(realm, (ScheduleV) object, cache);
            } else if (clazz.equals(ScheduleH.class)) {
                com_vellator_dfe_models_schedule_ScheduleHRealmProxy.insert(realm, (ScheduleH) object, cache);
            } else if (clazz.equals(ScheduleBD.class)) {
                com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.insert(realm, (ScheduleBD) object, cache);
            } else if (clazz.equals(ScheduleB.class)) {
                com_vellator_dfe_models_schedule_ScheduleBRealmProxy.insert(realm, (ScheduleB) object, cache);
            } else if (clazz.equals(DFEScheduleModel.class)) {
                com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.insert(realm, (DFEScheduleModel) object, cache);
            } else if (clazz.equals(PolicyItem.class)) {
                com_vellator_dfe_models_policy_PolicyItemRealmProxy.insert(realm, (PolicyItem) object, cache);
            } else if (clazz.equals(DFEPolicyModel.class)) {
                com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.insert(realm, (DFEPolicyModel) object, cache);
            } else if (clazz.equals(PlayerStatsSt.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.insert(realm, (PlayerStatsSt) object, cache);
            } else if (clazz.equals(PlayerStatsSa.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.insert(realm, (PlayerStatsSa) object, cache);
            } else if (clazz.equals(PlayerStatsPlayer.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.insert(realm, (PlayerStatsPlayer) object, cache);
            } else if (clazz.equals(PlayerStatsCt.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.insert(realm, (PlayerStatsCt) object, cache);
            } else if (clazz.equals(PlayerStatsCa.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.insert(realm, (PlayerStatsCa) object, cache);
            } else if (clazz.equals(DFEPlayerStatsModel.class)) {
                com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.insert(realm, (DFEPlayerStatsModel) object, cache);
            } else if (clazz.equals(PlayerAverageTot.class)) {
                com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.insert(realm, (PlayerAverageTot) object, cache);
            } else if (clazz.equals(PlayerAveragePlayer.class)) {
                com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.insert(realm, (PlayerAveragePlayer) object, cache);
            } else if (clazz.equals(PlayerAverageAvg.class)) {
                com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.insert(realm, (PlayerAverageAvg) object, cache);
            } else if (clazz.equals(DFEPlayerAverageModel.class)) {
                com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.insert(realm, (DFEPlayerAverageModel) object, cache);
            } else if (clazz.equals(DFEPlayerModel.class)) {
                com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.insert(realm, (DFEPlayerModel) object, cache);
            } else if (clazz.equals(EventClipsPlay.class)) {
                com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.insert(realm, (EventClipsPlay) object, cache);
            } else if (clazz.equals(DFEPlayByPlayModel.class)) {
                com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.insert(realm, (DFEPlayByPlayModel) object, cache);
            } else if (clazz.equals(PackingLots.class)) {
                com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.insert(realm, (PackingLots) object, cache);
            } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
                com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.insert(realm, (DFEParkingAndDirectionModel) object, cache);
            } else if (clazz.equals(Coordinate.class)) {
                // Coordinate is matched after PackingLots and DFEParkingAndDirectionModel only by
                // position in the chain. Because matching is exact, moving this branch changes
                // nothing.
                com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.insert(realm, (Coordinate) object, cache);
            } else if (clazz.equals(Screens.class)) {
                com_vellator_dfe_models_onboarding_ScreensRealmProxy.insert(realm, (Screens) object, cache);
            } else if (clazz.equals(Screen.class)) {
                // Screen and Screens are separate model classes with separate proxies. An element
                // of one is never routed to the other.
                com_vellator_dfe_models_onboarding_ScreenRealmProxy.insert(realm, (Screen) object, cache);
            } else if (clazz.equals(ExtraProperty.class)) {
                com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.insert(realm, (ExtraProperty) object, cache);
            } else if (clazz.equals(DFEOnBoardingModel.class)) {
                com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.insert(realm, (DFEOnBoardingModel) object, cache);
            } else if (clazz.equals(Button.class)) {
                // Button is the onboarding model imported at the top of this file. Swapping the
                // import for another Button class would reroute this branch to a class that has no
                // proxy here.
                com_vellator_dfe_models_onboarding_ButtonRealmProxy.insert(realm, (Button) object, cache);
            } else if (clazz.equals(AlertButton.class)) {
                com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.insert(realm, (AlertButton) object, cache);
            } else if (clazz.equals(Alert.class)) {
                com_vellator_dfe_models_onboarding_AlertRealmProxy.insert(realm, (Alert) object, cache);
            } else if (clazz.equals(DFEMessageModel.class)) {
                com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.insert(realm, (DFEMessageModel) object, cache);
            } else if (clazz.equals(MenuItem.class)) {
                // MenuItem refers to com.vellator.dfe.models.menu.MenuItem, as imported above. The
                // route depends only on that import.
                com_vellator_dfe_models_menu_MenuItemRealmProxy.insert(realm, (MenuItem) object, cache);
            } else if (clazz.equals(MenuFilter.class)) {
                com_vellator_dfe_models_menu_MenuFilterRealmProxy.insert(realm, (MenuFilter) object, cache);
            } else if (clazz.equals(Menu.class)) {
                com_vellator_dfe_models_menu_MenuRealmProxy.insert(realm, (Menu) object, cache);
            } else if (clazz.equals(DFEMenuModel.class)) {
                com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.insert(realm, (DFEMenuModel) object, cache);
            } else if (clazz.equals(DFEInbox.class)) {
                com_vellator_dfe_models_inbox_DFEInboxRealmProxy.insert(realm, (DFEInbox) object, cache);
            } else if (clazz.equals(GamePlayerLogPlayer.class)) {
                com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.insert(realm, (GamePlayerLogPlayer) object, cache);
            } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
                com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.insert(realm, (DFEGamePlayerLogModel) object, cache);
            } else if (clazz.equals(GameStatsLeader.class)) {
                com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.insert(realm, (GameStatsLeader) object, cache);
            } else if (clazz.equals(DFEGameLeaderModel.class)) {
                com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.insert(realm, (DFEGameLeaderModel) object, cache);
            } else if (clazz.equals(GameDetailStatsPlayer.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insert(realm, (GameDetailStatsPlayer) object, cache);
            } else if (clazz.equals(GameDetailStatsLeaders.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insert(realm, (GameDetailStatsLeaders) object, cache);
            } else if (clazz.equals(GameDetailQuarterStats.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insert(realm, (GameDetailQuarterStats) object, cache);
            } else if (clazz.equals(GameDetailLineScore.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.insert(realm, (GameDetailLineScore) object, cache);
            } else if (clazz.equals(GameDetailGameTeamStats.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insert(realm, (GameDetailGameTeamStats) object, cache);
            } else if (clazz.equals(GameDetailGameStats.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.insert(realm, (GameDetailGameStats) object, cache);
            } else if (clazz.equals(DFEGameDetailModel.class)) {
                com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.insert(realm, (DFEGameDetailModel) object, cache);
            } else if (clazz.equals(MediaRaw.class)) {
                com_vellator_dfe_models_feed_MediaRawRealmProxy.insert(realm, (MediaRaw) object, cache);
            } else if (clazz.equals(FeedWriter.class)) {
                com_vellator_dfe_models_feed_FeedWriterRealmProxy.insert(realm, (FeedWriter) object, cache);
            } else if (clazz.equals(FeedVideo.class)) {
                com_vellator_dfe_models_feed_FeedVideoRealmProxy.insert(realm, (FeedVideo) object, cache);
            } else if (clazz.equals(FeedTaxanomy.class)) {
                com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.insert(realm, (FeedTaxanomy) object, cache);
            } else if (clazz.equals(FeedMedia.class)) {
                com_vellator_dfe_models_feed_FeedMediaRealmProxy.insert(realm, (FeedMedia) object, cache);
            } else if (clazz.equals(DFEFeedModel.class)) {
                com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.insert(realm, (DFEFeedModel) object, cache);
            } else if (clazz.equals(Author.class)) {
                // Author sits after DFEFeedModel in this chain. Order is irrelevant because each
                // branch compares with equals.
                com_vellator_dfe_models_feed_AuthorRealmProxy.insert(realm, (Author) object, cache);
            } else if (clazz.equals(EventSalePublic.class)) {
                com_vellator_dfe_models_event_EventSalePublicRealmProxy.insert(realm, (EventSalePublic) object, cache);
            } else if (clazz.equals(EventSalePreSale.class)) {
                com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.insert(realm, (EventSalePreSale) object, cache);
            } else if (clazz.equals(EventSale.class)) {
                com_vellator_dfe_models_event_EventSaleRealmProxy.insert(realm, (EventSale) object, cache);
            } else if (clazz.equals(EventPromoter.class)) {
                com_vellator_dfe_models_event_EventPromoterRealmProxy.insert(realm, (EventPromoter) object, cache);
            } else if (clazz.equals(EventPriceRange.class)) {
                com_vellator_dfe_models_event_EventPriceRangeRealmProxy.insert(realm, (EventPriceRange) object, cache);
            } else if (clazz.equals(EventImage.class)) {
                com_vellator_dfe_models_event_EventImageRealmProxy.insert(realm, (EventImage) object, cache);
            } else if (clazz.equals(DFEEventModel.class)) {
                com_vellator_dfe_models_event_DFEEventModelRealmProxy.insert(realm, (DFEEventModel) object, cache);
            } else if (clazz.equals(EulaButton.class)) {
                com_vellator_dfe_models_eula_EulaButtonRealmProxy.insert(realm, (EulaButton) object, cache);
            } else if (clazz.equals(DFEEulaModel.class)) {
                com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.insert(realm, (DFEEulaModel) object, cache);
            } else if (clazz.equals(DFEDeltas.class)) {
                com_vellator_dfe_models_delta_DFEDeltasRealmProxy.insert(realm, (DFEDeltas) object, cache);
            } else if (clazz.equals(DFEServiceModel.class)) {
                com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.insert(realm, (DFEServiceModel) object, cache);
            } else if (clazz.equals(Sdk_Config.class)) {
                // Sdk_Config is used as named, and its proxy keeps the underscore inside the class
                // part of the name.
                com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.insert(realm, (Sdk_Config) object, cache);
            } else if (clazz.equals(Pubnub.class)) {
                com_vellator_dfe_models_config_PubnubRealmProxy.insert(realm, (Pubnub) object, cache);
            } else if (clazz.equals(LatestVersion.class)) {
                com_vellator_dfe_models_config_LatestVersionRealmProxy.insert(realm, (LatestVersion) object, cache);
            } else if (clazz.equals(ForceUpdate.class)) {
                com_vellator_dfe_models_config_ForceUpdateRealmProxy.insert(realm, (ForceUpdate) object, cache);
            } else if (clazz.equals(DFEConfigModel.class)) {
                com_vellator_dfe_models_config_DFEConfigModelRealmProxy.insert(realm, (DFEConfigModel) object, cache);
            } else if (clazz.equals(Credentials.class)) {
                com_vellator_dfe_models_config_CredentialsRealmProxy.insert(realm, (Credentials) object, cache);
            } else if (clazz.equals(Config.class)) {
                // Config, DFEConfigModel and Sdk_Config are distinct classes with distinct
                // proxies. Exact equality keeps them apart.
                com_vellator_dfe_models_config_ConfigRealmProxy.insert(realm, (Config) object, cache);
            } else if (clazz.equals(CMS.class)) {
                com_vellator_dfe_models_config_CMSRealmProxy.insert(realm, (CMS) object, cache);
            } else if (clazz.equals(DFECoachModel.class)) {
                com_vellator_dfe_models_coach_DFECoachModelRealmProxy.insert(realm, (DFECoachModel) object, cache);
            } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
                com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.insert(realm, (DFEAdvanceTeamStats) object, cache);
            } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
                com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.insert(realm, (DFEAdvancePlayerStats) object, cache);
            } else {
                // Reached only for a first element whose class has no branch above. Nothing from
                // this collection has been inserted yet, so an unsupported type fails before any
                // write made here. The exception is whatever getMissingProxyClassException returns
                // for clazz.
                throw getMissingProxyClassException(clazz);
            }
            // Reached only after the first element was inserted without throwing. If the
            // collection held exactly one element, the method ends here. Otherwise the remaining
            // elements are handed to the iterator overload of the proxy chosen for the first
            // element.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the one above. For example, a class
                // added only above would insert a one-element collection but throw on a
                // two-element one, after the first element was already written.
                if (clazz.equals(WSCFeeds.class)) {
                    // The iterator already points past the first element, and the shared cache
                    // already holds whatever the first insert put into it.
                    com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventClips.class)) {
                    // Every remaining element is assumed to be EventClips, because only the first
                    // element's class was tested.
                    com_vellator_dfe_models_wsc_EventClipsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEUser.class)) {
                    com_vellator_dfe_models_users_DFEUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETopic.class)) {
                    com_vellator_dfe_models_topics_DFETopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeamStatsPts.class)) {
                    com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeamStatsPercentageStats.class)) {
                    com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETeamStatsModel.class)) {
                    com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETeamStandingModel.class)) {
                    com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETeamSplitModel.class)) {
                    com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
                    com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
                    com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
                    com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeamLeadersPos.class)) {
                    com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETeamLeaderModel.class)) {
                    com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFETeamModel.class)) {
                    com_vellator_dfe_models_team_DFETeamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SettingMenu.class)) {
                    com_vellator_dfe_models_setting_SettingMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Item.class)) {
                    com_vellator_dfe_models_setting_ItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFESettingModel.class)) {
                    com_vellator_dfe_models_setting_DFESettingModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScheduleV.class)) {
                    com_vellator_dfe_models_schedule_ScheduleVRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScheduleH.class)) {
                    com_vellator_dfe_models_schedule_ScheduleHRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScheduleBD.class)) {
                    com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScheduleB.class)) {
                    com_vellator_dfe_models_schedule_ScheduleBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEScheduleModel.class)) {
                    com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PolicyItem.class)) {
                    com_vellator_dfe_models_policy_PolicyItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEPolicyModel.class)) {
                    com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsSt.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsSa.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsPlayer.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsCt.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsCa.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayerStatsModel.class)) {
                    com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerAverageTot.class)) {
                    com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerAveragePlayer.class)) {
                    com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlayerAverageAvg.class)) {
                    com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayerAverageModel.class)) {
                    com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayerModel.class)) {
                    // Routed by the first element's class alone. A later element of another class
                    // reaches this proxy without any check in this method.
                    com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventClipsPlay.class)) {
                    com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayByPlayModel.class)) {
                    com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PackingLots.class)) {
                    com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
                    com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Coordinate.class)) {
                    com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Screens.class)) {
                    com_vellator_dfe_models_onboarding_ScreensRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Screen.class)) {
                    com_vellator_dfe_models_onboarding_ScreenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtraProperty.class)) {
                    com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEOnBoardingModel.class)) {
                    com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Button.class)) {
                    // Same exact-class rule as the first chain. The Button here must be the same
                    // imported class as in the first chain for both stages to agree.
                    com_vellator_dfe_models_onboarding_ButtonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AlertButton.class)) {
                    com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Alert.class)) {
                    com_vellator_dfe_models_onboarding_AlertRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEMessageModel.class)) {
                    com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuItem.class)) {
                    // MenuItem must resolve to the same import in both chains, or the two stages
                    // would route one class differently.
                    com_vellator_dfe_models_menu_MenuItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuFilter.class)) {
                    com_vellator_dfe_models_menu_MenuFilterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Menu.class)) {
                    com_vellator_dfe_models_menu_MenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEMenuModel.class)) {
                    com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEInbox.class)) {
                    com_vellator_dfe_models_inbox_DFEInboxRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GamePlayerLogPlayer.class)) {
                    com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
                    com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GameStatsLeader.class)) {
                    com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEGameLeaderModel.class)) {
                    com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GameDetailStatsPlayer.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GameDetailStatsLeaders.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GameDetailQuarterStats.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GameDetailLineScore.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GameDetailGameTeamStats.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GameDetailGameStats.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEGameDetailModel.class)) {
                    com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaRaw.class)) {
                    com_vellator_dfe_models_feed_MediaRawRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FeedWriter.class)) {
                    com_vellator_dfe_models_feed_FeedWriterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FeedVideo.class)) {
                    com_vellator_dfe_models_feed_FeedVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FeedTaxanomy.class)) {
                    com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FeedMedia.class)) {
                    com_vellator_dfe_models_feed_FeedMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEFeedModel.class)) {
                    com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Author.class)) {
                    com_vellator_dfe_models_feed_AuthorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventSalePublic.class)) {
                    com_vellator_dfe_models_event_EventSalePublicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventSalePreSale.class)) {
                    com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventSale.class)) {
                    com_vellator_dfe_models_event_EventSaleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventPromoter.class)) {
                    com_vellator_dfe_models_event_EventPromoterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventPriceRange.class)) {
                    com_vellator_dfe_models_event_EventPriceRangeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventImage.class)) {
                    com_vellator_dfe_models_event_EventImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEEventModel.class)) {
                    com_vellator_dfe_models_event_DFEEventModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EulaButton.class)) {
                    com_vellator_dfe_models_eula_EulaButtonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEEulaModel.class)) {
                    com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEDeltas.class)) {
                    com_vellator_dfe_models_delta_DFEDeltasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEServiceModel.class)) {
                    com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sdk_Config.class)) {
                    // Sdk_Config must appear in both chains under the same class, just as it does
                    // in the first-element chain.
                    com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Pubnub.class)) {
                    com_vellator_dfe_models_config_PubnubRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LatestVersion.class)) {
                    com_vellator_dfe_models_config_LatestVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ForceUpdate.class)) {
                    com_vellator_dfe_models_config_ForceUpdateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEConfigModel.class)) {
                    com_vellator_dfe_models_config_DFEConfigModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Credentials.class)) {
                    com_vellator_dfe_models_config_CredentialsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Config.class)) {
                    com_vellator_dfe_models_config_ConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CMS.class)) {
                    com_vellator_dfe_models_config_CMSRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFECoachModel.class)) {
                    com_vellator_dfe_models_coach_DFECoachModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
                    com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
                    // Last branch of the second chain. Its position must keep matching the class
                    // set of the first chain, though not its order, since matching is exact.
                    com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Unreachable as long as both chains list the same classes, because the first
                    // chain would already have thrown for an unknown class. If the chains drift
                    // apart, this throws after the first element has already been written.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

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

    /**
     * Writes every object in the collection through the proxy of one model type, chosen from the
     * first element. An empty collection returns without writing or throwing. A null collection
     * throws NullPointerException at iterator(). A null first element throws NullPointerException
     * at getClass(). An element type with no branch throws getMissingProxyClassException(clazz)
     * before anything is written. This method opens no transaction of its own.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The single-object call gets the first element pulled off
        // here, and the bulk call below gets the same iterator, already past that element. So each
        // object is handed over exactly once. Calling objects.iterator() again for the bulk step
        // would pass the first object a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map instance goes to both the single-object call and the bulk call, so entries
        // recorded for the first object are still present while the rest are written. The initial
        // capacity is objects.size(). HashMap rounds that up to a power of two and resizes once it
        // is three quarters full. For 100 objects the table starts at 128 slots and grows after 96
        // entries.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, including the class lookup. No proxy is called,
        // nothing is written, and no missing-proxy exception is thrown, even if no proxy exists
        // for the intended type.
        if (iterator.hasNext()) {
            //  the first element determines the table type
            RealmModel firstObject = iterator.next();
            // This is a raw Class because the concrete model type is known only at run time. It
            // holds the model class, never a proxy class, and is compared by equality in both
            // chains below.
            Class clazz;
            if (firstObject instanceof RealmObjectProxy) {
                // A managed object is an instance of its proxy subclass, so getClass() names the
                // proxy and would never equal a model class in the chain below. Every managed
                // object would then fall through to the missing-proxy exception. The superclass is
                // the model class the chain compares against. Only one level is stripped, so this
                // relies on the proxy extending the model directly.
                clazz = firstObject.getClass().getSuperclass();
            } else {
                // An unmanaged object is matched by its exact runtime class. Class.equals is
                // identity, not assignability. A subclass of a listed model matches no branch and
                // ends at the missing-proxy exception, even though it is an instance of a listed
                // class.
                clazz = firstObject.getClass();
            }
            // Each model class appears once, and Class.equals is exact, so branch order never
            // changes which branch runs. It only changes how many comparisons happen first. Every
            // class here must have a twin in the second chain that calls the iterator overload of
            // the same proxy. The whole collection is treated as the first element's type; later
            // elements are not checked against it before they reach that proxy.
            if (clazz.equals(WSCFeeds.class)) {
                // The cast cannot fail here: clazz is either firstObject's own class or the direct
                // superclass of its proxy class. In both cases firstObject is an instance of
                // WSCFeeds. The same holds for every cast in this chain, since each one follows an
                // equals test against the same class.
                com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.insertOrUpdate(realm, (WSCFeeds) firstObject, cache);
            } else if (clazz.equals(EventClips.class)) {
                com_vellator_dfe_models_wsc_EventClipsRealmProxy.insertOrUpdate(realm, (EventClips) firstObject, cache);
            } else if (clazz.equals(DFEUser.class)) {
                com_vellator_dfe_models_users_DFEUserRealmProxy.insertOrUpdate(realm, (DFEUser) firstObject, cache);
            } else if (clazz.equals(DFETopic.class)) {
                com_vellator_dfe_models_topics_DFETopicRealmProxy.insertOrUpdate(realm, (DFETopic) firstObject, cache);
            } else if (clazz.equals(TeamStatsPts.class)) {
                com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.insertOrUpdate(realm, (TeamStatsPts) firstObject, cache);
            } else if (clazz.equals(TeamStatsPercentageStats.class)) {
                com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.insertOrUpdate(realm, (TeamStatsPercentageStats) firstObject, cache);
            } else if (clazz.equals(DFETeamStatsModel.class)) {
                com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.insertOrUpdate(realm, (DFETeamStatsModel) firstObject, cache);
            } else if (clazz.equals(DFETeamStandingModel.class)) {
                com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.insertOrUpdate(realm, (DFETeamStandingModel) firstObject, cache);
            } else if (clazz.equals(DFETeamSplitModel.class)) {
                com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.insertOrUpdate(realm, (DFETeamSplitModel) firstObject, cache);
            } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
                com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.insertOrUpdate(realm, (DFETeamSeasonAverageModel) firstObject, cache);
            } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
                com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.insertOrUpdate(realm, (TeamLeaderDetailsVal) firstObject, cache);
            } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
                com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.insertOrUpdate(realm, (DFETeamLeaderDetailsModel) firstObject, cache);
            } else if (clazz.equals(TeamLeadersPos.class)) {
                com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.insertOrUpdate(realm, (TeamLeadersPos) firstObject, cache);
            } else if (clazz.equals(DFETeamLeaderModel.class)) {
                com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.insertOrUpdate(realm, (DFETeamLeaderModel) firstObject, cache);
            } else if (clazz.equals(DFETeamModel.class)) {
                com_vellator_dfe_models_team_DFETeamModelRealmProxy.insertOrUpdate(realm, (DFETeamModel) firstObject, cache);
            } else if (clazz.equals(SettingMenu.class)) {
                com_vellator_dfe_models_setting_SettingMenuRealmProxy.insertOrUpdate(realm, (SettingMenu) firstObject, cache);
            } else if (clazz.equals(Item.class)) {
                com_vellator_dfe_models_setting_ItemRealmProxy.insertOrUpdate(realm, (Item) firstObject, cache);
            } else if (clazz.equals(DFESettingModel.class)) {
                com_vellator_dfe_models_setting_DFESettingModelRealmProxy.insertOrUpdate(realm, (DFESettingModel) firstObject, cache);
            } else if (clazz.equals(ScheduleV.class)) {
                com_vellator_dfe_models_schedule_ScheduleVRealmProxy.insertOrUpdate(realm, (ScheduleV) firstObject, cache);
            } else if (clazz.equals(ScheduleH.class)) {
                com_vellator_dfe_models_schedule_ScheduleHRealmProxy.insertOrUpdate(realm, (ScheduleH) firstObject, cache);
            } else if (clazz.equals(ScheduleBD.class)) {
                com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.insertOrUpdate(realm, (ScheduleBD) firstObject, cache);
            } else if (clazz.equals(ScheduleB.class)) {
                com_vellator_dfe_models_schedule_ScheduleBRealmProxy.insertOrUpdate(realm, (ScheduleB) firstObject, cache);
            } else if (clazz.equals(DFEScheduleModel.class)) {
                com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.insertOrUpdate(realm, (DFEScheduleModel) firstObject, cache);
            } else if (clazz.equals(PolicyItem.class)) {
                com_vellator_dfe_models_policy_PolicyItemRealmProxy.insertOrUpdate(realm, (PolicyItem) firstObject, cache);
            } else if (clazz.equals(DFEPolicyModel.class)) {
                com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.insertOrUpdate(realm, (DFEPolicyModel) firstObject, cache);
            } else if (clazz.equals(PlayerStatsSt.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.insertOrUpdate(realm, (PlayerStatsSt) firstObject, cache);
            } else if (clazz.equals(PlayerStatsSa.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.insertOrUpdate(realm, (PlayerStatsSa) firstObject, cache);
            } else if (clazz.equals(PlayerStatsPlayer.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.insertOrUpdate(realm, (PlayerStatsPlayer) firstObject, cache);
            } else if (clazz.equals(PlayerStatsCt.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.insertOrUpdate(realm, (PlayerStatsCt) firstObject, cache);
            } else if (clazz.equals(PlayerStatsCa.class)) {
                com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.insertOrUpdate(realm, (PlayerStatsCa) firstObject, cache);
            } else if (clazz.equals(DFEPlayerStatsModel.class)) {
                com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.insertOrUpdate(realm, (DFEPlayerStatsModel) firstObject, cache);
            } else if (clazz.equals(PlayerAverageTot.class)) {
                com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.insertOrUpdate(realm, (PlayerAverageTot) firstObject, cache);
            } else if (clazz.equals(PlayerAveragePlayer.class)) {
                com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.insertOrUpdate(realm, (PlayerAveragePlayer) firstObject, cache);
            } else if (clazz.equals(PlayerAverageAvg.class)) {
                com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.insertOrUpdate(realm, (PlayerAverageAvg) firstObject, cache);
            } else if (clazz.equals(DFEPlayerAverageModel.class)) {
                com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.insertOrUpdate(realm, (DFEPlayerAverageModel) firstObject, cache);
            } else if (clazz.equals(DFEPlayerModel.class)) {
                com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.insertOrUpdate(realm, (DFEPlayerModel) firstObject, cache);
            } else if (clazz.equals(EventClipsPlay.class)) {
                com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.insertOrUpdate(realm, (EventClipsPlay) firstObject, cache);
            } else if (clazz.equals(DFEPlayByPlayModel.class)) {
                com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.insertOrUpdate(realm, (DFEPlayByPlayModel) firstObject, cache);
            } else if (clazz.equals(PackingLots.class)) {
                com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.insertOrUpdate(realm, (PackingLots) firstObject, cache);
            } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
                com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.insertOrUpdate(realm, (DFEParkingAndDirectionModel) firstObject, cache);
            } else if (clazz.equals(Coordinate.class)) {
                com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.insertOrUpdate(realm, (Coordinate) firstObject, cache);
            } else if (clazz.equals(Screens.class)) {
                com_vellator_dfe_models_onboarding_ScreensRealmProxy.insertOrUpdate(realm, (Screens) firstObject, cache);
            } else if (clazz.equals(Screen.class)) {
                com_vellator_dfe_models_onboarding_ScreenRealmProxy.insertOrUpdate(realm, (Screen) firstObject, cache);
            } else if (clazz.equals(ExtraProperty.class)) {
                com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.insertOrUpdate(realm, (ExtraProperty) firstObject, cache);
            } else if (clazz.equals(DFEOnBoardingModel.class)) {
                com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.insertOrUpdate(realm, (DFEOnBoardingModel) firstObject, cache);
            } else if (clazz.equals(Button.class)) {
                com_vellator_dfe_models_onboarding_ButtonRealmProxy.insertOrUpdate(realm, (Button) firstObject, cache);
            } else if (clazz.equals(AlertButton.class)) {
                com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.insertOrUpdate(realm, (AlertButton) firstObject, cache);
            } else if (clazz.equals(Alert.class)) {
                com_vellator_dfe_models_onboarding_AlertRealmProxy.insertOrUpdate(realm, (Alert) firstObject, cache);
            } else if (clazz.equals(DFEMessageModel.class)) {
                com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.insertOrUpdate(realm, (DFEMessageModel) firstObject, cache);
            } else if (clazz.equals(MenuItem.class)) {
                com_vellator_dfe_models_menu_MenuItemRealmProxy.insertOrUpdate(realm, (MenuItem) firstObject, cache);
            } else if (clazz.equals(MenuFilter.class)) {
                com_vellator_dfe_models_menu_MenuFilterRealmProxy.insertOrUpdate(realm, (MenuFilter) firstObject, cache);
            } else if (clazz.equals(Menu.class)) {
                com_vellator_dfe_models_menu_MenuRealmProxy.insertOrUpdate(realm, (Menu) firstObject, cache);
            } else if (clazz.equals(DFEMenuModel.class)) {
                com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.insertOrUpdate(realm, (DFEMenuModel) firstObject, cache);
            } else if (clazz.equals(DFEInbox.class)) {
                com_vellator_dfe_models_inbox_DFEInboxRealmProxy.insertOrUpdate(realm, (DFEInbox) firstObject, cache);
            } else if (clazz.equals(GamePlayerLogPlayer.class)) {
                com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.insertOrUpdate(realm, (GamePlayerLogPlayer) firstObject, cache);
            } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
                com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.insertOrUpdate(realm, (DFEGamePlayerLogModel) firstObject, cache);
            } else if (clazz.equals(GameStatsLeader.class)) {
                com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.insertOrUpdate(realm, (GameStatsLeader) firstObject, cache);
            } else if (clazz.equals(DFEGameLeaderModel.class)) {
                com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.insertOrUpdate(realm, (DFEGameLeaderModel) firstObject, cache);
            } else if (clazz.equals(GameDetailStatsPlayer.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insertOrUpdate(realm, (GameDetailStatsPlayer) firstObject, cache);
            } else if (clazz.equals(GameDetailStatsLeaders.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insertOrUpdate(realm, (GameDetailStatsLeaders) firstObject, cache);
            } else if (clazz.equals(GameDetailQuarterStats.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insertOrUpdate(realm, (GameDetailQuarterStats) firstObject, cache);
            } else if (clazz.equals(GameDetailLineScore.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.insertOrUpdate(realm, (GameDetailLineScore) firstObject, cache);
            } else if (clazz.equals(GameDetailGameTeamStats.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insertOrUpdate(realm, (GameDetailGameTeamStats) firstObject, cache);
            } else if (clazz.equals(GameDetailGameStats.class)) {
                com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.insertOrUpdate(realm, (GameDetailGameStats) firstObject, cache);
            } else if (clazz.equals(DFEGameDetailModel.class)) {
                com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.insertOrUpdate(realm, (DFEGameDetailModel) firstObject, cache);
            } else if (clazz.equals(MediaRaw.class)) {
                com_vellator_dfe_models_feed_MediaRawRealmProxy.insertOrUpdate(realm, (MediaRaw) firstObject, cache);
            } else if (clazz.equals(FeedWriter.class)) {
                com_vellator_dfe_models_feed_FeedWriterRealmProxy.insertOrUpdate(realm, (FeedWriter) firstObject, cache);
            } else if (clazz.equals(FeedVideo.class)) {
                com_vellator_dfe_models_feed_FeedVideoRealmProxy.insertOrUpdate(realm, (FeedVideo) firstObject, cache);
            } else if (clazz.equals(FeedTaxanomy.class)) {
                com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.insertOrUpdate(realm, (FeedTaxanomy) firstObject, cache);
            } else if (clazz.equals(FeedMedia.class)) {
                com_vellator_dfe_models_feed_FeedMediaRealmProxy.insertOrUpdate(realm, (FeedMedia) firstObject, cache);
            } else if (clazz.equals(DFEFeedModel.class)) {
                com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.insertOrUpdate(realm, (DFEFeedModel) firstObject, cache);
            } else if (clazz.equals(Author.class)) {
                com_vellator_dfe_models_feed_AuthorRealmProxy.insertOrUpdate(realm, (Author) firstObject, cache);
            } else if (clazz.equals(EventSalePublic.class)) {
                com_vellator_dfe_models_event_EventSalePublicRealmProxy.insertOrUpdate(realm, (EventSalePublic) firstObject, cache);
            } else if (clazz.equals(EventSalePreSale.class)) {
                com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.insertOrUpdate(realm, (EventSalePreSale) firstObject, cache);
            } else if (clazz.equals(EventSale.class)) {
                com_vellator_dfe_models_event_EventSaleRealmProxy.insertOrUpdate(realm, (EventSale) firstObject, cache);
            } else if (clazz.equals(EventPromoter.class)) {
                com_vellator_dfe_models_event_EventPromoterRealmProxy.insertOrUpdate(realm, (EventPromoter) firstObject, cache);
            } else if (clazz.equals(EventPriceRange.class)) {
                com_vellator_dfe_models_event_EventPriceRangeRealmProxy.insertOrUpdate(realm, (EventPriceRange) firstObject, cache);
            } else if (clazz.equals(EventImage.class)) {
                com_vellator_dfe_models_event_EventImageRealmProxy.insertOrUpdate(realm, (EventImage) firstObject, cache);
            } else if (clazz.equals(DFEEventModel.class)) {
                com_vellator_dfe_models_event_DFEEventModelRealmProxy.insertOrUpdate(realm, (DFEEventModel) firstObject, cache);
            } else if (clazz.equals(EulaButton.class)) {
                com_vellator_dfe_models_eula_EulaButtonRealmProxy.insertOrUpdate(realm, (EulaButton) firstObject, cache);
            } else if (clazz.equals(DFEEulaModel.class)) {
                com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.insertOrUpdate(realm, (DFEEulaModel) firstObject, cache);
            } else if (clazz.equals(DFEDeltas.class)) {
                com_vellator_dfe_models_delta_DFEDeltasRealmProxy.insertOrUpdate(realm, (DFEDeltas) firstObject, cache);
            } else if (clazz.equals(DFEServiceModel.class)) {
                com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.insertOrUpdate(realm, (DFEServiceModel) firstObject, cache);
            } else if (clazz.equals(Sdk_Config.class)) {
                com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.insertOrUpdate(realm, (Sdk_Config) firstObject, cache);
            } else if (clazz.equals(Pubnub.class)) {
                com_vellator_dfe_models_config_PubnubRealmProxy.insertOrUpdate(realm, (Pubnub) firstObject, cache);
            } else if (clazz.equals(LatestVersion.class)) {
                com_vellator_dfe_models_config_LatestVersionRealmProxy.insertOrUpdate(realm, (LatestVersion) firstObject, cache);
            } else if (clazz.equals(ForceUpdate.class)) {
                com_vellator_dfe_models_config_ForceUpdateRealmProxy.insertOrUpdate(realm, (ForceUpdate) firstObject, cache);
            } else if (clazz.equals(DFEConfigModel.class)) {
                com_vellator_dfe_models_config_DFEConfigModelRealmProxy.insertOrUpdate(realm, (DFEConfigModel) firstObject, cache);
            } else if (clazz.equals(Credentials.class)) {
                com_vellator_dfe_models_config_CredentialsRealmProxy.insertOrUpdate(realm, (Credentials) firstObject, cache);
            } else if (clazz.equals(Config.class)) {
                com_vellator_dfe_models_config_ConfigRealmProxy.insertOrUpdate(realm, (Config) firstObject, cache);
            } else if (clazz.equals(CMS.class)) {
                com_vellator_dfe_models_config_CMSRealmProxy.insertOrUpdate(realm, (CMS) firstObject, cache);
            } else if (clazz.equals(DFECoachModel.class)) {
                com_vellator_dfe_models_coach_DFECoachModelRealmProxy.insertOrUpdate(realm, (DFECoachModel) firstObject, cache);
            } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
                com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.insertOrUpdate(realm, (DFEAdvanceTeamStats) firstObject, cache);
            } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
                com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.insertOrUpdate(realm, (DFEAdvancePlayerStats) firstObject, cache);
            } else {
                // No branch matched clazz. Nothing has been written to realm by this method yet,
                // because every write above sits inside a matched branch. This exception therefore
                // leaves realm as it was before the call. The remaining elements are never looked
                // at.
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection the method ends here, after the one single-object
            // call. The bulk overload only runs when at least one more element is waiting on the
            // iterator.
            if (iterator.hasNext()) {
                // clazz is tested again instead of reusing the branch picked above. This chain
                // must list exactly the same classes as the first chain, each mapped to the same
                // proxy. The remaining objects are never inspected here. Every one goes to the
                // bulk overload of the proxy chosen from the first object, whatever its own class
                // is.
                if (clazz.equals(WSCFeeds.class)) {
                    // The bulk overload receives the iterator rather than the collection. It
                    // therefore sees only the elements not yet consumed, which is every element
                    // after the first. It shares the cache filled by the single-object call.
                    com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventClips.class)) {
                    com_vellator_dfe_models_wsc_EventClipsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEUser.class)) {
                    com_vellator_dfe_models_users_DFEUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETopic.class)) {
                    com_vellator_dfe_models_topics_DFETopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeamStatsPts.class)) {
                    com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeamStatsPercentageStats.class)) {
                    com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETeamStatsModel.class)) {
                    com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETeamStandingModel.class)) {
                    com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETeamSplitModel.class)) {
                    com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
                    com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
                    com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
                    com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeamLeadersPos.class)) {
                    com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETeamLeaderModel.class)) {
                    com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFETeamModel.class)) {
                    com_vellator_dfe_models_team_DFETeamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SettingMenu.class)) {
                    com_vellator_dfe_models_setting_SettingMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Item.class)) {
                    com_vellator_dfe_models_setting_ItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFESettingModel.class)) {
                    com_vellator_dfe_models_setting_DFESettingModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScheduleV.class)) {
                    com_vellator_dfe_models_schedule_ScheduleVRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScheduleH.class)) {
                    com_vellator_dfe_models_schedule_ScheduleHRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScheduleBD.class)) {
                    com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScheduleB.class)) {
                    com_vellator_dfe_models_schedule_ScheduleBRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEScheduleModel.class)) {
                    com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PolicyItem.class)) {
                    com_vellator_dfe_models_policy_PolicyItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEPolicyModel.class)) {
                    com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsSt.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsSa.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsPlayer.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsCt.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerStatsCa.class)) {
                    com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayerStatsModel.class)) {
                    com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerAverageTot.class)) {
                    com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerAveragePlayer.class)) {
                    com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlayerAverageAvg.class)) {
                    com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayerAverageModel.class)) {
                    com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayerModel.class)) {
                    com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventClipsPlay.class)) {
                    com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEPlayByPlayModel.class)) {
                    com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PackingLots.class)) {
                    com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
                    com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Coordinate.class)) {
                    com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Screens.class)) {
                    com_vellator_dfe_models_onboarding_ScreensRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Screen.class)) {
                    com_vellator_dfe_models_onboarding_ScreenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtraProperty.class)) {
                    com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEOnBoardingModel.class)) {
                    com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Button.class)) {
                    com_vellator_dfe_models_onboarding_ButtonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AlertButton.class)) {
                    com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Alert.class)) {
                    com_vellator_dfe_models_onboarding_AlertRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEMessageModel.class)) {
                    com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuItem.class)) {
                    com_vellator_dfe_models_menu_MenuItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuFilter.class)) {
                    com_vellator_dfe_models_menu_MenuFilterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Menu.class)) {
                    com_vellator_dfe_models_menu_MenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEMenuModel.class)) {
                    com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEInbox.class)) {
                    com_vellator_dfe_models_inbox_DFEInboxRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GamePlayerLogPlayer.class)) {
                    com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
                    com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GameStatsLeader.class)) {
                    com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEGameLeaderModel.class)) {
                    com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GameDetailStatsPlayer.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GameDetailStatsLeaders.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GameDetailQuarterStats.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GameDetailLineScore.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GameDetailGameTeamStats.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GameDetailGameStats.class)) {
                    com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEGameDetailModel.class)) {
                    com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaRaw.class)) {
                    com_vellator_dfe_models_feed_MediaRawRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeedWriter.class)) {
                    com_vellator_dfe_models_feed_FeedWriterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeedVideo.class)) {
                    com_vellator_dfe_models_feed_FeedVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeedTaxanomy.class)) {
                    com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeedMedia.class)) {
                    com_vellator_dfe_models_feed_FeedMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEFeedModel.class)) {
                    com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Author.class)) {
                    com_vellator_dfe_models_feed_AuthorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventSalePublic.class)) {
                    com_vellator_dfe_models_event_EventSalePublicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventSalePreSale.class)) {
                    com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventSale.class)) {
                    com_vellator_dfe_models_event_EventSaleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventPromoter.class)) {
                    com_vellator_dfe_models_event_EventPromoterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventPriceRange.class)) {
                    com_vellator_dfe_models_event_EventPriceRangeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventImage.class)) {
                    com_vellator_dfe_models_event_EventImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEEventModel.class)) {
                    com_vellator_dfe_models_event_DFEEventModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EulaButton.class)) {
                    com_vellator_dfe_models_eula_EulaButtonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEEulaModel.class)) {
                    com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEDeltas.class)) {
                    com_vellator_dfe_models_delta_DFEDeltasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEServiceModel.class)) {
                    com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sdk_Config.class)) {
                    com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Pubnub.class)) {
                    com_vellator_dfe_models_config_PubnubRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LatestVersion.class)) {
                    com_vellator_dfe_models_config_LatestVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForceUpdate.class)) {
                    com_vellator_dfe_models_config_ForceUpdateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEConfigModel.class)) {
                    com_vellator_dfe_models_config_DFEConfigModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Credentials.class)) {
                    com_vellator_dfe_models_config_CredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Config.class)) {
                    com_vellator_dfe_models_config_ConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CMS.class)) {
                    com_vellator_dfe_models_config_CMSRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFECoachModel.class)) {
                    com_vellator_dfe_models_coach_DFECoachModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
                    com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
                    com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // A throw here comes after the first object has already been written by the
                    // chain above. That is why both chains have to list the same classes. A model
                    // added only to the first chain would write one object and then fail here. A
                    // model added only to this chain fails earlier, before any write.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates one object of the requested model type from a JSON object by handing the
     * work to that type's proxy class. Dispatch is by exact class identity, so a subclass of a
     * listed model matches no branch and ends in the exception at the bottom. That includes a
     * proxy class itself. The realm, json and update arguments are passed through unchanged. How
     * missing keys, null values and primary-key clashes are handled is decided by each proxy. A
     * JSONException raised by a proxy reaches the caller unwrapped.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {

        // Validates clazz once before dispatch. Every branch below calls clazz.equals, so this
        // check must stay first. A null class is then rejected by the base-class check rather than
        // failing on the first equals call.
        checkClass(clazz);

        // Each branch tests a distinct class, so their order never changes which proxy runs. Order
        // only changes how many comparisons happen first. There are 94 branches, so
        // DFEAdvancePlayerStats at the end is reached after 93 failed equals checks.
        if (clazz.equals(WSCFeeds.class)) {
            // clazz.cast gives the proxy's result the caller's type E with a runtime check. A
            // proxy returning some other type fails here with ClassCastException instead of later
            // at the caller. No unchecked cast is needed.
            return clazz.cast(com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventClips.class)) {
            // Proxy names join the model's package path and class name with underscores and end in
            // RealmProxy. For example, com.vellator.dfe.models.wsc.EventClips maps to
            // com_vellator_dfe_models_wsc_EventClipsRealmProxy. A new branch must pair a model with
            // exactly that proxy, or it builds the wrong table.
            return clazz.cast(com_vellator_dfe_models_wsc_EventClipsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEUser.class)) {
            return clazz.cast(com_vellator_dfe_models_users_DFEUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETopic.class)) {
            return clazz.cast(com_vellator_dfe_models_topics_DFETopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(TeamStatsPts.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(TeamStatsPercentageStats.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETeamStatsModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETeamStandingModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETeamSplitModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(TeamLeaderDetailsVal.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(TeamLeadersPos.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETeamLeaderModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFETeamModel.class)) {
            return clazz.cast(com_vellator_dfe_models_team_DFETeamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(SettingMenu.class)) {
            return clazz.cast(com_vellator_dfe_models_setting_SettingMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Item.class)) {
            return clazz.cast(com_vellator_dfe_models_setting_ItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFESettingModel.class)) {
            return clazz.cast(com_vellator_dfe_models_setting_DFESettingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(ScheduleV.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleVRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(ScheduleH.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleHRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(ScheduleBD.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(ScheduleB.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEScheduleModel.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PolicyItem.class)) {
            return clazz.cast(com_vellator_dfe_models_policy_PolicyItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEPolicyModel.class)) {
            return clazz.cast(com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerStatsSt.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerStatsSa.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerStatsPlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerStatsCt.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerStatsCa.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEPlayerStatsModel.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerAverageTot.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerAveragePlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PlayerAverageAvg.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEPlayerAverageModel.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEPlayerModel.class)) {
            return clazz.cast(com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventClipsPlay.class)) {
            return clazz.cast(com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEPlayByPlayModel.class)) {
            return clazz.cast(com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(PackingLots.class)) {
            return clazz.cast(com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            return clazz.cast(com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Coordinate.class)) {
            return clazz.cast(com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Screens.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ScreensRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Screen.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ScreenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(ExtraProperty.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEOnBoardingModel.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Button.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(AlertButton.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Alert.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_AlertRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEMessageModel.class)) {
            return clazz.cast(com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(MenuItem.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_MenuItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(MenuFilter.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_MenuFilterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Menu.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_MenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEMenuModel.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEInbox.class)) {
            return clazz.cast(com_vellator_dfe_models_inbox_DFEInboxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GamePlayerLogPlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEGamePlayerLogModel.class)) {
            return clazz.cast(com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GameStatsLeader.class)) {
            return clazz.cast(com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEGameLeaderModel.class)) {
            return clazz.cast(com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GameDetailStatsPlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GameDetailStatsLeaders.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GameDetailQuarterStats.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GameDetailLineScore.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GameDetailGameTeamStats.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(GameDetailGameStats.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEGameDetailModel.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(MediaRaw.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_MediaRawRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(FeedWriter.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedWriterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(FeedVideo.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(FeedTaxanomy.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(FeedMedia.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEFeedModel.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Author.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_AuthorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventSalePublic.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventSalePublicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventSalePreSale.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventSale.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventSaleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventPromoter.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventPromoterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventPriceRange.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventPriceRangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EventImage.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEEventModel.class)) {
            return clazz.cast(com_vellator_dfe_models_event_DFEEventModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(EulaButton.class)) {
            return clazz.cast(com_vellator_dfe_models_eula_EulaButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEEulaModel.class)) {
            return clazz.cast(com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEDeltas.class)) {
            return clazz.cast(com_vellator_dfe_models_delta_DFEDeltasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEServiceModel.class)) {
            return clazz.cast(com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Sdk_Config.class)) {
            // The underscore already in Sdk_Config is kept in its proxy name. Splitting a proxy
            // name on underscores therefore cannot reliably recover the package and class.
            return clazz.cast(com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Pubnub.class)) {
            return clazz.cast(com_vellator_dfe_models_config_PubnubRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(LatestVersion.class)) {
            return clazz.cast(com_vellator_dfe_models_config_LatestVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(ForceUpdate.class)) {
            return clazz.cast(com_vellator_dfe_models_config_ForceUpdateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEConfigModel.class)) {
            return clazz.cast(com_vellator_dfe_models_config_DFEConfigModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Credentials.class)) {
            return clazz.cast(com_vellator_dfe_models_config_CredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(Config.class)) {
            return clazz.cast(com_vellator_dfe_models_config_ConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(CMS.class)) {
            return clazz.cast(com_vellator_dfe_models_config_CMSRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFECoachModel.class)) {
            return clazz.cast(com_vellator_dfe_models_coach_DFECoachModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEAdvanceTeamStats.class)) {
            return clazz.cast(com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(DFEAdvancePlayerStats.class)) {
            return clazz.cast(com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else {
            // getMissingProxyClassException returns the exception rather than throwing it. This
            // throw is what ends the method, and Java requires it because this path has no return.
            // Any class not listed above lands here, including a subclass of a listed one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one model object of exactly the requested class from the JSON stream and returns it
     * already typed as E. The choice is made by comparing clazz to each model class in turn, so
     * every model class in the schema needs its own branch below. A class without a branch always
     * ends in the exception at the bottom, even if a proxy class exists for it. IOException from
     * the proxy's reading is not caught here, so a malformed or truncated stream reaches the
     * caller unchanged. The reader is neither opened nor closed by this method; the caller keeps
     * ownership of it.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This check runs before any comparison, so a class it rejects never reaches the dispatch
        // chain. Moving it below the chain would let a rejected class fall through to the
        // missing-proxy exception instead of the check's own failure.
        checkClass(clazz);

        // Matching uses Class.equals, which is exact identity and not assignability. A subclass of
        // a model class, or a generated proxy class passed in its place, matches none of these
        // branches and falls through to the exception. Because each class is listed once and
        // matched exactly, the order of branches never changes which proxy is chosen. It only
        // changes how many comparisons a lookup costs.
        if (clazz.equals(com.vellator.dfe.models.wsc.WSCFeeds.class)) {
            // Each proxy name is the model's fully qualified name with dots replaced by
            // underscores, followed by RealmProxy. For example, com.vellator.dfe.models.wsc.WSCFeeds
            // maps to com_vellator_dfe_models_wsc_WSCFeedsRealmProxy. The proxies are referenced
            // without an import, so they live in this same io.realm package. clazz.cast narrows
            // the proxy's result to E without an unchecked cast. It cannot fail here for a
            // non-null result, because clazz equals the model class the proxy builds. A null
            // result passes through cast as null.
            return clazz.cast(com_vellator_dfe_models_wsc_WSCFeedsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.wsc.EventClips.class)) {
            return clazz.cast(com_vellator_dfe_models_wsc_EventClipsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.users.DFEUser.class)) {
            return clazz.cast(com_vellator_dfe_models_users_DFEUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.topics.DFETopic.class)) {
            return clazz.cast(com_vellator_dfe_models_topics_DFETopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamstats.TeamStatsPts.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamstats.TeamStatsPercentageStats.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamstats.DFETeamStatsModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamstanding.DFETeamStandingModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamsplit.DFETeamSplitModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamleader.TeamLeadersPos.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.teamleader.DFETeamLeaderModel.class)) {
            return clazz.cast(com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.team.DFETeamModel.class)) {
            return clazz.cast(com_vellator_dfe_models_team_DFETeamModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.setting.SettingMenu.class)) {
            return clazz.cast(com_vellator_dfe_models_setting_SettingMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.setting.Item.class)) {
            return clazz.cast(com_vellator_dfe_models_setting_ItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.setting.DFESettingModel.class)) {
            return clazz.cast(com_vellator_dfe_models_setting_DFESettingModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleV.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleVRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleH.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleHRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleBD.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleBDRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleB.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_ScheduleBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.schedule.DFEScheduleModel.class)) {
            return clazz.cast(com_vellator_dfe_models_schedule_DFEScheduleModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.policy.PolicyItem.class)) {
            return clazz.cast(com_vellator_dfe_models_policy_PolicyItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.policy.DFEPolicyModel.class)) {
            return clazz.cast(com_vellator_dfe_models_policy_DFEPolicyModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsSt.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsSa.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsPlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsPlayerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsCt.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsCa.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playerstats.DFEPlayerStatsModel.class)) {
            return clazz.cast(com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAverageTot.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageTotRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAveragePlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAverageAvg.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playeravg.DFEPlayerAverageModel.class)) {
            return clazz.cast(com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.player.DFEPlayerModel.class)) {
            return clazz.cast(com_vellator_dfe_models_player_DFEPlayerModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playbyplay.EventClipsPlay.class)) {
            return clazz.cast(com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel.class)) {
            return clazz.cast(com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.parkinganddirection.PackingLots.class)) {
            return clazz.cast(com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel.class)) {
            return clazz.cast(com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.parkinganddirection.Coordinate.class)) {
            return clazz.cast(com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.onboarding.Screens.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ScreensRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.onboarding.Screen.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ScreenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.onboarding.ExtraProperty.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ExtraPropertyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.onboarding.DFEOnBoardingModel.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_DFEOnBoardingModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.onboarding.Button.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_ButtonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.onboarding.AlertButton.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_AlertButtonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.onboarding.Alert.class)) {
            return clazz.cast(com_vellator_dfe_models_onboarding_AlertRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.messages.DFEMessageModel.class)) {
            return clazz.cast(com_vellator_dfe_models_messages_DFEMessageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.menu.MenuItem.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_MenuItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.menu.MenuFilter.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_MenuFilterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.menu.Menu.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_MenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.menu.DFEMenuModel.class)) {
            return clazz.cast(com_vellator_dfe_models_menu_DFEMenuModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.inbox.DFEInbox.class)) {
            return clazz.cast(com_vellator_dfe_models_inbox_DFEInboxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel.class)) {
            return clazz.cast(com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gameleader.GameStatsLeader.class)) {
            return clazz.cast(com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gameleader.DFEGameLeaderModel.class)) {
            return clazz.cast(com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailQuarterStats.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailLineScore.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailGameStats.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.gamedetail.DFEGameDetailModel.class)) {
            return clazz.cast(com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.feed.MediaRaw.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_MediaRawRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.feed.FeedWriter.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedWriterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.feed.FeedVideo.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.feed.FeedTaxanomy.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedTaxanomyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.feed.FeedMedia.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_FeedMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.feed.DFEFeedModel.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_DFEFeedModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.feed.Author.class)) {
            return clazz.cast(com_vellator_dfe_models_feed_AuthorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.event.EventSalePublic.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventSalePublicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.event.EventSalePreSale.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventSalePreSaleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.event.EventSale.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventSaleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.event.EventPromoter.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventPromoterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.event.EventPriceRange.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventPriceRangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.event.EventImage.class)) {
            return clazz.cast(com_vellator_dfe_models_event_EventImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.event.DFEEventModel.class)) {
            return clazz.cast(com_vellator_dfe_models_event_DFEEventModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.eula.EulaButton.class)) {
            return clazz.cast(com_vellator_dfe_models_eula_EulaButtonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.eula.DFEEulaModel.class)) {
            return clazz.cast(com_vellator_dfe_models_eula_DFEEulaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.delta.DFEDeltas.class)) {
            return clazz.cast(com_vellator_dfe_models_delta_DFEDeltasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.customservice.DFEServiceModel.class)) {
            return clazz.cast(com_vellator_dfe_models_customservice_DFEServiceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.Sdk_Config.class)) {
            // An underscore already in the model's class name is kept as is. Sdk_Config therefore
            // maps to com_vellator_dfe_models_config_Sdk_ConfigRealmProxy. From the proxy name
            // alone, the package separators and this underscore cannot be told apart, so the
            // branch must name the model class directly rather than derive it from the proxy name.
            return clazz.cast(com_vellator_dfe_models_config_Sdk_ConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.Pubnub.class)) {
            return clazz.cast(com_vellator_dfe_models_config_PubnubRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.LatestVersion.class)) {
            return clazz.cast(com_vellator_dfe_models_config_LatestVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.ForceUpdate.class)) {
            return clazz.cast(com_vellator_dfe_models_config_ForceUpdateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.DFEConfigModel.class)) {
            return clazz.cast(com_vellator_dfe_models_config_DFEConfigModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.Credentials.class)) {
            return clazz.cast(com_vellator_dfe_models_config_CredentialsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.Config.class)) {
            return clazz.cast(com_vellator_dfe_models_config_ConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.config.CMS.class)) {
            return clazz.cast(com_vellator_dfe_models_config_CMSRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.coach.DFECoachModel.class)) {
            return clazz.cast(com_vellator_dfe_models_coach_DFECoachModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats.class)) {
            return clazz.cast(com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats.class)) {
            // The chain is linear, with 94 branches in all. A request for DFEAdvancePlayerStats
            // costs 94 equals calls before it matches, while WSCFeeds costs one. The last branch,
            // and any class that matches nothing, pays the full length of the chain.
            return clazz.cast(com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // This is reached only when clazz equals none of the listed model classes, after all
            // 94 comparisons have failed. The helper returns the exception and this line throws
            // it, so the method never returns null for an unknown class. Adding a model class
            // without also adding its branch above leads here at run time, not at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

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

    /**
     * Answers whether a model type is stored as an embedded object. Every branch that returns
     * gives false, so no type known here is ever treated as embedded; the only other outcome is
     * the throw at the end. A null clazz throws NullPointerException at the first equals call,
     * before any branch is tried.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Class.equals is identity on Class objects, so only the exact listed class matches. A
        // subclass, or a class with the same simple name from another package, does not match and
        // falls through to the throw. Branches are tried top to bottom, so a type near the end
        // costs one comparison per earlier branch. Reordering them changes only that cost, since
        // every match gives the same answer.
        if (clazz.equals(WSCFeeds.class)) {
            return false;
        } else if (clazz.equals(EventClips.class)) {
            return false;
        } else if (clazz.equals(DFEUser.class)) {
            return false;
        } else if (clazz.equals(DFETopic.class)) {
            return false;
        } else if (clazz.equals(TeamStatsPts.class)) {
            return false;
        } else if (clazz.equals(TeamStatsPercentageStats.class)) {
            return false;
        } else if (clazz.equals(DFETeamStatsModel.class)) {
            return false;
        } else if (clazz.equals(DFETeamStandingModel.class)) {
            return false;
        } else if (clazz.equals(DFETeamSplitModel.class)) {
            return false;
        } else if (clazz.equals(DFETeamSeasonAverageModel.class)) {
            return false;
        } else if (clazz.equals(TeamLeaderDetailsVal.class)) {
            return false;
        } else if (clazz.equals(DFETeamLeaderDetailsModel.class)) {
            return false;
        } else if (clazz.equals(TeamLeadersPos.class)) {
            return false;
        } else if (clazz.equals(DFETeamLeaderModel.class)) {
            return false;
        } else if (clazz.equals(DFETeamModel.class)) {
            return false;
        } else if (clazz.equals(SettingMenu.class)) {
            return false;
        } else if (clazz.equals(Item.class)) {
            return false;
        } else if (clazz.equals(DFESettingModel.class)) {
            return false;
        } else if (clazz.equals(ScheduleV.class)) {
            return false;
        } else if (clazz.equals(ScheduleH.class)) {
            return false;
        } else if (clazz.equals(ScheduleBD.class)) {
            return false;
        } else if (clazz.equals(ScheduleB.class)) {
            return false;
        } else if (clazz.equals(DFEScheduleModel.class)) {
            return false;
        } else if (clazz.equals(PolicyItem.class)) {
            return false;
        } else if (clazz.equals(DFEPolicyModel.class)) {
            return false;
        } else if (clazz.equals(PlayerStatsSt.class)) {
            return false;
        } else if (clazz.equals(PlayerStatsSa.class)) {
            return false;
        } else if (clazz.equals(PlayerStatsPlayer.class)) {
            return false;
        } else if (clazz.equals(PlayerStatsCt.class)) {
            return false;
        } else if (clazz.equals(PlayerStatsCa.class)) {
            return false;
        } else if (clazz.equals(DFEPlayerStatsModel.class)) {
            return false;
        } else if (clazz.equals(PlayerAverageTot.class)) {
            return false;
        } else if (clazz.equals(PlayerAveragePlayer.class)) {
            return false;
        } else if (clazz.equals(PlayerAverageAvg.class)) {
            return false;
        } else if (clazz.equals(DFEPlayerAverageModel.class)) {
            return false;
        } else if (clazz.equals(DFEPlayerModel.class)) {
            return false;
        } else if (clazz.equals(EventClipsPlay.class)) {
            return false;
        } else if (clazz.equals(DFEPlayByPlayModel.class)) {
            return false;
        } else if (clazz.equals(PackingLots.class)) {
            return false;
        } else if (clazz.equals(DFEParkingAndDirectionModel.class)) {
            return false;
        } else if (clazz.equals(Coordinate.class)) {
            return false;
        } else if (clazz.equals(Screens.class)) {
            return false;
        } else if (clazz.equals(Screen.class)) {
            return false;
        } else if (clazz.equals(ExtraProperty.class)) {
            return false;
        } else if (clazz.equals(DFEOnBoardingModel.class)) {
            return false;
        } else if (clazz.equals(Button.class)) {
            return false;
        } else if (clazz.equals(AlertButton.class)) {
            return false;
        } else if (clazz.equals(Alert.class)) {
            return false;
        } else if (clazz.equals(DFEMessageModel.class)) {
            return false;
        } else if (clazz.equals(MenuItem.class)) {
            return false;
        } else if (clazz.equals(MenuFilter.class)) {
            return false;
        } else if (clazz.equals(Menu.class)) {
            return false;
        } else if (clazz.equals(DFEMenuModel.class)) {
            return false;
        } else if (clazz.equals(DFEInbox.class)) {
            return false;
        } else if (clazz.equals(GamePlayerLogPlayer.class)) {
            return false;
        } else if (clazz.equals(DFEGamePlayerLogModel.class)) {
            return false;
        } else if (clazz.equals(GameStatsLeader.class)) {
            return false;
        } else if (clazz.equals(DFEGameLeaderModel.class)) {
            return false;
        } else if (clazz.equals(GameDetailStatsPlayer.class)) {
            return false;
        } else if (clazz.equals(GameDetailStatsLeaders.class)) {
            return false;
        } else if (clazz.equals(GameDetailQuarterStats.class)) {
            return false;
        } else if (clazz.equals(GameDetailLineScore.class)) {
            return false;
        } else if (clazz.equals(GameDetailGameTeamStats.class)) {
            return false;
        } else if (clazz.equals(GameDetailGameStats.class)) {
            return false;
        } else if (clazz.equals(DFEGameDetailModel.class)) {
            return false;
        } else if (clazz.equals(MediaRaw.class)) {
            return false;
        } else if (clazz.equals(FeedWriter.class)) {
            return false;
        } else if (clazz.equals(FeedVideo.class)) {
            return false;
        } else if (clazz.equals(FeedTaxanomy.class)) {
            return false;
        } else if (clazz.equals(FeedMedia.class)) {
            return false;
        } else if (clazz.equals(DFEFeedModel.class)) {
            return false;
        } else if (clazz.equals(Author.class)) {
            return false;
        } else if (clazz.equals(EventSalePublic.class)) {
            return false;
        } else if (clazz.equals(EventSalePreSale.class)) {
            return false;
        } else if (clazz.equals(EventSale.class)) {
            return false;
        } else if (clazz.equals(EventPromoter.class)) {
            return false;
        } else if (clazz.equals(EventPriceRange.class)) {
            return false;
        } else if (clazz.equals(EventImage.class)) {
            return false;
        } else if (clazz.equals(DFEEventModel.class)) {
            return false;
        } else if (clazz.equals(EulaButton.class)) {
            return false;
        } else if (clazz.equals(DFEEulaModel.class)) {
            return false;
        } else if (clazz.equals(DFEDeltas.class)) {
            return false;
        } else if (clazz.equals(DFEServiceModel.class)) {
            return false;
        } else if (clazz.equals(Sdk_Config.class)) {
            return false;
        } else if (clazz.equals(Pubnub.class)) {
            return false;
        } else if (clazz.equals(LatestVersion.class)) {
            return false;
        } else if (clazz.equals(ForceUpdate.class)) {
            return false;
        } else if (clazz.equals(DFEConfigModel.class)) {
            return false;
        } else if (clazz.equals(Credentials.class)) {
            return false;
        } else if (clazz.equals(Config.class)) {
            return false;
        } else if (clazz.equals(CMS.class)) {
            return false;
        } else if (clazz.equals(DFECoachModel.class)) {
            return false;
        } else if (clazz.equals(DFEAdvanceTeamStats.class)) {
            return false;
        } else if (clazz.equals(DFEAdvancePlayerStats.class)) {
            return false;
        } else {
            // Reached for any type not listed above, so a model type with no branch here makes
            // this check throw instead of answering false. The helper only supplies the exception
            // and this line throws it, which is why the method needs no return after it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every path through this method throws, so it never returns normally: a listed model class
     * gets the not-embedded exception and any other class gets the missing-proxy exception. A
     * caller that reaches this hook with any class can therefore expect an exception, never an
     * update. A null managedObject fails at the first line with a NullPointerException before any
     * class check runs.
     */
    @Override
    public <E extends io.realm.RealmModel> void updateEmbeddedObject(io.realm.Realm realm, E unmanagedObject, E managedObject, java.util.Map<io.realm.RealmModel, io.realm.internal.RealmObjectProxy> ObjectsTracker, java.util.Set<io.realm.ImportFlag> flags) {
        // A managed object is an instance of a generated proxy that extends the model class, so
        // one step up the hierarchy gives the model class itself. If a plain unmanaged model
        // instance were passed here instead, its superclass would be whatever the model extends,
        // such as RealmObject or Object. No branch below would match it, and it would end in the
        // missing-proxy exception rather than the not-embedded one.
        Class clazz = managedObject.getClass().getSuperclass();
        
                // Matching uses Class.equals, which is identity on Class objects, not
                // isAssignableFrom. A subclass of a listed model does not match its parent's
                // branch. Since each literal names a distinct class, at most one branch can fire,
                // and reordering the checks does not change which exception is thrown. The string
                // passed to the exception is a separate literal, not clazz.getName(), so renaming
                // or moving a model class means updating both the class literal and its string to
                // keep the message accurate.
                if (clazz.equals(com.vellator.dfe.models.wsc.WSCFeeds.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.wsc.WSCFeeds");
                }

                if (clazz.equals(com.vellator.dfe.models.wsc.EventClips.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.wsc.EventClips");
                }

                if (clazz.equals(com.vellator.dfe.models.users.DFEUser.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.users.DFEUser");
                }

                if (clazz.equals(com.vellator.dfe.models.topics.DFETopic.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.topics.DFETopic");
                }

                if (clazz.equals(com.vellator.dfe.models.teamstats.TeamStatsPts.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamstats.TeamStatsPts");
                }

                if (clazz.equals(com.vellator.dfe.models.teamstats.TeamStatsPercentageStats.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamstats.TeamStatsPercentageStats");
                }

                if (clazz.equals(com.vellator.dfe.models.teamstats.DFETeamStatsModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamstats.DFETeamStatsModel");
                }

                if (clazz.equals(com.vellator.dfe.models.teamstanding.DFETeamStandingModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamstanding.DFETeamStandingModel");
                }

                if (clazz.equals(com.vellator.dfe.models.teamsplit.DFETeamSplitModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamsplit.DFETeamSplitModel");
                }

                if (clazz.equals(com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamseasonavg.DFETeamSeasonAverageModel");
                }

                if (clazz.equals(com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal");
                }

                if (clazz.equals(com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamleaderdetails.DFETeamLeaderDetailsModel");
                }

                if (clazz.equals(com.vellator.dfe.models.teamleader.TeamLeadersPos.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamleader.TeamLeadersPos");
                }

                if (clazz.equals(com.vellator.dfe.models.teamleader.DFETeamLeaderModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.teamleader.DFETeamLeaderModel");
                }

                if (clazz.equals(com.vellator.dfe.models.team.DFETeamModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.team.DFETeamModel");
                }

                if (clazz.equals(com.vellator.dfe.models.setting.SettingMenu.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.setting.SettingMenu");
                }

                // Full class identity is compared, so classes that share a simple name in
                // different packages never collide. For example, setting.Item and menu.MenuItem
                // are separate checks, and any other class named Item would fall through to the
                // missing-proxy exception.
                if (clazz.equals(com.vellator.dfe.models.setting.Item.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.setting.Item");
                }

                if (clazz.equals(com.vellator.dfe.models.setting.DFESettingModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.setting.DFESettingModel");
                }

                if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleV.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.schedule.ScheduleV");
                }

                if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleH.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.schedule.ScheduleH");
                }

                if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleBD.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.schedule.ScheduleBD");
                }

                if (clazz.equals(com.vellator.dfe.models.schedule.ScheduleB.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.schedule.ScheduleB");
                }

                if (clazz.equals(com.vellator.dfe.models.schedule.DFEScheduleModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.schedule.DFEScheduleModel");
                }

                if (clazz.equals(com.vellator.dfe.models.policy.PolicyItem.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.policy.PolicyItem");
                }

                if (clazz.equals(com.vellator.dfe.models.policy.DFEPolicyModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.policy.DFEPolicyModel");
                }

                if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsSt.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playerstats.PlayerStatsSt");
                }

                if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsSa.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playerstats.PlayerStatsSa");
                }

                if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsPlayer.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playerstats.PlayerStatsPlayer");
                }

                if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsCt.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playerstats.PlayerStatsCt");
                }

                if (clazz.equals(com.vellator.dfe.models.playerstats.PlayerStatsCa.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playerstats.PlayerStatsCa");
                }

                if (clazz.equals(com.vellator.dfe.models.playerstats.DFEPlayerStatsModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playerstats.DFEPlayerStatsModel");
                }

                if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAverageTot.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playeravg.PlayerAverageTot");
                }

                if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAveragePlayer.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playeravg.PlayerAveragePlayer");
                }

                if (clazz.equals(com.vellator.dfe.models.playeravg.PlayerAverageAvg.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playeravg.PlayerAverageAvg");
                }

                if (clazz.equals(com.vellator.dfe.models.playeravg.DFEPlayerAverageModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playeravg.DFEPlayerAverageModel");
                }

                if (clazz.equals(com.vellator.dfe.models.player.DFEPlayerModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.player.DFEPlayerModel");
                }

                if (clazz.equals(com.vellator.dfe.models.playbyplay.EventClipsPlay.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playbyplay.EventClipsPlay");
                }

                if (clazz.equals(com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel");
                }

                if (clazz.equals(com.vellator.dfe.models.parkinganddirection.PackingLots.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.parkinganddirection.PackingLots");
                }

                if (clazz.equals(com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.parkinganddirection.DFEParkingAndDirectionModel");
                }

                if (clazz.equals(com.vellator.dfe.models.parkinganddirection.Coordinate.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.parkinganddirection.Coordinate");
                }

                if (clazz.equals(com.vellator.dfe.models.onboarding.Screens.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.onboarding.Screens");
                }

                if (clazz.equals(com.vellator.dfe.models.onboarding.Screen.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.onboarding.Screen");
                }

                if (clazz.equals(com.vellator.dfe.models.onboarding.ExtraProperty.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.onboarding.ExtraProperty");
                }

                if (clazz.equals(com.vellator.dfe.models.onboarding.DFEOnBoardingModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.onboarding.DFEOnBoardingModel");
                }

                // This matches only onboarding.Button. AlertButton below and eula.EulaButton
                // further down each need their own check, because no prefix or name pattern is
                // used.
                if (clazz.equals(com.vellator.dfe.models.onboarding.Button.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.onboarding.Button");
                }

                if (clazz.equals(com.vellator.dfe.models.onboarding.AlertButton.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.onboarding.AlertButton");
                }

                if (clazz.equals(com.vellator.dfe.models.onboarding.Alert.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.onboarding.Alert");
                }

                if (clazz.equals(com.vellator.dfe.models.messages.DFEMessageModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.messages.DFEMessageModel");
                }

                if (clazz.equals(com.vellator.dfe.models.menu.MenuItem.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.menu.MenuItem");
                }

                if (clazz.equals(com.vellator.dfe.models.menu.MenuFilter.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.menu.MenuFilter");
                }

                if (clazz.equals(com.vellator.dfe.models.menu.Menu.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.menu.Menu");
                }

                if (clazz.equals(com.vellator.dfe.models.menu.DFEMenuModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.menu.DFEMenuModel");
                }

                if (clazz.equals(com.vellator.dfe.models.inbox.DFEInbox.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.inbox.DFEInbox");
                }

                if (clazz.equals(com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer");
                }

                if (clazz.equals(com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel");
                }

                if (clazz.equals(com.vellator.dfe.models.gameleader.GameStatsLeader.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gameleader.GameStatsLeader");
                }

                if (clazz.equals(com.vellator.dfe.models.gameleader.DFEGameLeaderModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gameleader.DFEGameLeaderModel");
                }

                if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer");
                }

                if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders");
                }

                if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailQuarterStats.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gamedetail.GameDetailQuarterStats");
                }

                if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailLineScore.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gamedetail.GameDetailLineScore");
                }

                if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats");
                }

                if (clazz.equals(com.vellator.dfe.models.gamedetail.GameDetailGameStats.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gamedetail.GameDetailGameStats");
                }

                if (clazz.equals(com.vellator.dfe.models.gamedetail.DFEGameDetailModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.gamedetail.DFEGameDetailModel");
                }

                if (clazz.equals(com.vellator.dfe.models.feed.MediaRaw.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.feed.MediaRaw");
                }

                if (clazz.equals(com.vellator.dfe.models.feed.FeedWriter.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.feed.FeedWriter");
                }

                if (clazz.equals(com.vellator.dfe.models.feed.FeedVideo.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.feed.FeedVideo");
                }

                if (clazz.equals(com.vellator.dfe.models.feed.FeedTaxanomy.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.feed.FeedTaxanomy");
                }

                if (clazz.equals(com.vellator.dfe.models.feed.FeedMedia.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.feed.FeedMedia");
                }

                if (clazz.equals(com.vellator.dfe.models.feed.DFEFeedModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.feed.DFEFeedModel");
                }

                if (clazz.equals(com.vellator.dfe.models.feed.Author.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.feed.Author");
                }

                if (clazz.equals(com.vellator.dfe.models.event.EventSalePublic.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.event.EventSalePublic");
                }

                if (clazz.equals(com.vellator.dfe.models.event.EventSalePreSale.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.event.EventSalePreSale");
                }

                if (clazz.equals(com.vellator.dfe.models.event.EventSale.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.event.EventSale");
                }

                if (clazz.equals(com.vellator.dfe.models.event.EventPromoter.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.event.EventPromoter");
                }

                if (clazz.equals(com.vellator.dfe.models.event.EventPriceRange.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.event.EventPriceRange");
                }

                if (clazz.equals(com.vellator.dfe.models.event.EventImage.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.event.EventImage");
                }

                if (clazz.equals(com.vellator.dfe.models.event.DFEEventModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.event.DFEEventModel");
                }

                if (clazz.equals(com.vellator.dfe.models.eula.EulaButton.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.eula.EulaButton");
                }

                if (clazz.equals(com.vellator.dfe.models.eula.DFEEulaModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.eula.DFEEulaModel");
                }

                if (clazz.equals(com.vellator.dfe.models.delta.DFEDeltas.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.delta.DFEDeltas");
                }

                if (clazz.equals(com.vellator.dfe.models.customservice.DFEServiceModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.customservice.DFEServiceModel");
                }

                if (clazz.equals(com.vellator.dfe.models.config.Sdk_Config.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.Sdk_Config");
                }

                if (clazz.equals(com.vellator.dfe.models.config.Pubnub.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.Pubnub");
                }

                if (clazz.equals(com.vellator.dfe.models.config.LatestVersion.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.LatestVersion");
                }

                if (clazz.equals(com.vellator.dfe.models.config.ForceUpdate.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.ForceUpdate");
                }

                if (clazz.equals(com.vellator.dfe.models.config.DFEConfigModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.DFEConfigModel");
                }

                if (clazz.equals(com.vellator.dfe.models.config.Credentials.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.Credentials");
                }

                if (clazz.equals(com.vellator.dfe.models.config.Config.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.Config");
                }

                if (clazz.equals(com.vellator.dfe.models.config.CMS.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.config.CMS");
                }

                if (clazz.equals(com.vellator.dfe.models.coach.DFECoachModel.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.coach.DFECoachModel");
                }

                if (clazz.equals(com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats");
                }

                if (clazz.equals(com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats.class)) {
                    throw getNotEmbeddedClassException("com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats");
                }

        // Reached only when the superclass matches none of the class literals above. Any model
        // class that is added without a branch of its own here reports a missing proxy instead of
        // the not-embedded error.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant and reads no state, so the result is the same for every instance and
     * every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
