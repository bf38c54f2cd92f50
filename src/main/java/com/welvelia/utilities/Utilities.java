/*
 * Android helpers: a connectivity check, seconds since midnight of a Date, and copying a bundled
 * asset to a file path.
 */
package com.welvelia.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class Utilities 
{
	private final static String TAG= Utilities.class.getSimpleName();
	/**
	 * Returns true only for a connected Wi-Fi network or a connected UMTS mobile network that is
	 * not roaming; no active network or any other network type gives false.
	 */
	public static boolean isInternetConnected(  Context activity) 
	{
		ConnectivityManager conn_manager = ( ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
				  NetworkInfo info = conn_manager.getActiveNetworkInfo();
		TelephonyManager mTelephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		if (info == null) { return false; }
		int netType = info.getType() ;
		int netSubtype = info.getSubtype();
		if (netType == ConnectivityManager.TYPE_WIFI) {
			return info.isConnected();
			} 
		else if (netType == ConnectivityManager.TYPE_MOBILE
		&& netSubtype == TelephonyManager.NETWORK_TYPE_UMTS
		&& !mTelephony .isNetworkRoaming()) {
		return info.isConnected();
		} 
		else { return false; }
	}
	
	/**
	 * Uses the Date's local-time fields, for example 01:02:03 gives 3 + 120 + 3600 = 3723.
	 */
	public static int TotalSecondsSince12AM( Date date)
	{
		return date.getSeconds()+(date.getMinutes()*60)+(date.getHours()*60*60);
	}
	
	
	 /**
	  * Copies the asset in 1 KB chunks, overwriting the destination, and returns true only after
	  * the whole copy; any failure is logged and gives false.
	  */
	 public static boolean copyFileFromAssets(Context myContext, String localDestinationPath,String assetFileName)
	 {
		 Log.i(TAG, "Copy "+assetFileName+" to:"+localDestinationPath);
		boolean returnValue=false;
		InputStream myInput = null;
		OutputStream myOutput = null;
		try 
		{
			myInput = myContext.getAssets().open(assetFileName);
			myOutput = new FileOutputStream(localDestinationPath);
			byte[] buffer = new byte[1024];
			int length;

			// read returns -1 at end of stream, which ends the loop.
			while ((length = myInput.read(buffer)) > 0) 
			{
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
			returnValue=true;
		} catch (Exception e) 
		{
			Log.e(TAG, "Failed copying asset:"+assetFileName+", error:"+e.getMessage());
		}
		finally
		{
			// Closes again on every path so the streams are not left open when an exception skips
			// the closes above; closing an already closed stream has no effect.
			if (myOutput != null) { try { myOutput.close(); } catch (Exception ignored) { } }
			if (myInput != null) { try { myInput.close(); } catch (Exception ignored) { } }
		}
		return returnValue;
		}

}
