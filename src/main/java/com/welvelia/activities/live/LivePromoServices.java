package com.welvelia.activities.live;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.xmlparsers.ParseLivePromo;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

public class LivePromoServices {
  private static final String TAG = LivePromoServices.class.getSimpleName();

  private CApplicationData appData = CApplicationData.getInstance();


  
  /**
   * livePromoID is the id passed to getLivePromosConfigRequest. Returns true only if
   * responseStatusCode starts with "OK". Parse exceptions are logged and return false.
   */
  public boolean refreshLivePromosDBRecord(Context context, long livePromoID){
    XMLParser parser = null;
    URL helper = URL.getInstance();
    String request;
    
    // get an instance of the parser
    parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);

    request = helper.getLivePromosConfigRequest(livePromoID);
    
    // start the request-response-parse stack
    try {
      parser.parse(request, new ParseLivePromo(context), context);
    }
    catch (Exception e) {
      Log.e(TAG, "Refresh exception: " + e.toString());
      return false;
    }

    return appData.responseStatusCode.startsWith("OK");
  }
}
