package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * Database access helpers for activity rows.
 * 
 */
// TODO - NEED TO EXTEND TABLE ROW
public class ActivityRow {

	private static final String TAG = ActivityRow.class.getSimpleName();

	/**
	 * This will build a vector of tags to assist in filtering.
	 * @param programID
	 * @param filterByTagString
	 * @return
	 */
	public static Vector<String> buildTagVectorByEffectiveAndActiveDate(long programID, String filterByTagString)
	{
		// The result is never null. It is empty when no rows come back or none carry tags.
		Vector<String> dataVector = new Vector<String>();
		CApplicationData appData = CApplicationData.getInstance();

		StringBuffer sqlQuery = new StringBuffer();
		sqlQuery.append("SELECT tags FROM CM_ACTIVITY AS A INNER JOIN CM_PROGRAM_CM_ACTIVITY AS P ON (A.ActivityID=P.ActivityID)");
		sqlQuery.append(" WHERE OrganizationID=" + appData.appSettings.getOrganizationID() + " AND P.PROGRAMID="+programID + " AND A.tags IS NOT NULL");
		// The LIKE is only a coarse substring pre-filter on the raw Tags column, with single
		// quotes doubled to keep the text inside the literal. Exact per-tag matching happens in
		// the loop below.
		if (filterByTagString != null) sqlQuery.append(" AND A.Tags like '%%%"+filterByTagString.replace("'", "''")+"%%'");
		//activity options for eletive and active date
		sqlQuery.append(" AND (A.EffectiveFromDate is NULL OR date(A.EffectiveFromDate) <= date('now')) AND (A.EffectiveToDate is NULL OR date(A.EffectiveToDate) >= date('now'))");
		sqlQuery.append(" AND ((A.InactiveFromDate is NULL AND A.InactiveToDate is NULL) OR (A.InactiveFromDate is NOT NULL AND date(A.InactiveFromDate) > date('now')) OR (A.InactiveToDate is NOT NULL AND date(A.InactiveToDate) < date('now')))");
		// Day of week and recurring days filter
		sqlQuery.append(" AND (A.RecurringDays_SMTWTFS is NULL OR A.RecurringDays_SMTWTFS=0 OR (A.RecurringDays_SMTWTFS & " +getDOW()+") != 0)");

		sqlQuery.append(" ORDER BY A.tags");		

		DictionaryEntry[][] tagsData = DatabaseHelper.get(sqlQuery.toString() );

		if ( tagsData != null && tagsData.length > 0)
		{
			for (int index = 0 ; index < tagsData.length; index++ )
			{
				// Getting tag from the result set				
				String tags = null ;
				if (tagsData[index][0].value != null )
				{
					tags = tagsData[index][0].value.toString();

					if ( tags != null )
					{
						// Tags are stored comma separated and each part is trimmed before
						// comparing. Rows were picked because they contain the filter tag, but
						// that tag itself is left out, so the result lists the tags that appear
						// alongside it.
						String[] tag = tags.split(",");
						for(int i=0; i<tag.length;i++)
						{
							// Discarding the record by a specific tag
							if (filterByTagString == null ||  !tag[i].trim().equalsIgnoreCase(filterByTagString ) )
							{
								// Selecting only unique tags
								boolean isNew = true;
								String newTag = tag[i].trim();
								// Duplicates are compared case-insensitively, so Vector.contains
								// cannot be used, and the first spelling seen wins. Example: rows
								// "Yoga, Run" then "run,Swim" give Yoga, Run, Swim.
								Iterator<String> iter = dataVector.iterator();
								while(iter.hasNext() )
								{
									if (iter.next().equalsIgnoreCase(newTag))
									{
										isNew=false;
										break;
									}
								}
								if ( isNew ) dataVector.add(newTag);

							}
						}
					}
				}
			}

			return dataVector;
		}

		return dataVector;
	}


