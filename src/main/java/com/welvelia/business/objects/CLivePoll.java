/*
 * Holds one live poll response record plus int codes for state and answer type, STATE_ running 1
 * to 4 and TYPE_ 1 and 2. The state and type fields both start at 0, which equals none of these
 * constants.
 */
package com.welvelia.business.objects;

/**
 * This class holds the instances of a livePoll which
 * represents a user saved response to a question asked
 * by the server.
 */
public class CLivePoll {
	public static final int STATE_PARTICIPATE = 1;
	public static final int STATE_WINNER = 2;
	public static final int STATE_LOSER = 3;
	public static final int STATE_CANCEL = 4;
	public static final int TYPE_OPENTEXT = 1;
	public static final int TYPE_ENUMANSWER = 2;
	
	public long livePollID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public int state = 0;
	public int type = 0;
	public int eventType = 0;
	/**
	 * Nothing here requires that only one response form is set; the open-text reply and the
	 * enumerated answer ID coexist, with null and 0 as their unset values.
	 */
	public String responseOpenText = null;
	public long responseEnumAnswerID = 0;
	public String correctAnswerOpenText = null;
	public long correctAnswerEnumAnswerID = 0;
	/**
	 * All four timestamps are Strings starting null.
	 */
	public String liveDateTime = null;
	public String answeredDateTime = null;
	public String responseSentDateTime = null;
	public String closedDateTime = null;
	public long winnersAudioID = 0;
	public long winnersPromoIntroPageID = 0;
	public boolean userRegistrationRequired = false;
	public boolean isUserRegistered = false;
	public int numSecsPromoValid = 0;
	public String exceptionDescription = null;
	
	
}
