package com.zaldevel.utilities;

/**
 * The app's preferences under the name AppSettings and ApiSharedPreference use: Pref.get(context)
 * is SharedPreference.get(context).
 */
public class Pref extends SharedPreference {
}
