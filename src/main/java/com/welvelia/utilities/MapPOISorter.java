/*
 * Orders map points of interest by ascending yCoord, so sorting puts smaller y first; equal values
 * compare as 0.
 */
package com.welvelia.utilities;

import com.welvelia.business.objects.CMapPOI;

import java.util.Comparator;

public class MapPOISorter implements Comparator<CMapPOI> {
    public int compare(CMapPOI object1, CMapPOI object2) {
        return object1.yCoord > object2.yCoord ? 1 :
        	   object1.yCoord < object2.yCoord ? -1 : 0;
    }
}
