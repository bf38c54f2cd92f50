/*
 * Parses one question's vote results. Each element of resultArray becomes a ResultArray in JSON
 * order, and totalVoteCount is read beside the list.
 */
package com.zaldevel.frontend.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TriviaQuestionResultModel implements Serializable {
    public List<ResultArray> resultArrayList = new ArrayList<>();
    public Integer totalVoteCount;

    /**
     * The JSON object must be non-null. A missing resultArray leaves the list empty, and a missing
     * totalVoteCount gives 0.
     */
    public TriviaQuestionResultModel(final JSONObject jsonObject) {

        JSONArray optionJsonArray = jsonObject.optJSONArray("resultArray");
        if (null != optionJsonArray && optionJsonArray.length() > 0) {
            for (int i = 0; i < optionJsonArray.length(); i++) {
                JSONObject resultJson = optionJsonArray.optJSONObject(i);
                resultArrayList.add(new ResultArray(resultJson));
            }
        }
        totalVoteCount = jsonObject.optInt("totalVoteCount");
    }

    public class ResultArray implements Serializable {
        /**
         * optionNo and percentage stay strings exactly as sent. voteCount is a long, 0 when
         * missing.
         */
        public String optionNo, percentage;
        public long voteCount;

        public ResultArray(final JSONObject jsonObject) {
            optionNo = jsonObject.optString("option_no");
            voteCount = jsonObject.optLong("vote_count");
            percentage = jsonObject.optString("percentage");
        }
    }
}
