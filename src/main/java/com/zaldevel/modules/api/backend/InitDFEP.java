/*
 * Initializes the DFE library with the given context on construction and sets its query date
 * format to epoch; any exception is printed, and construction still completes.
 */
package com.zaldevel.modules.api.backend;

import android.content.Context;

import com.vellator.dfe.DFEManager;
import com.vellator.dfe.DFEQueryManager;
import com.vellator.dfe.utils.DateFormat;

public class InitDFEP {
    public Context context;

    public InitDFEP(Context context) {
        this.context = context;

        try {
            DFEManager.init(context);
            DFEManager.getInst().getQueryManager();
            DFEQueryManager.setDateFormat(DateFormat.EPOCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
