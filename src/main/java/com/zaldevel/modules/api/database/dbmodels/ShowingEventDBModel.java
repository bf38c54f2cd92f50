/*
 * Stores one showing of an event, together with calendar parts derived from its start time. The
 * constructor keeps the raw start string in date. It then parses that string after passing it
 * through AppUtils.getUTCTime, splits the resulting local date into year, month and day strings,
 * and records an end timestamp three hours after the start. When the start string is null, blank
 * or unparsable, every derived field stays null.
 */
package com.zaldevel.modules.api.database.dbmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldevel.utilities.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@DatabaseTable(tableName = "SHOWING_UID")
public class ShowingEventDBModel {

    @DatabaseField(id = true)
    public  String _id;
    @DatabaseField
    public  String event_id;
    @DatabaseField
    public String date;
    @DatabaseField
    public String easternTimeYearMonthAndDay;
    @DatabaseField
    public String eventTimeYear;
    @DatabaseField
    public String eventTimeMonth;
    @DatabaseField
    public  String eventTimeDate;
    @DatabaseField
    public  String date_iso_end_time;


    /**
     * Maps each constant to a column name of this class, for example eventId to "event_id", so
     * callers can name columns without writing string literals.
     */
    public enum showingEventDBModel{

        eventId("event_id"),
        eventTimeDate ("eventTimeDate"),
        eventTimeYear("eventTimeYear"),
        eventTimeMonth("eventTimeMonth"),
        date("date");

        private String name;

        showingEventDBModel(String name)
        {
            this.name= name;
        }

        public String getValue(){
            return name;
        }

        @Override
        public String toString(){
            return this.getValue();
        }
    }

    public ShowingEventDBModel(){

    }
    public ShowingEventDBModel(String id, String event_id, String startTimeStr) {
        this._id = id;
        this.event_id = event_id;
        this.date  = startTimeStr;
        // The 'Z' is quoted, so it is matched as a literal character, and the text is read in the
        // device's default time zone rather than as UTC.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        Date date = null;

        // Both catch blocks only log the error; a failure leaves date null, and that skips every
        // derived field below.
        try {
            if(startTimeStr != null && startTimeStr.trim().length() > 0){
                date = simpleDateFormat.parse(AppUtils.getUTCTime(startTimeStr));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        // M and d are not zero-padded, so day 7 of March formats as year-3-7, which gives
        // eventTimeMonth "3" and eventTimeDate "7".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        if(date != null){

            this.easternTimeYearMonthAndDay = sdf.format(date);
            if(this.easternTimeYearMonthAndDay != null && this.easternTimeYearMonthAndDay.contains("-")){
                String[] easternArray = this.easternTimeYearMonthAndDay.split("-");
                if(easternArray.length > 2){
                    this.eventTimeYear = easternArray[0];
                    this.eventTimeMonth = easternArray[1];
                    this.eventTimeDate = easternArray[2];

                    if(this.eventTimeDate != null && this.eventTimeDate.startsWith("0")){
                        this.eventTimeDate = this.eventTimeDate.replace("0","");
                    }
                }
            }
        }
        if(date != null){
            // Adds 10,800,000 ms (60*60*1000*3), so a 19:30 start gives a 22:30 end, formatted
            // with the same pattern that was used to parse the input.
            long timeInMilliSeconds = date.getTime();

            // End time is three hours after the start
            timeInMilliSeconds = timeInMilliSeconds+(60*60*1000*3);

            this.date_iso_end_time = AppUtils.getDateFromMilliSeconds(timeInMilliSeconds,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        }
    }
}
