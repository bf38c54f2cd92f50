/*
 * Reads intro-page data for the current organization and program, both from the local database and
 * from lists held by the CApplicationData singleton, and returns page IDs, ordered page lists and
 * comma-joined ID strings. The static lookups build SQL text and pass it to DatabaseHelper.get,
 * which returns rows as arrays of DictionaryEntry. existsIntroPage reduces such a result to the
 * first column of the first row, or 0. The instance methods read appData.cm_Program_IntroPage,
 * CM_INTROPAGE and m_HTMLContentsArray, so those lists must be loaded before the methods are
 * called. getIMAGEContentIdsForIntroPages unpacks the marker-joined string built by
 * getHTMLAndBIDAndMapIDsForIntroPages, and promo validity is combined with results from
 * LivePollRow and LivePromoRow.
 */
package com.welvelia.dataaccess.db.row;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CHTMLPage;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.business.objects.CProgramIntroPage;
import com.welvelia.dataaccess.db.parsers.IntroPageDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;

import java.util.Vector;

public class IntroPageRow
{
	private static final String TAG = IntroPageRow.class.getSimpleName();
	/**
	 * The singleton is captured when the row object is created and is shared by all of its
	 * instance methods.
	 */
	CApplicationData		appData		= CApplicationData.getInstance();

	/**
	 * Returns the first matching IntroPageID of this type in the current organization, or 0 when
	 * there is none. The query has no ORDER BY, so when several rows match, the database decides
	 * which one comes first.
	 */
	public static long doesIntroPageExist(int introPageType)
	{
		CApplicationData appData = CApplicationData.getInstance();
		return existsIntroPage("select IntroPageID from CM_INTROPAGE where type =" + introPageType + " and OrganizationID =" + appData.appSettings.getOrganizationID());
	}

	/**
	 * When the page exists this returns introPageID itself, and 0 otherwise, so callers can
	 * compare the result with the ID they passed in.
	 */
	public static long doesIntroPageExist(int introPageType, long introPageID)
	{
		CApplicationData appData = CApplicationData.getInstance();
		return existsIntroPage("select IntroPageID from CM_INTROPAGE where type =" + introPageType + " and OrganizationID =" + appData.appSettings.getOrganizationID() + " and introPageID=" + introPageID);
	}

	/**
	 * Only pages of type 8 or 10 match; like the other lookups, this returns the ID or 0.
	 */
	public static long doesPromoExist(long introPageID)
	{
		CApplicationData appData = CApplicationData.getInstance();
		return existsIntroPage("select IntroPageID from CM_INTROPAGE where " + "(type =8 OR type =10) " + "and OrganizationID =" + appData.appSettings.getOrganizationID() + " and introPageID=" + introPageID);
	}

	/**
	 * Returns introPageID only when the page is linked to the program, is not menu-only, falls
	 * inside its effective dates (a NULL bound counts as open) and has an allowed event type;
	 * otherwise it returns 0.
	 */
	public static long doesExistInIntroPageSequence(long introPageID, long programID)
	{

		CApplicationData appData = CApplicationData.getInstance();
		StringBuilder s = new StringBuilder();
		s.append("SELECT IP.intropageid ");
		s.append("FROM CM_INTROPAGE IP INNER JOIN CM_PROGRAM_INTROPAGE PIP on IP.intropageid = PIP.intropageid ");
		s.append("WHERE (IP.EffectiveFromDate is NULL OR date(IP.EffectiveFromDate) <= date('now', 'localtime')) ");
		s.append("AND (IP.EffectiveToDate is NULL OR date(IP.EffectiveToDate) >= date('now', 'localtime')) ");
		s.append("AND PIP.programId=").append(programID).append(" ");
		s.append("AND PIP.introPageID=").append(introPageID).append(" ");
		s.append("AND PIP.MenuItemOnly=0");
		s.append(" AND (IP.eventtype=1 ");
		// The trailing space in this fragment keeps it apart from the next one when both flags are
		// set. With both flags off, the clause is just "(IP.eventtype=1 )".
		s.append(appData.isEventTypeInsideEventOnlyActive?"OR IP.eventType = 2 ":"");
		s.append(appData.isEventTypeOutsideEventOnlyActive?"OR IP.eventType = 3":"");
		s.append(")");
		s.append(" ORDER BY  PIP.targetsequence");
		return existsIntroPage(s.toString());
	}

