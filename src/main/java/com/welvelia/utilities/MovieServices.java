/*
 * Works out how and from where the held movie is played. getVideoURLAndPlaybackType sorts it into
 * native download, optimized download or optimized streaming by its stream URL and which
 * definition values are set, and returns the mode as the Dictionary key with the URL as value.
 * Both optimized paths choose a definition from AppConstants.movieDownloadDefinition. Streaming
 * URLs come from the static buildStreamURL, which uses a fixed host under setting 3 and otherwise
 * fills a server template stored in the database.
 */
package com.welvelia.utilities;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CMovie;
import com.welvelia.common.dictionary.Dictionary;
import com.welvelia.dataaccess.db.table.DatabaseHelper;

public class MovieServices {
	private static final String TAG = MovieServices.class.getSimpleName();
	
	/**
	 * Only needed to reach the connectivity service when the definition setting is 0 or 4.
	 */
	private Activity myActivity = null;
	/**
	 * The optimized download case appends to this movie's streamURL in place, so each such call
	 * extends the stored URL again.
	 */
	private CMovie myMovie = null;
	
	public MovieServices(Activity activity, CMovie movie) {
		myActivity = activity;
		myMovie = movie;
	}
	
	/**
	 * Returns null with no movie; otherwise a Dictionary whose key stays unset when the URL is
	 * null, or is http(s) with only some of the three definitions present.
	 */
	public Dictionary getVideoURLAndPlaybackType(){
		Dictionary returnValue = null;	
		
		if(myMovie != null){
			returnValue = new Dictionary();	
			
			final String[] temp = new String[2];
			final String strFileName = myMovie.fileName;
			
			// Splits the file name at its last dot, e.g. "intro.mov" gives "intro" and "mov"; a
			// name without a dot makes substring throw.
			temp[0] = strFileName.substring(0, strFileName.lastIndexOf("."));
			temp[1] = strFileName.substring(strFileName.lastIndexOf(".") + 1, strFileName.length());
			
			if((myMovie.streamURL != null &&
					(myMovie.streamURL.startsWith("http://") || myMovie.streamURL.startsWith("https://"))) && myMovie.lowDefAvail == null && myMovie.medDefAvail == null && myMovie.highDefAvail == null){ //Native Download Case
				// An http(s) URL with no definitions is returned unchanged for direct download.
				returnValue.key = "NativeDownload";
				returnValue.value = myMovie.streamURL;						
			}else if((myMovie.streamURL != null && (myMovie.streamURL.startsWith("http://") || myMovie.streamURL.startsWith("https://"))) && myMovie.lowDefAvail != null && myMovie.medDefAvail != null && myMovie.highDefAvail != null){ //Optimized Download
				returnValue.key = "OptimizedDownload";
				
				//Progressive download of mov files is served as mp4
				if (temp[1].indexOf("mov") != -1){
					temp[1] = "mp4";
				}
				
				// Settings 0 and 4 check Wi-Fi, but either state picks medium before high;
				// settings 1 and 3 skip the check and make the same choice.
				if(AppConstants.movieDownloadDefinition == 0 || AppConstants.movieDownloadDefinition == 4){
					//Based on current Network Condition.
					ConnectivityManager cd = (ConnectivityManager) myActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo ni = cd.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

					if(cd != null){						
						if(ni!=null && ni.getState()==NetworkInfo.State.CONNECTED){
							if(myMovie.medDefAvail != null)
								myMovie.streamURL  += temp[0] + "_" + myMovie.medDefAvail  + "." + temp[1];
							else
								myMovie.streamURL  += temp[0] + "_" + myMovie.highDefAvail + "." + temp[1];
						}else {
							if(myMovie.medDefAvail != null)
								myMovie.streamURL  += temp[0] + "_" + myMovie.medDefAvail  + "." + temp[1];
							else
								myMovie.streamURL  += temp[0] + "_" + myMovie.highDefAvail + "." + temp[1];
						}
					}					
				}else if(AppConstants.movieDownloadDefinition == 1 || AppConstants.movieDownloadDefinition == 3){
					//Low Def not Available.
					if(myMovie.medDefAvail != null)
						myMovie.streamURL  += temp[0] + "_" + myMovie.medDefAvail  + "." + temp[1];
					else
						myMovie.streamURL  += temp[0] + "_" + myMovie.highDefAvail + "." + temp[1];					
				}else if(AppConstants.movieDownloadDefinition == 2){
					// Setting 2 prefers high, falling back to medium; any other setting appends
					// nothing and returns the URL as stored.
					if(myMovie.highDefAvail != null)
						myMovie.streamURL  += temp[0] + "_" + myMovie.highDefAvail + "." + temp[1];
					else
						myMovie.streamURL  += temp[0] + "_" + myMovie.medDefAvail  + "." + temp[1];
				}
				
				returnValue.value = myMovie.streamURL;
			}else if(myMovie.streamURL != null && (!myMovie.streamURL.startsWith("http://") && !myMovie.streamURL.startsWith("https://"))){ //Optimized stream
				returnValue.key = "OptimizedStreaming";
				
				returnValue.value = buildStreamURL(myMovie.streamURL, myMovie.fileName, getFrequencySuffix(), myMovie.targetDescription);
			}		
		}
		
		if (returnValue != null) {
			Log.i(TAG, "Key:" + returnValue.key + " Value:" + returnValue.value);
		}
		
		return returnValue;
	}
	
