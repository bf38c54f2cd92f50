// Stand-in for the CMS client (com.bratevan.sdk): where an answer came from.
package com.bratevan.sdk;

public enum ResponseType {
    NETWORK,
    CACHE
}