	/**
	 * 0 doubles as "not found". A value in the first cell that cannot be parsed is ignored, and 0
	 * is returned in that case as well.
	 */
	private static long existsIntroPage(String sql)
	{
		DictionaryEntry dict[][] = null;
		long pageID = 0;
		String pageIDStr = "";

		dict = DatabaseHelper.get(sql);
		if (dict != null && dict.length > 0)
		{
			pageIDStr = dict[0][0].value.toString();
			try
			{
				pageID = Long.parseLong(pageIDStr);
			}
			catch (Exception e)
			{
			}
		}
		return pageID;
	}

	/**
	 * Keeps the order of appData.cm_Program_IntroPage and does not sort. Example: with
	 * includeWelcomePage set and non-menu entries 12 and 7 for the program, the result is
	 * {"-9999","12","7"}. When the list is null the result is null, even if the welcome entry was
	 * requested.
	 */
	public String[] getIntroPageIDInOrder(long programId, boolean includeWelcomePage)
	{
		String[] res = null;
		Vector<String> res_vec = new Vector<String>(1, 1);
		CProgramIntroPage obj = null;

		if (includeWelcomePage)
		{
			res_vec.addElement(Long.toString(-9999L));
		}

		if (appData.cm_Program_IntroPage != null)
		{
			// The index starts at 1, so each read subtracts one.
			for (int i = 1; i <= appData.cm_Program_IntroPage.size(); i++)
			{
				obj = appData.cm_Program_IntroPage.elementAt(i - 1);
				if (obj.programID == programId && !obj.menuItemOnly)
					res_vec.addElement(Long.toString(obj.introPageID));
			}

			res = new String[res_vec.size()];
			res_vec.copyInto(res);
		}

		return res;
	}

	/**
	 * Returns the first record the parser builds, or null when the query finds no row or the
	 * parser yields none.
	 */
	public static CIntroPage getIntroPage(long introPageID)
	{
		DictionaryEntry dbRecs[][] = null;
		CIntroPage page = null;
		Vector<CIntroPage> recs = null;

		dbRecs = DatabaseHelper.get("select * from CM_INTROPAGE " + "where IntroPageID=" + introPageID);
		if (dbRecs != null && dbRecs.length != 0)
		{
			IntroPageDatabaseParser dbParser = new IntroPageDatabaseParser(dbRecs, new Vector<CIntroPage>());
			recs = dbParser.getMyVector();
			int length = recs.size();
			if (length == 0)
			{
				Log.e(TAG, "n news recs != 1, is actually =" + length);
				page = null;
			}
			else
			{
				page = recs.get(0);
			}
		}
		return page;
	}

	/**
	 * The result has the form "html$#BID#$backgrounds$#MID#$maps", and each part is a comma list
	 * of the positive IDs found on the program's pages. Example: a page with HTML 4, background 9
	 * and level-1 and level-3 maps 11 and 13 gives "4$#BID#$9$#MID#$11,13" before each part goes
	 * through FilterImageIds. When CM_INTROPAGE is null, the result is "".
	 */
	public String getHTMLAndBIDAndMapIDsForIntroPages(long programId)
	{
		String returnValue = "";
		String BackgroundImageIDs = "";
		String MapImageIDs = "";
		String[] IntroPageIds = getIntroPageIDInOrder(programId, false);
		String programIntroPageIds = Tools.joinStringArrayWithSeparator(IntroPageIds, ",");
		CIntroPage result = null;
		if (appData.CM_INTROPAGE != null)
		{
			for (int j = 0; j < appData.CM_INTROPAGE.size(); j++)
			{
				result = appData.CM_INTROPAGE.elementAt(j);
				// containsId compares whole entries, so ID 1 does not match the list "12".
				if (containsId(programIntroPageIds, result.introPageID))
				{
					if (result.htmlPageID > 0)
						returnValue += result.htmlPageID + ",";
					if (result.backgroundImageID > 0)
						BackgroundImageIDs += result.backgroundImageID + ",";
					if (result.level1MapImageID > 0)
						MapImageIDs += result.level1MapImageID + ",";
					if (result.level2MapImageID > 0)
						MapImageIDs += result.level2MapImageID + ",";
					if (result.level3MapImageID > 0)
						MapImageIDs += result.level3MapImageID + ",";
					if (result.level4MapImageID > 0)
						MapImageIDs += result.level4MapImageID + ",";
				}
			}

			// The trailing comma is cut from each list before the list is filtered and joined with
			// its marker.
			if (returnValue.endsWith(","))
				returnValue = returnValue.substring(0, returnValue.length() - 1);

			if (BackgroundImageIDs.endsWith(","))
				BackgroundImageIDs = BackgroundImageIDs.substring(0, BackgroundImageIDs.length() - 1);

			if (MapImageIDs.endsWith(","))
				MapImageIDs = MapImageIDs.substring(0, MapImageIDs.length() - 1);
			returnValue = ImageRow.FilterImageIds(returnValue);
			returnValue += "$#BID#$" + ImageRow.FilterImageIds(BackgroundImageIDs);
			returnValue += "$#MID#$" + ImageRow.FilterImageIds(MapImageIDs);

		}
		return returnValue;
	}

