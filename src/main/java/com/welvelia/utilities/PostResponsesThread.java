/*
 * Sends one XML body by POST on its own thread and streams the reply straight into a
 * namespace-aware SAX parse with a new ParseResponse handler. The static isPostingInProgress flag
 * is raised when run starts and lowered in finally, so other code can poll it while a post is
 * underway.
 */
package com.welvelia.utilities;

import android.util.Log;

import com.welvelia.dataaccess.xmlparsers.ParseResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import javax.xml.parsers.SAXParserFactory;

/**
 * Posts one outgoing XML message and hands the server's answer to ParseResponse.
 */
public class PostResponsesThread extends Thread {
	private static final String TAG = PostResponsesThread.class.getSimpleName();
	/** Set while a post is on its way; ParseResponse clears it. */
	public static boolean isPostingInProgress = false;
	private final String url;
	private final String xmlBody;

	public PostResponsesThread(String url, String xmlBody) {
		this.url = url;
		this.xmlBody = xmlBody;
	}

	@Override
	public void run() {
		isPostingInProgress = true;
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new java.net.URL(url).openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// The body must be written and its stream closed before getInputStream, which sends
			// the request and waits for the reply.
			try (OutputStream out = con.getOutputStream()) {
				out.write(xmlBody.getBytes("UTF-8"));
			}
			try (InputStream in = con.getInputStream()) {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true);
				factory.newSAXParser().parse(in, new ParseResponse());
			}
		} catch (Exception e) {
			// Any failure, from a bad URL to a parse error, is only logged; the caller gets no
			// result either way.
			Log.e(TAG, "Post failed: " + url + " " + e);
		} finally {
			if (con != null) {
				con.disconnect();
			}
			// Cleared on success and failure alike.
			isPostingInProgress = false;
		}
	}
}
