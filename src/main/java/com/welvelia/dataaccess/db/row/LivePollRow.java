/*
 * Reads and updates live-poll rows in CT_LivePoll. It looks polls up by ID, records either an
 * enumerated or a free-text answer together with a timestamp, inserts cancelled placeholder rows,
 * and works out how long a poll's winners promo page stays valid. Queries go through
 * DatabaseHelper's static methods, and LivePollDatabaseParser turns the rows into CLivePoll
 * objects. IntroPageRow calls numMillisThisPromoIsValid when it decides whether a promo page is
 * still shown.
 */
package com.welvelia.dataaccess.db.row;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.dataaccess.db.parsers.LivePollDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.LivePollTable;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class LivePollRow
{
   private static final String TAG = LivePollRow.class.getSimpleName();
   private CApplicationData    appData  = CApplicationData.getInstance();

   /**
    * If reading the settings throws, organizationID stays 0, and the lookup is not restricted to
    * an organization.
    */
   public static CLivePoll getLivePoll(long livePollID)
   {
      long organizationID               = 0;
      
      try 
      {
         organizationID = CApplicationData.getInstance().appSettings.getOrganizationIDAsLong();
      } 
      catch (Exception e) {}
      
      return getLivePoll(livePollID, organizationID);
   }
   
   /**
    * An organizationID of 0 leaves out the organization condition. Returns the first parsed poll,
    * or null.
    */
   public static CLivePoll getLivePoll(long livePollID, long organizationID)
   {
      DictionaryEntry dbRecs[][] = null;
      CLivePoll poll             = null;
      String orgCondition        = "";
      Vector<CLivePoll> recs     = null;

      if (organizationID != 0)
      {
         orgCondition          = " AND OrganizationID=" + organizationID;
      }
      
      dbRecs = DatabaseHelper.get("select * from CT_LivePoll where livePollID=" + livePollID + orgCondition);
      if (dbRecs != null && dbRecs.length != 0)
      {
         LivePollDatabaseParser dbParser = new LivePollDatabaseParser(dbRecs, new Vector<CLivePoll>());
         recs = dbParser.getMyVector();
         int length = recs.size();
         if (length == 0)
         {
            Log.e(TAG, "n poll recs != 1, is actually =" + length);
            poll = null;
         }
         else
         {
            poll = recs.get(0);
         }
      }
      return poll;
   }
   
   /**
    * The timestamp is wrapped in double quotes so the SQL text treats it as a string. Unlike the
    * lookup, both the poll ID and the organization must match.
    */
   public static void updateLivePollWithResponseEnumAnswerID(long livePollID, long organizationID, long responseEnumAnswerID)
   {
      String datestring = AppConstants.getTimeStamp();
      datestring = "\"" + datestring + "\"";
      DatabaseHelper.insertIntoTable("update CT_LivePoll set ResponseEnumAnswerID="+responseEnumAnswerID +", AnsweredDateTime="+datestring+ " where livePollID="+livePollID + " and organizationID="+organizationID);
   }
   public static void updateLivePollWithOpenTextAnswer(long livePollID, long organizationID, String openTextAnswer)
   {
      String datestring = AppConstants.getTimeStamp();
      datestring = "\"" + datestring + "\"";
      // sqlEscapeString wraps the answer in single quotes and doubles any quotes inside it, so the
      // answer is stored as one SQL string literal.
      String openTextAnswerEsc = DatabaseUtils.sqlEscapeString(openTextAnswer);
      DatabaseHelper.insertIntoTable("update CT_LivePoll set ResponseOpenText="+openTextAnswerEsc +", AnsweredDateTime="+datestring+ " where livePollID="+livePollID + " and organizationID="+organizationID);
   }

   /**
    * Besides the "Cancelled" title, the placeholder is given STATE_CANCEL before it is merged
    * through LivePollTable.
    */
   public static void insertCancelledRow(long livePollID, long organizationID, Context myContext)
   {
      CLivePoll row        = new CLivePoll();
      row.livePollID       = livePollID;
      row.organizationID   = organizationID;
      row.state            = CLivePoll.STATE_CANCEL;
      row.targetTitle      = "Cancelled";
      LivePollTable table  = new LivePollTable(myContext);
      table.mergeRow(row);

   }

   /**
    * Returns -1 when no poll matches, and 0 when a matching poll has a NumSecsPromoValid of 0.
    * Otherwise it returns the largest positive sum of the poll's seconds in milliseconds and the
    * offset from liveDateTime to now. Example: 60 s gives 60000, and an offset of -20000 leaves
    * 40000, which replaces -1. Polls without a liveDateTime are skipped.
    */
   public static long numMillisThisPromoIsValid(long introPageID)
   {
      DictionaryEntry dbRecs[][] = null;
      dbRecs = DatabaseHelper.get("SELECT * FROM CT_LIVEPOLL WHERE State=2 AND OrganizationID="+CApplicationData.getInstance().appSettings.getOrganizationID() + " AND WinnersPromoIntroPageID="+introPageID + " ORDER BY NumSecsPromoValid DESC");
      LivePollDatabaseParser dbParser = new LivePollDatabaseParser(dbRecs, new Vector<CLivePoll>());
      Vector<CLivePoll> recs           = dbParser.getMyVector();
      long expiresIn                   = -1;
      for(int i=0 ; i<recs.size(); i ++)
      {
         CLivePoll livePoll            = recs.elementAt(i);
         // A zero-second poll sets the result to 0 and ends the loop, even if earlier polls gave a
         // positive time. Because rows are sorted by seconds in descending order, such polls come
         // last.
         if(livePoll.numSecsPromoValid==0)
         {
            expiresIn= 0;
            break;
         }
         long temp                     = 1000L * livePoll.numSecsPromoValid;

         if(livePoll.liveDateTime!=null)
         {
            temp                       += SQLDateTimeSupport.getDiffBetweenNowAndSQLStringInMillis(livePoll.liveDateTime);
            if(temp>0)
            {
               if(temp>expiresIn)
               {
                  expiresIn            = temp;
                  Log.i(TAG, "Promo:"+ introPageID + " Valid for:"+temp + "ms for LivePollID:"+livePoll.livePollID);
               }
            }
         }
      }
      return expiresIn;
   }
}
