package com.welvelia.business.objects;

/**
 * This class holds the possible answer choices for a livePoll question
 * all of which are enumerated. Effectively, this table is a 1:M child of
 * livePoll table.
 */
public class CLivePollEnumAnswer {
	/**
	 * One instance per choice; a poll's choices are found by matching livePollID.
	 */
	public long livePollEnumAnswerID = 0;
	public long organizationID = 0;
	public long livePollID = 0;
	public String enumAnswer = null;
	
}
