package com.welvelia.business.objects;

/**
 * This table holds the map between an object and program. 
 */

public class CProgramObject {
	
	/**
	 * One pair per instance; an object in several programs needs several instances.
	 */
	public long programID = 0;
	public long objectID = 0;

}
