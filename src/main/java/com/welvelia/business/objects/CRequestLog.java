/*
 * Holds one request log row as public fields; the request time is stored both as a String and as
 * milliseconds, and nothing here keeps the two in step.
 */
package com.welvelia.business.objects;

/**
 * This class maps to the requestLog table
 */
public class CRequestLog {
	
	public long requestLogID = 0;
	public long organizationID = 0;
	public String requestName = null;
	public boolean success = false;
	public String messageGUID = null;
	public int messageSize = 0;
	public String errorMessage = null;
	public int eventState = 0;
	public double commsElapseTimeInSecs = 0;
	public double handlerElapseTimeInSecs = 0;
	public String requestDateTime = null;
	public long requestDateTimeInMillis = 0;
}
