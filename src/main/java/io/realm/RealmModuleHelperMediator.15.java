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

// Holds the embedded-model check for a long run of model types: each type
// that is not embedded returns false, and any unknown type raises the
// missing-proxy-class error.
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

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

}
