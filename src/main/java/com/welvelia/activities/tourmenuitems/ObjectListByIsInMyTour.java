/*
 * Lists the organization's objects flagged IsInMyTour, ordered by SortBy, without location section
 * headers; all querying and row building happens in ObjectListBySQLQuery.onCreate.
 */
package com.welvelia.activities.tourmenuitems;

import android.os.Bundle;

/**
 * The Class ObjectListByIsInMyTour.
 */
public class ObjectListByIsInMyTour extends ObjectListBySQLQuery
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
	suppressLocationSections = true;
	
	  /* Set the SQL query string that will be passed to
	   * ObjectListBySQLQuery.java.
	   */
	  sqlQuery = "select CL.TargetTitle as LocationTitle, " +
		         "CO.ObjectId,CO.OrganizationId,CO.TargetTitle," +
		         "CO.TargetDescription,CO.LocationId " +
		         "from CMMZA_OBJECT CO,CM_LOCATION CL where " +
				 "CO.OrganizationID=" +
		         appData.appSettings.getOrganizationID() +
		         " and CO.LocationId = CL.LocationId and CO.IsInMyTour=1 Order By CO.SortBy";

    // Must come last, because the base onCreate reads sqlQuery and suppressLocationSections.
    super.onCreate(savedInstanceState);
  }
}