	/**
	 * Joins the guide IDs of the program's pages, then the welcomeGuideID of every program in
	 * CM_PROGRAM that is not -1, not only of programId. Duplicate IDs are kept.
	 */
	public String getGuideIdsForIntroPages(long programId)
	{
		String returnValue = "";
		String[] IntroPageIds = getIntroPageIDInOrder(programId, false);
		String programIntroPageIds = Tools.joinStringArrayWithSeparator(IntroPageIds, ",");
		CIntroPage result = null;
		if (appData.CM_INTROPAGE != null)
		{
			for (int j = 0; j < appData.CM_INTROPAGE.size(); j++)
			{
				result = appData.CM_INTROPAGE.elementAt(j);
				if (containsId(programIntroPageIds, result.introPageID) && result.guideID > 0)
				{
					returnValue += result.guideID + ",";
				}
			}
		}
		// This loop runs even when CM_INTROPAGE is null, so the welcome guides are still returned.
		for (int i = 0; i < appData.CM_PROGRAM.size(); i++)
		{
			long tempWGID = appData.CM_PROGRAM.elementAt(i).welcomeGuideID;
			if (tempWGID != -1)
			{
				returnValue += tempWGID + ",";
			}
		}
		if (returnValue.endsWith(","))
			returnValue = returnValue.substring(0, returnValue.length() - 1);
		return returnValue;
	}

	/**
	 * When the caller supplies HtmlPageIds, the background and map IDs stay empty, so
	 * doIncludeOthers adds nothing. Otherwise the HTML, background and map parts are unpacked from
	 * getHTMLAndBIDAndMapIDsForIntroPages.
	 */
	public String getIMAGEContentIdsForIntroPages(long programId, String HtmlPageIds, boolean doIncludeOthers)
	{
		String returnValue = "";
		String HTML_BID_MAPID = "";
		String htmlId = "";
		String BID = "";
		String BID_MAPID_ARR[] = null;
		String MID = "";
		String HTML_BID_MAPID_ARR[] = null;

		if (HtmlPageIds != null && HtmlPageIds != "")
			htmlId = HtmlPageIds;
		else
		{
			HTML_BID_MAPID = getHTMLAndBIDAndMapIDsForIntroPages(programId);
			// Part 0 is the HTML list; part 1 still holds "backgrounds$#MID#$maps" and is split
			// again below.
			HTML_BID_MAPID_ARR = Tools.splitStringWithSeparator(HTML_BID_MAPID, "$#BID#$");
			htmlId = HTML_BID_MAPID_ARR[0];
			if (doIncludeOthers && HTML_BID_MAPID_ARR.length > 1)
			{
				BID_MAPID_ARR = Tools.splitStringWithSeparator(HTML_BID_MAPID_ARR[1], "$#MID#$");
				BID = BID_MAPID_ARR[0];
				if (BID_MAPID_ARR.length > 1)
					MID = BID_MAPID_ARR[1];
			}
		}
		CHTMLPage obj = null;
		for (int i = 0; i < appData.m_HTMLContentsArray.size(); i++)
		{
			obj = appData.m_HTMLContentsArray.elementAt(i);
			// Collects htmlPageImages from each loaded HTML page whose ID is in htmlId and whose
			// value is positive.
			if (containsId(htmlId, obj.htmlPageID) && obj.htmlPageImages > 0)
				returnValue += obj.htmlPageImages + ",";
		}
		if (returnValue.endsWith(","))
			returnValue = returnValue.substring(0, returnValue.length() - 1);
		// Background IDs, then map IDs, are added after a comma. Example: with no HTML images and
		// BID "9", the result is ",9".
		if (doIncludeOthers)
		{
			if (!BID.equals(""))
				returnValue += "," + BID;
			if (!MID.equals(""))
				returnValue += "," + MID;
		}
		return returnValue;
	}

