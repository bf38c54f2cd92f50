/*
 * Callback through which a table binds its column values into a prepared statement.
 */
package com.welvelia.dataaccess.db.table;

import android.database.sqlite.SQLiteStatement;

public interface PrepStmtSupport {
	/**
	 * Returns the position after the last bound value.
	 */
	int bindColumns(final SQLiteStatement stmt, int startingPos);
}
