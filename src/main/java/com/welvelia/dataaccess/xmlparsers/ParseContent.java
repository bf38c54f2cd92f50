/*
 * Reads a content response as a SAX handler, gathering items of one kind (image, HTML page, audio
 * or movie) and then storing them in the local database and on disk. startElement picks a parsing
 * scope, characters collects text into sBuffer, and endElement copies that text into the item
 * being built, adding the item to its vector when its Content element closes. The ContentType
 * element must come before any Content element, because it decides which kind of item each Content
 * becomes. When GetContent_Response closes, it sets a "done" flag on the shared CApplicationData
 * and calls saveContent. For HTML pages it also records the component's PRN around that save.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CAudio;
import com.welvelia.business.objects.CHTMLPage;
import com.welvelia.business.objects.CHTMLPageImage;
import com.welvelia.business.objects.CImage;
import com.welvelia.business.objects.CMovie;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.AudioTable;
import com.welvelia.dataaccess.db.table.HTMLPageImageTable;
import com.welvelia.dataaccess.db.table.HTMLPageTable;
import com.welvelia.dataaccess.db.table.ImageTable;
import com.welvelia.dataaccess.db.table.MovieTable;
import com.welvelia.utilities.Base64Coder;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.Tools;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.Utilities;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * Keeps state across callbacks: one item object per kind is filled field by field and replaced
 * with a fresh object once it is added to its vector, so a parser instance gathers every item of
 * the response before saving.
 */
public class ParseContent extends BaseXCOParser
{

	// A debug tag
	private static final String TAG = ParseContent.class.getSimpleName();
	// content type strings.
	private static final String CONTENT_TYPE_IMAGE = "IMAGE";
	private static final String CONTENT_TYPE_HTMLPAGE = "HTMLPAGE";
	private static final String CONTENT_TYPE_AUDIO = "AUDIO";
	private static final String CONTENT_TYPE_MOVIE = "MOVIE";

	// constants to identify the current parsing scope (in the XML).
	private static final int PARSING_INACTIVE = 0; // not in any scope
	/**
	 * At most one scope is active at a time, and elements only open a scope while parsingScope is
	 * PARSING_INACTIVE; every scope except the response-status and Content scopes is closed by the
	 * next end tag.
	 */
	private static final int PARSE_RESPONSE_STATUS = 1;
	private static final int PARSE_PROGRAMID = 2;
	private static final int PARSE_PRN = 3;
	private static final int PARSE_CONTENTTYPE = 4;
	private static final int PARSE_IMAGE = 5;
	private static final int PARSE_HTMLPAGE = 6;
	private static final int PARSE_MOVIE = 7;
	private static final int PARSE_AUDIO = 8;

	StringBuffer sbBinaryImageData;
	StringBuffer sbHTMLData;

	/**
	 * Both are taken from the PID and PRN elements and are only used when GetContent_Response
	 * closes, so they must appear before that tag to take effect.
	 */
	private long prn = 0;
	private long programID = 0;

	/**
	 * Stays set after ContentType closes and is read at every later Content start and at the
	 * response end; it is cleared only when a new ContentType element starts.
	 */
	private String contentType = null;

	// string buffer to hold the "available" string data.
	private StringBuffer sBuffer = null;

	// current parsing scope (in the XML).
	private int parsingScope = PARSING_INACTIVE;

	// Application specific data
	CApplicationData appData = CApplicationData.getInstance();

	/**
	 * Assigned only in the HTMLPAGE branch at the response end; while it is null, no PRN state row
	 * is written.
	 */
	private String componentName = null;

	// temp vector to hold the items of type IMAGE.
	private Vector<CImage> imageVector;
	// instance of IMAGE, which will be used while parsing.
	private CImage img = new CImage();

