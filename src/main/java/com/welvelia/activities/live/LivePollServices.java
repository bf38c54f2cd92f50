/*
 * Fetches a live poll's configuration and posts a user's poll answer, sharing results through the
 * CApplicationData singleton. Refreshing builds a request for the poll id and state and feeds it
 * through an Android SAX parser with a ParseLivePolls handler. Posting formats the answer as XML,
 * wraps it in a post request and hands it to PostResponsesThread, on its own thread or the
 * caller's. Each method reports success by whether the shared responseStatusCode starts with OK.
 */
package com.welvelia.activities.live;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.xmlparsers.ParseLivePolls;
import com.welvelia.messaging.LivePollResponse;
import com.welvelia.utilities.PostResponsesThread;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

public class LivePollServices {
  private static final String TAG = LivePollServices.class.getSimpleName();

  /**
   * Captured once per service object; the methods read responseStatusCode and write livePollID
   * through it.
   */
  private CApplicationData appData = CApplicationData.getInstance();

  /**
   * Requests and parses the config for livePollID in livePollState. Returns true only if
   * responseStatusCode starts with "OK". Parse exceptions are logged, and false is returned.
   */
  public boolean refreshLivePollDBRecord(Context context, long livePollID, int livePollState){
    XMLParser parser = null;
    URL helper = URL.getInstance();
    String request;
    
    // get an instance of the parser
    parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);

    request = helper.getLivePollsConfigRequest(livePollID, livePollState);
    
    // start the request-response-parse stack
    try {
      parser.parse(request, new ParseLivePolls(context), context);
    }
    catch (Exception e) {
      Log.e(TAG, "Refresh exception: " + e.toString());
      return false;
    }

    // The outcome comes from the shared responseStatusCode, not from parse, so whatever value it
    // holds after parsing decides the result.
    return appData.responseStatusCode.startsWith("OK");
  }
  

  public boolean postLivePollResponse(Context context, long livePollID, long livePollEnumAnswerID, String openTextResponse){
    // Recorded in the shared appData even when formatting returns null and nothing is posted.
    appData.livePollID = livePollID;
      
    String livePollResponse = LivePollResponse.formatLivePollResponse_XML(livePollID,
                                                                         livePollEnumAnswerID,
                                                                         openTextResponse);
        
    if (livePollResponse != null){
      String postLivePollXML = LivePollResponse.formatPostLivePollResponseRequest_XML(livePollResponse);
      PostResponsesThread postLivePoll = new PostResponsesThread(URL.getInstance().getPostLivePollResponse(), postLivePollXML);
      
      // start() puts the post on its own thread, so the status read below does not wait for this
      // post.
      postLivePoll.start();
    }
 
    return appData.responseStatusCode.startsWith("OK");
  }



  /**
   * With createThread true this delegates to the four-argument overload; with false it repeats
   * those steps but calls run(), so the status check follows the finished post.
   */
  public boolean postLivePollResponse(Context context, long livePollID, long livePollEnumAnswerID, String openTextResponse, boolean createThread){
    String livePollResponseRequest = null;
    boolean returnVal = false;
    
    if (createThread){
      returnVal = postLivePollResponse(context, livePollID, livePollEnumAnswerID, openTextResponse);
    }
    else{
      appData.livePollID = livePollID;
      
      String responseXML = LivePollResponse.formatLivePollResponse_XML(livePollID,
                                                                      livePollEnumAnswerID,
                                                                      openTextResponse);
      
      if (responseXML != null){
        livePollResponseRequest = LivePollResponse.formatPostLivePollResponseRequest_XML(responseXML);
        PostResponsesThread postLivePoll = new PostResponsesThread(URL.getInstance().getPostLivePollResponse(), livePollResponseRequest);
        
        // post on the calling thread
        postLivePoll.run();
      }
      
      returnVal = appData.responseStatusCode.startsWith("OK");
    }
    
    return returnVal;
  }
}
