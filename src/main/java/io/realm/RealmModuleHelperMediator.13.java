package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Mediator that maps Realm model classes to their proxy classes.
 * Reading a model object of a requested class from a JSON stream is dispatched to the matching
 * proxy's stream-reading method.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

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

}
