/*
 * Callback of ORMLiteHelper.createDataBase; true means the outdated database was deleted and must
 * be rebuilt.
 */
package com.zaldevel.modules.api.database;

public interface IDatabaseCompletion {
    void onCompletion(boolean createTable);
}
