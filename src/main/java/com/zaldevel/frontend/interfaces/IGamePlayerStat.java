package com.zaldevel.frontend.interfaces;

import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;

import java.util.List;

/**
 * 
 * Gives the list of player stats of a game.
 */
public abstract class IGamePlayerStat {
	
	/**
	 * On complete of fetching of list of player stats of a game this method
	 * will return the list of {@link PlayerStaticsDBModel}
	 * 
	 * @param listPlayerStats
	 */
	public abstract void onComplete(List<PlayerStaticsDBModel> listPlayerStats);

}
