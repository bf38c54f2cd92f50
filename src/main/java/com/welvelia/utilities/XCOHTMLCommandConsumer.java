/*
 * Receives commands that the URL handler has parsed as VALID_COMMAND.
 */
package com.welvelia.utilities;

public interface XCOHTMLCommandConsumer
{
	void xcoHTMLCommandExecute(XCOHTMLCommand command);
}
