// Stand-in for the CMS client (com.bratevan.sdk): answer of Query.findOne, called on the main thread.
package com.bratevan.sdk;

public abstract class SingleQueryResultCallback {

    public abstract void onCompletion(ResponseType responseType, Entry entry, Error error);
}
