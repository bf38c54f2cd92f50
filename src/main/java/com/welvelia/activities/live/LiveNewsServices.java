package com.welvelia.activities.live;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.xmlparsers.ParseLiveNews;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

public class LiveNewsServices {
  private static final String TAG = LiveNewsServices.class.getSimpleName();

  private CApplicationData appData = CApplicationData.getInstance();


  
  /**
   * Requests and parses the live news config for liveNewsID. Returns true only if
   * responseStatusCode starts with "OK". A parse exception is logged and the method then
   * returns false.
   */
  public boolean refreshLiveNewsDBRecord(Context context, long liveNewsID){
    XMLParser parser = null;
    URL helper = URL.getInstance();
    String request;
    
    // get an instance of the parser
    parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);

    request = helper.getLiveNewsConfigRequest(liveNewsID);
    
    // start the request-response-parse stack
    try {
      parser.parse(request, new ParseLiveNews(context), context);
    }
    catch (Exception e) {
      Log.e(TAG, "Refresh exception: " + e.toString());
      return false;
    }

    return appData.responseStatusCode.startsWith("OK");
  }
}
