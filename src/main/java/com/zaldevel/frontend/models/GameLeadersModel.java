/*
 * Holds a game id, a team id and five RealmLists of GameStatsLeader entries, filled either from a
 * JSON object or from a DFEGameLeaderModel.
 */
package com.zaldevel.frontend.models;

import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameleader.GameStatsLeader;

import io.realm.RealmList;

import org.json.JSONObject;

public class GameLeadersModel {

    public String game_id;
    public String team_id;
    public RealmList<GameStatsLeader> pts;
    public RealmList<GameStatsLeader> reb;
    public RealmList<GameStatsLeader> ast;
    public RealmList<GameStatsLeader> blk;
    public RealmList<GameStatsLeader> stl;

    /**
     * Reads only the two ids, so the five leader lists stay null. The data argument must be
     * non-null, because optString is called on it directly.
     */
    public GameLeadersModel(JSONObject data) {
        this.game_id = data.optString("game_id");
        this.team_id = data.optString("team_id");
    }

    /**
     * Takes the ids and the lists returned by the source's getters. A null source leaves every
     * field null.
     */
    public GameLeadersModel(DFEGameLeaderModel jsonObject) {
            if (jsonObject != null) {

                this.game_id = jsonObject.getGameid();
                this.team_id = jsonObject.getTeamid();
                this.pts = jsonObject.getPoints();
                this.reb = jsonObject.getRebounds();
                this.ast = jsonObject.getAssists();
                this.blk = jsonObject.getBlocks();
                this.stl = jsonObject.getSteals();
            }
        }
}
