/*
 * Callbacks a dictionary walker invokes per entry, per finished record and per failure.
 */
package com.welvelia.common.dictionary;

public abstract class IDictionaryParserHandler {

	public abstract void characters(String key, Object value) throws NullPointerException;
	public abstract void exception(Exception e);
	public abstract void endElement();
	
}
