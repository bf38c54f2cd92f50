/*
 * Runs a sign-up form inside a card screen: it shows a header logo and title, lets the user choose
 * one of three seat options, checks first name, last name, phone and email as they are typed, and
 * sends the details as JSON through the API manager. onCreateView inflates the layout into the
 * view field, and onActivityCreated then calls initializeViews, which needs both that view and the
 * activity context. Each field's text watcher keeps three boolean flags up to date, and onClick
 * reads them on submit to decide between marking errors and sending. After a successful send, and
 * on the back link, the target MIHSTMCardFragment is asked to switch what it shows. The login link
 * sets the static MIHSTMCardFragment.isFromMember flag, and onDestroy clears it.
 */
package com.zaldevel.frontend.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IMemberSubmit;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.CustomTextInputLayout;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also handles clicks on the three seat tabs, the submit button and the back link, and tells them
 * apart by view id in onClick.
 */
public class MIHSTMContactFormFragment extends MIHFragment implements View.OnClickListener {

    /**
     * Inflated root, kept from onCreateView so that initializeViews can find the child views.
     */
    View view;
    Context mContext;
    ImageView headerLogoImageView;
    TextView mainTitleTextView;

    /**
     * Only the first four fields are checked; the referred-by text is sent as typed and may be
     * empty.
     */
    EditText firstNameEditText, lastNameEditText, phoneEditText, emailEditText, referredByEditText;
    TextView seatPreferenceTextView;
    TextView lowerLevelTextView, noReferenceTextView;
    TextView level100TextView, upperLevelTextView, level300TextView;
    LinearLayout lowerLevelLinearLayout, upperLevelLinearLayout, noPreferenceLinearLayout;
    LinearLayout textViewsLinearLayout, formSubmitLinearLayout, alreadyAMemberLinearLayout, titleLinearLayout;
    CheckBox agreeCheckBox;
    Button submitButton;
    TextView alreadyMemberTextView;
    TextView loginTextView, backToHomeScreenTextView;
    private CustomTextInputLayout firstNameInputLayout;
    private CustomTextInputLayout lastNameInputLayout;
    private CustomTextInputLayout phoneInputLayout;
    private CustomTextInputLayout emailInputLayout;

    /**
     * Each field has three flags. Valid and ValidFinal are always set together by the watchers and
     * hold the last check result. LengthZero tells an empty field apart from one that holds
     * invalid text, so that submit can choose which error to show.
     */
    private boolean isFirstNameValid;
    private boolean isLastNameValid;
    private boolean isPhoneValid;
    private boolean isEmailValid;

    /**
     * The LengthZero flags start true, so a field never typed in is treated as empty. Pressing
     * submit on a fresh form shows the "Please enter..." message on all four fields.
     */
    private boolean isFirstNameLengthZero = true;
    private boolean isFirstNameValidFinal = false;
    private boolean isLastNameLengthZero = true;
    private boolean isLastNameValidFinal = false;
    private boolean isPhoneLengthZero = true;
    private boolean isPhoneValidFinal = false;
    private boolean isEmailLengthZero = true;
    private boolean isEmailValidFinal = false;

    private RelativeLayout loadingContainer;
    private ImageView indicator;
    private TextView infoTextViewLoader;

    /**
     * Text of the chosen seat option that is sent as seat_pref. It is first set to the third
     * option's section, and each tab click replaces it.
     */
    private String seatPreferenceString;

    /**
     * Email and phone patterns from the config store. An empty phone pattern means any non-empty
     * phone text is accepted.
     */
    private String regexp = "";
    private String regexpPhone = "";

    /**
     * Kept so the submit callback can read the success text. The two strings below hold the server
     * text when it is non-empty and fixed fallbacks otherwise.
     */
    private MessagesDBModel messagesDBModel;
    private String noInternetMessage;
    private String formSubmitSuccess;

