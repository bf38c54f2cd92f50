package com.welvelia.business.objects;

/**
 * This class holds the mapping between programs and gpMenuItems for the team section
 */
public class CProgramTeamMenu {
	public long programID = 0;
	public long gpMenuItemID = 0;
    /**
     * Parent gpMenuItem for nesting; 0 by default, as is the sequence.
     */
    public long parentGPMenuItemID = 0;
    public int targetSequence = 0;
}
