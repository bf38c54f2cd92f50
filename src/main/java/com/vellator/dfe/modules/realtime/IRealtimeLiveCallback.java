package com.vellator.dfe.modules.realtime;

import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;

import java.util.List;

/**
 * Receives live-game updates on the main thread, after they are stored: the channel (the topic's name), the
 * message's sequence number on it, and the models of the message.
 */
public interface IRealtimeLiveCallback {

    void onReceiveGameDetails(String channelName, String timeToken, List<DFEGameDetailModel> gameDetails);

    void onReceivePlayByPlay(String channelName, String timeToken, List<DFEPlayByPlayModel> playByPlay);

    void onReceiveGameLeaders(String channelName, String timeToken, List<DFEGameLeaderModel> gameLeaders);

    void onReceiveGamePlayerLog(String channelName, String timeToken, List<DFEGamePlayerLogModel> gamePlayerLogs);
}
