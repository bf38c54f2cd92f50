/*
 * Abstract callback that receives a raw org.json JSONObject for the implementer to read.
 */
package com.zaldevel.modules.api.modelinterfaces;

import org.json.JSONObject;

public abstract class IQRCallback {
    public abstract void onComplete(JSONObject object);
}
