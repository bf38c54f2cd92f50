package com.vellator.dfe.models;

import org.json.JSONObject;

/**
 * A model's template_fields object, read by key.
 */
public class TemplateFields {

    private final JSONObject fields;

    public TemplateFields(JSONObject fields) {
        this.fields = fields;
    }

    /** The value under key as text, or null when the key is absent or null. */
    public String getString(String key) {
        if (fields == null || fields.isNull(key)) {
            return null;
        }
        return fields.optString(key);
    }
}
