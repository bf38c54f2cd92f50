/*
 * Downloads a URL over HTTP into a local directory chosen by document type, writes given bytes or
 * text into that directory, and reads local files back into strings. downloadFileAndSaveAtPath
 * streams the response into a ".TMP" file and updates the public progress fields after each chunk.
 * When the download finishes without cancel and a request log row exists, it renames the temp file
 * to the final name and records success on the row. The shared static flag
 * AppConstants.isDownloadCancel is read after every chunk and again in finally, where the temp
 * file is deleted and null is returned. isWithinDirectory keeps every written path inside the
 * target directory.
 */
package com.welvelia.business.objects;

import com.welvelia.dataaccess.db.row.RequestLogRow;
import com.welvelia.dataaccess.db.table.RequestLogTable;
import com.welvelia.utilities.CloudAssetType;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Download {
	RequestLogTable dbRequestLog;
	CRequestLog request;

	/**
	 * Overall progress 0–100 across a batch; the caller sets numDownloads and currentDownloadNum
	 * so one file fills its own slice, e.g. 4 downloads, current 1, file at 50% gives 100/4 + 50/4
	 * = 25 + 12 = 37 with integer division.
	 */
	public int downloadPercentage = 0;
	public int numDownloads = 0;
	public int currentDownloadNum = 0;

	private int reqLogId = 0;
	Long requestTimeInMillis = null;

	/**
	 * Returns the saved local path, or null for null input, a non-2xx status, a file name that
	 * leaves the directory, any exception, or a cancel.
	 */
	public String downloadFileAndSaveAtPath(String filePathAndURL, String docType) {
		System.gc();
		String localFilePath = null;

		if (filePathAndURL != null) {
			String fileName = filePathAndURL.substring(filePathAndURL.lastIndexOf("/") + 1, filePathAndURL.length());
			String tempFileName = fileName + ".TMP";

			int contentlength = 0;
			int bytesread = 0;
			byte[] bytes = new byte[1024];
			int totalSize = 0;
			InputStream strm = null;
			String tempLocalFilePath = null;
			boolean success = false;
			FileOutputStream foStream = null;
			BufferedOutputStream writer = null;

			RequestLogRow requestLog = null;
			// docType must not be null, since this check is outside the try and a null would throw
			// to the caller; other types download with no log row.
			if (docType.equalsIgnoreCase("Images") || docType.equalsIgnoreCase("Audio")
			    || docType.equalsIgnoreCase("Videos") || docType.equalsIgnoreCase("Other")) {
				requestLog = new RequestLogRow();
			}

			try {
				if (requestLog != null) {
					// The row is inserted before the request so the catch below can record a later
					// failure on it.
					requestLog.populateWithURLRequestInfoAndInsert(filePathAndURL);
				}

				DefaultHttpClient httpclient = new DefaultHttpClient();
				// Prepare a request object
				HttpGet httpget = new HttpGet(filePathAndURL);
				// Execute the request
				HttpResponse response = httpclient.execute(httpget);
				if (response != null) {
					int statusCode = response.getStatusLine().getStatusCode();
					// A non-2xx status is raised as an IOException so it takes the same logging
					// and null path as other errors.
					if (statusCode < 200 || statusCode >= 300) {
						throw new IOException("HTTP status " + statusCode);
					}
					HttpEntity entity = response.getEntity();
					// Content length is -1 when the server does not send it; the totalSize > 0
					// guard below then keeps the file percentage at 0.
					totalSize = (int) entity.getContentLength();
					// Get an InputStream for reading data from the URL.
					strm = entity.getContent();
					String localDir = CloudAssetType.getLocalDirectory(docType);
					File dire = new File(localDir);
					if (!dire.isDirectory()) {
						dire.mkdirs();
					}
					// Create a String for using as file name and path
					tempLocalFilePath = localDir + tempFileName;
					localFilePath = localDir + fileName;
					// A name such as ".." resolves outside localDir and is rejected; clearing the
					// temp path first stops the cancel cleanup in finally from deleting that path.
					if (!isWithinDirectory(localDir, tempLocalFilePath) || !isWithinDirectory(localDir, localFilePath)) {
						tempLocalFilePath = null;
						throw new IOException("Invalid file name: " + fileName);
					}

					// Delete previous temp file
					File previousCopy = new File(tempLocalFilePath);
					// Both old copies are removed first, so the final rename does not meet an
					// existing target and no stale file stays under the final name if this
					// download fails.
					if (previousCopy.exists()) {
						previousCopy.delete();
					}
					// Delete original file
					File previousOriginal = new File(localFilePath);
					if (previousOriginal.exists()) {
						previousOriginal.delete();
					}

					// Output stream to write the temp file
					foStream = new FileOutputStream(tempLocalFilePath);
					writer = new BufferedOutputStream(foStream);

					int pcnt = 0;

					do {
						bytesread = strm.read(bytes, 0, bytes.length);
						if (bytesread > 0) {
							writer.write(bytes, 0, bytesread);
							writer.flush();
							contentlength += bytesread;
							if (totalSize > 0) {
								// The long multiply keeps contentlength * 100 from overflowing int
								// on files above about 21 MB; e.g. 512 of 2048 bytes gives 25.
								pcnt = (int) ((long) contentlength * 100 / totalSize);
							}

							if (numDownloads != 0) {
								downloadPercentage = (((currentDownloadNum * 100) / numDownloads) + pcnt / numDownloads);
							} else {
								downloadPercentage = pcnt;
							}
						}
					} while ((bytesread > 0) && !AppConstants.isDownloadCancel);

					if (!AppConstants.isDownloadCancel) {
						if (requestLog != null) {
							File tempFile = new File(tempLocalFilePath);
							File newFile = new File(localFilePath);
							tempFile.renameTo(newFile);
							requestLog.updateSuccessAndCommsStats(totalSize);
							success = true;
						}
					}
					// Close streams
					writer.close();
					foStream.close();
					strm.close();

					if (!success)
						localFilePath = null;

				} else {
					localFilePath = null;
				}

			} catch (Exception e) {
				if (requestLog != null) {
					requestLog.updateWithError(e.toString());
				}
				localFilePath = null;
			} finally {
				// Closing the buffered writer also closes the FileOutputStream under it, so the
				// stream is closed directly only when the writer was never made.
				try {
					if (writer != null) {
						writer.close();
					} else if (foStream != null) {
						foStream.close();
					}
				} catch (IOException e) {
				}
				try {
					if (strm != null) {
						strm.close();
					}
				} catch (IOException e) {
				}
				// Returning from finally overrides any path set above, so a cancel during the
				// transfer always yields null and the partial temp file is deleted.
				if (AppConstants.isDownloadCancel) {
					// Delete temp file
					if (tempLocalFilePath != null) {
						File previousCopy = new File(tempLocalFilePath);
						previousCopy.delete();
					}
					if (requestLog != null) {
						requestLog.updateWithError("Download Canceled");
					}
					return null;
				}
			}
		}
		return localFilePath;
	}

	/**
	 * getBytes uses the platform default charset.
	 */
	public static String createFileFromString(String fileData, String fileName, String docType) {
		return CreateFileFromByteArray(fileData.getBytes(), fileName, docType);
	}

	/**
	 * Writes the bytes to localDir + fileName, creating the directory if needed; an existing file
	 * is truncated and overwritten.
	 */
	public static String CreateFileFromByteArray(byte[] bytes, String fileName, String docType) {
		String localFilePath = null;
		BufferedOutputStream writer = null;

		try {
			String localDir = CloudAssetType.getLocalDirectory(docType);
			File dire = new File(localDir);
			if (!dire.isDirectory()) {
				dire.mkdirs();
			}

			if (!isWithinDirectory(localDir, localDir + fileName)) {
				return null;
			}
			localFilePath = localDir + fileName;
			File fileToBeCreated = new File(localFilePath);

			if (!fileToBeCreated.exists()) {
				if (!fileToBeCreated.createNewFile()) {
					return localFilePath;
				}
			}
			FileOutputStream foStream = new FileOutputStream(fileToBeCreated);
			writer = new BufferedOutputStream(foStream);

			writer.write(bytes, 0, bytes.length);
			writer.flush();
		} catch (OutOfMemoryError ooo) {
			localFilePath = null;
		} catch (Exception e) {
			localFilePath = null;
		} finally {
			// writer is still null if an earlier step failed or returned, and the catch absorbs
			// the exception that close then raises.
			try {
				writer.close();
			} catch (Exception e) {
			} // do nothing
		}
		// The path is cleared when the write fails, so null is returned then.
		return localFilePath;
	}

	/**
	 * Canonical paths resolve ".." and links; the appended separator stops "/data/img" from
	 * matching "/data/images/x", and the directory itself never matches.
	 */
	private static boolean isWithinDirectory(String dir, String path) throws IOException {
		String base = new File(dir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	/**
	 * Reads line by line in the default charset, ending every line with "\n", even the last one
	 * when the file lacked it.
	 */
	public static String getOriginalMyXML(String fileName) throws Exception {

		FileInputStream in = new FileInputStream(fileName);
		StringBuffer inLine = new StringBuffer();

		InputStreamReader isr = new InputStreamReader(in);
		BufferedReader inRd = new BufferedReader(isr);

		String text;

		try {
			while ((text = inRd.readLine()) != null) {
				inLine.append(text);
				inLine.append("\n");
			}
		} finally {
			in.close();
		}

		return inLine.toString();
	}

	/**
	 * Reads the whole file in 8096-byte chunks, strips a leading "<![CDATA[", and when the text
	 * ends with "]]>" replaces every "]]>" with a space, e.g. "<![CDATA[<p>x</p>]]>" gives
	 * "<p>x</p> ".
	 */
	public static String LoadHtmlData(String fileName) throws Exception {

		File f = new File(fileName);
		if (!f.exists())
			throw new Exception("File does not exist.");

		// Read errors are passed to the caller.
		byte[] array = new byte[8096];
		String data = "";
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		InputStream is = null;
		try {
			is = new FileInputStream(f);
			int bytes = is.read(array);
			while (bytes > 0) {
				buffer.write(array, 0, bytes);
				bytes = is.read(array);
			}
			data = buffer.toString();
			// The second close in finally has no effect on an already closed FileInputStream.
			is.close();
		} catch (IOException e) {
			throw e;
		} finally {
			if (is != null) {
				is.close();
			}
		}
		if (data.startsWith("<![CDATA["))
			data = data.substring("<![CDATA[".length(), data.length());
		if (data.endsWith("]]>"))
			data = data.replace("]]>", " ");

		return data;

	}
}
