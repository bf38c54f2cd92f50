package com.welvelia.business.objects;

/**
 * Object class that stores the association between a player
 * and a program
 */

public class CProgramPlayer {
	
	/**
	 * One pair per instance; a player in several programs needs several.
	 */
	public long programID = 0;
	public long playerID = 0;

}
