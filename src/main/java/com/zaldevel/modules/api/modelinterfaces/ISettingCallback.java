/*
 * Abstract callback that receives a single settings model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.database.dbmodels.SettingsModel;

public abstract class ISettingCallback {
    public abstract void onComplete(SettingsModel settingsModel);
}
