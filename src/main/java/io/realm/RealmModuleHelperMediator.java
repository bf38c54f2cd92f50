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
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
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

}
