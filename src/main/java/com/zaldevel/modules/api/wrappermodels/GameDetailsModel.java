/*
 * Converts a game detail feed record into display fields plus two line-score database models, one
 * for each side, both tagged with the game id. The status text shown to users is derived from the
 * clock, the status code and the feed's own status text.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.database.dbmodels.GameLineScoreDBModel;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;

public class GameDetailsModel {

	public String game_id;
	public String code;
	public String date;
	public String end_date_iso;
	public String arena_name;
	public String arena_city;
	public String arena_state;
	public String clock;
	public String status_text;
	public String home_linescore_id;
	public String visitor_linescore_id;
	public int period;
	public int status_code;
	public GameLineScoreDBModel homeLineScoreDBModel;
	public GameLineScoreDBModel visitorLineScoreDBModel;

	public GameDetailsModel() {

	}

	public GameDetailsModel(DFEGameDetailModel gameDetailModelObj) {
		if (gameDetailModelObj != null) {
			this.game_id = gameDetailModelObj.getGameid();
			this.code = gameDetailModelObj.getGamecode();
			this.date = gameDetailModelObj.getGameTime();
			this.arena_name = gameDetailModelObj.getArenaName();
			this.arena_city = gameDetailModelObj.getArenaCity();
			this.arena_state = gameDetailModelObj.getArenaState();
			this.clock = gameDetailModelObj.getClock();
			this.period = gameDetailModelObj.getPeriod();
			this.status_code = gameDetailModelObj.getGameStatus();
			this.status_text = getGameStatusText(gameDetailModelObj);

			this.homeLineScoreDBModel = new GameLineScoreDBModel(gameDetailModelObj.getHomeLineScore(), game_id);
			this.visitorLineScoreDBModel = new GameLineScoreDBModel(gameDetailModelObj.getVisitorLineScore(), game_id);
		}
	}

	/**
	 * With clock "00:00.0" or status 3, the feed text is upper-cased. Otherwise "Start of" is
	 * removed without upper-casing, so "Start of 2nd Qtr" gives " 2nd Qtr". Any other text gets
	 * the clock appended, so "2nd Qtr" at "05:12.0" gives "2ND QTR | 05:12.0". A null clock or
	 * text throws and yields "".
	 */
	private String getGameStatusText(DFEGameDetailModel modelObj) {
		String status = "";

		try {
			if (modelObj.getClock().equalsIgnoreCase("00:00.0") || modelObj.getGameStatus() == 3) {
				status = modelObj.getGamesStatusText().toUpperCase();
			} else {
				if(modelObj.getGamesStatusText().contains("Start of")){
					status = modelObj.getGamesStatusText().replace("Start of", "");

				} else {
					status = modelObj.getGamesStatusText() + " | " + modelObj.getClock();
					status = status.toUpperCase();
				}
			}
		} catch (Exception e) {
			status = "";
		}
		return status;
	}
}
