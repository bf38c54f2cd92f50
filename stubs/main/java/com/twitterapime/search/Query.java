// Stand-in for Twitter API ME's Query: search parameters as a URL query string.
package com.twitterapime.search;

public final class Query {

    private final String query;

    public Query(String query) {
        this.query = query;
    }

    @Override
    public String toString() {
        return query;
    }
}
