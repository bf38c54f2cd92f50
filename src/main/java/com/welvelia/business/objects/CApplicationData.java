/*
 * Keeps the app's shared runtime state in one lazily created instance: parse-progress and skip
 * flags, settings, loaded content vectors, survey and seat values, event state and a position.
 * Program lookups take two routes. Plain linear searches run over CM_PROGRAM. Database lookups
 * fetch today's effective CM_PROGRAM rows for the organization in appSettings, pass them to
 * ProgramDatabaseParser and then search mProgramVector. Other methods join content ids from
 * guides, program image fields or menu-item rows into comma lists, and downloadContentServices
 * sends a content request URL through a SAX parser with a ParseContent handler. appSettings has to
 * be set before any database lookup runs.
 */
package com.welvelia.business.objects;

import android.content.Context;

import com.welvelia.dataaccess.db.parsers.ProgramDatabaseParser;
import com.welvelia.dataaccess.db.row.ImageRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.xmlparsers.ParseContent;
import com.welvelia.utilities.ApplicationPListSettings;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class CApplicationData {
	
	/**
	 * Read by getProgramByProgramID and getProgramConfigDetailsForProgramId for the organization
	 * id, so it must be non-null before either runs or a NullPointerException follows.
	 */
	public ApplicationPListSettings appSettings;
	/**
	 * Created on the first getInstance call and then reused; with the private constructor below,
	 * getInstance is the only way callers obtain an instance.
	 */
	private static CApplicationData _instance;	
	/**
	 * These tour-start values are static and are read and written through the class, apart from
	 * the singleton's own fields.
	 */
	public static boolean beginTour = false;
	public static long beginTourForID = 0;
	public static String beginTourPreviousPage = "";
	public static String beginTourTitle = "";
	public static String beginTourSubtitle = "";
	
	private long surveyresponseId;
	public static boolean isSurvey = true;
	public static boolean isTabBarVisible = false;
	public static boolean isShownActivitiesFirstTime = false;
	
	private CApplicationData(){	}
	
	/**
	 * No method in this class reads or writes the parse-completion flags below or the skip flags
	 * further down; the ones without an initializer start as false by Java default.
	 */
	public boolean isParsingTabbarsDone = false;
	public boolean isParsingProgramConfigDone; 
	public boolean isParsingToursDone;
	public boolean isParsingIMAGEContentsDone;
	
	public boolean isParsingMOVIEContentsDone;
	public boolean isParsingAUDIOContentsDone;
	 
	public boolean isParsingHTMLContentsDone;
	 
	public boolean isParsingGUIDEContentsDone;
	 
	public boolean isParsingLocationDone;
	 
	public boolean isParsingSurveyDone;
	public boolean isParsingIntroPageDone;
	 
	public boolean isParsingGPMenuItemsDone;
	 
	public boolean isParsingActivitiesDone;
	
	public boolean isParsingNotificationDone;
	public boolean isParsingPhotoGalleryDone;
	public boolean isParsingObjectsDone;
	public boolean isParsingPlayerDone;
	public boolean isParsingArtistsDone;
	public boolean isParsingBannerDone;
	
	
	
	public boolean isAppSettingsParsed = false;
	public boolean isDatabaseCleared = false;
	
	public boolean isOrganizationDataExists = false;
	
	public boolean doNotShowWelcomePageSkipIntroductionPopupWindow = false;
	public boolean showEulaOnStartUp = false;
	public boolean hasEula = false;
	public boolean playWelcomeAudioOnStartUp = false;
	public boolean hasWelcomeAudio = false;
	
	public boolean isParsingProgramImagesDone=false;
	public boolean isParsingIntropageImagesDone=false;
	public boolean isParsingPhotoGalleryImagesDone=false;
	
	public boolean isParsingIntropageHTMLDone=false;
	public boolean isParsingGuideHTMLDone=false;
	public boolean parsingintropages=false;

	public boolean isResponseStatus = false;
	public String responseStatusCode = "";
	public String responseStatusErrorMessage; 
	
	public boolean skipParsingIntropages = false;
	public boolean skipParsingGuide = false;
	public boolean skipParsingArtists = false;
	public boolean skipParsingBanners = false;
	public boolean skipParsingAudioContent = false;
	public boolean skipParsingMovieContent = false;
	public boolean skipParsingObjects = false;
	public boolean skipParsingObjectHTMLContent = false;
	public boolean skipParsingLocations = false;
	public boolean skipParsingPhotoGallery = false;
	public boolean skipParsingPlayers = false;
	public boolean skipParsingGPMenuitems = false;
	public boolean skipParsingGPMenuitemsContent = false;
	
	public boolean skipParsingSurveys = false;
	public boolean skipParsingTabbars = false;;
	public boolean skipParsingProgramConfig = false;
	public boolean skipParsingTours = false;
	public boolean skipParsingProgramImages = false;
	public boolean skipParsingIntropageImages = false;
	public boolean skipParsingPhotoGalleryImages = false;
	public boolean skipParsingArtistImages = false;
	public boolean skipParsingObjectImages = false;
	public boolean skipParsingIntropageHTMLContent = false;
	public boolean skipParsingGuideHTMLContent = false;
	
	public boolean skipParsingActivities = false;
	
	public int eventState = 0;
 
	public boolean isEventTypeInsideEventOnlyActive = false;
	public boolean isEventTypeOutsideEventOnlyActive = false;
	
	 
	/**
	 * The only program vector created up front; the title and image-id lookups search it, while
	 * getProgramByProgramID and getProgramConfigDetailsForProgramId search mProgramVector instead.
	 */
	public Vector<CProgram> CM_PROGRAM = new Vector<CProgram>();
	public Vector<CProgramIntroPage> cm_Program_IntroPage;
	 
	public Vector<CProgramPlayer> cm_Program_cmTeam_Players;
	public Vector<CProgramNewsMenu> cm_Program_NewsMenu;
	public Vector<CProgramBanner> cm_Program_cm_Banner;

	public Vector<CProgramTour> cm_Program_cmmza_tour;
	public Vector<CProgramObject> cm_Program_cmmza_object;
	public Vector<CProgramActivity> cm_Program_cm_Activity;

	public Vector<CBanner> cm_Banners;
	public Vector<CBanner> m_Banner;
	
	public Vector<CProgramScoresMenu> cmTeam_Program_ScoresMenu;
	public Vector<CLivePoll> ct_LivePolls;
	public Vector<CLiveNews> ct_LiveNews;
	public Vector<CLivePromo> ct_LivePromos;
	public Vector<CLivePollEnumAnswer> ct_LivePollEnumAnswers;
	public Vector<CProgramMoreMenu> cm_Program_MoreMenu;
	public Vector<CProgramSearchMenu> cm_Program_SearchMenu;
	public Vector<CProgramTeamMenu> cm_Program_TeamMenu;
	public Vector<CProgramTourMenu> cm_Program_TourMenu;
	public Vector<CSurvey> cm_Survey;
	public Vector<CSurveyPage> cm_SurveyPage;
	public Vector<CSurveyEnumAnswer> cm_SurveyEnumAnswers;
	public Vector<CSurveyQuestion> cm_SurveyQuestions;
	public String SurveyEnumAnswer;
	public Vector Survey_Answer;
	public boolean isSurveyCompleted = false;
	public boolean isSurveyVisited = false;
	public boolean isApplicationLaunched = false;
	public  boolean isBackButtonTextBack = false;
	public static String EmailPath;
	public boolean isChoosePhotoSelected;
	
	public int programRefreshIndex = 0;
	  
	/**
	 * Starts null; getProgramByProgramID parses rows only while it is still null, whereas
	 * getProgramConfigDetailsForProgramId empties it and parses again on every call that gets
	 * rows.
	 */
	public Vector<CProgram> mProgramVector;
	public Vector<CIntroPage> m_IntroPages;
	public Vector<CIntroPage> CM_INTROPAGE;
	public Vector<CNotification> notificationQueue;
	public Vector m_GPMenuListData;
	public Vector<CTwitterUserDetails> tweetuserdetailsVector;
	
	public Vector<CTour> mCmmza_Tour;
	public Vector<CTourMenuItem> mCmmza_TourMenuItem;
	public Vector<CGuide> mGuideData;
	public Vector<CActivity> mActivity;
	public Vector<CObject> mObjects;
	
	public int ResultCustV4;
	public String ResultCustV1 = "";
	public String ResultCustV2 = "";
	public String ResultCustV3 = "";
	public Vector<CPlayer> m_Player;
	public Vector<CArtist> mArtist;
	public Vector<CLocation> m_Locations;
	public Vector<CSurvey> m_Survey;
	public Vector<CSurveyPage> m_SurveyPage;
	public Vector<CSurveyQuestion>  m_SurveyQuestion;
	public Vector<CSurveyEnumAnswer> m_SurveyEnumAnswer;
	/**
	 * getProgramId reports -1 while this is 0 or negative.
	 */
	public long ProgramID = 0;
	public boolean isParentPresent = false;
	public boolean blnParentProgramExists;
	public boolean multipleProgramsPresent = false;
	public long parentProgramID = 0;
	public String universalProgramShortName=null;
	
	public long  livePollID=0;
	
	
	public Vector<CPhotoGalleryImage> m_PGImage;
	public Vector<CImage> m_ImageContentsArray;
	public Vector<CAudio> m_AudioContentsArray;
	public Vector<CMovie> m_MovieContentsArray;
	public Vector<CGuideAudio> m_GuideAudioContentsArray;
	public Vector<CGuideMovie> m_GuideMovieContentsArray;
	public Vector<CHTMLPage> m_HTMLContentsArray;
	
	public Vector<CTab> mTabVector;
	
	public Vector<CGPMenuItem> m_CGPMenuitem;
	public Vector<CGuide> m_Guide;
	public CMap m_map_data;
	/**
	 * Holds the last program matched by getProgramConfigDetailsForProgramId; a call that finds no
	 * match returns whatever it held before.
	 */
	public CProgram ProgramConfigDetails;
	
	public HashMap refreshedPRNs_Map = null;
	public HashMap previousPRNs_Map = null;
	public boolean isProgramIdExistsInSettings = false;	
	public Vector vAnswerResult = new Vector();
	
	
	public long getSurveyresponseId() {
		return surveyresponseId;
	}
	public void setSurveyresponseId(long surveyresponseId) {
		this.surveyresponseId = surveyresponseId;
	}
	

	/**
	 * Creates the instance on the first call and returns that same object afterwards, so every
	 * caller shares its public fields and vectors.
	 */
	public static CApplicationData getInstance(){
		if(_instance == null)
			_instance = new CApplicationData();
		return _instance;
	}
	
	/*call downloadContentServices to download the content data according to the type of request */
	
	public void downloadContentServices(int contentType, String contentIDs, Context context){
		 
			// The request comes from URL.getInstance() for the given type and comma-joined ids and
			// is parsed with a new ParseContent built on the context. Each exception type and
			// FactoryConfigurationError is caught and only printed, so the method returns normally
			// and the caller gets no sign of failure.
			XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
			try {			
				 parser.parse(URL.getInstance().getContentRequestWithContentType(contentType, contentIDs), new ParseContent(context), context);		
				
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
				 
			} catch (SAXException e) {
				e.printStackTrace();
				 
			} catch (FactoryConfigurationError e) {		
				e.printStackTrace();
			
			} catch (IOException e) {	
				 e.printStackTrace();
				
			} catch (Exception e) {	
				e.printStackTrace();				
			}  
		 
	}  
	
		/**
		 * Linear search of CM_PROGRAM by programID; the first match ends the loop, and null
		 * means no program has that id.
		 */
		public String getProgramTitleWithProgramId(long ProgramID) {
			CProgram result = null;
			for(int i=0;i<CM_PROGRAM.size();i++){
				result = CM_PROGRAM.elementAt(i);
				if(result.programID == ProgramID)									
					return result.targetProgramTitle;
			} 
			return null;	
		}
		
		
		/**
		 * Same linear search as the title lookup, over CM_PROGRAM; 0 is returned both for a
		 * missing program and for one whose customBackgroundImageID is 0.
		 */
		public long getCustomBackgroundImageIdWithProgramId(long ProgramID) {
			CProgram result = null;
			for(int i=0;i<CM_PROGRAM.size();i++){
				result = CM_PROGRAM.elementAt(i);
				if(result.programID == ProgramID)									
					return result.customBackgroundImageID;
			} 
			return 0;	
		}
		/**
		 * Searches CM_PROGRAM the same way for welcomeImageID, with 0 standing for no match.
		 */
		public long getWelcomePageImageIdWithProgramId(long ProgramID) {
			CProgram result = null;
			for(int i=0;i<CM_PROGRAM.size();i++){
				result = CM_PROGRAM.elementAt(i);
				if(result.programID == ProgramID)									
					return result.welcomeImageID;
			} 
			return 0;	
		}
		/**
		 * Loads the programs that are effective today for the configured organization. The rows go
		 * to ProgramDatabaseParser only while mProgramVector is still null, so a vector that is
		 * already loaded is reused as it is. Returns null when no loaded program has the id.
		 */
		public CProgram getProgramByProgramID(long ProgramID) {
			CProgram result = null;			
			 
		// The date checks compare against the device's local date, and a NULL EffectiveFromDate or
		// EffectiveToDate counts as open-ended, so a program with neither date is always included.
		// This query runs on every call, even when mProgramVector is already loaded.
		DictionaryEntry[][] vprogram = DatabaseHelper.get("select * from CM_PROGRAM WHERE (EffectiveFromDate is NULL OR date(EffectiveFromDate) <= date('now', 'localtime')) AND (EffectiveToDate is NULL OR date(EffectiveToDate) >= date('now', 'localtime')) AND OrganizationID="+ getInstance().appSettings.getOrganizationID());
			if (vprogram != null && getInstance().mProgramVector==null) {
				new ProgramDatabaseParser(vprogram);
			} 
			for(int i=0;mProgramVector!=null && i<mProgramVector.size();i++){
				result = mProgramVector.elementAt(i);
				if(result.programID == ProgramID)									
					return result;
			} 
			return null;			
		}
		
			
		/**
		 * Joins the program's positive image ids into a comma list and skips fields that are 0 or
		 * negative. Example: welcome 12, background 0, splash 30 gives "12,30" before
		 * ImageRow.FilterImageIds is applied. A program that is not loaded gives "".
		 */
		public String getWelcomeAndBackgroundImageIdsForProgramId(long ProgramID) {
			String returnValue = "";
			// Goes through getProgramByProgramID, so this also queries the database each time.
			CProgram program = this.getProgramByProgramID(ProgramID);
			if(program == null)
				return returnValue;
			if(program.welcomeImageID > 0)
				returnValue = returnValue + program.welcomeImageID + ",";
			if(program.customBackgroundImageID > 0)
				returnValue = returnValue + program.customBackgroundImageID + ",";
			if(program.customTitleBackgroundImageID > 0)
				returnValue = returnValue + program.customTitleBackgroundImageID + ",";
			if(program.watermarkImageID > 0)
				returnValue = returnValue + program.watermarkImageID + ",";
			if(program.guideBackgroundImageID > 0)
				returnValue = returnValue + program.guideBackgroundImageID + ",";
			if(program.splashImageID > 0)
				returnValue = returnValue + program.splashImageID + ",";
			// Strips the single trailing comma left by the last appended id; with no positive ids
			// the string stays empty.
			if(returnValue.endsWith(","))
				returnValue = returnValue.substring(0,returnValue.length()-1);
			returnValue = ImageRow.FilterImageIds(returnValue);
			return returnValue;
		}
		
		
		/**
		 * The first call seeds four empty strings. Each call replaces the value at index, so the
		 * vector keeps its four places. Example: setting "A" at 1 after seeding gives
		 * ["", "A", "", ""]. An index of 4 or more throws ArrayIndexOutOfBoundsException.
		 */
		public void setGetSeatValues(String getSeatVals, int index)
	{
		if(tempGetSeatInfo == null){
			tempGetSeatInfo = new Vector();
			for(int i=0; i<4; i++)
				tempGetSeatInfo.addElement("");
		}
		tempGetSeatInfo.setElementAt(getSeatVals, index);
	}
		/**
		 * Public and null until the first setGetSeatValues call seeds it.
		 */
		public Vector tempGetSeatInfo;
	/**
	 * Returns the field itself, so elements the caller changes are changed here too; it is null
	 * before any setGetSeatValues call.
	 */
	public Vector getGetSeatValues()
	{
		if(tempGetSeatInfo != null)
			return tempGetSeatInfo ;
		return null;
	}
	
	
	
	
	/**
	 * Gets the guide content ids.
	 *@param programId the program id
	 * @return the guide content ids
	 */
	public String getGuideContentIdsWithProgramId(long programId) {
		int i;
     String returnValue ="";
		String audioIds ="";
		String videoIds ="";
		String htmlIds ="";
		String imageIds ="";
		
		
		// With mGuideData null the method returns the empty string, without any markers.
		if(mGuideData!=null){
	
				for( i=0;i<mGuideData.size();i++){
					CGuide obj=	mGuideData.elementAt(i);
					Vector<CGuideAudio> a_vec=obj.audioList;
					Vector<CGuideMovie> v_vec=obj.movieList;
					long id=obj.htmlPageID;
				// Audio and movie ids are appended for every guide without checking for repeats,
				// so an id used by two guides appears twice; only ids above 0 are kept.
				if(a_vec!=null){
					
					for(int j=0;j<a_vec.size();j++){
						CGuideAudio aobj=a_vec.elementAt(j);
						if(aobj.audioID > 0 ) 
							audioIds =audioIds+(aobj.audioID + ",");
					}
				}
					if(v_vec!=null){
						
					for(int j=0;j<v_vec.size();j++){
						CGuideMovie vobj=v_vec.elementAt(j);
						if(vobj.movieID > 0)
							videoIds =videoIds+(vobj.movieID + ",");
					}
					}
				// HTML page ids are deduplicated by wrapping both sides in commas: with htmlIds
				// "5,7," the text ",5,7," contains ",7," so a second 7 is skipped, and a 57 would
				// not be mistaken for 5 or 7.
				if(id > 0)
				if(!(","+htmlIds).contains(","+id+","))
					htmlIds = htmlIds  + (id + ",");
				}
				
				if(imageIds.endsWith(","))
					imageIds = imageIds.substring(0, imageIds.length() - 1);
				if(htmlIds.endsWith(","))
					htmlIds = htmlIds.substring(0, htmlIds.length() - 1);
				if(audioIds.endsWith(","))
					audioIds = audioIds.substring(0, audioIds.length() - 1);
				if(videoIds.endsWith(","))
					videoIds = videoIds.substring(0, videoIds.length() - 1);
				
				
				// Result layout is html ids, then $#GIID#$ and the filtered image list, then
				// $#GAID#$ with audio ids and $#GVID#$ with movie ids. Example: one guide with
				// HTML page 5, audio 2 and 3 and no movies gives "5$#GIID#$" plus the filter's
				// result, then "$#GAID#$2,3$#GVID#$".
				returnValue = returnValue + htmlIds;
				returnValue = returnValue + "$#GIID#$" + ImageRow.FilterImageIds(imageIds);
				returnValue = returnValue +"$#GAID#$"+audioIds;
				returnValue = returnValue +"$#GVID#$"+videoIds;
		}
		
		
		return returnValue;
	}


	
	/**
	 * Selects the ImageID column of CM_HTMLPAGE rows for the listed page ids and appends each
	 * positive value to the input string; a null result returns the input unchanged.
	 */
	private String FilterHTMLIds(String HTMLPageIDs)
	{
		DictionaryEntry[][] arrHTMLPageIDs = DatabaseHelper.get("SELECT ImageID FROM CM_HTMLPAGE WHERE HTMLPageID in (" + HTMLPageIDs + ") ORDER BY HTMLPageID");
		String strReturnValue = HTMLPageIDs;
		if(arrHTMLPageIDs == null)
			return strReturnValue;
		for(int i=0; i<arrHTMLPageIDs.length; i++){
			long htmlPageID = Long.parseLong(arrHTMLPageIDs[i][0].value.toString());
			if(htmlPageID > 0)
				strReturnValue = strReturnValue + htmlPageID +",";
		}
		if(strReturnValue.endsWith(","))
			strReturnValue = strReturnValue.substring(0, strReturnValue.length() - 1);
		
		return strReturnValue;
	}
	
	
	public String getGPMenuItemContentIdsWithOrganizationId(String organizationId) {
		String returnValue = "";
		String htmlIds = "";
		// The query already drops NULL and 0 page ids and repeats, and organizationId is placed
		// into the SQL text as given. Example: rows 4 and 9 give "4,9"; no rows gives "".
		DictionaryEntry[][] arrGPmenuItems = DatabaseHelper.get("SELECT DISTINCT htmlPageID FROM CM_GPMENUITEM WHERE OrganizationID="+organizationId+" and HTMLPageID IS NOT NULL and HTMLPageID <> 0");
		if(arrGPmenuItems!=null){
			for( int i=0;i<arrGPmenuItems.length;i++){
				// Long.parseLong throws NumberFormatException for a value that is not a whole
				// number, and nothing here catches it.
				long hid=Long.parseLong(arrGPmenuItems[i][0].value.toString());
				if(hid > 0)
					htmlIds = htmlIds  + (hid + ",");
			}
			
			returnValue = returnValue +  htmlIds;
		}
		if(returnValue.endsWith(","))
			returnValue = returnValue.substring(0, returnValue.length() -1);
		return returnValue;
	}
	
	public CProgram getProgramConfigDetailsForProgramId(long programId) {
		int i;
		 
		 // Same organization and effective-date filter as getProgramByProgramID.
		 DictionaryEntry[][] vprogram = DatabaseHelper.get("select * from CM_PROGRAM WHERE (EffectiveFromDate is NULL OR date(EffectiveFromDate) <= date('now', 'localtime')) AND (EffectiveToDate is NULL OR date(EffectiveToDate) >= date('now', 'localtime')) AND OrganizationID="+ getInstance().appSettings.getOrganizationID());
			if (vprogram != null) {
				// Loaded programs are emptied before the rows are parsed again, unlike
				// getProgramByProgramID, which leaves an already loaded vector alone.
				if (getInstance().mProgramVector != null) {
					mProgramVector.removeAllElements();
				}
				
				new ProgramDatabaseParser(vprogram);
			} 
		if(mProgramVector!=null){
		 for(i=0;i<mProgramVector.size();i++){
			
			 CProgram cp=mProgramVector.elementAt(i);
			 // The first match is stored in ProgramConfigDetails and ends the search.
			 if(cp.programID==programId){
				 ProgramConfigDetails=cp;
				 
				 break;
			 }
			
			
		}
		return ProgramConfigDetails;
	}else{
		// With mProgramVector still null, the program is fetched by ProgramID alone, without the
		// organization or date filters. If that finds rows, they are parsed and the method calls
		// itself to search again; otherwise it returns null.
		DictionaryEntry[][] v=
				DatabaseHelper.get("select * from CM_PROGRAM where ProgramID="+programId);
		if(v!=null&&v.length!=0)
			{new ProgramDatabaseParser(v);
			
		return getProgramConfigDetailsForProgramId(programId);
		
	
	}
	return null;
	}
	

		}

	public long getProgramId(){
		
		// Only a positive ProgramID is returned; 0 or below is logged and turned into -1, so
		// callers never see 0 here.
		if(ProgramID>0){
		
		return ProgramID;
		}else{
	Tools.print("###########PROGRAM ID IS NULL ###########");
		return -1;
		}
	
		}

	public int getEventState() {
		return eventState;
	}
	public void setEventState(int state) {
		eventState=state;
	}
	/**
	 * Latitude and longitude are only stored and returned through their accessors; both start at
	 * 0.
	 */
	private double latitude;
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	private double longitude;
	
	public int targetColorScheme;
	public int textColor;

}
