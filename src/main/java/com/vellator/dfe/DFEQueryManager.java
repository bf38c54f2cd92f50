package com.vellator.dfe;

import com.vellator.dfe.utils.DateFormat;

/**
 * The SDK's query manager. Here only the date format the models read their dates with (schedule game times, feed
 * publish dates); the queries themselves come with the SDK core.
 */
public class DFEQueryManager {

    private static DateFormat dateFormat = DateFormat.ISO;

    public static DateFormat getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(DateFormat format) {
        dateFormat = format;
    }
}
