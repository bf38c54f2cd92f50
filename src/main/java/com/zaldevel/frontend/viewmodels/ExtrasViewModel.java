/*
 * Holds the title, description and image URL of one extras item. The getters return an empty
 * string in place of a null or empty field, so callers can bind them without null checks.
 */
package com.zaldevel.frontend.viewmodels;

public class ExtrasViewModel {

    public String titletextview;

    public String desctextview;

    public String extrasimageurl;

    public ExtrasViewModel() {

    }

    public ExtrasViewModel(String titletextview, String desctextview, String extrasimageurl) {
        this.titletextview = titletextview;
        this.desctextview = desctextview;
        this.extrasimageurl = extrasimageurl;
    }

    public String getExtrasImageUrl() {
        if (extrasimageurl != null && !extrasimageurl.isEmpty())
            return extrasimageurl;
        else
            return "";

    }

    public String getExtrasTitle() {
        if (titletextview != null && !titletextview.isEmpty())
            return titletextview;
        else
            return "";

    }

    public String getExtrasDesc() {
        if (desctextview != null && !desctextview.isEmpty())
            return desctextview;
        else
            return "";

    }

}
