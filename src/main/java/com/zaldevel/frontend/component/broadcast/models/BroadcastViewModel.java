/*
 * Fetches a single broadcast entry through the backend query obtained from ModuleManager and
 * reports it through BroadcastApiCallback. The query uses NETWORK_ELSE_CACHE, and the result
 * arrives later in the SDK's completion callback rather than as a return value.
 */
package com.zaldevel.frontend.component.broadcast.models;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.bratevan.sdk.CachePolicy;
import com.bratevan.sdk.Entry;
import com.bratevan.sdk.Error;
import com.bratevan.sdk.Query;
import com.bratevan.sdk.ResponseType;
import com.bratevan.sdk.SingleQueryResultCallback;
import com.zaldevel.frontend.component.broadcast.BroadcastApiCallback;
import com.zaldevel.modules.manager.ModuleManager;

public class BroadcastViewModel extends ViewModel {

  private Broadcast broadcast;

  public void getBroadcast(Context context, BroadcastApiCallback callback) {
    Query contentstackQuery = ModuleManager.getInstance(context).getApiManager().getBackendManager().getContentStackQuery("");
    contentstackQuery.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
    contentstackQuery.findOne(new SingleQueryResultCallback() {
      @Override
      public void onCompletion(ResponseType responseType, Entry contentstackResponse, Error error) {
        // Three outcomes: an SDK error gives (null, error); no entry, or an entry with an empty
        // uid, gives (null, null); otherwise the entry's JSON is parsed into a Broadcast and
        // passed with a null error.
        if (error == null) {
          if (contentstackResponse == null) {
            callback.onComplete(null, null);
          } else {
            if (!TextUtils.isEmpty(contentstackResponse.getUid())) {
              Broadcast broadcast = new Broadcast(contentstackResponse.toJSON());
              callback.onComplete(broadcast, null);
            } else {
              callback.onComplete(null, null);
            }
          }
        } else {
          callback.onComplete(null, error);
        }
      }
    });
  }

}
