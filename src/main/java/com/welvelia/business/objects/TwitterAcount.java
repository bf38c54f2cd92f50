/*
 * Holds six public string fields, set and read directly.
 */
package com.welvelia.business.objects;

public class TwitterAcount {

	public String name, fullName, message, imagepath;
	public String time;
	public String tweetid;
}
