/*
 * Holds one participant record as public mutable fields with no behavior; strings start null,
 * flags false, and IDs and counters zero.
 */
package com.welvelia.business.objects;

/**
 * This class holds participant data for a particular program.
 */
public class CParticipant {
	
	public long participantID = 0;
	public long organizationID = 0;
	public String firstName = null;
	public String lastName = null;
	public String company = null;
	public String title = null;
	public String phoneNumber = null;
	public String emailAddress = null;
	public int type = 0;
	public boolean isParticipantAtEvent = false;
	public boolean isParticipantInfoPrivate = false;
	public String privateActivities = null;
	/**
	 * revisionNumber is an int here, unlike the long programRevisionNumber in CProgram.
	 */
	public int revisionNumber = 0;
	public boolean notIncludedInAllParticipants = false;
	
}
