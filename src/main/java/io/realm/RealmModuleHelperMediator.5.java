package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

@RealmModule
class RealmModuleHelperMediator extends RealmProxyMediator {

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

}
