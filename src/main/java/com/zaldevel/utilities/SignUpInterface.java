/*
 * Callback contract through which a sign-up layout, identified by its layout id, passes its text
 * fields, their input-layout wrappers, or its error flags and labels.
 */
package com.zaldevel.utilities;

import android.widget.EditText;

public interface SignUpInterface {

    void onReceiveEditText(int layoutId, EditText et1, EditText et2, EditText et3, EditText et4, EditText et5);
    void onReceiveComponent(int layoutId, CustomTextInputLayout ctl1, CustomTextInputLayout ctl2, CustomTextInputLayout ctl3, CustomTextInputLayout ctl4, CustomTextInputLayout ctl5);
    /**
     * Takes four error flags but five labels, so the fifth label has no matching flag.
     */
    void onReceive(int layoutId, boolean isLabel1Error, boolean isLabel2Error, boolean isLabel3Error, boolean isLabel4Error, String label1String, String label2String, String label3String, String label4String, String label5String);

}
