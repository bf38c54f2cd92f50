/*
 * Parses one broadcast entry from a JSONObject into public fields and keeps the raw JSON text so
 * that toJSON returns it unchanged. Missing keys fall back to the optString, optBoolean and optInt
 * defaults of org.json. A null object leaves every field at its Java default, including a null
 * button list.
 */
package com.zaldevel.frontend.component.broadcast.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Broadcast {

  public String title, type, content, acceptanceContent, jsonObject;
  public int interval, version;
  /**
   * isModel is true for a modal form; isIntervalZero flags an interval of 0, which includes a
   * missing interval key because optInt defaults to 0.
   */
  public boolean hide, isModel, isIntervalZero = false;
  public List<CTAButton> ctaButtons;

  public Broadcast(JSONObject jsonObject) {
    if (jsonObject != null) {
      this.jsonObject = jsonObject.toString();
      this.title = jsonObject.optString("title");
      this.hide = jsonObject.optBoolean("hide");
      this.type = jsonObject.optString("form_type");
      this.content = jsonObject.optString("content");
      this.interval = jsonObject.optInt("interval");
      this.acceptanceContent = jsonObject.optString("checkbox_content");

      // Page-type forms are not shown as a modal
      this.isModel = !TextUtils.isEmpty(type) && type.toLowerCase(Locale.ENGLISH).contains("page") ? false : true;
      if (interval == 0) {
        this.isIntervalZero = true;
      }

      ctaButtons = new ArrayList<>();
      // Array entries that aren't objects come back null from optJSONObject and produce a
      // CTAButton whose fields all stay null.
      JSONArray buttons = jsonObject.optJSONArray("cta_button");

      if (buttons != null && buttons.length() > 0) {
        for (int i = 0; i < buttons.length(); i++) {
          JSONObject button = buttons.optJSONObject(i);
          ctaButtons.add(new CTAButton(button));
        }
      }
      this.version = jsonObject.optInt("version");
    }

  }

  public String getTitle() {
    return title;
  }

  public boolean isHide() {
    return hide;
  }

  public String getContent() {
    return content;
  }

  public int getInterval() {
    return interval;
  }

  public List<CTAButton> getCtaButtons() {
    return ctaButtons;
  }

  public String toJSON() {
    return this.jsonObject;
  }

  /**
   * Non-static inner class, so each button holds a reference to its Broadcast; it parses one
   * cta_button element, and missing keys are read as empty strings.
   */
  public class CTAButton {

    public String title;
    public String clickthrough_link;
    public String button_type;
    public String text_color;
    public String button_bg_color;

    public CTAButton(JSONObject buttons) {
      if (buttons != null) {
        this.title = buttons.optString("title");
        this.clickthrough_link = buttons.optString("clickthrough_link");
        this.button_type = buttons.optString("button_type");
        this.text_color = buttons.optString("text_color");
        this.button_bg_color = buttons.optString("button_bg_color");
      }
    }

    public String getTitle() {
      return title;
    }

    public String getClickthrough_link() {
      return clickthrough_link;
    }

    public String getButton_type() {
      return button_type;
    }

    public String getText_color() {
      return text_color;
    }

    public String getButton_bg_color() {
      return button_bg_color;
    }
  }

}
