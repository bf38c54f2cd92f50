package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuideMovie;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * This is the DatabaseParser for GuideMovie data
 */
public class GuideMovieDatabaseParser extends DictionaryParser {
	
	// member variables
	private CGuideMovie guideMovie = new CGuideMovie();
	
	public GuideMovieDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public GuideMovieDatabaseParser(DictionaryEntry[][] datasource, Vector<CGuideMovie> guideMovieVector) {
		super(datasource, guideMovieVector);
	}

	/**
	 * This function is called when the parser is parsing the
	 * value associated with a key of the current entry.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 * @exception NullPointerException
	 */
	@Override
	public void characters (String key, Object obj) throws NullPointerException {
		// The object is rebuilt after endElement has cleared it, and before the null check so a
		// null first value still yields a new object.
		if (guideMovie == null) guideMovie = new CGuideMovie();
		if (obj == null) return;
		parse(key, obj);
	}
	
	/**
	 * This is the function that actually parses out the java objects.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 */
	private void parse(String key, Object obj) {
		// Keys are compared ignoring case, and keys not listed here are ignored.
		if (key.equalsIgnoreCase("GuideID")) {
			guideMovie.guideID = value2Long(obj);
		} else if (key.equalsIgnoreCase("MovieID")) {
			guideMovie.movieID = value2Long(obj);
		} else if (key.equalsIgnoreCase("TargetTitle")) {
			guideMovie.targetTitle = obj.toString();
		} else if (key.equalsIgnoreCase("TargetDescription")) {
			guideMovie.targetDescription = obj.toString();
		}
	}
	
	/**
	 * This function is called when the parser reaches the end of an entry.
	 */
	@Override
	public void endElement() {
		// With no myVector, the entry goes to the shared application list, which is created on
		// first use.
		if (myVector == null) {
			if (CApplicationData.getInstance().m_GuideMovieContentsArray == null) {
				CApplicationData.getInstance().m_GuideMovieContentsArray = new Vector<CGuideMovie>();
			}
			CApplicationData.getInstance().m_GuideMovieContentsArray.addElement(guideMovie);
		} else {
			myVector.addElement(guideMovie);
		}

		// The field is cleared so the stored entry is not modified by the values that follow.
		guideMovie = null;
	}

	/**
	 * Used in the event an exception is thrown.
	 * 
	 * @param e - exception
	 */
	@Override
	public void exception (Exception e)
	{
		// The exception is logged by message only and is not rethrown.
		Log.e(getClass().getName(),"Parse exception:"+e.getMessage());
	}
}
