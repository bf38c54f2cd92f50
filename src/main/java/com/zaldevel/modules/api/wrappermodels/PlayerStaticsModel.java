/*
 * Copies one player's per-game box-score row from the database model into a plain model, field by
 * field with no conversion. A null model leaves ids and text fields null, counts at 0 and on_court
 * null.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;

public class PlayerStaticsModel {
    public String player_id;
    public String game_id;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null value throws
     * NullPointerException.
     */
    public Boolean on_court;
    public String pos;
    /**
     * Minutes played are kept as text, exactly as stored.
     */
    public String min;
    /**
     * Per-game counting stats, each copied directly from the database row.
     */
    public int fga, fgm, tpa, tpm, fta, ftm, oreb, dreb, reb , ast , stl , blk , pf ,pts ,tov , fbpts ,fbptsa,fbptsm ,pip ,pipa ,pipm ,pm ,blka;
    public int tf;
    public String  status;
    public String team_id;
    public int  league_id;
    public int league_year;


    public PlayerStaticsModel(PlayerStaticsDBModel model) {
        if (model != null) {
            this.player_id = model.player_id;
            this.game_id = model.game_id;
            this.on_court = model.on_court;
            this.pos = model.pos;
            this.min = model.min;
            this.fga = model.fga;
            this.fgm = model.fgm;
            this.tpa = model.tpa;
            this.tpm = model.tpm;
            this.fta = model.fta;
            this.ftm = model.ftm;
            this.oreb = model.oreb;
            this.dreb = model.dreb;
            this.reb = model.reb;
            this.ast = model.ast;
            this.stl = model.stl;
            this.blk = model.blk;
            this.pf = model.pf;
            this.pts = model.pts;
            this.tov = model.tov;
            this.fbpts = model.fbpts;
            this.fbptsa = model.fbptsa;
            this.fbptsm = model.fbptsm;
            this.pip = model.pip;
            this.pipa = model.pipa;
            this.pipm = model.pipm;
            this.pm = model.pm;
            this.blka = model.blka;
            this.tf = model.tf;
            this.status = model.status;
            this.team_id = model.team_id;
            this.league_id = model.league_id;
            this.league_year = model.league_year;

        }
    }
}
