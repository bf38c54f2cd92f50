package com.welvelia.activities.tourmenuitems;

import android.os.Bundle;

public class ObjectListByObjectIDArray extends ObjectListBySQLQuery
{
  // Properties
  private long[] objectIDArray = null;
    
  // convert from long[] to string
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // With a null or empty array, sqlQuery stays null and the base class shows an empty list.
    objectIDArray = this.getIntent().getExtras().getLongArray("ObjectIDArray");
    
    /* Set the SQL query string that will be passed to
     * ObjectListBySQLQuery.java.
     */
    if (objectIDArray != null && objectIDArray.length > 0)
    {
      String strObjectIDArray = "";

      for (int i=0; i < objectIDArray.length; i++)
      {
        // Builds a comma-separated ID list for the IN clause. For example, {3, 17, 42} gives
        // "3,17,42," and the trailing comma is then cut.
        strObjectIDArray = strObjectIDArray + Long.toString(objectIDArray[i]) + ",";
      }
    
      // get rid of the last ','
      strObjectIDArray = strObjectIDArray.substring(0,strObjectIDArray.length()-1);
      
      // build the sql query string
      sqlQuery = "select CL.TargetTitle as LocationTitle, " +
                 "CO.ObjectId,CO.OrganizationId,CO.TargetTitle," + 
                 "CO.TargetDescription,CO.LocationId " +
                 "from CMMZA_OBJECT CO,CM_LOCATION CL where " +
                 "CO.OrganizationID=" + 
                 appData.appSettings.getOrganizationID() + 
                 " and CO.LocationId = CL.LocationId and CO.ObjectId in(" +
                 strObjectIDArray + ")";
    }
    // Must stay last, since the base class runs the query during its own onCreate.
    super.onCreate(savedInstanceState);
  }
}