	// temp vector to hold the items of type CHTMLPage.
	private Vector<CHTMLPage> htmlPageVector = null;
	/**
	 * Holds one row per image file name listed for a page, each tied to its page by htmlPageID,
	 * and is saved after the pages.
	 */
	private Vector<CHTMLPageImage> htmlPageImageVector = null;
	// instance of CHTMLPage, which will be used while parsing.
	private CHTMLPage htmlpage = new CHTMLPage();
	/**
	 * Comma-joined IFN values for the page being parsed, e.g. IFN "a.png" then "b.png" gives
	 * "a.png,b.png"; it is reset when the page's ID closes, so IFN elements that come before ID
	 * are dropped.
	 */
	private String HTMLPageImageFNList = null;

	// temp vector to hold the items of type AUDIO.
	private Vector<CAudio> audioVector;
	// instance of AUDIO, which will be used while parsing.
	private CAudio audio = new CAudio();

	// temp vector to hold the items of type MOVIE.
	private Vector<CMovie> movieVector;
	// instance of MOVIE, which will be used while parsing.
	private CMovie movie = new CMovie();

	public ParseContent(Context context)
	{
		super(context);
	}

	// implementation of characters handling.
	@Override
	public void characters(char[] ch, int start, int length)
	{
		// return if we are not in any scope.
		if (parsingScope == PARSING_INACTIVE)
			return;

		// SAX may deliver one text node in several calls, so the pieces are appended rather than
		// assigned.
		if (ch != null && length != 0)
		{
			// adding the characters to the buffer
			if (sBuffer != null)
			{
				try
				{
					// Text that arrives before any startElement has created sBuffer is not stored.
					sBuffer.append(ch, start, length);
				} catch (Exception e)
				{
					Log.e(getClass().getName(), "XML ch[] appending exception:" + e.getMessage());
				}
			}
		}
	}

