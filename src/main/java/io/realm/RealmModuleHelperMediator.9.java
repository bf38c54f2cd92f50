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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Routes bulk inserts to the generated proxy for each model class in this module. A proxy's name
 * is the model's package path with dots turned into underscores, followed by RealmProxy. For
 * example, com.vellator.dfe.models.wsc.WSCFeeds is handled by
 * com_vellator_dfe_models_wsc_WSCFeedsRealmProxy. A model class needs a branch in both chains below
 * to be insertable.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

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

}
