package com.welvelia.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.zip.GZIPInputStream;

/**
 * HTTPHelper downloads content from a URL, optionally saving it into a cache file.
 * 
 */
public class HTTPHelper {
	
	private String myCacheFilePath = null;
	/**
	 * Connecting waits up to 24 s. The read timeout applies to each blocking read, not to the
	 * whole download.
	 */
	public static final int TIMEOUT_CONNECT_MILLIS = 24000;
	public static final int TIMEOUT_READ_MILLIS = 16000;
	
	/**
	 * Creates a helper that stores downloads into the given cache file.
	 * 
	 * @param fname
	 *            path of the file that downloaded content is written to
	 */
	public HTTPHelper(String fname) {

		myCacheFilePath = fname;
	}
	
	// This method downloads content from an arbitrary URL as an InputStream
	public DataInputStream DownloadURL(String url)
			throws IOException {

		DataInputStream dstrmDownload = null;

		try {

			Log.i("comms", url);

			// Set up the URL, give it a connection and open input stream to the connection
			//

			URL urlDownload = new URL(url);

			URLConnection conDownload = urlDownload.openConnection();

			conDownload.setConnectTimeout(TIMEOUT_CONNECT_MILLIS);

			conDownload.setReadTimeout(TIMEOUT_READ_MILLIS);

			InputStream strmDownload = conDownload.getInputStream();

			String strContentEncoding = conDownload.getContentEncoding();

			// Gzip is detected case-insensitively anywhere in Content-Encoding, e.g. "x-gzip", and
			// is unwrapped before the caller sees the stream.
			if (strContentEncoding != null && strContentEncoding.toLowerCase().indexOf("gzip") > -1) {

				strmDownload = new GZIPInputStream(strmDownload);

			}

			dstrmDownload = new DataInputStream(strmDownload);

		} catch (MalformedURLException e) {

			e.printStackTrace();
		}
		return dstrmDownload;
	}
	
	
	
	
	public void DownloadURLAsByteArray(String url)
			throws IOException {

		System.gc();
		AppConstants.LastDownloadActivity = new Date();
		AppConstants.Isdownloading = true;
		byte[] buffer = new byte[1024];
		int bytesRead = 0;

		FileOutputStream fos = null;
		DataInputStream dstrmDownload = null;
		try {
		// Opening the file truncates any existing cache file before the download starts.
		fos = new FileOutputStream(this.myCacheFilePath);
		
		dstrmDownload = this.DownloadURL(url);
		if (dstrmDownload == null) {
			throw new MalformedURLException(url);
		}
		
		// Copy the input stream into the cache file
		//
		

		int i = 0;
		int count = 0;
		AppConstants.LastDownloadActivity = new Date();

		// Copies in chunks of up to 1024 bytes until read returns 0 or -1.
		while ((count = dstrmDownload.read(buffer, 0, buffer.length)) > 0) {
			// Refresh the download activity timestamp every 50 reads
			//
			if (++i >= 50) {
				i = 0;
				AppConstants.LastDownloadActivity = new Date();
			}

			bytesRead += count;
			fos.write(buffer, 0, count);
		}

		fos.flush();
		} finally {
			AppConstants.Isdownloading = false;
			try {
				if (fos != null) {
					fos.close();
				}
			} finally {
				if (dstrmDownload != null) {
					dstrmDownload.close();
				}
			}
		}
		
	}
	
	/**
	 * True only when the Wi-Fi network is in the CONNECTED state.
	 */
	public static boolean isConnectedViaWiFi(Activity myActivity) {
		ConnectivityManager cd = (ConnectivityManager) myActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cd.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return cd != null && ni != null && ni.getState() == NetworkInfo.State.CONNECTED;
	}

}
