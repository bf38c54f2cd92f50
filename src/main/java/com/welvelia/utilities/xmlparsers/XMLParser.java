/*
 * Runs one server request end to end: it logs the request, downloads the reply into the parsing
 * cache file, records its size, then parses that file with the given handler. Download and parse
 * failures are written to the log row and rethrown to the caller.
 */
package com.welvelia.utilities.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.dataaccess.db.row.RequestLogRow;
import com.welvelia.net.HTTPHelper;
import com.welvelia.utilities.FilesStorage;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fetches a request into the parsing cache file, logs it in OA_REQUESTLOG under the request's name
 * (the last part of its path), and feeds the file to a namespace-aware SAX handler.
 */
public class XMLParser {
	private static final String TAG = XMLParser.class.getSimpleName();

	public void parse(String url, DefaultHandler handler, Context ctx) throws ParserConfigurationException,
			SAXException, FactoryConfigurationError, IOException {
		// Checked before any log row is created, so an aborted refresh leaves no entry in the
		// request log.
		if (AppConstants.IsRefreshProcessAborting)
			throw new IOException("Refresh aborted");
		String path = url.split("\\?")[0];
		RequestLogRow log = new RequestLogRow();
		// The name is the last path segment with the query cut off: "host/GuidesConfig?method=1"
		// logs "GuidesConfig".
		log.populateWithURLRequestInfoAndInsert(path.substring(path.lastIndexOf('/') + 1));
		String cacheFile = FilesStorage.getParsingCachePath();
		try {
			new HTTPHelper(cacheFile).DownloadURLAsByteArray(url);
			// Size in bytes of the downloaded file, taken before parsing.
			log.updateSuccessAndCommsStats((int) new File(cacheFile).length());
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(new File(cacheFile), handler);
			log.updateHandlerStats();
		} catch (IOException | SAXException e) {
			Log.e(TAG, "Request failed: " + url + " " + e);
			AppConstants.Isdownloading = false;
			// String.valueOf turns a null message into the text "null" rather than failing.
			log.updateWithError(String.valueOf(e.getMessage()));
			throw e;
		}
	}
}
