// Stand-in for the CMS client (com.bratevan.sdk): the entries a query found.
package com.bratevan.sdk;

import java.util.List;

public class QueryResult {

    private final List<Entry> entries;

    QueryResult(List<Entry> entries) {
        this.entries = entries;
    }

    public List<Entry> getResultObjects() {
        return entries;
    }
}
