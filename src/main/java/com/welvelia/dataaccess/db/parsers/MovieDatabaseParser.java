/*
 * Turns element name and value callbacks into CMovie records. characters sends each non-null value
 * to parse, which sets the matching field on the current movie. endElement stores that movie
 * either in myVector or, when myVector is null, in m_MovieContentsArray on the CApplicationData
 * singleton. It then clears the reference so the next value starts a new movie.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CMovie;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class MovieDatabaseParser extends DictionaryParser 
{
	/**     Local Object reference   */
	private CMovie cmovie;
	
	
	/**
    *    Constructors...
    */
   public MovieDatabaseParser(DictionaryEntry entries[][]) 
   {
       // The first movie is created here; later ones are created lazily in characters once
       // endElement has cleared the reference.
       super(entries);
       cmovie = new CMovie();
   }

   public MovieDatabaseParser(DictionaryEntry entries[][],
		   Vector<CMovie> aVector) 
   {
       super(entries, aVector);
       cmovie = new CMovie();
   }

   /**
    *    Extracts information from the xml text data
    *    @param sElement String containing the element name extracted from the xml reply.
    *    @param tValue Object XML text data .
    */
   private void parse(String sElement, Object tValue)
   {
	   // Type is read through value2Int and IsMovieDataLocal through value2Boolean, while the
	   // three ...DefAvailable elements and the file and stream fields are stored as raw text;
	   // unmatched names are ignored.
	   if (sElement.equalsIgnoreCase("MovieID"))
		   cmovie.movieID = this.value2Long(tValue);
	   else if (sElement.equalsIgnoreCase("OrganizationID"))
		   cmovie.organizationID = this.value2Long(tValue);
	   else if (sElement.equalsIgnoreCase("TargetTitle"))
		   cmovie.targetTitle = tValue.toString();
	   else if (sElement.equalsIgnoreCase("TargetDescription"))
		   cmovie.targetDescription = tValue.toString();
	   else if (sElement.equalsIgnoreCase("Type"))
		   cmovie.type = this.value2Int(tValue);
	   else if (sElement.equalsIgnoreCase("FileName"))
		   cmovie.fileName = tValue.toString();
	   else if (sElement.equalsIgnoreCase("IsMovieDataLocal"))
		   cmovie.isMovieDataLocal = this.value2Boolean(tValue);
	   else if (sElement.equalsIgnoreCase("LocalMovieData"))
		   cmovie.localMovieData = tValue.toString();
	   else if (sElement.equalsIgnoreCase("StreamURL"))
		   cmovie.streamURL = tValue.toString();
	   else if (sElement.equalsIgnoreCase("LowDefAvailable"))
		   cmovie.lowDefAvail = tValue.toString();
	   else if (sElement.equalsIgnoreCase("MedDefAvailable"))
		   cmovie.medDefAvail = tValue.toString();
	   else if (sElement.equalsIgnoreCase("HighDefAvailable"))
		   cmovie.highDefAvail = tValue.toString();
       
   }// End parse

   @Override
   public void characters(String element, Object value) throws NullPointerException
   {
       // This is needed after each endElement, which leaves cmovie null.
       if (cmovie == null)
           cmovie = new CMovie();
       
       if (value != null)
           parse(element, value);
   }

   /**
    *    Overrides method defined Dictionary Parser Class. It tells what is to be done when the 
    *    end of an element in the xml reply is reached
    */
   public void endElement()
   {
       // A missing vector sends results to the application-wide movie list, which is created on
       // first use and then added to on each later call.
       if (myVector == null) {
           if (CApplicationData.getInstance().m_MovieContentsArray == null)
               CApplicationData.getInstance().m_MovieContentsArray =
                       new Vector<CMovie>();

           CApplicationData.getInstance().m_MovieContentsArray.addElement(cmovie);
       } else {
           myVector.addElement(cmovie);
       }
       
	   // Without this reset, the next movie's values would be written into the object already
	   // stored in the list.
	   cmovie = null;
   }

	@Override
	public void exception(Exception e)
	{
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