	/**
	 * A new scope is chosen only when none is active; inside a scope, child tags such as ID or
	 * FileName only get a fresh sBuffer and are told apart later in endElement by their local
	 * name.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
	{
		// if we are not in any scope
		if (parsingScope == PARSING_INACTIVE)
		{

			// A Content element that comes before ContentType, or whose ContentType is not one of
			// the four known kinds, leaves the scope inactive, so its children are skipped.
			if (localName.equalsIgnoreCase("Content")) // if content item found.
			{
				if (contentType != null && contentType.length() > 0)
				{
					if (contentType.equalsIgnoreCase(CONTENT_TYPE_IMAGE)) // image
					{
						if (imageVector == null)
							imageVector = new Vector<CImage>(1, 1);

						// The vectors are created lazily, so a kind with no items leaves its
						// vector null, and saveContent then skips it.
						parsingScope = PARSE_IMAGE;

					} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_HTMLPAGE)) // html page
					{
						if (htmlPageVector == null)
							htmlPageVector = new Vector<CHTMLPage>(1, 1);

						if (htmlPageImageVector == null)
							htmlPageImageVector = new Vector<CHTMLPageImage>(1, 1);

						parsingScope = PARSE_HTMLPAGE;
						sbHTMLData = new StringBuffer();
						// Starts each page with an empty image-name list, so names from the
						// previous page are not carried over.
						HTMLPageImageFNList = null;
					} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_AUDIO)) // audio
					{
						if (audioVector == null)
							audioVector = new Vector<CAudio>(1, 1);

						parsingScope = PARSE_AUDIO;
					} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_MOVIE)) // movie
					{
						if (movieVector == null)
							movieVector = new Vector<CMovie>(1, 1);

						parsingScope = PARSE_MOVIE;
					}
				}
			} else if (localName.equalsIgnoreCase("ContentType"))
			{
				// Cleared first, so an empty ContentType element leaves the previous value
				// replaced by whatever sb2String returns for an empty buffer.
				contentType = null;
				parsingScope = PARSE_CONTENTTYPE;
			} else if (localName.equalsIgnoreCase("PID"))
			{
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN"))
			{
				parsingScope = PARSE_PRN;
			} else if (localName.equalsIgnoreCase("ResponseStatus"))
			{
				// Marks in the shared application data that the response carried a status, whose
				// Code and ErrorMessage are filled in endElement.
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}
		}

		// create a new buffer to hold the data to be found between
		// the current start and end tags
		sBuffer = new StringBuffer();
	}

	// implementation of endElement handling.
	@Override
	public void endElement(String uri, String localName, String qName)
	{
		// Reads sBuffer, which holds only the text since the most recent start tag; for a leaf
		// element like ID that is exactly its value.
		switch (parsingScope)
		{
		case PARSE_RESPONSE_STATUS:
			if (localName.equalsIgnoreCase("Code"))
			{
				appData.responseStatusCode = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("ErrorMessage"))
			{
				appData.responseStatusErrorMessage = sb2String(sBuffer);
			}

			// Unlike the single-value scopes, this one stays open across its Code and ErrorMessage
			// children until its own end tag.
			if (localName.equalsIgnoreCase("ResponseStatus"))
			{
				parsingScope = PARSING_INACTIVE;
			}
			break;
		case PARSE_PROGRAMID:
			if (localName.equalsIgnoreCase("PID"))
			{
				programID = sb2Long(sBuffer);
			}

			// The scope is closed on any end tag, not only on PID.
			parsingScope = PARSING_INACTIVE;
			break;

		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN"))
			{
				prn = sb2Long(sBuffer);
			}
			parsingScope = PARSING_INACTIVE;
			break;

		case PARSE_CONTENTTYPE:
			if (localName.equalsIgnoreCase("ContentType"))
			{
				contentType = sb2String(sBuffer);
			}
			parsingScope = PARSING_INACTIVE;
			break;

		case PARSE_IMAGE:
			if (localName.equalsIgnoreCase("ID"))
			{
				img.imageID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("OID"))
			{
				img.organizationID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("FileName"))
			{
				img.fileName = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("BinaryDataURL"))
			{
				img.binaryDataURL = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("BinaryDataSize"))
			{
				img.binaryDataSize = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("BinaryData"))
			{
				img.binaryData = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("Content"))
			{
				// Closing Content finishes the item: it is added to the vector and a fresh object
				// is created, so later fields cannot overwrite a stored item.
				parsingScope = PARSING_INACTIVE;
				imageVector.addElement(img);
				img = new CImage();
			}
			break;

		case PARSE_HTMLPAGE:
			if (localName.equalsIgnoreCase("ID"))
			{
				htmlpage.htmlPageID = sb2Long(sBuffer);
				// Resetting here ties the collected image names to the page whose ID was just
				// read.
				HTMLPageImageFNList = null;
			} else if (localName.equalsIgnoreCase("OID"))
			{
				htmlpage.organizationID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("BID"))
			{
				htmlpage.backgroundImageID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("FileName"))
			{
				htmlpage.fileName = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("HTMLData"))
			{
				htmlpage.htmlData = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("IFN"))
			{
				if (HTMLPageImageFNList == null)
				{
					HTMLPageImageFNList = sb2String(sBuffer);
				} else
				{
					HTMLPageImageFNList += "," + sb2String(sBuffer);
				}
			} else if (localName.equalsIgnoreCase("Content"))
			{
				htmlpage.htmlData = Tools.Replace(htmlpage.htmlData, "", "<title/>");

				// Strips a CDATA wrapper that arrived as literal text, e.g. "<![CDATA[<p>x</p>]]>"
				// of length 20 becomes substring(9, 17) = "<p>x</p>".
				if (htmlpage.htmlData.startsWith("<![CDATA[") && htmlpage.htmlData.endsWith("]]>"))
				{
					final int CDATA_OPENING_TAG_LEN = "<![CDATA[".length(); // 9
					final int CDATA_CLOSING_TAG_LEN = "]]>".length(); // 3
					htmlpage.htmlData = htmlpage.htmlData.substring(CDATA_OPENING_TAG_LEN,
							htmlpage.htmlData.length() - CDATA_CLOSING_TAG_LEN);
				}
				htmlPageVector.addElement(htmlpage);

				// Splits the joined names back into one CHTMLPageImage per name, e.g.
				// "a.png,b.png" gives two rows both carrying this page's htmlPageID.
				String[] HTMLImageFNs = null;
				if (HTMLPageImageFNList != null)
					HTMLImageFNs = Tools.splitStringWithSeparator(HTMLPageImageFNList, ",");

				if (HTMLImageFNs != null)
				{
					for (int i = 0; i < HTMLImageFNs.length; ++i)
					{
						CHTMLPageImage htmlPgImage = new CHTMLPageImage();
						htmlPgImage.htmlPageID = htmlpage.htmlPageID;
						try
						{
							htmlPgImage.imageFN = HTMLImageFNs[i];
						} catch (Exception e)
						{
							Log.e(getClass().getName(), "imageID parse long:" + e.getMessage());
						}
						if (htmlPgImage.imageFN != null)
						{
							htmlPageImageVector.addElement(htmlPgImage);
						}
					}
				}

				// Replaces the page object and clears the name list so the next Content element
				// starts clean.
				htmlpage = new CHTMLPage();
				HTMLPageImageFNList = null;
				parsingScope = PARSING_INACTIVE;
			}
			break;
		case PARSE_MOVIE:
			if (localName.equalsIgnoreCase("ID"))
			{
				movie.movieID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("OID"))
			{
				movie.organizationID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("FileName"))
			{
				movie.fileName = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TT"))
			{
				movie.targetTitle = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TD"))
			{
				movie.targetDescription = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("BinaryDataURL"))
			{
				movie.binaryDataURL = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("LowDefAvailable"))
			{
				movie.lowDefAvail = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("MedDefAvailable"))
			{
				movie.medDefAvail = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("HighDefAvailable"))
			{
				movie.highDefAvail = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("StreamURL"))
			{
				movie.streamURL = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("Content"))
			{
				// fall back to the binary data URL when no stream URL was given
				if (movie.streamURL == null)
					movie.streamURL = movie.binaryDataURL;
				// The movie is stored only when its Content closes, after all of its fields have
				// been read.
				movieVector.addElement(movie);
				movie = new CMovie();
				parsingScope = PARSING_INACTIVE;
			}
			break;
		case PARSE_AUDIO:
			if (localName.equalsIgnoreCase("ID"))
			{
				audio.audioID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("OID"))
			{
				audio.organizationID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("FileName"))
			{
				audio.fileName = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TT"))
			{
				audio.targetTitle = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TD"))
			{
				audio.targetDescription = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("StreamURL"))
			{
				audio.streamURL = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("BinaryDataURL"))
			{
				audio.binaryDataURL = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("BinaryDataSize"))
			{
				audio.binaryDataSize = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("Content"))
			{
				audioVector.addElement(audio);
				audio = new CAudio();
				parsingScope = PARSING_INACTIVE;
			}
			break;
		default:
			break;
		}
		// Handled after the switch so that it runs whatever scope is active when the response
		// ends.
		if (localName.equalsIgnoreCase("GetContent_Response"))
		{
			if (contentType != null)
			{
				if (contentType.equalsIgnoreCase(CONTENT_TYPE_HTMLPAGE))
				{
					appData.isParsingHTMLContentsDone = true;
					// Maps the current HTML content kind to the component name whose PRN is
					// tracked; any value other than 5, 6 or 7 leaves no PRN row.
					switch (URL.CURRENT_CONTENT_TYPE_HTML)
					{
					case 5:
						componentName = "GUIDESHTMLPAGES";
						break;
					case 6:
						componentName = "GPMENUITEMHTMLPAGES";
						break;
					case 7:
						componentName = "INTROPAGESHTMLPAGES";
						break;
					default:
						componentName = null;
					}
				} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_AUDIO))
				{
					Tools.print("HVT: ParseAUDIOContent Finished. \n Total Number of Records: " + (audioVector == null ? 0 : audioVector.size()));
					appData.isParsingAUDIOContentsDone = true;
				} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_IMAGE))
				{
					Tools.print("HVT: ParseIMAGEContent Finished. \n Total Number of Records: " + (imageVector == null ? 0 : imageVector.size()));
					appData.isParsingIMAGEContentsDone = true;
				} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_MOVIE))
				{
					Tools.print("HVT: ParseMOVIEContent Finished. \n Total Number of Records: " + (movieVector == null ? 0 : movieVector.size()));
					appData.isParsingMOVIEContentsDone = true;
				}

				// The row is keyed by component name, the organization ID from the app settings
				// and the parsed programID.
				ComponentPRNStateRow row = null;
				if (componentName != null)
				{
					// Note: 1. Notice that we used the current organizationID here that is selected by the user.
					// 2. The prn reference to this componentName is set to zero at the beginning. But, we updated it to
					// the correct prn value after the data is saved to the corresponding tables.
					row = new ComponentPRNStateRow();
					row.setComponentNameOrgIDProgID(componentName, CApplicationData.getInstance().appSettings
							.getOrganizationIDAsLong(), programID);
					// The PRN is zeroed before saving and set to the parsed value only afterwards,
					// so if saveContent throws, the row is left at zero rather than claiming the
					// new PRN.
					row.updatePRN(0);
				}

				// Saves only the vector that matches the response's content type.
				saveContent(contentType);

				if (componentName != null)
				{
					row.updatePRN(prn);
				}
			}
		}
	}

	/**
	 * Writes the collected items of one content type; each branch runs inside one table
	 * transaction that is marked successful only after every item is handled, so an exception
	 * escaping a loop ends the transaction unmarked.
	 */
	public void saveContent(String contentType)
	{
		if (contentType.equalsIgnoreCase(CONTENT_TYPE_IMAGE))
		{
			Tools.print("GuideImages - XML Parsing completed");
			ImageTable imageTable = new ImageTable(this.context);
			if (imageVector != null)
			{
				try
				{
					imageTable.beginTransaction();
					for (int i = 0; i < imageVector.size(); i++)
					{
						boolean errorOccured = false;
						CImage obj = imageVector.elementAt(i);
						String FileImage;
						String currentImage_DIR = FilesStorage.IMAGES_DIR;

						// Without a link from the server, a file name is built from the image ID.
						String imageFileName = null;
						// The file name comes from the last path segment of the URL, or from
						// "Image" + imageID + ".png", e.g. ID 42 gives "Image42.png".
						if (obj.binaryDataURL != null)
							imageFileName = obj.binaryDataURL;
						else
							imageFileName = "Image" + obj.imageID + ".png";

						// Keeps the text after the last '/', e.g. "images/pic.png" becomes
						// "pic.png"; with no '/', lastIndexOf gives -1, so the whole name is kept.
						String assetFileName = imageFileName.substring(imageFileName.lastIndexOf("/") + 1,
								imageFileName.length());
						FileImage = currentImage_DIR + assetFileName;
						File imageFile = new File(FileImage);
						String localImageData = "";

						// Any existing file is removed so that the asset copy, download or decoded
						// data below always rewrites it.
						if (imageFile.exists())
						{
							imageFile.delete();
						}
						if (!imageFile.exists())
						{
							try
							{
								// openFd throws when the app has no bundled asset of that name;
								// that case is logged, and the image falls through to the download
								// or inline-data path.
								AssetFileDescriptor afd = context.getAssets().openFd(assetFileName);
								if (afd != null)
								{
									afd.close();
									// Local Asset File exists it will copy that to here....
									Utilities.copyFileFromAssets(this.context, FileImage, assetFileName);
								}
							}
							catch (Exception e)
							{
								Log.e(TAG, "failed to copy asset:<" + assetFileName + "> Exception Message:<" + e.getMessage() + ">");
							}
						}

						// The file exists here only if the asset copy succeeded, in which case no
						// download is needed.
						if (imageFile.exists())
						{
							localImageData = FileImage;
							obj.localImageData = localImageData;
						}
						else
						{
							// Local Asset File doesn't exists... So It will download the file.
							Download imgfile = new Download();
							// A download URL takes priority over inline Base64 data; the path
							// returned by the download becomes localImageData, and an empty result
							// marks the item as an error below.
							if (obj.binaryDataURL != null)
							{
								AppConstants.isDownloadCancel = false;
								localImageData = imgfile.downloadFileAndSaveAtPath(obj.binaryDataURL, "Images");
								obj.localImageData = localImageData;
							}
							else if (obj.binaryData != null && obj.binaryData.length() > 0)
							{
								// decode the inline image data and save it as a PNG file.
								byte[] tmpByteArray = Base64Coder.decode(obj.binaryData);
								// If the bytes do not decode, bmp is null and compress throws,
								// which the generic catch turns into errorOccured.
								Bitmap bmp = BitmapFactory.decodeByteArray(tmpByteArray, 0, tmpByteArray.length);
								FileOutputStream fileOutputStream = null;
								try
								{
									fileOutputStream = new FileOutputStream(FileImage);
									BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
									bmp.compress(Bitmap.CompressFormat.PNG, 50, bos);
									try
									{
										bos.flush();
									} catch (IOException e)
									{
										errorOccured = true;
										e.printStackTrace();
									}
									try
									{
										bos.close();
									} catch (IOException e)
									{
										errorOccured = true;
										e.printStackTrace();
									}
								} catch (FileNotFoundException e)
								{
									errorOccured = true;
									e.printStackTrace();
								} catch (Exception e)
								{
									errorOccured = true;
								} finally
								{
									if (bmp != null)
										bmp.recycle();
								}
								// The path is recorded even when writing failed, but errorOccured
								// then keeps the row out of the database.
								localImageData = FileImage;
								obj.localImageData = localImageData;
							}
						}

						// An empty or null local path also counts as an error, so only images with
						// a local file are merged.
						if (localImageData != null && localImageData.length() > 0)
						{
							obj.isImageDataLocal = true;
						}
						else
						{
							errorOccured = true;
							obj.isImageDataLocal = false;
						}

						// Failed images are skipped and do not end the transaction, so the other
						// images are still saved.
						if (!errorOccured)
						{
							imageTable.mergeRow(obj);
						}
						else
						{
							Tools.print("GuideImages - Skiping saving of image in db: " + obj.binaryDataURL);
						}
					}
					imageTable.setTransactionSuccessful();
				}
				finally
				{
					imageTable.endTransaction();
				}
			}
		} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_MOVIE))
		{
			MovieTable muv = new MovieTable(this.context);
			if (movieVector != null)
			{
				try
				{
					muv.beginTransaction();
					for (int i = 0; i < movieVector.size(); i++)
					{

						CMovie movobj = movieVector.elementAt(i);
						// Movies and audio need no file work here; each item is merged as parsed.
						muv.mergeRow(movobj);
					}
					muv.setTransactionSuccessful();
				}
				finally
				{
					muv.endTransaction();
				}
			}
		} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_AUDIO))
		{
			AudioTable aud = new AudioTable(this.context);

			if (audioVector != null)
			{
				try
				{
					aud.beginTransaction();
					for (int i = 0; i < audioVector.size(); i++)
					{
						CAudio audobj = audioVector.elementAt(i);
						aud.mergeRow(audobj);
					}
					aud.setTransactionSuccessful();
				}
				finally
				{
					aud.endTransaction();
				}
			}
		} else if (contentType.equalsIgnoreCase(CONTENT_TYPE_HTMLPAGE))
		{
			HTMLPageTable html = new HTMLPageTable(this.context);
			String strHtmlData = null;

			if (htmlPageVector != null)
			{
				try
				{
					html.beginTransaction();

					for (int i = 0; i < htmlPageVector.size(); i++)
					{
						boolean errorOccured = false;
						CHTMLPage htmobj = htmlPageVector.elementAt(i);

						if ((htmobj.htmlData != null) && (htmobj.htmlData.length() > 0))
						{
							int length = htmobj.htmlData.length();
							if (htmobj.htmlData.startsWith("<![CDATA]") && length > 14)
							{
								length = length - 3;
								htmobj.htmlData = htmobj.htmlData.substring(9, length);
							}

							// The file name comes from the XML, so the resolved path is checked to
							// lie under HTMLFILES_DIR before anything is written.
							String FileHtml = FilesStorage.HTMLFILES_DIR + htmobj.fileName;
							File mFile;
							boolean insideHtmlDir = isInsideDir(FilesStorage.HTMLFILES_DIR, new File(FileHtml));
							if (!insideHtmlDir)
								errorOccured = true;
							// The file is written only when the path stays inside the HTML
							// directory and external storage is writable; otherwise nothing is
							// written.
							if (insideHtmlDir && Environment.getExternalStorageDirectory().canWrite())
							{
								mFile = new File(FilesStorage.HTMLFILES_DIR + htmobj.fileName);

								if (!mFile.exists())
								{
									try
									{
										mFile.createNewFile();
									} catch (IOException e)
									{
										errorOccured = true;
										e.printStackTrace();
									}
								}

								FileWriter htmlWriter = null;
								try
								{
									// FileWriter without the append flag replaces any earlier
									// content of the page file.
									htmlWriter = new FileWriter(mFile);
								} catch (IOException e2)
								{
									errorOccured = true;
									e2.printStackTrace();
								}
								if (htmlWriter != null)
								{
									BufferedWriter out = new BufferedWriter(htmlWriter);
									try
									{
										out.write(htmobj.htmlData);
									} catch (IOException e1)
									{
										errorOccured = true;
										e1.printStackTrace();
									}
									try
									{
										out.close();
									} catch (IOException e)
									{
										errorOccured = true;
										e.printStackTrace();
									}
								}
							}
							// The row is merged with the file path in htmlData, and the page text
							// is put back on the object right after mergeRow.
							strHtmlData = htmobj.htmlData;
							htmobj.htmlData = FileHtml;
						}

						// Runs even when errorOccured is set; the flag here only chooses whether
						// the skip message is printed.
						html.mergeRow(htmobj);

						// It's done when it merged that value in DB So we can set previous htmldata because we won't
						// need that again at this moment.
						htmobj.htmlData = strHtmlData;
						if (errorOccured)
							Tools.print("HtmlImages - Skiping saving of image in db: " + htmobj.fileName);
					}

					// Now save all the imageFNs received in the XML for the HTML pages
					if (htmlPageImageVector != null)
					{
						// These inserts are inside the same try as the page loop, so they run
						// before setTransactionSuccessful.
						HTMLPageImageTable htmlPageImageTable = new HTMLPageImageTable(this.context);
						for (int i = 0; i < htmlPageImageVector.size(); ++i)
						{
							CHTMLPageImage obj = htmlPageImageVector.elementAt(i);
							htmlPageImageTable.insertRow(obj);
						}
					}
					html.setTransactionSuccessful();
				}
				finally
				{
					html.endTransaction();
				}
			}
		}
	}

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved before the check,
	 * e.g. "../x.html" resolves outside the base and gives false; an IOException also gives false.
	 */
	private static boolean isInsideDir(String baseDir, File file)
	{
		try
		{
			String base = new File(baseDir).getCanonicalPath();
			String path = file.getCanonicalPath();
			// The trailing separator keeps a sibling such as "/base2/f" from matching the prefix
			// "/base".
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return path.startsWith(prefix);
		} catch (IOException e)
		{
			return false;
		}
	}

}
