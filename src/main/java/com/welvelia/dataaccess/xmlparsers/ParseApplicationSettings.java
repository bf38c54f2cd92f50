/*
 * Reads application settings from a property-list XML stream into the shared CApplicationData
 * singleton, doing all the work in the constructor. The stream is parsed with the DOM parser and
 * every dict element is scanned for key nodes. Each recognized key's value is read from the node
 * two positions after it and passed to the matching ApplicationPListSettings setter. While
 * isAppSettingsParsed is true, construction returns at once without reading the stream. An error
 * in one key is printed and that key is skipped, while a failure of the parse itself is logged.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.utilities.ApplicationPListSettings;
import com.welvelia.utilities.Tools;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseApplicationSettings {
    private static final String TAG = ParseApplicationSettings.class.getSimpleName();

    public ParseApplicationSettings(InputStream in) {
        CApplicationData appData;
        appData = CApplicationData.getInstance();

        // The flag is set before parsing begins, so a stream that fails to parse is not read again
        // by a later construction while the flag stays set.
        if (appData.isAppSettingsParsed == false) {
            appData.isAppSettingsParsed = true;
        } else {
            return;
        }

        List<String> lstMessages = new ArrayList<String>();
        DocumentBuilderFactory dbf = null;
        DocumentBuilder db = null;
        Document document = null;
        Node node = null;
        NodeList properties = null;
        String value = null;

        try {
            // An existing settings object is reused, so values missing from this stream keep their
            // earlier values.
            if (appData.appSettings == null) {
                appData.appSettings = new ApplicationPListSettings();
            }

            dbf = DocumentBuilderFactory.newInstance();
            db = dbf.newDocumentBuilder();
            // Parses the whole stream into memory; a malformed document or a read error goes to
            // the outer catch before any key is applied.
            document = db.parse(in);
            // getElementsByTagName returns every dict in document order, nested ones included, and
            // only each dict's direct children are scanned, so a key is applied from whichever
            // dict holds it; when a key appears twice, the later one wins.
            NodeList root = document.getElementsByTagName("dict");
            for (int idx = 0; idx < root.getLength(); idx++) {
                Node child = root.item(idx);
                properties = child.getChildNodes();
                lstMessages.add(child.getNodeName());
                for (int j = 0; j < properties.getLength(); j++) {
                    Node node2 = properties.item(j);
                    String name = node2.getNodeName();
                    // Only key elements start a match; value elements and the text nodes between
                    // elements fail this test and are passed over.
                    if (name.equalsIgnoreCase("key")) {
                        // Read outside the inner try, so an empty key element ends the whole scan
                        // through the outer catch; key names below are compared ignoring case, and
                        // a name not listed is skipped.
                        String key = node2.getFirstChild().getNodeValue();
                        // The inner try stops one malformed entry, such as an empty value element
                        // with no child text, from halting the rest of the dict; the error and the
                        // key are printed and the loop goes on.
                        try {
                            // The value node of a plist key sits two nodes after it
                            if (key.equalsIgnoreCase("applicationType")) {
                                // Example: for <key>applicationType</key> followed on the next
                                // line by <string>X</string>, item j+1 is the whitespace text
                                // between them and item j+2 is the string element, whose first
                                // child holds X.
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setApplicationType(value);
                            } else if (key.equalsIgnoreCase("applicationVersion")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setApplicationVersion(value);
                            } else if (key.equalsIgnoreCase("dbSchemaVersion")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setDBSchemaVersion(value);
                            } else if (key.equalsIgnoreCase("applicationKey")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setApplicationKey(value);
                            } else if (key.equalsIgnoreCase("messageSetVersion")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setMessageSetVersion(value);
                            } else if (key.equalsIgnoreCase("organizationID")) {
                                node = properties.item(j + 2);
                                // An empty organizationID element has no child text and is stored
                                // as "0" instead of failing.
                                value = node.getFirstChild() != null ? node.getFirstChild()
                                        .getNodeValue() : "0";
                                appData.appSettings.setOrganizationID(value);
                                appData.appSettings.setOrgIDStatus();
                            } else if (key.equalsIgnoreCase("programID")) {
                                node = properties.item(j + 2);
                                // Reset so that an empty programID element stores null rather than
                                // a value left over from an earlier key.
                                value = null;
                                if (node.getFirstChild() != null)
                                    value = node.getFirstChild().getNodeValue();

                                appData.appSettings.setProgramID(value);

                                // The existence flag changes only when text is present: "0" clears
                                // it, any other text such as "42" sets it, and an empty element
                                // leaves it unchanged.
                                if (value != null)
                                    if (value.equalsIgnoreCase("0"))
                                        appData.isProgramIdExistsInSettings = false;
                                    else
                                        appData.isProgramIdExistsInSettings = true;
                            } else if (key.equalsIgnoreCase("hostURL")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setHostURL(value);
                            } else if (key.equalsIgnoreCase("demoFlag")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setDemoFlag(value);
                            } else if (key.equalsIgnoreCase("runInOfflineMode")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                boolean boolValue = false;
                                // Accepts YES or true in any letter case; anything else, such as
                                // "1", gives false.
                                if (value.equalsIgnoreCase("YES")
                                        || value.equalsIgnoreCase("true")) {
                                    boolValue = true;
                                }
                                appData.appSettings.setRunInOfflineMode(boolValue);
                            } else if (key.equalsIgnoreCase("copyrightNotice")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setCopyrightNotice(value);
                            } else if (key.equalsIgnoreCase("targetColorScheme")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setTargetColorScheme(value);
                            } else if (key.equalsIgnoreCase("demoSplashImageFileName")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setDemoSplashImageFileName(value);
                            } else if (key.equalsIgnoreCase("defaultSplashImageFileName")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setDefaultSplashImageFileName(value);
                            } else if (key.equalsIgnoreCase("enableContentServices")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setEnableContentServices(value);
                            } else if (key.equalsIgnoreCase("contentServicesBinaryDataThreshold")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                // The threshold is passed on as the raw text from the plist, with
                                // no conversion here.
                                appData.appSettings.setContentServicesBinaryDataThreshold(value);
                            } else if (key.equalsIgnoreCase("enableSettingsPage")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                boolean boolValue = false;
                                // Unlike runInOfflineMode, only YES in any case counts as true
                                // here, and "true" gives false.
                                if ((value != null) && (value.equalsIgnoreCase("YES"))) {
                                    boolValue = true;
                                }
                                appData.appSettings.setEnableSettingsPage(boolValue);
                            } else if (key.equalsIgnoreCase("reloadNoticeIntervalInMins")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                // The interval, delay and count settings that follow are also
                                // passed on as raw text.
                                appData.appSettings.setReloadNoticeIntervalInMins(value);
                            } else if (key.equalsIgnoreCase("tableWatermarkBackground")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setTableWatermarkBackground(value);
                            } else if (key.equalsIgnoreCase("photoEmailBackground")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setPhotoEmailBackground(value);
                            } else if (key.equalsIgnoreCase("refreshIntervalInSecs")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setRefreshIntervalInSecs(value);
                            } else if (key.equalsIgnoreCase("slideshowDelay")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setSlideshowDelay(value);
                            } else if (key.equalsIgnoreCase("photoGalleryMaxImages")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                appData.appSettings.setPhotoGalleryMaxImages(value);
                            } else if (key.equalsIgnoreCase("contentServicesFile")) {
                                node = properties.item(j + 2);
                                value = node.getFirstChild().getNodeValue();
                                boolean boolValue = false;
                                // Uses the same YES-only rule as enableSettingsPage.
                                if ((value != null)
                                        && (value.equalsIgnoreCase("YES"))) {
                                    boolValue = true;
                                }
                                appData.appSettings.setContentServicesFile(boolValue);
                            }
                        } catch (Exception ex) {
                            // Goes through Tools.print rather than the Android log, printing the
                            // exception text followed by the key.
                            Tools.print("Error while doing parsing..." + ex.toString() + key);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached when parser setup or parsing fails, or when a key element is empty; settings
            // applied before the failure remain, and isAppSettingsParsed stays true.
            Log.e(TAG, "Error parsing:" + e.getMessage());
        }
    }
}
