package com.welvelia.messaging;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.utilities.Tools;

/**
 * Helpers for DNCL skip flags and for XML escaping of outgoing values.
 */
public class MessageSupport {

	/**
	 * Clears every skip flag, so each parse step runs unless a later DNCL list turns it off.
	 */
	public static void resetDNCLElements() {
		CApplicationData appData = CApplicationData.getInstance();

		appData.skipParsingActivities=false;
		appData.skipParsingPhotoGalleryImages=false;
		appData.skipParsingPhotoGallery=false;
		appData.skipParsingSurveys=false;
		appData.skipParsingBanners=false;
		appData.skipParsingGPMenuitemsContent=false;
		appData.skipParsingGPMenuitems=false;
		appData.skipParsingPlayers=false;
		appData.skipParsingArtists=false;
		appData.skipParsingObjectHTMLContent=false;
		appData.skipParsingObjects=false;
		appData.skipParsingTours=false;
		appData.skipParsingLocations=false;
		appData.skipParsingGuideHTMLContent=false;
		appData.skipParsingMovieContent=false;
		appData.skipParsingAudioContent=false;
		appData.skipParsingGuide=false;
		appData.skipParsingTabbars=false;
		appData.skipParsingIntropageHTMLContent=false;
		appData.skipParsingIntropageImages=false;
		appData.skipParsingIntropages=false;
		appData.skipParsingProgramImages=false;
		appData.skipParsingProgramConfig=false;

	}
	
	public static void findXMLsFromDNCL(String[] dnclList){

		CApplicationData appData = CApplicationData.getInstance();
		// The reset comes first, so a code missing from this list cannot keep its flag set from an
		// earlier call.
		resetDNCLElements();
		
		// Codes are matched case-insensitively, and a repeated code only sets the same flag again.
		// For example, {"p_c","G_C"} sets skipParsingProgramConfig plus the movie, audio and guide
		// flags.
		for (int i = 0; i < dnclList.length; i++){		
			
			if (dnclList[i].equalsIgnoreCase("P_C")){			//	Application config data
				appData.skipParsingProgramConfig=true;
			
			} else if (dnclList[i].equalsIgnoreCase("P_I")){			//	Application images
				appData.skipParsingProgramImages=true;
				
			} else if (dnclList[i].equalsIgnoreCase("IPI")){	//	Intropage images
				appData.skipParsingIntropageImages=true;
			
			} else if (dnclList[i].equalsIgnoreCase("PGI")){	//	PhotoGallery images
				appData.skipParsingPhotoGalleryImages=true;
			
			} else if (dnclList[i].equalsIgnoreCase("IPC")){	//	Intropage config data
				appData.skipParsingIntropages=true;

			} else if (dnclList[i].equalsIgnoreCase("IPH")){	//	Intropage HTML content
				appData.skipParsingIntropageHTMLContent=true;

			} else if (dnclList[i].equalsIgnoreCase("G_H")){	//	Guide HTML content
				appData.skipParsingGuideHTMLContent=true;

			} else if (dnclList[i].equalsIgnoreCase("TBC")){	//	Tabbars config content
				appData.skipParsingTabbars=true;

			} else if (dnclList[i].equalsIgnoreCase("G_C")){	//	Guide config content - movies, audio and guide
				// This one code sets three flags.
				appData.skipParsingMovieContent=true;
				appData.skipParsingAudioContent=true;
				appData.skipParsingGuide=true;

			} else if (dnclList[i].equalsIgnoreCase("L_C")){	//	Location config content
				appData.skipParsingLocations=true;

			} else if (dnclList[i].equalsIgnoreCase("T_C")){	//	Tour config content
				appData.skipParsingTours=true;
				
			} else if (dnclList[i].equalsIgnoreCase("O_C")){	//	Object config content
				appData.skipParsingObjects=true;

			} else if (dnclList[i].equalsIgnoreCase("OPH")){	//	Object Page HTML Content
				appData.skipParsingObjectHTMLContent=true;

			} else if (dnclList[i].equalsIgnoreCase("A_C")){	//	Artist config content
				appData.skipParsingArtists=true;
				
			} else if (dnclList[i].equalsIgnoreCase("PLC")){	//	Players
				appData.skipParsingPlayers=true;

			} else if (dnclList[i].equalsIgnoreCase("GPM")){	//	Guide Page Menuitems
				appData.skipParsingGPMenuitems=true;
				
			} else if (dnclList[i].equalsIgnoreCase("GPH")){	//	Guide Page Menuitems HTML content
				appData.skipParsingGPMenuitemsContent=true;
			
			} else if (dnclList[i].equalsIgnoreCase("B_C")){	//	Banners
				appData.skipParsingBanners=true;
			
			} else if (dnclList[i].equalsIgnoreCase("S_C")){	//	Survey config content
				appData.skipParsingSurveys=true;		
			
			} else if (dnclList[i].equalsIgnoreCase("PGC")){	//	PhotoGallery
				appData.skipParsingPhotoGallery=true;

			} else if (dnclList[i].equalsIgnoreCase("ACT")){	//	Activities 
				appData.skipParsingActivities=true;            

			} else {
				// An unrecognised code changes no flag and is only printed.
				Tools.print("XCO: AppConstants: Parse the contents of " + dnclList[i]);
			}
		}

	}

	/*	 * Encodes simple symbols into XML entities
		 * They should be decoded automatically
		 * Don't do this for entire XML transmissions unless you know what you're doing

		&	Ampersand	&amp;

		<	Less Than less than	    &lt;
		>	Greater Than - greater than	&gt;
		“	 Quote - double quote	&quot;
		‘	 Apostrophe - apostrophe	&apos;
	*
	 * @param	source	String to encode into XML
	 * @return	encoded String
	 */
	public static String encodeStringForXML(String source) {
		
		// the ampersand goes first so the entities added afterwards aren't encoded again
		return source.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&apos;").replace("<", "&lt;").replace(">", "&gt;");

	}
	
}
