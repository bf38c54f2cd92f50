// Stand-in for Twitter API ME's LimitExceededException: the server answered that the request limit is reached.
package com.twitterapime.search;

public class LimitExceededException extends Exception {

    public LimitExceededException(String message) {
        super(message);
    }
}
