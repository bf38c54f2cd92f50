package com.welvelia.utilities;

/**
 * One cell of the row-by-column arrays that DatabaseHelper.get returns.
 */
public class DictionaryEntry {
	public String key;
	public Object value;
}
