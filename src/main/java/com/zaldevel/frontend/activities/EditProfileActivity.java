/*
 * Builds a one-field form in code: an e-mail box filled from AppSettings and an OK button that
 * stores the text and closes the screen. Leaving by Back stores nothing.
 */
package com.zaldevel.frontend.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.utilities.AppSettings;

/**
 * Edit profile, offered by the settings screen to a signed-in member: the member's e-mail (the
 * one the quiz and forms send), saved on OK.
 */
public class EditProfileActivity extends MIHAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "EditProfileActivity";
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText emailEditText = new EditText(this);
        // The e-mail variation makes the keyboard offer e-mail keys; it does not check the
        // address.
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditText.setText(AppSettings.getTM_EMAIL(this));
        layout.addView(emailEditText);
        Button saveButton = new Button(this);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so stray spaces around the address are not saved; an empty box stores an
                // empty string.
                AppSettings.setTM_EMAIL(EditProfileActivity.this, emailEditText.getText().toString().trim());
                finish();
            }
        });
        layout.addView(saveButton);
        setContentView(layout);
    }
}
