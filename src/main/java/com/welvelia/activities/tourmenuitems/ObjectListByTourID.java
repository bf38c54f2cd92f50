package com.welvelia.activities.tourmenuitems;

import android.os.Bundle;

/**
 * The Class ObjectListByTourID.
 */
public class ObjectListByTourID extends ObjectListBySQLQuery 
{
  private long tourID;

  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
	// getLong returns 0 when TourID is missing. The objects come in the tour's targetSequence
	// order, and the inner joins drop objects with no tour link or location.
	tourID = getIntent().getExtras().getLong("TourID");

	/* Set the SQL query string that will be passed to
	 * ObjectListBySQLQuery.java.
	 * 
	 * Joins the Locations table to include the location
	 * target title.
	 */
	sqlQuery = "Select CL.TargetTitle as LocationTitle, " +
	           "CO.ObjectId,CO.OrganizationId,CO.TargetTitle," +
			   "CO.TargetDescription,CO.LocationId " +
	           "from CMMZA_OBJECT CO " +
	           "inner join CMMZA_TOUR_CMMZA_OBJECT CTCO " +
	           "on CO.ObjectId = CTCO.ObjectId " +
	           "inner join CM_Location CL on CO.LocationID=CL.LocationID " +
	           " WHERE CO.OrganizationID=" + 
	           appData.appSettings.getOrganizationID() + 
	           " and CTCO.TourId = " + 
	           tourID + " ORDER BY CTCO.targetSequence";

    // Must stay last, because the base class runs sqlQuery inside its onCreate.
    super.onCreate(savedInstanceState);
  }
}
