/*
 * Plain holder pairing a string key with an untyped value.
 */
package com.welvelia.common.dictionary;

public class Dictionary {
	
	public String key;
	public Object value;
	
}