	/**
	 * Same definition choice as above, returning only the tag. Settings outside 0 to 4 give "",
	 * which buildStreamURL still appends as "_"; unset chosen and fallback definitions give null,
	 * treated there as no suffix.
	 */
	private String getFrequencySuffix() {
		String extension = "";
		
		if(AppConstants.movieDownloadDefinition == 0 || AppConstants.movieDownloadDefinition == 4){
			//Based on current Network Condition.
			ConnectivityManager cd = (ConnectivityManager) myActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cd.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			if(cd != null){						
				if(ni!=null && ni.getState()==NetworkInfo.State.CONNECTED){
					if(myMovie.medDefAvail != null)
						extension = myMovie.medDefAvail;
					else
						extension = myMovie.highDefAvail;
				}else{
					if(myMovie.medDefAvail != null)
						extension = myMovie.medDefAvail;
					else
						extension = myMovie.highDefAvail;
				}
			}					
		}else if(AppConstants.movieDownloadDefinition == 1 || AppConstants.movieDownloadDefinition == 3){
			//Low Def not Available.
			if(myMovie.medDefAvail != null)
				extension = myMovie.medDefAvail;
			else
				extension = myMovie.highDefAvail;
		}else if(AppConstants.movieDownloadDefinition == 2){
			if(myMovie.highDefAvail != null)
				extension = myMovie.highDefAvail;
			else
				extension = myMovie.medDefAvail;
		}
		
		Log.i(TAG, "EXtension:" + extension);
		
		return extension;
	}
	
	public static String buildStreamURL(String myStreamSnippet, String fileName, String platformTag){
		return buildStreamURL(myStreamSnippet, fileName, null, platformTag);
	}
	
	public static String buildStreamURL(String myStreamSnippet, String fileName, String frequencySuffix, String platformTag) {
		String videoURL 			    = null;
		String extension 			    = null;
		
		final String[] temp = new String[2];
		final String strFileName = fileName;
		
		temp[0] = strFileName.substring(0, strFileName.lastIndexOf("."));
		temp[1] = strFileName.substring(strFileName.lastIndexOf(".") + 1, strFileName.length());
		
		// Setting 3 uses a fixed host: snippet "abc", file "clip.mov" and suffix "800" give
		// host/abc/clip_800.mp4, or host/abc/clip.mov with no suffix.
		if(AppConstants.movieDownloadDefinition == 3){
			videoURL = "http://edgecontent.xcospringboard.com/" + myStreamSnippet + "/" + temp[0];
						
			if (frequencySuffix != null) { // add rate and extension to get final file
				extension = "_" + frequencySuffix + ".mp4";
			} else { // no frequency suffix
				extension = "." + temp[1]; 
			}
			
			videoURL += extension;
		} else {
			// Otherwise the template comes from the MediaOnDemandServerURL column of system row 1;
			// with no row the result is null.
			final DictionaryEntry[][] xcosystem = DatabaseHelper.get("SELECT MediaOnDemandServerURL FROM XCO_SYSTEM WHERE SystemId = 1");
			
			String mediaOnDemandServerURL = null;
			if(xcosystem != null && xcosystem.length > 0) {
				mediaOnDemandServerURL = xcosystem[0][0].value.toString();
			}
									
			if(mediaOnDemandServerURL != null) {
				// Without an %e placeholder the template's own extension, from its last dot, is
				// split off so the suffix lands before it.
				if(mediaOnDemandServerURL.indexOf("%e") == -1) {
					videoURL = mediaOnDemandServerURL.substring(0, mediaOnDemandServerURL.lastIndexOf('.'));
					extension = mediaOnDemandServerURL.substring(mediaOnDemandServerURL.lastIndexOf('.'), mediaOnDemandServerURL.length());
					
					videoURL = Tools.Replace(videoURL, myStreamSnippet, "%p");
					videoURL = Tools.Replace(videoURL, temp[0], "%f");
					
					if (frequencySuffix != null) { // add rate and extension to get final file
						videoURL += "_" + frequencySuffix; 
					}
					
					videoURL += extension;
					
					Log.i(TAG, "VideoURL1:" + videoURL);
				} else {
					videoURL = mediaOnDemandServerURL;
		            videoURL = Tools.Replace(videoURL, myStreamSnippet, "%p");
		            videoURL = Tools.Replace(videoURL, temp[0], "%f");
		            
					// With an %e placeholder the suffix goes on the end of the whole template
					// before %e receives the file's extension.
					if (frequencySuffix != null) { // add rate
						videoURL += "_" + frequencySuffix; 
					}					
					
		            videoURL = Tools.Replace(videoURL, temp[1], "%e");
					
		            Log.i(TAG, "VideoURL2:" + videoURL);
				}
			}else {
				videoURL = null;
			}
		}
	
		return videoURL;
	}
}
