/*
 * Plain data holder for one audio item: public fields for ids, titles, type, a local-data flag,
 * and URLs and size kept as strings, with no behavior.
 */
package com.welvelia.business.objects;

public class CAudio {
	
	public long audioID=0;
	public long organizationID=0;
	public String fileName=null;
	public String targetTitle=null;
	public String targetDescription=null;
	public int type=0;
	public boolean isAudioDataLocal=false;
	public String localAudioData =null;
	public String streamURL=null;
	public String binaryDataURL=null;
	public String binaryDataSize=null;
	public String mediaType =null;
	
}
