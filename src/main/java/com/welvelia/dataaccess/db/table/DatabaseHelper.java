/*
 * Keeps one shared SQLite connection to a database file under FilesStorage.ROOT_DIR, and
 * reinstalls that file from a bundled asset copy in three cases: the file is missing, the schema
 * version stored in XCO_SYSTEM is lower than the required one, or the installed package file is
 * newer than the install time recorded there. Subclasses first describe their table through
 * initPreparedStatementInfo. They then insert, update and delete rows through compiled statements
 * whose placeholders are filled by a PrepStmtSupport and the bind helpers. The static helpers run
 * raw SQL and return results as rows of DictionaryEntry, opening the shared connection lazily.
 * closeDatabase does nothing, so the connection stays open until forceCloseDatabase.
 */
package com.welvelia.dataaccess.db.table;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * DB_NAME is appended to this prefix with no separator added in between.
	 */
	private static String DB_PATH =FilesStorage.ROOT_DIR;
	private static String DB_NAME = "XCODB.db";
	/**
	 * Shared by every instance and static helper; it is null until openDatabase runs and is set
	 * back to null by forceCloseDatabase so that the next open reopens the file.
	 */
	public static SQLiteDatabase _database = null;
	public static String apstorphe = "'";
	public static String sep  = ",";
	private static final String TAG = DatabaseHelper.class.getSimpleName();
	/**
	 * Bound as the first insert placeholder; 0 is bound as NULL by bindID, and updateRowByPKID and
	 * deleteRowByPKID overwrite it.
	 */
	protected long primaryKeyID = 0;
	/**
	 * Zero means the table has no organization column; a nonzero value adds a placeholder to
	 * inserts and a condition to updates and deletes.
	 */
	private long organizationID = 0;
	
	private String primaryKeyColumnName;
	private String tableName;
	
	private String selectSQLSnippet;
	private String insertSQLSnippet;
	private String updateSQLSnippet;

	private long ismuvInserted;

	private long isInserted;
	
	protected final Context myContext;
	
	/** Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	@param context
	 */
	public DatabaseHelper(Context context) {
		//1: is the database version
		super(context, DB_NAME, null, 1);
		// No schema is created or migrated through this helper, because onCreate and onUpgrade are
		// empty; the schema arrives with the asset copy.
		this.myContext = context;
	}
	
	/** Open the database, so we can query it*/
	public static void openDatabase() throws SQLException{
		// Opens only once; reopening after a forced close picks up a freshly copied file, and a
		// missing file makes openDatabase throw.
		if (_database==null){
			String mPath = DB_PATH + DB_NAME;
			_database = SQLiteDatabase.openDatabase(FilesStorage.ROOT_DIR + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		}
	}
	
	/**
	 * Force close database.
	 */
	public static void forceCloseDatabase(){
		Log.i(TAG, "Force Database Close");
		if (_database!=null){
			_database.close();
		}
		// Resetting to null is what lets the next openDatabase call open the file again.
		_database = null;
	}
	
	/**
	 * This does not actually close the database; only forceCloseDatabase() closes it
	 */
	public static void closeDatabase(){
	}
 	
	/** Copies empty database from the local assets-folder into the system folder
	from where it can be accessed and handled. This is done by
	transferring bytestream. */
	public void copyEmptyDatabaseFromAssets() throws IOException{
		// Any existing file at the target path is overwritten, so the shared connection should be
		// closed first, as the callers do with forceCloseDatabase.
		System.out.println("Copying Empty Database from Assets");
		//Open local db as the input stream
			InputStream myInput = myContext.getAssets().open(DB_NAME);
			OutputStream myOutput = null;
			try {
		//Path to the just created empty db
			String outFileName = FilesStorage.ROOT_DIR + DB_NAME;
		//Open the empty db as the output stream
			myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each chunk holds at most 1024
			// bytes.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			} finally {
		//Close the streams
			if (myOutput != null) {
				myOutput.close();
			}
			myInput.close();
			}
	}
	
	/**
	 * Checks if database exists.
	 * If it doesn't will copy the default empty from assets
	 */
	public void checkDBFilePresentCopyFromAssetsIfNot(String appName){
		// The existence check uses AppConstants.DATABASE_NAME, whereas the copy writes DB_NAME.
		String dbFilePath = FilesStorage.ROOT_DIR + AppConstants.DATABASE_NAME;
		
		File appFile = new File(dbFilePath);
		System.out.println("Check DB File <" + dbFilePath +"> Present Copy From Assets if not");
		if (!appFile.exists()){
			try {
				// An IOException here comes from the directory setup or the asset copy and leads
				// to the dialog below.
				cleanContentAndInstallEmptyDatabase(appName);
			} catch (IOException e) {
				// This case occurred when sd card is not available.
				// Inform user that sd card is not available.
				Log.e(" Error while creating databasse file", e.toString());
				
				final AlertDialog.Builder SdcardPopup = new AlertDialog.Builder(myContext);
	    	 	
	        	SdcardPopup.setMessage(R.string.sdcard);  
	 
	        	final AlertDialog sdalert=SdcardPopup.create();
	        	SdcardPopup.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						sdalert.dismiss();
						// Pressing OK ends the whole process.
						System.exit(0);
					}
				});
	        	SdcardPopup.show();
			}
		}
	}
	
	/**
	 * Will check to see if the new apk has a higher DB schema requirement
	 * If it does higher schema requirement will delete current database and reinstall new empty one 
	 */
	public void checkForNewDBSchemaVersionDeleteAndInstallNew( String requiredDBSchemaVersion ,String appName){
		
		String dbSchemaVersion = null;
		// get returns null when there are no rows, so that check guards the [0][0] index; the
		// value may also be the literal text "null".
		DictionaryEntry[][] dbSchemaVersionRS = get("Select DBSchemaVersion FROM XCO_SYSTEM WHERE SystemID = 1");
		if (dbSchemaVersionRS!=null && dbSchemaVersionRS[0][0].value != null && !dbSchemaVersionRS[0][0].value.toString().equalsIgnoreCase("null")){
			dbSchemaVersion = dbSchemaVersionRS[0][0].value.toString();
		}
		// Strips a leading V or v so that, for example, "v2.1" becomes "2.1" before it is
		// compared.
		if (dbSchemaVersion!=null && !dbSchemaVersion.equalsIgnoreCase("null") && (dbSchemaVersion.startsWith("V") || dbSchemaVersion.startsWith("v"))){
			dbSchemaVersion=dbSchemaVersion.substring(1, dbSchemaVersion.length());
		}
		if (requiredDBSchemaVersion!=null && !requiredDBSchemaVersion.equalsIgnoreCase("null") &&(requiredDBSchemaVersion.startsWith("V") || requiredDBSchemaVersion.startsWith("v"))){
			requiredDBSchemaVersion=requiredDBSchemaVersion.substring(1, requiredDBSchemaVersion.length());
		}
		// If either version is unknown, the database is left untouched.
		if (dbSchemaVersion!=null  && !dbSchemaVersion.equalsIgnoreCase("null") && requiredDBSchemaVersion!=null && !requiredDBSchemaVersion.equalsIgnoreCase("null")){
			System.out.println("Database version different: current schema:"+dbSchemaVersion+" required schema version:"+ requiredDBSchemaVersion);
			// For example, current "2.1" and required "2.10" compare 2=2, then 1<10, which gives
			// -1 and a reinstall.
			if (compareVersions(dbSchemaVersion, requiredDBSchemaVersion)<0){
				try {
					System.out.println("Database schema versions different, replace current with Asset");
					// The shared connection is closed before its file is deleted and replaced.
					forceCloseDatabase();
					cleanContentAndInstallEmptyDatabase(appName);
				} catch (Exception e) {
					System.out.println("Exception installing empty database");
				}
			}
		}
	}
	
	/**
	 * Compares versions part by part on the dots, and a part that is absent counts as 0, so "1.0"
	 * equals "1" and "1.2" is below "1.2.1". If any part is not numeric, the whole strings are
	 * compared lexically with String.compareTo instead.
	 */
	private static int compareVersions(String a, String b){
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		try {
			for (int i = 0; i < Math.max(pa.length, pb.length); i++){
				long va = i < pa.length ? Long.parseLong(pa[i].trim()) : 0;
				long vb = i < pb.length ? Long.parseLong(pb[i].trim()) : 0;
				if (va != vb) return va < vb ? -1 : 1;
			}
			return 0;
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}
	
	/**
	 * Use install date in Sys Admin table to determine if this could be first run of new app: if it is then will delete files directories
	 */
	public void checkForNewAppInstallationClearAndInstallNew(String appName){
		//Check to see if this appplication has been installed (and updated)
		long lastRegisteredInstallDateInSecs = 0;
		DictionaryEntry[][] installInfo = get("Select InstallDateInSecs FROM XCO_SYSTEM WHERE SystemID = 1");
		if (installInfo!=null && installInfo[0][0].value != null && !installInfo[0][0].value.toString().equalsIgnoreCase("null")){
			try {
				// If parsing fails, the value stays 0 and is treated as no recorded install.
				lastRegisteredInstallDateInSecs = Long.parseLong(installInfo[0][0].value.toString());
			} catch (Exception e) {}
		}
		ApplicationInfo appInfo = myContext.getApplicationInfo();
		String appFile = appInfo.sourceDir;
		// lastModified is in milliseconds, so dividing by 1000 gives seconds, for example
		// 1700000000123 becomes 1700000000.
		long thisInstalled = new File(appFile).lastModified()/1000;// since epoch in secs
		System.out.println("Checking to see if app has been updated: this:"+thisInstalled+" last registered:"+lastRegisteredInstallDateInSecs);
		
		// A stored 0 means no time was recorded yet, so a first run only records the time and
		// deletes nothing.
		if (lastRegisteredInstallDateInSecs >0){ //try to eliminate the occasions case when this is first run of new app
			if (thisInstalled > lastRegisteredInstallDateInSecs){
				try {
					System.out.println("App has been updated, clean out content and replace DB");
					forceCloseDatabase();
					cleanContentAndInstallEmptyDatabase(appName);
				} catch (IOException e) { return; }
			}
		}
		//make sure this value is registered in case it isn't
		executeSQLQuery("UPDATE XCO_SYSTEM SET InstallDateInSecs="+thisInstalled+" WHERE SystemID=1");
	}

	/**
	 * Old content directories are removed only when the app directory exists; the storage
	 * directories are then set up before the asset is copied into ROOT_DIR.
	 */
	private void cleanContentAndInstallEmptyDatabase(String appName) throws IOException{
		System.out.println("Clean content and install empty database");
		File f = new File(AppConstants.getAppDirPath(appName));
		
		if (f.exists())
			FilesStorage.deleteAllContentDirectories();  //clear out old content
		
		FilesStorage.CreateStorageDirs(appName);
		//copy db from asset
		copyEmptyDatabaseFromAssets();
	}
	
	/**
	 * Opens a separate read-only connection only to test that the file opens, then closes it at
	 * once; open failures are swallowed and give false.
	 */
	public boolean checkDatabaseAccessible(){
		SQLiteDatabase checkDB = null;
		try{
			String myPath = DB_PATH + DB_NAME;
			Log.e("============DataBase Path :======", myPath);
				checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
			}catch(SQLiteException e){}
			if(checkDB != null){checkDB.close();}
											 
		return checkDB != null ? true : false;
			}
	
	/**
	 * These three act on the shared connection and need openDatabase to have run first. The usual
	 * order is begin, then setTransactionSuccessful, then endTransaction; ending without marking
	 * success rolls the changes back.
	 */
	public void beginTransaction(){
		_database.beginTransaction();
	}
	
	public void setTransactionSuccessful(){
		_database.setTransactionSuccessful();
	}
	
	public void endTransaction(){
		_database.endTransaction();
	}
	
	/**
	 * Must be called before insertRow, updateRowByPKID, deleteRowByPKID or exists, which build
	 * their SQL from these fields.
	 */
	protected void initPreparedStatementInfo(long organizationID, String tableName, String primaryKeyColumnName, 
		String selectSQLSnippet, String insertSQLSnippet, String updateSQLSnippet){
		this.organizationID = organizationID;
		this.tableName = tableName;
		this.primaryKeyColumnName = primaryKeyColumnName;
		
		this.selectSQLSnippet = selectSQLSnippet;
		this.insertSQLSnippet = insertSQLSnippet;
		this.updateSQLSnippet = updateSQLSnippet;
	}
	/**
	 * Placeholder order is the primary key first, then the organization id if it is nonzero, then
	 * the columns bound by ps.bindColumns, which returns the next free position. For example, with
	 * organization 5 the key goes at 1, the organization at 2, and the columns from 3. The insert
	 * snippet must list its columns in this order. Returns the new rowid, or -1 after any logged
	 * exception.
	 */
	protected long insertRow(PrepStmtSupport ps){
		DatabaseHelper.openDatabase();
		SQLiteStatement myStatement=null;
		String insertSQL  = "INSERT INTO " + tableName + " " + insertSQLSnippet;
		long insertedId = -1;
		try{		
			myStatement = _database.compileStatement(insertSQL);
			
			int pos = 1;
			bindID(pos, myStatement, primaryKeyID);
			pos++;
			if(organizationID != 0){
				bindID(pos, myStatement, organizationID);
				pos++;
			}
			pos = ps.bindColumns(myStatement, pos);
			insertedId = myStatement.executeInsert();
			myStatement.close();
		} catch (Exception e){
			Log.e(getClass().getName(), "Insert row exception:" + e.getMessage());
		} finally{
			if (myStatement!=null) {
				myStatement.close();
			}
		}
		return insertedId;
	}
	/**
	 * Binding order differs from insertRow so that it matches the SQL text: the SET columns come
	 * first, then the organization id, then the key. For example, two SET columns fill positions 1
	 * and 2, the organization position 3 and the key position 4. Returns the affected row count,
	 * or 0 on a logged exception.
	 */
	protected int updateRowByPKID(PrepStmtSupport ps, long primaryKeyID){
		DatabaseHelper.openDatabase();
		SQLiteStatement myStatement=null;
		int numRowsAffected = 0;
		this.primaryKeyID = primaryKeyID;
		String updateSQL  = "UPDATE " + tableName + " SET " + updateSQLSnippet +
		" WHERE " + (organizationID != 0 ? "OrganizationID=?" + " AND " : "") + primaryKeyColumnName + "=?";
		try{
			myStatement = _database.compileStatement(updateSQL);
			int pos = 1;
			pos = ps.bindColumns(myStatement, pos);
			if(organizationID != 0){
				bindID(pos, myStatement, organizationID);
				pos++;
			}

			bindID(pos, myStatement, this.primaryKeyID);
			pos++;
			
			numRowsAffected = myStatement.executeUpdateDelete();
			myStatement.close();
		}
 		catch (Exception e){
			Log.e(getClass().getName(), "Update row exception:" + e.getMessage());
		}
		finally{
			if (myStatement!=null) {
				myStatement.close();
			}
		}
		return numRowsAffected;
	}
	/**
	 * The ids go in as string whereArgs. Returns the number of rows deleted, or 0 if an exception
	 * was logged.
	 */
	public int deleteRowByPKID(long primaryKeyID){
		int numRowsAffected = 0;
		this.primaryKeyID = primaryKeyID;
		try{
			DatabaseHelper.openDatabase();
			if (organizationID>0)
				numRowsAffected = _database.delete(tableName, "organizationID=? AND " 
						+ primaryKeyColumnName + "= ?", new String[]{Long.toString(organizationID), Long.toString(primaryKeyID)});
			else
			   numRowsAffected = _database.delete(tableName, primaryKeyColumnName + "= ?", new String[]{Long.toString(primaryKeyID)});
		}
		catch (Exception e){
			Log.e(TAG, "Delete row exception:" + e.getMessage());
			
		}
		return numRowsAffected;
	}
	/**
	 * A zero id is stored as NULL rather than 0.
	 */
	protected void bindID(int pos, SQLiteStatement statement, long value){
		if(value == 0){
			statement.bindNull(pos);
		}
		else{
			statement.bindLong(pos, value);
		}
	}
	protected void bindString(int pos, SQLiteStatement statement, String value){
		if(value == null){
			statement.bindNull(pos);
		}
		else{
			statement.bindString(pos, value);
		}
	}
	protected void bindLong(int pos, SQLiteStatement statement, long value){
		statement.bindLong(pos, value);
	
	}
	protected void bindInt(int pos, SQLiteStatement statement, int value) {
		statement.bindLong(pos,value);
	}
    protected void bindBoolean(int pos, SQLiteStatement statement, boolean value){
		// Booleans are stored as 1 or 0, which value2Boolean reads back.
		statement.bindLong(pos,  value ? 1 : 0);
	}
	protected void bindDouble(int pos, SQLiteStatement statement, double value){
		statement.bindDouble(pos, value);
	}
	protected void bindBlob(int pos, SQLiteStatement statement, byte[] value){
		statement.bindBlob(pos, value);
	}
	//Query Database
	/**
	 * Executes the given query after replacing quoted 'null' values with null.
	 * @return false if the query could not be executed, true otherwise */
	public static boolean executeSQLQuery(String sqlQuery){
		// Every exact, lowercase 'null' literal is replaced with an unquoted null. For example,
		// "UPDATE T SET a='null', b='x'" becomes "UPDATE T SET a=null, b='x'". Execution errors
		// are printed and give false, and a null query lands in the NullPointerException handler.
		String altered_sqlQuery = "";
		try{
			// patch for quoted nulls
			final String E_NULL = "'null'";
			final String UNQUOTED_NULL = "null";
			int s = 0, e = 0;
			StringBuffer sb = new StringBuffer();
			while(true) {
				e = sqlQuery.indexOf(E_NULL, s);
				
				if (e < 0) break;
				
				sb.append(sqlQuery.substring(s, e));
				sb.append(UNQUOTED_NULL);
				
				s = e + E_NULL.length();
			}
			// Appends what follows the last match; with no match s is 0, so the whole query is
			// kept.
			sb.append(sqlQuery.substring(s));
			
			// done patching
			altered_sqlQuery = sb.toString(); 
			
			try{
				openDatabase();
				_database.execSQL(altered_sqlQuery);
			}catch(Exception ex){
				Tools.print("-----------------------------------------------------------------------------------------");
				Tools.print(": Error in DatabaseFunctions method \"executeSQLQuery\" \n" + ex.getMessage());
				Tools.print("SQL QUERY: " + sqlQuery);
				Tools.print("-----------------------------------------------------------------------------------------");
				return false;
			}
			
	    }catch(NullPointerException e){	
			Tools.print("-----------------------------------------------------------------------------------------");
	    	Tools.print(": NullPointerException in DatabaseFunctions method \"executeSQLQuery\" \n" + e.getMessage());
	    	Tools.print("SQL QUERY: " + sqlQuery);
    		Tools.print("-----------------------------------------------------------------------------------------");
			
	    	return false;
		}
		return true;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int old_version, int new_version) {
	}
	protected boolean exists(long primaryKeyID){
		// The key is written into the SQL text, and the method returns true once get finds a row.
		String sqlQuery = "SELECT " + primaryKeyColumnName + " FROM " + tableName + " WHERE " + primaryKeyColumnName + "=" + primaryKeyID;
		DictionaryEntry[][] data_arr = get(sqlQuery);
		if(data_arr != null && data_arr[0].length > 0){
			return true;
		}
		return false;
	}

	/**
	 * Runs the query (with its ? parameters, if any) and returns each row as an array of column name/value entries, or null if there are no rows
	 */
	public static DictionaryEntry[][] get(String query_str, String... args){
        DictionaryEntry[][] data_arr = null;
        Cursor c = null;
        
            try{            	
                openDatabase();
                if(_database==null)
                    return null;
                
                c = _database.rawQuery(query_str, args);
                if(c.moveToFirst()){
                    // The row count from the cursor sizes the outer array, and every row gets one
                    // entry per column, in column order.
                    data_arr = new DictionaryEntry[c.getCount()][];
                    int i = 0;
                    do{  
						String[] colnames = c.getColumnNames();
						DictionaryEntry[] row_obj = new DictionaryEntry[colnames.length];
						for(int j =0 ; j<colnames.length ; j++){
							DictionaryEntry de = new DictionaryEntry();
					        	de.key = colnames[j];
					        	int n = c.getColumnIndex(de.key);                    	
					        	de.value = c.getString(n);
							row_obj[j] = de;
						}
						data_arr[i] = row_obj;
						
		                ++i;
	                }while(c.moveToNext());
                }
			}catch (Exception e) {
				Tools.print("Failed to retrieve the data from the database \nQuery: " + query_str);
				Tools.printException(e);
			}finally{
				if (c != null) {
					c.close();
				}
				// closeDatabase is a no-op, so the shared connection stays open after the query.
				closeDatabase();
			}
        return data_arr;
    }
	
	/**
	 * Insert INTO TABLE
	 */
	
	public static boolean insertIntoTable(String qureyString) {
		openDatabase();
		if(_database != null){
			_database.execSQL(qureyString);
			return true;
		}
		else
			return false;
	}

	
	/**
	 * Null and unparsable values both give 0; for example, "12.5" gives 0 here but 12.5 from
	 * value2Double.
	 */
	public long value2Long(Object value){
		long tmp = 0;
		try{
			if(value!= null){
				tmp= Long.parseLong(value.toString());
			}
		}catch(Exception e){
			Log.e(getClass().getName(), "Long parsing exception:<" + value.toString() + ">");
		}
		return tmp;
	}
	public int value2Int(Object value){
		int tmp = 0;
		try{
			if(value!= null){
				tmp= Integer.parseInt(value.toString());
			}
		}catch(Exception e){
			Log.e(getClass().getName(), "Integer parsing exception:<" + value.toString() + ">");
		}
		return tmp;
	}
	public double value2Double(Object value){
		double tmp = 0;
		try{
			if(value!= null){
				tmp= Double.parseDouble(value.toString());
			}
		}catch(Exception e){
			Log.e(getClass().getName(), "Long parsing exception:<" + value.toString() + ">");
		}
		return tmp;
	}
	/**
	 * True only for "1" or "true" in any case; everything else, null included, gives false.
	 */
	public boolean value2Boolean(Object value){
		boolean tmp = false;
		
		if(value!= null){
			String temp = value.toString();
			if(temp != null && temp.length() > 0){
				if(temp.equals("1") || temp.equalsIgnoreCase("true")){
					tmp = true;
				}
			}
		}
		return tmp;
	}

	/*
	 * Deletes all the rows in the given table
	 */
	public static boolean deleteAll(String TableName)
	{
		boolean blnReturnValue = false;
		String sqlQuery = "DELETE FROM " + TableName;
		try
		{
			openDatabase();
			_database.execSQL(sqlQuery);
			blnReturnValue = true;
										
		}catch(NullPointerException e){	
			
			Tools.print("-----------------------------------------------------------------------------------------");
	    	Tools.print("Dev: NullPointerException in DatabaseFunctions method \"deleteAll\" \n" + e.getMessage());
	    	Tools.print("SQL QUERY: " + sqlQuery);
    		Tools.print("-----------------------------------------------------------------------------------------");
			
	    	return false;
		}catch(Exception ex){
			Tools.print("-----------------------------------------------------------------------------------------");
			Tools.print("Dev: Exception in DatabaseFunctions method \"deleteAll\" \n" + ex.getMessage());
			Tools.print("SQL QUERY: " + sqlQuery);
			Tools.print("-----------------------------------------------------------------------------------------");
		
			return false;
		}finally
		{
			closeDatabase();
		}
		
		return blnReturnValue;
	}
    public static boolean updateTableValues(String TableName, String arrTableUpdateData, String arrTableUpdateDataCondition){
	 	boolean bln = false;
	 	StringBuffer strUpdateQry = new StringBuffer();
	 	
	 	// A condition that ends in "and" is completed with " 1=1 ", so "a=1 and" becomes "a=1 and
	 	// 1=1 ".
	 	if(arrTableUpdateDataCondition.trim().toLowerCase().endsWith("and"))
	 	{
	 		arrTableUpdateDataCondition = arrTableUpdateDataCondition + " 1=1 ";
	 	}

	 	// When either part already contains "where", the condition is appended with no space added
	 	// and must supply its own leading space. Otherwise " where " is inserted, so ("T", "x=1",
	 	// "id=2") gives "UPDATE T SET x=1 where id=2".
	 	if(arrTableUpdateDataCondition.toLowerCase().contains("where") || arrTableUpdateData.toLowerCase().contains("where"))
	 	{
	 		strUpdateQry.append("UPDATE ").append(TableName).append(" SET ").append(arrTableUpdateData).append(arrTableUpdateDataCondition);
	 	}
	 	else
	 	{
	 		strUpdateQry.append("UPDATE ").append(TableName).append(" SET ").append(arrTableUpdateData).append(" where ").append(arrTableUpdateDataCondition);
	 	}
	 	try{
	 		// executeSQLQuery catches its own execution errors, so failures usually show up here
	 		// as false.
	 		bln = executeSQLQuery(strUpdateQry.toString());
	 	}catch(SQLiteConstraintException e){
	 		bln = false;
	 	}catch(Exception e){
	 		Tools.print("DatabaseHelper:updateTableValues",e.toString());
	 	}
	 	return bln;
	}
}