	/**
	 * This returns a collection of activity ids based on logic found in this routine
	 * -Active/effective toggling as well as program and tag filters
	 * @param programID - program filter
	 * @param filterByTagString - tag filter
	 * @param filter - additional tag filter applied on top of the tag filter
	 * @param showTodayOnly - used for all/today activity toggling
	 * @param mySelected - my activity filter
	 * @return a Vector of unique Activity ids ( Long )
	 */
	public static Vector<Long> getIDVectorByEffectiveAndActiveDate(long programID
			, String filterByTagString, String filter, boolean showTodayOnly, boolean mySelected)
	{
		// The result is never null. Ids keep the activity date and start time order of the query.
		Vector<Long> dataVector = new Vector<Long>();
		CApplicationData appData = CApplicationData.getInstance();

		StringBuffer sqlQuery = new StringBuffer();
		sqlQuery.append("SELECT A.ActivityID, A.Tags FROM CM_ACTIVITY AS A INNER JOIN CM_PROGRAM_CM_ACTIVITY AS P ON (A.ActivityID=P.ActivityID)");
		sqlQuery.append(" WHERE A.OrganizationID=" + appData.appSettings.getOrganizationID() + " AND P.PROGRAMID="+programID);

		// All activity - In Effective Date & Activate date range
		sqlQuery.append(" AND (A.EffectiveFromDate is NULL OR date(A.EffectiveFromDate) <= date('now'))"
				+ " AND (A.EffectiveToDate is NULL OR date(A.EffectiveToDate) >= date('now'))");
		sqlQuery.append(" AND ((A.InactiveFromDate is NULL AND A.InactiveToDate is NULL)"
				+ " OR (A.InactiveFromDate is NOT NULL AND date(A.InactiveFromDate) > date('now'))"
				+ " OR (A.InactiveToDate is NOT NULL AND date(A.InactiveToDate) < date('now')))");
		// Day of week and recurring days filter
		sqlQuery.append(" AND (A.RecurringDays_SMTWTFS is NULL OR A.RecurringDays_SMTWTFS=0" 
				+ " OR (A.RecurringDays_SMTWTFS & " +getDOW()+") != 0)");

		if (mySelected) 
			sqlQuery.append(" AND A.Selected = 1");
		// With showTodayOnly, activities with no date still pass, along with those dated today.
		if (showTodayOnly)
			sqlQuery.append(" AND (A.ActivityDate is NULL OR ActivityDate = date('now')) ");

		sqlQuery.append(" ORDER BY A.activityDate, A.startTime");	

		DictionaryEntry[][] idsData = DatabaseHelper.get(sqlQuery.toString());
		if ( idsData != null && idsData.length > 0)
		{
			for (int index = 0 ; index < idsData.length; index++ )
			{
				// Getting tag from the result set				
				String tags = null ;
				if (idsData[index][1].value != null )
				{
					tags = idsData[index][1].value.toString();
				}

				// Each filter needs an exact, trimmed, case-insensitive match on one of the row's
				// tags, and a null filter accepts any tag. Example: tags "Yoga, Morning" with
				// filters "yoga" and "MORNING" is kept, but with "yoga" and "Evening" it is
				// dropped.
				if ( tags != null )
				{
					String[] tag = tags.split(",");

					boolean filterByTagStringMatched = false;
					for(int i=0; i<tag.length;i++)
					{
						// Discarding the record by a specific tag
						if (filterByTagString == null ||  tag[i].trim().equalsIgnoreCase(filterByTagString ) )
						{
							filterByTagStringMatched = true;
							break;
						}
					}

					//if no records found having the above tag then continue
					if ( ! filterByTagStringMatched ) continue;

					// Discarding the records which doesn't have selected tag
					boolean filterMatchedInKeywords = false;
					for(int i=0; i<tag.length;i++)
					{
						// Discarding the record by a specific tag
						if (filter == null   ||  tag[i].trim().equalsIgnoreCase(filter ) )
						{
							filterMatchedInKeywords=true;
							break;
						}
					}

					if ( ! filterMatchedInKeywords ) continue;

				}
				else
				{	
					// if tag is not specified then ignore filter
					if (filterByTagString != null || filter != null )
					{
						// Untagged rows are kept only when neither filter is set.
						continue;
					}
				}

				// Finnaly adding the record.
				dataVector.add(new Long(idsData[index][0].value.toString()));

			}

			return dataVector;
		}

		return dataVector;
	}



	/**
	 * Returns an integer representing bits of SMTWTFS (BIT: 1111111)
	 * related to Sunday - Saturday of the current day.
	 * @return
	 */
	public static int getDOW(){
		// Bit 6 is Sunday down to bit 0 Saturday, matching the SMTWTFS column name read left to
		// right. Example: Wednesday gives 1 << 3 = 8, binary 0001000. The largest value, 64, fits
		// in a byte.
		byte dow = 0;
		int iWeekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK );		
		switch (iWeekDay)
		{
		case Calendar.SUNDAY:
			dow = 1 << 6;
			break;
		case Calendar.MONDAY:
			dow = 1 << 5;
			break;
		case Calendar.TUESDAY:
			dow = 1 << 4;
			break;
		case Calendar.WEDNESDAY:
			dow = 1 << 3;
			break;			
		case Calendar.THURSDAY:
			dow = 1 << 2;
			break;			
		case Calendar.FRIDAY:
			dow = 1 << 1;
			break;
		case Calendar.SATURDAY:
			dow = 1 << 0;
			break;			
		}
		return dow;
	}
}
