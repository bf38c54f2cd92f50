/*
 * Holds one team's standing row read from a JSON object. Each final field is set once in the
 * constructor with optString under the key of the same name, so a missing key yields an empty
 * string. The values are all kept as strings, including the numeric-looking ones.
 */
package com.zaldevel.frontend.viewmodels;

import org.json.JSONObject;

public class MIHStandingViewModel {
    private final String conference;

    private final String division;

    private final String w;

    private final String l;

    private final String win_per;

    private final String tid;

    private final String division_seq;

    private final String conference_seq;

    public MIHStandingViewModel(JSONObject jsonObject) {
        this.conference = jsonObject.optString("conference");
        this.division = jsonObject.optString("division");
        this.w = jsonObject.optString("w");
        this.l = jsonObject.optString("l");
        this.win_per = jsonObject.optString("win_per");
        this.tid = jsonObject.optString("tid");
        this.division_seq = jsonObject.optString("division_seq");
        this.conference_seq = jsonObject.optString("conference_seq");

    }
}