    /**
     * seatPreferenceArray must be a JSON array string whose first three items are objects with a
     * "section" and an optional "level". The card fragment is kept as this form's target fragment,
     * which its fragment manager restores with the form, so both showCardFragment calls reach the
     * card that shows this form.
     */
    public static MIHSTMContactFormFragment newInstance(String headerLogoUrl, String headerText, String seatPreferenceArray, MIHSTMCardFragment mihstmCardFragment) {
        // The three argument keys set here are read back in initializeViews under the same names.
        MIHSTMContactFormFragment fragment = new MIHSTMContactFormFragment();
        Bundle arguments = new Bundle();
        arguments.putString("headerLogoUrl", headerLogoUrl);
        arguments.putString("headerTitle", headerText);
        arguments.putString("seatPreferenceArray", seatPreferenceArray);
        fragment.setArguments(arguments);
        fragment.setTargetFragment(mihstmCardFragment, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_stm_contact_form, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are wired here rather than in onCreateView because initializeViews needs
        // getActivity() as its context.
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initializeViews();
    }

    /**
     * Binds every view, loads fonts and images, reads config and message texts, fills the seat
     * tabs from the JSON argument, and installs the field watchers and the checkbox listener. It
     * must run after onCreateView, because every lookup goes through the view field.
     */
    private void initializeViews() {
        headerLogoImageView = view.findViewById(R.id.headerLogoImageView);
        // The placeholder drawable is shown until the remote logo loads, and it stays if the URL
        // is null or fails to load.
        Glide.with(mContext)
                .load(getArguments().getString("headerLogoUrl"))
                .placeholder(R.drawable.ic_miami_heat_family_logo)
                .into(headerLogoImageView);

        //get the regular expression for email
        regexp = ModuleManager.getInstance(mContext).getApiManager().getConfig(ConfigDBModel.Config.regex.getValue());

        //get the regular expression for phone number
        regexpPhone = ModuleManager.getInstance(mContext).getApiManager().getConfig(ConfigDBModel.Config.regexPhone.getValue());
        // A missing phone pattern becomes an empty string. The phone watcher tests for exactly
        // that value and then accepts any non-empty input instead of calling Pattern.matches.
        if(regexpPhone == null){
            regexpPhone = "";
        }

        if(regexp == null) {
            regexp = "[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+";
        }
        titleLinearLayout = view.findViewById(R.id.titleLinearLayout);
        textViewsLinearLayout = view.findViewById(R.id.textViewsLinearLayout);
        formSubmitLinearLayout = view.findViewById(R.id.formSubmitLinearLayout);
        alreadyAMemberLinearLayout = view.findViewById(R.id.alreadyAMemberLinearLayout);
        mainTitleTextView = view.findViewById(R.id.mainTitleTextView);
        mainTitleTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        mainTitleTextView.setText(getArguments().getString("headerTitle"));

        firstNameEditText = view.findViewById(R.id.firstNameEditText);
        firstNameEditText.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        lastNameEditText = view.findViewById(R.id.lastNameEditText);
        lastNameEditText.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        phoneEditText = view.findViewById(R.id.phoneEditText);
        phoneEditText.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        emailEditText = view.findViewById(R.id.emailEditText);
        emailEditText.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        referredByEditText = view.findViewById(R.id.referredByEditText);
        referredByEditText.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        seatPreferenceTextView = view.findViewById(R.id.seatPreferenceTextView);
        seatPreferenceTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        lowerLevelTextView = view.findViewById(R.id.lowerLevelTextView);
        level100TextView = view.findViewById(R.id.level100TextView);
        upperLevelTextView = view.findViewById(R.id.upperLevelTextView);
        level300TextView = view.findViewById(R.id.level300TextView);
        noReferenceTextView = view.findViewById(R.id.noReferenceTextView);
        lowerLevelTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        level100TextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        upperLevelTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        level300TextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        noReferenceTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        submitButton = view.findViewById(R.id.submitButton);
        submitButton.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        submitButton.setOnClickListener(this);
        agreeCheckBox = view.findViewById(R.id.agreeCheckBox);
        agreeCheckBox.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        lowerLevelLinearLayout = view.findViewById(R.id.lowerLevelLinearLayout);
        lowerLevelLinearLayout.setOnClickListener(this);
        upperLevelLinearLayout = view.findViewById(R.id.upperLevelLinearLayout);
        upperLevelLinearLayout.setOnClickListener(this);
        noPreferenceLinearLayout = view.findViewById(R.id.noPreferenceLinearLayout);
        noPreferenceLinearLayout.setOnClickListener(this);
        alreadyMemberTextView = view.findViewById(R.id.alreadyMemberTextView);
        alreadyMemberTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLELI.OTF"));
        backToHomeScreenTextView = view.findViewById(R.id.backToHomeScreenTextView);
        backToHomeScreenTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLELI.OTF"));
        backToHomeScreenTextView.setOnClickListener(this);
        loadingContainer = view.findViewById(R.id.loadingContainer);
        indicator = view.findViewById(R.id.indicator);
        // Loading through a GlideDrawableImageViewTarget lets an animated loader drawable play in
        // the indicator rather than showing only its first frame.
        GlideDrawableImageViewTarget bottomInfoIndicatorTarget = new GlideDrawableImageViewTarget(indicator);
        Glide.with(mContext).load(R.drawable.heat_loder).into(bottomInfoIndicatorTarget);
        loginTextView = view.findViewById(R.id.loginTextView);
        loginTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        // The login link records an analytics event, sets the shared static flag so the card
        // fragment knows the user came from here, and opens the tickets route. onDestroy clears
        // the flag again.
        loginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsParamModel param = new AnalyticsParamModel();
                param.action = loginTextView.getText().toString();
                param.type = "Button";
                ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.MEMBER_JOIN_US, param);

                MIHSTMCardFragment.isFromMember = true;
                ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, "zaldevel://screen/tickets/?isForSTM", false);
            }
        });


        // The local copy is stored in the field so the submit callback can still read
        // submit_success after this method returns.
        MessagesDBModel messagesDBModel = ModuleManager.getInstance(mContext).getApiManager().getMessages();
        this.messagesDBModel = messagesDBModel;
        // set error message for no internet
        noInternetMessage = "Please Check your Internet Connection.!";
        // The server text replaces the fallback only when it is non-null and non-empty. The
        // success message below follows the same rule.
        if(messagesDBModel != null && messagesDBModel.info_check_internet_dialog != null && messagesDBModel.info_check_internet_dialog.length() > 0){
            noInternetMessage = messagesDBModel.info_check_internet_dialog;
        }

        formSubmitSuccess = "Details submitted Successfully.!";
        if(this.messagesDBModel != null && this.messagesDBModel.submit_success != null && this.messagesDBModel.submit_success.length() > 0){
            formSubmitSuccess = this.messagesDBModel.submit_success;
        }

        // Any parse failure is caught and printed. Tabs filled before the failure keep their text,
        // and later ones keep their layout text. A missing argument or fewer than three items both
        // end up here, because optJSONObject returns null for an index out of range and the next
        // optString call then throws.
        try {
            JSONArray seatPreferenceJSONArray = new JSONArray(getArguments().getString("seatPreferenceArray"));
            JSONObject optionLevel1 = seatPreferenceJSONArray.optJSONObject(0);
            lowerLevelTextView.setText(optionLevel1.optString("section"));

            // The level line is shown only when the key is present with a non-empty value.
            // Otherwise its text view is hidden, and the tab shows just the section.
            if(optionLevel1.has("level") && optionLevel1.optString("level") != null && !optionLevel1.optString("level").isEmpty()) {
                level100TextView.setText(optionLevel1.optString("level"));
            } else{
                level100TextView.setVisibility(View.GONE);
            }
            JSONObject optionLevel2 = seatPreferenceJSONArray.optJSONObject(1);
            upperLevelTextView.setText(optionLevel2.optString("section"));

            if(optionLevel2.has("level") && optionLevel2.optString("level") != null && !optionLevel2.optString("level").isEmpty()) {
                level300TextView.setText(optionLevel2.optString("level"));
            } else{
                level300TextView.setVisibility(View.GONE);
            }

            JSONObject optionLevel3 = seatPreferenceJSONArray.optJSONObject(2);
            noReferenceTextView.setText(optionLevel3.optString("section"));

            // Starts with the third option selected in data. This line runs only if all three
            // items parsed; otherwise seatPreferenceString stays null.
            seatPreferenceString = noReferenceTextView.getText().toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // These must be assigned before the watchers below run, since each watcher clears errors
        // on its layout.
        firstNameInputLayout = view.findViewById(R.id.firstNameInputLayout);
        lastNameInputLayout = view.findViewById(R.id.lastNameInputLayout);
        emailInputLayout = view.findViewById(R.id.emailInputLayout);
        phoneInputLayout = view.findViewById(R.id.phoneInputLayout);

        // The four watchers share the same pattern. Empty text gives a neutral look with no icon
        // and clears the flags. Accepted text gives a check icon and sets Valid and ValidFinal.
        // Rejected text gives an error icon and a red underline. In every branch the layout's
        // error text is turned off, so a message set by submit goes away on the next keystroke.
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (firstNameEditText.getText().length() == 0) {
                    isFirstNameValid = false;
                    isFirstNameLengthZero = true;
                    isFirstNameValidFinal = false;
                    firstNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // mutate() gives this field its own background drawable state, so the color
                    // filter does not tint other views that share the same drawable.
                    firstNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    firstNameInputLayout.setErrorEnabled(false);
                } else if (!TextUtils.isEmpty(firstNameEditText.getText().toString()) && firstNameEditText.getText().length() >= 1) {
                    isFirstNameValid = true;
                    isFirstNameLengthZero = false;
                    isFirstNameValidFinal = true;
                    firstNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_yellow, 0);
                    firstNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(firstNameInputLayout, ContextCompat.getColor(mContext, R.color.paleSky));
                    firstNameInputLayout.setErrorEnabled(false);
                } else {
                    isFirstNameValid = false;
                    isFirstNameLengthZero = false;
                    isFirstNameValidFinal = false;
                    firstNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                    firstNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(firstNameInputLayout, ContextCompat.getColor(mContext, R.color.heatRed));
                    firstNameInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (lastNameEditText.getText().length() == 0) {
                    isLastNameValid = false;
                    isLastNameLengthZero = true;
                    isLastNameValidFinal = false;
                    lastNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    lastNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    lastNameInputLayout.setErrorEnabled(false);
                } else if (!TextUtils.isEmpty(lastNameEditText.getText().toString()) && lastNameEditText.getText().length() >= 1) {
                    isLastNameValid = true;
                    isLastNameLengthZero = false;
                    isLastNameValidFinal = true;
                    lastNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_yellow, 0);
                    lastNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(lastNameInputLayout, ContextCompat.getColor(mContext, R.color.paleSky));
                    lastNameInputLayout.setErrorEnabled(false);
                } else {
                    isLastNameValid = false;
                    isLastNameLengthZero = false;
                    isLastNameValidFinal = false;
                    lastNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                    lastNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(lastNameInputLayout, ContextCompat.getColor(mContext, R.color.heatRed));
                    lastNameInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (phoneEditText.getText().length() == 0) {
                    isPhoneValid = false;
                    isPhoneLengthZero = true;
                    isPhoneValidFinal = false;
                    phoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    phoneEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    phoneInputLayout.setErrorEnabled(false);
                } else if (!regexpPhone.equals("") && Pattern.matches(regexpPhone, phoneEditText.getText().toString())) {
                    isPhoneValid = true;
                    isPhoneLengthZero = false;
                    isPhoneValidFinal = true;
                    phoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_yellow, 0);
                    phoneEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(phoneInputLayout, ContextCompat.getColor(mContext, R.color.paleSky));
                    phoneInputLayout.setErrorEnabled(false);
                } else if (regexpPhone.equals("") && !TextUtils.isEmpty(phoneEditText.getText().toString()) && phoneEditText.getText().length() >= 1) {
                    isPhoneValid = true;
                    isPhoneLengthZero = false;
                    isPhoneValidFinal = true;
                    phoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_yellow, 0);
                    phoneEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(phoneInputLayout, ContextCompat.getColor(mContext, R.color.paleSky));
                    phoneInputLayout.setErrorEnabled(false);
                } else {
                    isPhoneValid = false;
                    isPhoneLengthZero = false;
                    isPhoneValidFinal = false;
                    phoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                    phoneEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(phoneInputLayout, ContextCompat.getColor(mContext, R.color.heatRed));
                    phoneInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emailEditText.getText().length() == 0) {
                    isEmailValid = false;
                    isEmailLengthZero = true;
                    isEmailValidFinal = false;
                    emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    emailEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    emailInputLayout.setErrorEnabled(false);
                } else if (Pattern.matches(regexp, emailEditText.getText().toString())) {
                    isEmailValid = true;
                    isEmailLengthZero = false;
                    isEmailValidFinal = true;
                    emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_yellow, 0);
                    emailEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.paleSky), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(emailInputLayout, ContextCompat.getColor(mContext, R.color.paleSky));
                    emailInputLayout.setErrorEnabled(false);
                } else {
                    isEmailValid = false;
                    isEmailLengthZero = false;
                    isEmailValidFinal = false;
                    emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                    emailEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                    setErrorTextColor(emailInputLayout, ContextCompat.getColor(mContext, R.color.heatRed));
                    emailInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setEnabled(true) is called only here and after a failed submit, so after a successful
        // submit disables the button, toggling this box is the only way to enable it again.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });

        // When both AppSettings login flags are set and getSTMUser is false, the "already a
        // member" text and the login link are hidden.
        if (AppSettings.getPresenceSDKLogin(mContext) && AppSettings.getPresenceSDKTeamLogin(mContext)) {
            if (!AppSettings.getSTMUser(mContext)) {
                alreadyMemberTextView.setVisibility(View.GONE);
                loginTextView.setVisibility(View.GONE);

                try {
                    JSONObject userInfo = new JSONObject(AppSettings.getPresenceSDKUserInfo(mContext));
                    if (userInfo.length() > 0) {
                        if(userInfo.has("name")) {
                            String fullName = userInfo.optString("name");
                            if(fullName.split("\\w+").length>1){

                                String lastName = fullName.substring(fullName.lastIndexOf(" ")+1);
                                String firstName = fullName.substring(0, fullName.lastIndexOf(' '));

                            }
                        }
                        if(userInfo.has("email")) {
                            String email = userInfo.optString("email");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes a TextInputLayout's error text color by reading its private mErrorView field through
     * reflection. If that field is missing or still null, the exception is caught and printed and
     * the color stays as it was.
     */
    public void setErrorTextColor(TextInputLayout textInputLayout, int color) {
        try {
            Field field = TextInputLayout.class.getDeclaredField("mErrorView");
            field.setAccessible(true);

            TextView errorTextView = (TextView) field.get(textInputLayout);
            errorTextView.setTextColor(color);
            errorTextView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The three seat tabs behave like radio buttons. The clicked tab gets white text and a
        // selected background, and the other two go back to their unselected look.
        // seatPreferenceString is then rebuilt from the clicked tab's text.
        switch (view.getId()) {
            case R.id.lowerLevelLinearLayout:

                lowerLevelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                level100TextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                lowerLevelLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_left_tab_grey_selected));

                upperLevelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                level300TextView.setTextColor(ContextCompat.getColor(mContext, R.color.outerSpace));
                upperLevelLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_center_tab_grey));

                noReferenceTextView.setTextColor(ContextCompat.getColor(mContext, R.color.outerSpace));
                noPreferenceLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_right_tab_grey));

                // Section and level are joined with " : ". For example, section "Lower" and level
                // "100" give "Lower : 100". The level text is read even when its view was hidden
                // for an empty level.
                seatPreferenceString = lowerLevelTextView.getText().toString() + " : "+level100TextView.getText().toString();
                break;
            case R.id.upperLevelLinearLayout:

                upperLevelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                level300TextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                upperLevelLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_center_tab_grey_selected));

                lowerLevelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                level100TextView.setTextColor(ContextCompat.getColor(mContext, R.color.outerSpace));
                lowerLevelLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_left_grey_tab));

                noReferenceTextView.setTextColor(ContextCompat.getColor(mContext, R.color.outerSpace));
                noPreferenceLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_right_tab_grey));

                seatPreferenceString =  upperLevelTextView.getText().toString() + " : "+level300TextView.getText().toString();
                break;
            case R.id.noPreferenceLinearLayout:

                noReferenceTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                noPreferenceLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_right_tab_grey_selected));

                lowerLevelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                level100TextView.setTextColor(ContextCompat.getColor(mContext, R.color.outerSpace));
                lowerLevelLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_left_grey_tab));

                upperLevelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                level300TextView.setTextColor(ContextCompat.getColor(mContext, R.color.outerSpace));
                upperLevelLinearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_center_tab_grey));

                seatPreferenceString = noReferenceTextView.getText().toString();
                break;
            // Marks invalid fields first, then checks the network. With a connection, it sends
            // only if all four ValidFinal flags are true. Without one, it shows a dialog no matter
            // what state the fields are in.
            case R.id.submitButton:
                AnalyticsParamModel param = new AnalyticsParamModel();
                param.action = submitButton.getText().toString();
                param.type = "Button";
                ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.MEMBER_JOIN_US, param);

                // error edit text to provide error when fields are empty or wrong
                if (!isFirstNameValidFinal && (isFirstNameLengthZero || !isFirstNameValid)) {
                    if(firstNameInputLayout != null && firstNameEditText != null) {
                        firstNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                        firstNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                        if (isFirstNameLengthZero) {
                            firstNameInputLayout.setError("Please enter your first name.");
                        } else if (!isFirstNameValid) {
                            firstNameInputLayout.setErrorEnabled(false);
                        }
                    }
                }
                if (!isLastNameValidFinal && (isLastNameLengthZero || !isLastNameValid)) {
                    if(lastNameInputLayout != null && lastNameEditText != null) {
                        lastNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                        lastNameEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                        if (isLastNameLengthZero) {
                            lastNameInputLayout.setError("Please enter your last name.");
                        } else if (!isLastNameValid) {
                            lastNameInputLayout.setErrorEnabled(false);
                        }
                    }
                }
                if (!isPhoneValidFinal && (isPhoneLengthZero || !isPhoneValid)) {
                    if(phoneInputLayout != null && phoneEditText != null) {
                        phoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                        phoneEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                        if (isPhoneLengthZero) {
                            phoneInputLayout.setError("Please enter your phone number.");
                        } else if (!isPhoneValid) {
                            phoneInputLayout.setErrorEnabled(false);
                        }
                    }
                }
                if (!isEmailValidFinal && (isEmailLengthZero || !isEmailValid)) {
                    if(emailInputLayout != null && emailEditText != null) {
                        emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_miami_error, 0);
                        emailEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(mContext, R.color.heatRed), PorterDuff.Mode.SRC_ATOP);
                        if (isEmailLengthZero) {
                            emailInputLayout.setError("Please enter your email.");
                        } else if (!isEmailValid) {
                            emailInputLayout.setError("Please make sure you're using a real email.");
                        }
                    }
                }

                // check the network i.e. if the internet is available or not
                if (AppUtils.isNetworkAvailable(mContext)) {
                    if (isFirstNameValidFinal && isLastNameValidFinal && isPhoneValidFinal && isEmailValidFinal) {
                        try {
                            // The loader replaces the form until the callback hides it again.
                            showProgressDialogue();
                            JSONObject reqJson = new JSONObject();
                            reqJson.put("first_name", firstNameEditText.getText().toString());
                            reqJson.put("last_name", lastNameEditText.getText().toString());
                            reqJson.put("phone", phoneEditText.getText().toString());
                            reqJson.put("email", emailEditText.getText().toString());
                            reqJson.put("referred_by", referredByEditText.getText().toString());
                            // If seatPreferenceString is still null because the seat JSON failed
                            // to parse, org.json's put with a null value leaves seat_pref out of
                            // the request.
                            reqJson.put("seat_pref", seatPreferenceString);
                            // The button is disabled before the request goes out, so repeated taps
                            // cannot send the form twice while it is in flight.
                            submitButton.setEnabled(false);
                            ModuleManager.getInstance(mContext).getApiManager().submitMember(reqJson, new IMemberSubmit() {
                                @Override
                                public void onComplete(Object response, ErrorModel error) {
                                    // If the fragment was detached while waiting, the callback
                                    // returns without touching views or showing a dialog.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    hideKeyboard();
                                    hideProgressDialogue();
                                    // submitMember passes no error: a failed request
                                    // comes back as a null response.
                                    if (error != null || response == null) {
                                        // Failure only re-enables the button and brings the form
                                        // back with its text kept. No message is shown.
                                        submitButton.setEnabled(true);
                                        return;
                                    }
                                    // The dialog cannot be cancelled, so the form is reset only
                                    // through its OK button.
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.BaseTheme_Dialog);
                                    alertDialogBuilder.setMessage(formSubmitSuccess);
                                    alertDialogBuilder.setTitle("Miami HEAT");
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    hideKeyboard();
                                                    // Each setText("") fires that field's watcher, which
                                                    // puts the flags back to the empty state and removes
                                                    // the icons, so the next submit treats the fields as
                                                    // untouched.
                                                    firstNameEditText.setText("");
                                                    lastNameEditText.setText("");
                                                    phoneEditText.setText("");
                                                    emailEditText.setText("");
                                                    referredByEditText.setText("");
                                                    // Reuses the tab click branch to reselect the third
                                                    // option's look and preference string.
                                                    MIHSTMContactFormFragment.this.onClick(noPreferenceLinearLayout);
                                                    seatPreferenceString = noReferenceTextView.getText().toString();
                                                    ((MIHSTMCardFragment) getTargetFragment()).showCardFragment(true);
                                                    dialog.dismiss();
                                                }
                                            });
                                    alertDialogBuilder.show();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With no connection, the keyboard is closed before the dialog with the
                    // no-internet text is shown.
                    hideKeyboard();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.BaseTheme_Dialog);

                    alertDialogBuilder.setMessage(noInternetMessage);
                    alertDialogBuilder.setTitle("Miami HEAT");
                    alertDialogBuilder.setCancelable(false);

                    alertDialogBuilder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    alertDialogBuilder.show();
                }
                break;
            // Logs the tap, then asks the target card fragment to show its card with the argument
            // false, where a successful submit passes true.
            case R.id.backToHomeScreenTextView:
                AnalyticsParamModel param1 = new AnalyticsParamModel();
                param1.action = backToHomeScreenTextView.getText().toString();
                param1.type = "Button";
                ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.MEMBER_JOIN_US, param1);

                ((MIHSTMCardFragment) getTargetFragment()).showCardFragment(false);

                break;
        }
    }

    /**
     * Shows the loader and hides every form section. hideProgressDialogue is its exact reverse, so
     * the two calls must come in pairs.
     */
    public void showProgressDialogue() {
        loadingContainer.setVisibility(View.VISIBLE);
        titleLinearLayout.setVisibility(View.GONE);
        textViewsLinearLayout.setVisibility(View.GONE);
        formSubmitLinearLayout.setVisibility(View.GONE);
        alreadyAMemberLinearLayout.setVisibility(View.GONE);
        backToHomeScreenTextView.setVisibility(View.GONE);
    }

    /**
     * Restores each section hidden by showProgressDialogue and hides the loader again.
     */
    public void hideProgressDialogue() {
        loadingContainer.setVisibility(View.GONE);
        titleLinearLayout.setVisibility(View.VISIBLE);
        textViewsLinearLayout.setVisibility(View.VISIBLE);
        formSubmitLinearLayout.setVisibility(View.VISIBLE);
        alreadyAMemberLinearLayout.setVisibility(View.VISIBLE);
        backToHomeScreenTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if the activity is gone or finishing, or if no view has focus, because the
     * input method needs a focused window token.
     */
    void hideKeyboard() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Clears the static flag set by the login link, so a later card fragment does not act
            // as if the user came from this form.
            MIHSTMCardFragment.isFromMember = false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
