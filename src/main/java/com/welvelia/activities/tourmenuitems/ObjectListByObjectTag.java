package com.welvelia.activities.tourmenuitems;

import android.os.Bundle;

/**
 * The Class ObjectListByObjectTag.
 */
public class ObjectListByObjectTag extends ObjectListBySQLQuery
{
  private String objectTag = null;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    objectTag = getIntent().getExtras().getString("ObjectTag");

    // Tag matches can span locations, so no location headers are drawn.
    suppressLocationSections = true;
	
	/* Set the SQL query string that will be passed to
	 * ObjectListBySQLQuery.java.
	 */
	  // Double any single quotes so the tag stays inside the SQL literal.
	  String escapedTag = (objectTag == null) ? null : objectTag.replace("'", "''");

	  // Matches the tag anywhere inside Tags. Quotes were doubled first, so O'Neal becomes O''Neal
	  // in the literal.
	  sqlQuery = "select CL.TargetTitle as LocationTitle, " +
		         "CO.ObjectId,CO.OrganizationId,CO.TargetTitle," +
		         "CO.TargetDescription,CO.LocationId " +
		         "from CMMZA_OBJECT CO,CM_LOCATION CL where " +
				 "CO.OrganizationID=" +
		         appData.appSettings.getOrganizationID() +
		         " and CO.LocationId = CL.LocationId and CO.Tags like '%" +
		         escapedTag + "%' Order By CO.SortBy";

    super.onCreate(savedInstanceState);
  }
}
