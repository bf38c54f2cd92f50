package com.zaldevel.modules.api.database;

import com.zaldevel.modules.api.database.operation.DMLQuery;
import com.zaldevel.modules.api.database.operation.SelectQueries;

/**
 * Access to the database helper and query objects. ORMLiteHelper itself returns null for both
 * query getters.
 */
public interface IDatabaseInterface {
    /**
     * Get the database object of respective database
     *
     * @return database object
     */
    ORMLiteHelper getDatabaseHelper();

    /**
     * Get query interface
     */
    SelectQueries getQuery();

    /**
     * Get DML query object
     */
    DMLQuery getDMLQuery();
}
