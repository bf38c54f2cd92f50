package com.welvelia.business.objects;

/**
 * Object class that stores the association between a program
 * and its activities, in sequence
 */

public class CProgramActivity {
	
	public long programID = 0;
	public long activityID = 0;
	/**
	 * Position among a program's activities; nothing prevents two rows sharing a value.
	 */
	public int targetSequence = 0;
	
}
