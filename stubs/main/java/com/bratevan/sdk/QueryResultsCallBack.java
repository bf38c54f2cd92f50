// Stand-in for the CMS client (com.bratevan.sdk): answer of Query.find, called on the main thread.
package com.bratevan.sdk;

public abstract class QueryResultsCallBack {

    public abstract void onCompletion(ResponseType responseType, QueryResult queryResult, Error error);
}
