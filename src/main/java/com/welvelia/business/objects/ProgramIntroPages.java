/*
 * Holds two public strings, ID and TS, exposed through matching getters and setters.
 */
package com.welvelia.business.objects;

public class ProgramIntroPages {

	public String ID;
	public String TS;
	
	public void setProgramIntroPagesID (String ID)
	{ this.ID=ID; }
	
	public void setProgramIntroPagesTS (String TS)
	{ this.TS=TS; }
	
	public String getProgramIntroPagesID ()
	{ return ID; }
	
	public String getProgramIntroPagesTS ()
	{ return TS; }
}
