package com.welvelia.business.objects;

/**
 * This table holds the map between a tour and program. 
 */

public class CProgramTour {
	
	/**
	 * Pairs one tour with one program and carries no ordering field.
	 */
	public long programID = 0;
	public long tourID = 0;

}