	/**
	 * Each entry has the IntroPageID as key and the Type as value. The first entry is the
	 * welcome-page placeholder, with key -9999 and value "0", and the rest follow targetsequence.
	 * Menu-only pages, type 10 pages, out-of-date pages and disallowed event types are left out.
	 * The query runs through the static get; the db instance is only closed.
	 */
	public Vector<DictionaryEntry> getVectorToSortedIntroPages(long programId)
	{
		DictionaryEntry dict[][] = null;
		DatabaseHelper db = new DatabaseHelper(null);
		Log.e("Program details", "ouside=" + appData.isEventTypeOutsideEventOnlyActive);
		DictionaryEntry d = null;
		Vector<DictionaryEntry> sortedIntroPageIds = new Vector<DictionaryEntry>(1, 1);
		// Add Welcome page by default
		DictionaryEntry welcomePage = new DictionaryEntry();
		welcomePage.key = Long.toString(-9999L);
		welcomePage.value = "0";
		sortedIntroPageIds.addElement(welcomePage);
		StringBuilder s = new StringBuilder();
		s.append("SELECT IP.intropageid,IP.Type, PIP.targetsequence ");
		s.append("FROM CM_INTROPAGE IP INNER JOIN CM_PROGRAM_INTROPAGE PIP on IP.intropageid = PIP.intropageid ");
		s.append("WHERE (IP.EffectiveFromDate is NULL OR date(IP.EffectiveFromDate) <= date('now', 'localtime')) ");
		s.append("AND (IP.EffectiveToDate is NULL OR date(IP.EffectiveToDate) >= date('now', 'localtime')) ");
		s.append("AND PIP.programId=").append(programId).append(" ");
		s.append("AND PIP.MenuItemOnly=0");
		s.append(" AND IP.Type <> ").append(10);
		s.append(" AND (IP.eventtype=1 ");
		s.append(appData.isEventTypeInsideEventOnlyActive?"OR IP.eventType = 2 ":"");
		s.append(appData.isEventTypeOutsideEventOnlyActive?"OR IP.eventType = 3":"");
		s.append(")");
		s.append(" ORDER BY  PIP.targetsequence");

		dict = DatabaseHelper.get(s.toString());

		if (dict != null)
		{
			for (int i = 0; i < dict.length; i++)
			{
				DictionaryEntry[] obj = dict[i];
				d = new DictionaryEntry();

				// Columns are matched by name, ignoring case; when a column is absent, that field
				// of the entry stays unset.
				for (int j = 0; j < obj.length; j++)
				{
					if (obj[j].key.equalsIgnoreCase("IntroPageID"))
						d.key = obj[j].value.toString();
					else if (obj[j].key.equalsIgnoreCase("Type"))
						d.value = obj[j].value.toString();
				}
				sortedIntroPageIds.addElement(d);
			}
		}

		db.close();
		return sortedIntroPageIds;
	}

	/**
	 * Counts the organization's non-menu-only pages for the program. When the user has registered,
	 * types 1 and 2 are not counted. Unlike the ordered lists, this count ignores effective dates
	 * and event types.
	 */
	public static int getNumIntroPages(long organizationID, long programID)
	{
		int numIntroPages = 0;
		DictionaryEntry dict[][] = null;

		new XCOSystemRow();
		boolean registered = XCOSystemRow.hasUserRegistered();

		dict = DatabaseHelper.get("select * from CM_INTROPAGE " + "WHERE OrganizationID =" + organizationID + (registered ? " AND TYPE <>2 AND TYPE <>1 " : " ") + "AND IntroPageID IN " + "(SELECT IntroPageID FROM CM_PROGRAM_INTROPAGE " + "WHERE ProgramID=" + programID + " " + "AND MenuItemOnly = 0)");
		if (dict != null && dict.length > 0)
		{
			numIntroPages = dict.length;
		}
		return numIntroPages;
	}

