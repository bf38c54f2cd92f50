// Stand-in for the CMS client (com.bratevan.sdk): where a query's answer may come from.
package com.bratevan.sdk;

public enum CachePolicy {
    NETWORK_ONLY,
    NETWORK_ELSE_CACHE
}
