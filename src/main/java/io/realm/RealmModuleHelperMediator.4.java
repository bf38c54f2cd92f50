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

/**
 * Maps every model class this module knows to the plain name string returned for it. The supported
 * classes are exactly the branches in getSimpleClassNameImpl. A model class without a branch here
 * is treated as not belonging to the module.
 */
@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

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

}