	/**
	 * Returns promo pages of type 8 or 10 as key = ID, value = type, with type 10 first because of
	 * the descending order. There is no welcome placeholder. Type 8 pages are always kept; type 10
	 * pages are kept only while LivePollRow or LivePromoRow reports a validity of 0 or more.
	 */
	public Vector<DictionaryEntry> getVectorToPromoIntroPages(long programId)
	{
		DictionaryEntry dict[][] = null;
		DatabaseHelper db = new DatabaseHelper(null);
		Log.e("Program details", "ouside=" + appData.isEventTypeOutsideEventOnlyActive);
		DictionaryEntry d = null;
		Vector<DictionaryEntry> sortedIntroPageIds = new Vector<DictionaryEntry>(1, 1);

		StringBuilder s = new StringBuilder();
		s.append("SELECT IP.intropageid,IP.Type, PIP.targetsequence ");
		s.append("FROM CM_INTROPAGE IP INNER JOIN CM_PROGRAM_INTROPAGE PIP on IP.intropageid = PIP.intropageid ");
		s.append("WHERE (IP.EffectiveFromDate is NULL OR date(IP.EffectiveFromDate) <= date('now', 'localtime')) ");
		s.append("AND (IP.EffectiveToDate is NULL OR date(IP.EffectiveToDate) >= date('now', 'localtime')) ");
		s.append("AND PIP.programId=").append(programId).append(" ");
		s.append("AND (IP.type=").append(8).append(" OR IP.type=").append(10).append(")");
		s.append(" AND (IP.eventtype=1 ");
		s.append(appData.isEventTypeInsideEventOnlyActive?"OR IP.eventType = 2 ":"");
		s.append(appData.isEventTypeOutsideEventOnlyActive?"OR IP.eventType = 3":"");
		s.append(")");
		s.append(" ORDER BY  IP.type DESC");

		dict = DatabaseHelper.get(s.toString());

		if (dict != null)
		{
			for (int i = 0; i < dict.length; i++)
			{
				// Columns are read by position: 0 is intropageid and 1 is Type, matching the
				// SELECT order.
				long introPageID = Long.parseLong(dict[i][0].value.toString());
				int type = Integer.parseInt(dict[i][1].value.toString());
				boolean isValid = false;
				if (type == 8)
				{
					isValid = true;
				}
				else if (type == 10)
				{
					// Both helpers use -1 for "no running promo", so a result of 0 still counts as
					// valid.
					boolean liveValid = LivePollRow.numMillisThisPromoIsValid(introPageID) >= 0 || LivePromoRow.numMillisThisPromoIsValid(introPageID) >= 0 ? true : false;
					if (liveValid)
					{
						isValid = true;
					}
				}

				if (isValid)
				{
					d = new DictionaryEntry();
					d.key = Long.toString(introPageID);
					d.value = Integer.toString(type);
					sortedIntroPageIds.addElement(d);
				}
			}
		}

		db.close();
		return sortedIntroPageIds;
	}

	/**
	 * Returns 0 without consulting the live tables when the page is type 8 and is in the program's
	 * active sequence. Otherwise it returns 0 if either the poll time or the promo time is 0, and
	 * the larger of the two if not. Example: poll 5000 and promo 3000 give 5000; poll -1 and promo
	 * 2000 give 2000; both -1 gives -1.
	 */
	public static long numMillisThisPromoIsValid(long introPageID, long programID)
	{
		CIntroPage introPage = getIntroPage(introPageID);
		long numMillisPollValid = 0;
		if (introPage.type != 8 || doesExistInIntroPageSequence(introPageID, programID) != introPageID)
		{
			numMillisPollValid = LivePollRow.numMillisThisPromoIsValid(introPageID);
			if (numMillisPollValid == 0)
			{
				numMillisPollValid = 0;
			}
			else
			{

				long numMillisPromoValid = LivePromoRow.numMillisThisPromoIsValid(introPageID);

				if (numMillisPromoValid == 0)
				{
					numMillisPollValid = 0;
				}
				else
				{

					numMillisPollValid = numMillisPollValid < numMillisPromoValid ? numMillisPromoValid : numMillisPollValid;
					Log.i(TAG, "expires in:" + numMillisPollValid + " ms");
				}

			}
		}
		return numMillisPollValid;
	}

	/**
	 * True when one comma-separated entry of the list equals the given ID.
	 */
	private static boolean containsId(String list, long id)
	{
		String idStr = Long.toString(id);
		// An empty list splits into one empty entry, which never equals an ID's text, so the
		// result is false.
		for (String part : list.split(","))
		{
			if (part.trim().equals(idStr))
				return true;
		}
		return false;
	}

	/**
	 * Searches the current organization and appData.ProgramID, and returns the first matching page
	 * ID, or 0 when there is none or the value cannot be parsed.
	 */
	public static long getFirstIntroPageWithThisType(int theType)
	{
		CApplicationData ad = CApplicationData.getInstance();
		String q = "SELECT I.introPageID FROM CM_INTROPAGE I INNER JOIN CM_PROGRAM_INTROPAGE P ON P.IntroPageID=I.IntroPageID Where I.Type=" + theType + " AND OrganizationID=" + ad.appSettings.getOrganizationID() + " AND P.ProgramID=" + ad.ProgramID;
		DictionaryEntry[][] ids = DatabaseHelper.get(q);
		long id = 0;
		if (ids != null && ids.length >= 1)
		{
			try
			{
				id = Long.parseLong(ids[0][0].value.toString());
			}
			catch (Exception e)
			{
			}
		}
		return id;
	}

}
