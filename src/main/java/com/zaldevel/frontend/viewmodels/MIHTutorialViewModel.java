/*
 * Holds a title, description and login flag for a tutorial entry; the JSON constructor sets no
 * fields.
 */
package com.zaldevel.frontend.viewmodels;

import org.json.JSONObject;

public class MIHTutorialViewModel {

    public String title;

    public String description;

    public boolean isLogin;


    MIHTutorialViewModel(JSONObject jObject) {


    }
}
