// Stand-in for the device's calendar provider (content://com.android.calendar): one calendar; inserted events and reminders are kept.
package com.welvelia.standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** calendars: the one calendar (_id 1, displayname "Home"); insert into events or reminders stores the row, answers its uri. */
public class CalendarProvider extends ContentProvider {
	public static final String AUTHORITY = "com.android.calendar";
	/** Inserted rows by table (last path segment: "events", "reminders"), oldest first. */
	public final Map<String, List<ContentValues>> inserted = new HashMap<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (!"calendars".equals(uri.getLastPathSegment()))
			return null;
		MatrixCursor cursor = new MatrixCursor(projection);
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++)
			row[i] = projection[i].equals("_id") ? 1 : projection[i].equals("displayname") ? "Home" : null;
		cursor.addRow(row);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		List<ContentValues> rows = inserted.computeIfAbsent(uri.getLastPathSegment(), k -> new ArrayList<>());
		rows.add(new ContentValues(values));
		return ContentUris.withAppendedId(uri, rows.size());
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
