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

/**
 * Mediator that routes Realm model objects to their generated proxy classes.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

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

}
