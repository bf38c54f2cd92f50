/*
 * Base SAX handler that keeps an Android Context for its subclasses and supplies helpers that turn
 * text collected from XML elements into String, long, int, boolean, double and byte values. When
 * the text is empty or not a valid number, the numeric helpers log an error and return 0 (false
 * for the booleans) instead of throwing, so one bad element leaves a default value and the parse
 * carries on.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import org.xml.sax.helpers.DefaultHandler;

public class BaseXCOParser extends DefaultHandler {
    /**
     * Kept for subclasses; ParseActivity hands it to ActivityTable when saving rows.
     */
    public Context context;

    public static final String sep = ",";
    public static final String apostrophe = "'";

    public BaseXCOParser(Context myContext) {
        context = myContext;
    }

    /**
     * A null buffer makes toString throw; the exception is caught and logged, and the method
     * returns null.
     */
    public String sb2String(StringBuffer sb) {
        String ret = null;

        try {
            ret = sb.toString();
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "sb2String exception:" + e.getMessage());
        }

        return ret;
    }

    /**
     * A null buffer gives 0 without logging; otherwise the text goes through string2Long, so "123"
     * gives 123 and "12a" gives 0.
     */
    public long sb2Long(StringBuffer sb) {
        if (sb == null)
            return 0;
        else
            return string2Long(sb.toString());
    }

    /**
     * Text outside the long range also fails to parse and gives 0.
     */
    public long string2Long(String string) {
        long ret = 0;

        if (string != null && string.length() > 0) {
            try {
                ret = Long.parseLong(string);
            } catch (Exception e) {
                Log.e(this.getClass().getName(), "string2Long exception:" + e.getMessage());
            }
        }

        return ret;
    }

    public int sb2Int(StringBuffer sb) {
        if (sb == null)
            return 0;
        else
            return string2Int(sb.toString());
    }

    /**
     * Overflow, such as "3000000000", fails parseInt and yields 0.
     */
    public int string2Int(String string) {
        int ret = 0;

        if (string != null && string.length() > 0) {
            try {
                ret = Integer.parseInt(string);
            } catch (Exception e) {
                Log.e(this.getClass().getName(), "string2Int exception:" + e.getMessage());
            }
        }

        return ret;
    }

    /**
     * SQLite's Boolean processing is represented in 0, 1 form. For java's
     * Boolean processing true/false, use these utility functions.
     */
    public boolean string2Boolean(String string) {
        // Only text that parses to exactly 1 gives true; "0", "2", "true" and empty text all give
        // false.
        return (string2Int(string) == 1 ? true : false);
    }

    /**
     * Follows the same rule as string2Boolean, where only 1 is true, but parses straight from the
     * buffer.
     */
    public boolean sb2Boolean(StringBuffer sb) {
        int ret = 0;

        if (sb.length() > 0) {
            try {
                ret = Integer.parseInt(sb.toString());
            } catch (Exception e) {
                Log.e(this.getClass().getName(), "sb2Boolean exception:" + e.getMessage());
            }
        }
        return (ret == 1 ? true : false);
    }

    public double sb2Double(StringBuffer sb) {
        return string2Double(sb.toString());
    }

    /**
     * A null string makes parseDouble throw, which is caught, so a missing GPS attribute ends up
     * as 0.
     */
    public double string2Double(String strValue) {
        double doubleVal = 0;

        try {
            doubleVal = Double.parseDouble(strValue);
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "string2Double exception:" + e.getMessage());
        }

        return doubleVal;
    }

    /**
     * Parses length chars from start as a decimal byte; values outside -128..127 give 0.
     */
    public byte chars2Byte(char[] ch, int start, int length) {
        byte byteVal = 0;

        try {
            byteVal = Byte.parseByte(new String(ch, start, length));
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "chars2Byte exception:" + e.getMessage());
        }

        return byteVal;
    }
}
