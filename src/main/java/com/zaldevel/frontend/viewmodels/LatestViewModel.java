/*
 * Holds one item of a latest-content list: header URL, title, description, optional short label
 * and a video flag. The getters substitute placeholder text for null or empty fields.
 */
package com.zaldevel.frontend.viewmodels;

import android.text.TextUtils;

public class LatestViewModel {
    public String headerURL;
    public String title;
    public String profileDesc;
    public String shortLabel;
    public boolean isvideoType;

    public LatestViewModel() {
    }

    /**
     * This constructor leaves shortLabel null, so getShortLabel then returns an empty string.
     */
    public LatestViewModel(String mheaderURl, String mtitle, String mprofiledesc, boolean mVideoType) {
        headerURL = mheaderURl;
        title = mtitle;
        profileDesc = mprofiledesc;
        isvideoType = mVideoType;
    }

    public LatestViewModel(String mheaderURl, String mtitle, String mprofiledesc, String shortLabel, boolean mVideoType) {
        headerURL = mheaderURl;
        title = mtitle;
        profileDesc = mprofiledesc;
        isvideoType = mVideoType;
        this.shortLabel = shortLabel;
    }

    /**
     * The three getters below return a single space, not an empty string, for a null or empty
     * field; getShortLabel returns an empty string instead.
     */
    public String getHeaderURL() {
        if (headerURL != null && !headerURL.isEmpty())
            return headerURL;
        else
            return " ";
    }

    public String getTitle() {
        if (title != null && !title.isEmpty())
            return title;
        else
            return " ";
    }

    public String getProfileDesc() {
        if (profileDesc != null && !profileDesc.isEmpty())
            return profileDesc;
        else
            return " ";

    }

    public String getShortLabel() {
        return !TextUtils.isEmpty(shortLabel) ? shortLabel : "";
    }

    public boolean IsvideoType() {
        return isvideoType;
    }

}
