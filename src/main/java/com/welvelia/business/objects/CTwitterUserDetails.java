/*
 * Holds one Twitter user's profile fields with no initializers, so strings start null and _TweetId
 * starts 0.
 */
package com.welvelia.business.objects;

/**
 * A Twitter User Details object.
 */
public class CTwitterUserDetails {

    public String _ProfileImageUrl;
    public String _Name;
    public String _ScreenName;
    public String _Url;
    public String _Location;
    public String _Description;
    public long _TweetId;
}
