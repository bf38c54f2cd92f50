package com.welvelia.business.objects;

/**
 * This table holds the map between an newsMenu and program.
 */
public class CProgramNewsMenu {
	public long programID = 0;
	public long gpMenuItemID = 0;
	/**
	 * Same shape as the other program menus: a parent link plus a sequence.
	 */
	public long parentGPMenuItemID = 0;
	public int targetSequence = 0;
}
