// Stand-in for the CMS client (com.bratevan.sdk): a content type of a stack, the start of a query.
package com.bratevan.sdk;

public class ContentType {

    final Stack stack;
    final String uid;

    ContentType(Stack stack, String uid) {
        this.stack = stack;
        this.uid = uid;
    }

    public Query query() {
        return new Query(this);
    }
}
