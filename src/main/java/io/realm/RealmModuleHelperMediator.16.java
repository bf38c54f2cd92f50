package io.realm;

import io.realm.annotations.RealmModule;

/*
 * Realm mediator. The embedded-object update hook rejects every known model class,
 * none of which is embeddable, by throwing an exception that names the class, and
 * reports a missing proxy for any other class. transformerApplied() reports that the
 * Realm transformer has been applied.
 */
@RealmModule
class RealmModuleHelperMediator extends io.realm.internal.RealmProxyMediator {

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
