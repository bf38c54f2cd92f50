package com.welvelia.utilities.xmlparsers;

/**
 * Hands out the XML parser of the asked kind.
 */
public class ParserManager {
	public enum ParserType { ANDROID_SAX }

	public static XMLParser getParser(ParserType type) {
		return new XMLParser();
	}
}
