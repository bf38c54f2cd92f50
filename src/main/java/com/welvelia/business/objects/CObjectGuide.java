package com.welvelia.business.objects;

/**
 * This table associates a guide with a particular object.
 */
public class CObjectGuide {
     public long objectID = 0; 
     public long guideID = 0;
     /**
      * Orders the guides under one object; it defaults to 0.
      */
     public int targetSequence = 0;
}
