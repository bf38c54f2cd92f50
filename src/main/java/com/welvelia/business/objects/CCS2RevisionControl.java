/*
 * Plain data holder pairing a component name with its current and latest revision numbers, per
 * organization and program, with no behavior.
 */
package com.welvelia.business.objects;

public class CCS2RevisionControl {
	
	public long revisionControlID=0;
	public long organizationID=0;
	public long programID=0;
	public String componentName=null;
	public long currentRevisionNumber=0;
	public long latestRevisionNumber=0;
	public int numRevisionsAvailable=0;
	public String filenameSignature=null;
	public String lastUpdatedDateTime=null;
	

}
