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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * The set of classes this mediator handles is exactly the set of branches in copyOrUpdate. A model
 * class that is added needs its model import, its ColumnInfo import and a matching branch. Without
 * the branch, copying that class reaches the final throw.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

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

}
