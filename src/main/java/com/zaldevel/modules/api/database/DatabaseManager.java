/*
 * Entry point to the database layer. initialize(Context) obtains the shared ORMLiteHelper and
 * creates the DMLQuery and SelectQueries objects that the getters return. Each getter returns null
 * until initialize has run.
 */
package com.zaldevel.modules.api.database;

import android.content.Context;

import com.zaldevel.modules.api.IApiInterface;
import com.zaldevel.modules.api.database.operation.DMLQuery;
import com.zaldevel.modules.api.database.operation.SelectQueries;
import com.zaldevel.modules.manager.Implementor;

public class DatabaseManager implements Implementor, IDatabaseInterface {

    IDatabaseInterface database;
    SelectQueries queries;
    DMLQuery dmlQuery;
    IApiInterface apiInterface;

    public DatabaseManager(IApiInterface iApiInterface) {
        apiInterface = iApiInterface;
    }

    @Override
    public void perform() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void initialize(Context context) {
        // The helper is a process-wide singleton, so only the first context passed to it is ever
        // used.
        database = ORMLiteHelper.getHelperInstance(context);
        dmlQuery = new DMLQuery(context, apiInterface);
        queries = new SelectQueries(context, apiInterface);
    }

    @Override
    public ORMLiteHelper getDatabaseHelper() {
        // The cast holds because initialize assigns this field from getHelperInstance.
        return (ORMLiteHelper) database;
    }

    @Override
    public SelectQueries getQuery() {
        return queries;
    }

    @Override
    public DMLQuery getDMLQuery() {
        return dmlQuery;
    }
}
