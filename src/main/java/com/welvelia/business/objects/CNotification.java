package com.welvelia.business.objects;

public class CNotification {
	
	/**
	 * type is plain text; nothing here restricts it to these three values.
	 */
	public static final String TYPE_LIVE_NEWS = "LIVE_NEWS";
	public static final String TYPE_LIVE_POLL = "LIVE_POLL";
	public static final String TYPE_LIVE_PROMO = "LIVE_PROMO";
	
	public long id; //this is the livePollID (or liveNewsID or livePromoID)
	public String type;
	public int state;
	public String alertText;
	public boolean processingNotification;
	
}
