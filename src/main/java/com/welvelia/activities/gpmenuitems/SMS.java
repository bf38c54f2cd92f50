package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.gsm.SmsManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.zaldevel.R;

/**
 * Screen of a "send text" menu item (SendTextMenuItem): a text message to the item's phone number,
 * given as the extra "PhoneNumber", sent with the button below it.
 */
public class SMS extends Activity
{
	private String		phoneNumber;
	private EditText	etMessage;
	// The receivers of the last send's sent and delivery reports, null before the first send.
	private BroadcastReceiver	sentReceiver, deliveredReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		phoneNumber = this.getIntent().getExtras().getString("PhoneNumber");

		LinearLayout llMain = new LinearLayout(this);
		llMain.setOrientation(LinearLayout.VERTICAL);
		llMain.setPadding(10, 10, 10, 10);

		TextView tvPhoneNumber = new TextView(this);
		tvPhoneNumber.setText(phoneNumber);
		llMain.addView(tvPhoneNumber);

		etMessage = new EditText(this);
		etMessage.setMinLines(3);
		etMessage.setGravity(Gravity.TOP);
		llMain.addView(etMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		Button btnSend = new Button(this);
		btnSend.setText(R.string.strSendText);
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				// An empty message is not sent.
				String message = etMessage.getText().toString();
				if (message.length() > 0)
					sendSMS(phoneNumber, message);
			}
		});
		llMain.addView(btnSend);

		setContentView(llMain);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReports();
	}

	/** Unregisters the last send's pair of report receivers, if any. */
	private void unregisterReports()
	{
		if (sentReceiver != null)
		{
			unregisterReceiver(sentReceiver);
			unregisterReceiver(deliveredReceiver);
		}
	}

	/**
	 * Sends one text and reports the outcome as toasts, one for the send result and one for the
	 * delivery report. The screen keeps one receiver for each kind of report: a send replaces the
	 * previous send's pair, whose reports (same actions) the new pair shows; leaving the screen
	 * unregisters them, so reports that come later show nothing.
	 */
	private void sendSMS(String phoneNumber, String message)
    {        
        String SENT = "SMS_SENT";
        String DELIVERED = "SMS_DELIVERED";
 
        // Both PendingIntents use request code 0. They stay distinct because their actions differ;
        // giving both the same action would merge them.
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,
            new Intent(SENT), 0);
 
        PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0,
            new Intent(DELIVERED), 0);
 
        unregisterReports();

        //---when the SMS has been sent---
        registerReceiver(sentReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Result codes not listed here show no toast.
                switch (getResultCode())
                {
                    case Activity.RESULT_OK:
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.strResultOk), 
                                Toast.LENGTH_SHORT).show();
                        break;                        
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:                        
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.strGenericFailure), 
                                Toast.LENGTH_SHORT).show();
                        break;                        
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.strRadioOff), 
                                Toast.LENGTH_SHORT).show();
                        break;                        
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.strNullPdu), 
                                Toast.LENGTH_SHORT).show();
                        break;                        
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.strNoService), 
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, new IntentFilter(SENT));
 
        //---when the SMS has been delivered---
        registerReceiver(deliveredReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                switch (getResultCode())
                {
                    case Activity.RESULT_OK:
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.strSmsDeivered), 
                                Toast.LENGTH_SHORT).show();
                        break;                        
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.strSmsNotDelivered), 
                                Toast.LENGTH_SHORT).show();
                        break;                        
                }
            }
        }, new IntentFilter(DELIVERED));        
 
        SmsManager sms = SmsManager.getDefault();
        sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);        
    }

}
