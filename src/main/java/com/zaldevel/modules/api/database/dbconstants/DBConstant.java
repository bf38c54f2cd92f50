/*
 * Declares an empty public class with no fields or methods.
 */
package com.zaldevel.modules.api.database.dbconstants;

public class DBConstant {
}
