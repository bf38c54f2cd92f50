/*
 * Converts one advanced player stats feed record into a flat object of display-ready public
 * fields. The constructor reads each getter of the feed record and passes each number through
 * AppUtils.convertFloat with argument 1, scaling fraction-style values by 100 first. Identifiers
 * and text fields are copied as they are.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.advanceplayerstats.DFEAdvancePlayerStats;

public class AdvancePlayerStatsModel {

	public String player_id;
	public String team_id;
	public double advance_oreb = 0.0;
	public double advance_dreb = 0.0;
	public double advance_reb = 0.0;
	public double advance_ast = 0.0;
	public double advance_stl = 0.0;
	public double advance_blk = 0.0;
	public double advance_pts = 0.0;
	public double advance_pie = 0.0;

	public double advance_astr = 0.0;
	public double advance_oreb_pct = 0.0;
	public double advance_dreb_pct = 0.0;
	public double advance_reb_pct = 0.0;
	public double advance_ts = 0.0;
	public double advance_efg = 0.0;
	public double advance_offr = 0.0;
	public double advance_defr = 0.0;
	public double advance_netr = 0.0;
	public double advance_pace = 0.0;
	public double advance_tov = 0.0;
	public double advance_usg = 0.0;
	public String advance_rs = "";
	public String advance_custom_fields = "";

	/**
	 * A null argument leaves the ids null, every number at 0.0 and both text fields empty. Because
	 * of the try block, a getter or conversion that throws stops the copying at that point: fields
	 * already assigned keep their values and the rest keep their defaults.
	 */
	public AdvancePlayerStatsModel(DFEAdvancePlayerStats apsModelObj) {

		if (apsModelObj != null) {

			try {

				this.player_id = apsModelObj.getPid();
				this.team_id = apsModelObj.getTid();
				this.advance_oreb = AppUtils.convertFloat(apsModelObj.getOreb(), 1);
				this.advance_dreb =AppUtils.convertFloat( apsModelObj.getDreb(), 1);
				this.advance_reb = AppUtils.convertFloat(apsModelObj.getReb(), 1);
				this.advance_ast = AppUtils.convertFloat(apsModelObj.getAst(), 1);
				this.advance_stl = AppUtils.convertFloat(apsModelObj.getStl(), 1);
				this.advance_blk =  AppUtils.convertFloat(apsModelObj.getBlk(), 1);
				this.advance_pts = AppUtils.convertFloat(apsModelObj.getPts(), 1);
				this.advance_pie =  AppUtils.convertFloat(apsModelObj.getPie(), 1);

				// Percentage fields are multiplied by 100 before conversion, so a feed value of
				// 0.123 becomes 12.3 before it reaches convertFloat.
				this.advance_oreb_pct =  AppUtils.convertFloat(
						apsModelObj.getOreb_pct() * 100, 1);
				this.advance_dreb_pct =  AppUtils.convertFloat(
						apsModelObj.getDreb_pct() * 100, 1);
				this.advance_efg =  AppUtils.convertFloat(apsModelObj.getEfg(), 1);
				
				this.advance_netr =  AppUtils.convertFloat(apsModelObj.getNetr(), 1);
				this.advance_pace =  AppUtils.convertFloat(apsModelObj.getPace(), 1);
				this.advance_tov =  AppUtils.convertFloat(apsModelObj.getTov(), 1);
				// Text fields are copied without conversion, so whatever the getters return,
				// including null, replaces the empty-string defaults.
				this.advance_rs = apsModelObj.getRs();
				this.advance_custom_fields = apsModelObj.getCustom_fields();

				this.advance_offr =  AppUtils.convertFloat(apsModelObj.getOffr(), 1);
				this.advance_defr =  AppUtils.convertFloat(apsModelObj.getDefr(), 1);
				this.advance_astr =  AppUtils.convertFloat(apsModelObj.getAst() * 100, 1);
				this.advance_reb_pct =  AppUtils.convertFloat(
						apsModelObj.getReb_pct() * 100, 1);
				this.advance_ts =  AppUtils.convertFloat(apsModelObj.getTs() * 100, 1);
				this.advance_usg =  AppUtils.convertFloat(
						apsModelObj.getUsg() * 100, 1);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
