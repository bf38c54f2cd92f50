package com.vellator.dfe.models.event;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vellator.dfe.DFEQueryManager;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An event (keys "event" / "events"). startDate is not JSON: setScheduleDate() derives it from start_date.
 */
public class DFEEventModel extends RealmObject implements DFEBaseDataModel {

    @PrimaryKey
    private String uid;
    private String template_fields;
    private String custom_fields;
    private String start_date;
    private Date startDate;

    public DFEEventModel() {
        this.uid = "";
        this.template_fields = "";
        this.custom_fields = "";
        this.start_date = "";
    }

    /**
     * Fills startDate from start_date, read as DFEQueryManager.getDateFormat() says: ISO text
     * ("yyyy-MM-dd'T'HH:mm:ss'Z'", else with milliseconds) or epoch milliseconds. Nothing happens when start_date
     * is empty; an ISO text that does not parse leaves startDate as it was.
     */
    public void setScheduleDate() {
        if (!TextUtils.isEmpty(start_date)) {
            switch (DFEQueryManager.getDateFormat()) {
                case ISO:
                    try {
                        startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(DFEUtilities.getUTCTime(start_date));
                    } catch (ParseException e) {
                        try {
                            startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(DFEUtilities.getEventUTCTime(start_date));
                        } catch (ParseException ex) {
                            Log.d("DFEEvent", "setScheduleDate Exception: " + ex);
                        }
                    }
                    break;
                default:
                    startDate = new Date(Long.parseLong(start_date));
                    break;
            }
        }
    }

    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEEventModel init() {
        DFEEventModel template = new DFEEventModel();
        return template;
    }
}
