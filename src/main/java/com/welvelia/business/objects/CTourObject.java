package com.welvelia.business.objects;

/**
 * holds the position of a single object within a tour
 */
public class CTourObject {
	    /**
	     * No initialisers, so sequence and IDs take the Java default of 0.
	     */
	    public long tourID;
	    public int targetSequence;
	    public long objectID;
}
