/*
 * Walks a two-dimensional array of key/value entries, where each inner array is one record, and
 * feeds it to callbacks a subclass implements: characters() for each entry, endElement() after a
 * record's last position, exception() for failures. Parsing runs inside the constructor, so
 * subclass handlers are called before the subclass's own field initializers execute. The value2
 * helpers turn loose values into numbers or booleans, falling back to zero or false.
 */
package com.welvelia.common.dictionary;

import android.util.Log;

import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

// Dictionary parser. It holds [key,value] pairs from a dictionary and parses it using a generic entry by entry parsing

public abstract class DictionaryParser extends IDictionaryParserHandler {
	
	/**
	 * Optional destination for finished records; null lets each subclass pick its own target.
	 */
	protected Vector myVector = null; 

	public DictionaryParser(DictionaryEntry[][] datasource) {
		myVector = null;
		parse(datasource);
	}

	public DictionaryParser(DictionaryEntry[][] datasource, Vector optionalDestination) {
		myVector = optionalDestination;
		parse(datasource);
	}

	private void parse(DictionaryEntry[][] datasource) {
		try {
			// sanity check
			if (datasource == null || datasource.length <=0)
				return;
			
			// Invoke the proper handlers (the external classes must have implemented it)
			for (int i=0; i<datasource.length ; i++){
				// A null or empty row is reported through exception() and skipped; later rows are
				// still parsed.
				if (datasource[i] != null && datasource[i].length > 0){
					for (int j=0; j<datasource[i].length ; j++){
						if (datasource[i][j].key != null)
							characters(datasource[i][j].key, datasource[i][j].value);
						// Entries with a null key are skipped but still count, so a three-entry
						// row calls endElement() after index 2.
						if (j == ( datasource[i].length-1))
							endElement();
					}
				}
				else
					exception(new NullPointerException());
			}
		}
		catch (Exception e) {
			// A null entry inside a row fails at the key access and lands here, so no later rows
			// are visited.
			exception(e);
		}
	}
	
	// Utility methods 
	public long value2Long(Object v) {
		long l = 0;
		// A null reference or the text "null" in any case yields 0; unparseable text is logged and
		// also yields 0, e.g. "12a" gives 0.
		if ( v != null && !v.toString().equalsIgnoreCase("null")) {
			try { 
				l = Long.parseLong(v.toString());
			} catch (Exception e) {
				Log.e(getClass().getName(), "Long parsing exception:<" +v.toString() + ">");
			}
		}
		return l;
	}

	public int value2Int(Object v) {
		int i = 0;
		if ( v != null && !v.toString().equalsIgnoreCase("null")) {
			try { 
				i = Integer.parseInt(v.toString());
			} catch (Exception e) {
				Log.e(getClass().getName(), "Integer parsing exception:<" +v.toString() + ">");
			}
		}
		return i;
	}

	public double value2Double(Object v) {
		double d= 0;
		if ( v != null && !v.toString().equalsIgnoreCase("null")) {
			try { 
				d = Double.parseDouble(v.toString());
			} catch (Exception e) {
				Log.e(getClass().getName(), "Long parsing exception:<" +v.toString() + ">");
			}
		}
		return d;
	}

	/**
	 * Only "1" or "true" in any case give true; "yes", "0" or null give false.
	 */
	public boolean value2Boolean(Object v) {
		boolean b = false;
		if ( v != null ) {
			String s = v.toString();
			if (s != null && s.length() > 0)
				b = (( s.equals("1")) || ( s.equalsIgnoreCase("true")));
		}
		return b;
	}	
	
	public Vector getMyVector() {
		return myVector;
	}

}
