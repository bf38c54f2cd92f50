/*
 * Runs a checkout screen where the user picks an event for an access pass received by intent,
 * chooses how many passes to buy within the stock left, and pays by card entry or Google Pay.
 * onCreate calls its steps in a fixed order: intent extras, the payments client and the views must
 * exist before labels are written and the Google Pay readiness check runs, and the product list is
 * observed only after the game schedule fetch completes. Prices flow through updatePricesAndGuest,
 * which keeps the charged amount in grandTotal. A payment nonce, obtained in onActivityResult from
 * card entry or Google Pay, is posted with that amount through the view model. The checkout live
 * data then either opens the detail screen and finishes, or shows an alert that clears the nonce,
 * inventory and agreement so payment starts over.
 */
package com.zaldevel.frontend.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.zaldevel.R;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.models.AccessPaymentCheckoutModel;
import com.zaldevel.frontend.models.AccessProductInventoryModel;
import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.viewmodels.GetAccessActivityViewModel;
import com.zaldevel.frontend.viewmodels.SelectAccessEventViewModel;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.CustomProgressDialog;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;

import java.util.ArrayList;
import java.util.List;

import sqip.Call;
import sqip.Callback;
import sqip.CardDetails;
import sqip.CardEntry;
import sqip.CardEntryActivityResult;
import sqip.GooglePay;
import sqip.GooglePayNonceResult;

/**
 * One onClick handler serves every clickable view registered in init; the agreement checkbox has
 * its own listener because it reports checked changes rather than clicks.
 */
public class MIHGetAccessActivity extends MIHAppCompactActivity implements View.OnClickListener {
    /**
     * These five keys are written by getStartIntent and read back by getIntentData; both sides
     * must use the same key for each extra or the screen receives null for it.
     */
    private static final String ACCESS_PASS_DATA_KEY = "access_pass";
    private static final String ACCESS_DETAILS_DATA_KEY = "access_details";
    private static final String GET_ACCESS_DATA_KEY = "get_access";
    private static final String ACCESS_USER_NAME_POPUP = "username_popup";
    private static final String SALES_TAX_PERCENTAGE = "sales_tax_percentage";
    private TextView titleTV, tvGetAccessItemName, tvAccessPassLabel, tvDate, tvEventName, tvAvailablePass, tvChangeEventName, tvTicketsIcon
            , tvNumberOfTickets, tvPassesLeft, tvPlus, tvMinus, tvPleaseNoteIcon, tvPleaseNoteTitle, tvPleaseNoteMessage, tvCardIcon, tvUsingGooglePay
            , tvChangePaymentSystem , tvTotalLabel, tvTotalValue, tvSubTotalLabel, tvSubTotalValue, tvSalesTaxLabel, tvSalesTaxValue, tvTermsCondition;

    private Button btCheckOut;
    private TextView closeTextView;
    /**
     * Amount posted to the checkout call. setDataText sets it to 0.0 and updatePricesAndGuest
     * overwrites it with each newly computed total, so it follows the latest ticket count and
     * event.
     */
    private double grandTotal;
    private View viewDisableLayer, viewButtonDivider;
    private CheckBox agreeCheckBox;
    private PaymentsClient paymentsClient;
    private Context context;
    /**
     * Kept so onDestroy can cancel a Google Pay nonce request that is still pending when the
     * screen closes.
     */
    private Call<GooglePayNonceResult> requestNonceCall;
    /**
     * Request code given to AutoResolveHelper so the Google Pay sheet's result reaches
     * handleGooglePayActivityResult; it must differ from REQUEST_CODE, which marks the event
     * picker's result.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 1;
    private static final int REQUEST_CODE = 100;
    private CardDetails cardDetails;
    /**
     * nonce is the payment token sent with checkout, filled from card entry details or a Google
     * Pay nonce request and cleared by the error alert. nameOnTheCard holds whatever the name
     * dialog last accepted and is only reported in analytics here.
     */
    private String nonce, nameOnTheCard;
    private AccessModel.AccessPass accessPass;
    private AccessModel.AccessDetails accessDetails;
    private AccessModel.GetAccess getAccess;
    private AccessModel.UserNamePopup userNamePopup;
    /**
     * Kept as text and parsed with Double.parseDouble at each use, falling back to 0.0 when
     * parsing fails; updatePassAmountViews replaces a null or empty value with "0".
     */
    private String salesTaxPercentage;
    private CustomProgressDialog customProgressDialog;
    private SelectAccessEventViewModel selectAccessEventViewModel;
    private MessagesDBModel messagesDBModel;


    private GetAccessActivityViewModel getAccessActivityViewModel;
    /**
     * Count of passes being bought. Starts at 1 and returns to 1 whenever a new event is picked or
     * inventory arrives; the view model's add and remove methods return each new value.
     */
    int numberOfTickets = 1;
    private int PAYMENT_METHOD = 0; // 0 - none, 1 - google pay, 2 - cc
    private TypeFaceHelper typeFaceHelper;
    /**
     * Selected event product; null until the product list or the event picker supplies one.
     * canCheckOut and the analytics payloads read its team, event id and game code.
     */
    private AccessProductModel accessProductModel;
    /**
     * Latest inventory for the selected product, possibly null; isStockAvailable and
     * getTotalPassesLeft receive it as it is, and the error alert clears it back to null.
     */
    private AccessProductInventoryModel accessProductInventoryModel;

    /**
     * Filled asynchronously by getConfig; while null, startGooglePayActivity does nothing because
     * the Google Pay request needs its location id.
     */
    private ConfigModel configModel;
    
    /**
     * Builds the intent this screen reads. The four model arguments are stored as Parcelable
     * extras and the tax percentage as a string; getIntentData reads each back under the same key.
     */
    public static Intent getStartIntent(Context context, AccessModel.AccessPass accessPass, AccessModel.AccessDetails accessDetails, AccessModel.GetAccess getAccess, AccessModel.UserNamePopup userNamePopup, String salesTaxPercentage) {
        Intent intent = new Intent(context, MIHGetAccessActivity.class);
        intent.putExtra(ACCESS_PASS_DATA_KEY, accessPass);
        intent.putExtra(ACCESS_DETAILS_DATA_KEY, accessDetails);
        intent.putExtra(GET_ACCESS_DATA_KEY, getAccess);
        intent.putExtra(ACCESS_USER_NAME_POPUP, userNamePopup);
        intent.putExtra(SALES_TAX_PERCENTAGE, salesTaxPercentage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides the screen up over a held previous screen; the close button plays the reverse
        // pair when finishing.
        overridePendingTransition(R.anim.slide_in_up,R.anim.hold);
        setContentView(R.layout.activity_get_access);
        context = MIHGetAccessActivity.this;

        typeFaceHelper = TypeFaceHelper.getInstance(context);
        // Both view models are scoped to this activity, so their live data survive a configuration
        // change and are cleared only when the activity finishes.
        getAccessActivityViewModel = ViewModelProviders.of(this).get(GetAccessActivityViewModel.class);
        selectAccessEventViewModel = ViewModelProviders.of(this).get(SelectAccessEventViewModel.class);
        // Server-provided message texts, used for the out-of-stock notice and for turning checkout
        // error codes into alert messages.
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        // Started first because it completes asynchronously and Google Pay checkout cannot begin
        // until configModel is set.
        getConfig();
        getIntentData();
        // The payments client must exist before resetPaymentMethodSelection asks it whether Google
        // Pay is ready.
        initGooglePay();
        resetPaymentMethodSelection();
        // Views are looked up here, so every later call in this sequence that writes to a view
        // depends on running after init.
        init();
        setDataText();
        // PAYMENT_METHOD is still 0 here, so the label shows the select-payment prompt until the
        // readiness check answers.
        setPaymentMethodScenarios();
        enableDisableCheckOutButton();
        observePaymentCheckoutLiveData();
        // The product list is loaded only after the schedule fetch finishes, so the event shown at
        // start depends on that callback.
        getScheduleData(true);
        setTermsConditionSpan();
    }

    /**
     * Fetches the game schedule for the configured team, year and league, network first with the
     * database as fallback. The returned list is not used; the callback only triggers product
     * observation when asked. The checkout error path passes false to refresh the schedule without
     * adding another product observer.
     */
    private void getScheduleData(boolean shouldFetchAccessProductData){
        ModuleManager.getInstance(getApplicationContext()).getApiManager().fetchGameSchedule(
                AppSettings.getConfigTeamId(getApplicationContext()), AppSettings.getConfigYear(getApplicationContext()), AppSettings.getConfigLeagueId(getApplicationContext()), RequestType.NetworkElseDatabase, new IGameScheduleCallback() {
                    @Override
                    public void onComplete(List<GameScheduleModel> data) {
                        if(shouldFetchAccessProductData) {
                            observerAccessProductLiveData();
                        }
                    }
                });
    }

    /*
    * Method to get Data from Intent
    * */
    private void getIntentData() {
        // accessPass must be present in the extras, because setDataText, initiateCheckOut and the
        // analytics payloads read it without a null check; the other extras are checked where they
        // are used.
        if (getIntent() != null) {
            accessPass = getIntent().getParcelableExtra(ACCESS_PASS_DATA_KEY);
            accessDetails = getIntent().getParcelableExtra(ACCESS_DETAILS_DATA_KEY);
            getAccess = getIntent().getParcelableExtra(GET_ACCESS_DATA_KEY);
            userNamePopup = getIntent().getParcelableExtra(ACCESS_USER_NAME_POPUP);
            salesTaxPercentage = getIntent().getStringExtra(SALES_TAX_PERCENTAGE);
        }
    }

    /*
    * Method to initialize views and implement click listeners
    * */
    private void init() {
        // Every view is found before any listener is set, since the handlers touch many of them.
        closeTextView = findViewById(R.id.closeMenu);
        titleTV = findViewById(R.id.titleTV);
        tvGetAccessItemName = findViewById(R.id.tvGetAccessItemName);
        tvAccessPassLabel = findViewById(R.id.tvAccessPassLabel);
        tvDate = findViewById(R.id.tvDate);
        tvEventName = findViewById(R.id.tvEventName);
        tvAvailablePass = findViewById(R.id.tvAvailablePass);
        tvChangeEventName = findViewById(R.id.tvChangeEventName);
        tvTicketsIcon = findViewById(R.id.tvTicketsIcon);
        tvNumberOfTickets = findViewById(R.id.tvNumberOfTickets);
        tvPassesLeft = findViewById(R.id.tvPassesLeft);
        tvPlus = findViewById(R.id.tvPlus);
        tvMinus = findViewById(R.id.tvMinus);
        viewButtonDivider = findViewById(R.id.viewButtonDivider);
        tvPleaseNoteIcon = findViewById(R.id.tvPleaseNoteIcon);
        tvPleaseNoteTitle = findViewById(R.id.tvPleaseNoteTitle);
        tvPleaseNoteMessage = findViewById(R.id.tvPleaseNoteMessage);
        tvCardIcon = findViewById(R.id.tvCardIcon);
        tvUsingGooglePay = findViewById(R.id.tvUsingGooglePay);
        tvChangePaymentSystem = findViewById(R.id.tvChangePaymentSystem);
        tvTotalLabel = findViewById(R.id.tvTotalLabel);
        tvTotalValue = findViewById(R.id.tvTotalValue);
        tvSubTotalLabel = findViewById(R.id.tvSubTotalLabel);
        tvSubTotalValue = findViewById(R.id.tvSubTotalValue);
        tvSalesTaxLabel = findViewById(R.id.tvSalesTaxLabel);
        tvSalesTaxValue = findViewById(R.id.tvSalesTaxValue);
        viewDisableLayer = findViewById(R.id.viewDisableLayer);
        agreeCheckBox = findViewById(R.id.agreeCheckBox);
        tvTermsCondition = findViewById(R.id.tvTermsCondition);
        btCheckOut = findViewById(R.id.btCheckOut);

        // Font files are looked up by asset path through TypeFaceHelper; a renamed font file must
        // be renamed here too.
        closeTextView.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        titleTV.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvGetAccessItemName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvAccessPassLabel.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLEBI.OTF"));
        tvDate.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvAvailablePass.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvEventName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvChangeEventName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvTicketsIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        tvNumberOfTickets.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvPassesLeft.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        tvPleaseNoteIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        tvPleaseNoteTitle.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvPleaseNoteMessage.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvCardIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        tvUsingGooglePay.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvChangePaymentSystem.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvSubTotalLabel.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvSubTotalValue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvSalesTaxLabel.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvSalesTaxValue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvTotalLabel.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvTotalValue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        agreeCheckBox.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        tvTermsCondition.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        btCheckOut.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        //Click Listeners
        closeTextView.setOnClickListener(this);
        tvChangeEventName.setOnClickListener(this);
        tvChangePaymentSystem.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
        btCheckOut.setOnClickListener(this);

        // Ticking or unticking agreement recomputes the checkout button, since agreement is one of
        // canCheckOut's inputs.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enableDisableCheckOutButton();
            }
        });
    }

    private void initGooglePay() {
        // Uses the production wallet environment rather than the test one.
        paymentsClient =
                Wallet.getPaymentsClient(
                        this,
                        new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Analytics for each action here use the screen title as the event title.
            case R.id.closeMenu:
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.action = "Close";
                analyticsParamModel.title = titleTV.getText().toString();
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GET_ACCESS_PASS, analyticsParamModel);
                // finish comes before overridePendingTransition so the slide-down animation
                // applies to this screen's exit.
                finish();
                overridePendingTransition(R.anim.hold,R.anim.slide_out_down);
                break;
            case R.id.tvChangeEventName:
                // isDoubleClick filters quick repeated taps so the picker is not started twice.
                if(!AppUtils.isDoubleClick()) {
                    AnalyticsParamModel analyticsParamModelEvent = new AnalyticsParamModel();
                    analyticsParamModelEvent.action = "Change Event";
                    analyticsParamModelEvent.title = titleTV.getText().toString();
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GET_ACCESS_PASS, analyticsParamModelEvent);
                    // The current product is handed to the picker and may still be null if the
                    // product list has not arrived; the choice comes back through onActivityResult
                    // under REQUEST_CODE.
                    startActivityForResult(MIHSelectAccessEventActivity.getStartIntent(context, accessProductModel), REQUEST_CODE);
                }
                break;
            case R.id.tvChangePaymentSystem:
                AnalyticsParamModel analyticsParamModelCard = new AnalyticsParamModel();
                analyticsParamModelCard.action = "Change Card";
                analyticsParamModelCard.title = titleTV.getText().toString();
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GET_ACCESS_PASS, analyticsParamModelCard);
                if(!AppUtils.isDoubleClick()) {
                    showSelectPaymentMethodDialog();
                }
                break;
            case R.id.tvMinus:
                // canRemove decides from the current count alone. After the count changes,
                // subtotal, tax, total and passes-left text are recomputed, then plus and minus
                // are enabled or disabled to match.
                if (getAccessActivityViewModel.canRemove(numberOfTickets)) {
                    AnalyticsParamModel analyticsParamModelRemove = new AnalyticsParamModel();
                    analyticsParamModelRemove.action = "Remove Members";
                    analyticsParamModelRemove.title = titleTV.getText().toString();
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GET_ACCESS_PASS, analyticsParamModelRemove);
                    numberOfTickets = getAccessActivityViewModel.removeTicket(numberOfTickets);
                    updatePricesAndGuest();
                    setPassesLeft();
                    updatePlusMinusButtonEnability();
                }
                break;
            case R.id.tvPlus:
                // Adding is allowed only when the view model reports stock for the current count
                // given the latest inventory; the same refresh steps as removing follow.
                if (getAccessActivityViewModel.isStockAvailable(accessProductInventoryModel, numberOfTickets)) {
                    AnalyticsParamModel analyticsParamModelAdd = new AnalyticsParamModel();
                    analyticsParamModelAdd.action = "Add Members";
                    analyticsParamModelAdd.title = titleTV.getText().toString();
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GET_ACCESS_PASS, analyticsParamModelAdd);
                    numberOfTickets = getAccessActivityViewModel.addTicket(numberOfTickets);
                    updatePricesAndGuest();
                    setPassesLeft();
                    updatePlusMinusButtonEnability();
                }
                break;
            case R.id.btCheckOut:
                // When a name prompt is configured and not marked hidden, checkout waits for the
                // name dialog, whose confirm button calls initiateCheckOut; otherwise checkout
                // starts directly.
                if (userNamePopup != null && !userNamePopup.hide_popup) {
                    showNameAlertDialog();
                } else {
                    initiateCheckOut();
                }
                break;
        }
    }

    private void updatePlusMinusButtonEnability() {
        // Minus is enabled only above one pass. The plus limit comes from the tag
        // setAvailablePassText stores on tvAvailablePass: with a tag of 3, plus is enabled at 2
        // passes and disabled at 3.
        tvMinus.setEnabled(numberOfTickets > 1);
        try {
            // String.valueOf turns a null tag into "null", which, like the empty tag stored for
            // unlimited products, fails to parse and lands in the catch below.
            int stock = Integer.parseInt(String.valueOf(tvAvailablePass.getTag()));
            if (numberOfTickets < stock) {
                tvPlus.setEnabled(true);
            } else {
                tvPlus.setEnabled(false);
            }
        } catch (Exception e) {
            // No readable stock limit leaves plus enabled; isStockAvailable still checks stock
            // when it is tapped.
            tvPlus.setEnabled(true);
        }
    }

    /**
     * Builds a custom-layout dialog from userNamePopup's title, message and placeholder, removing
     * the message view when its text is null or empty. Confirming a non-empty trimmed name stores
     * it in nameOnTheCard and starts checkout.
     */
    private void showNameAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.name_dialog_layout,null);
        TextView titleText = dialogView.findViewById(R.id.title);
        titleText.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        TextView messageText = dialogView.findViewById(R.id.messageBody);
        messageText.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        EditText nameET = dialogView.findViewById(R.id.nameET);

        titleText.setText(userNamePopup.alert_title);

        if(userNamePopup.alert_msg != null && !userNamePopup.alert_msg.isEmpty()){
            messageText.setText(userNamePopup.alert_msg);
        } else {
            messageText.setVisibility(View.GONE);
        }
        nameET.setHint(userNamePopup.placeholder_txt);
        // mutate gives this field its own drawable state so squaring the corners leaves other
        // views sharing that background untouched; the layout must give nameET a GradientDrawable
        // background or the cast throws.
        GradientDrawable background = (GradientDrawable) nameET.getBackground().mutate();
        background.setCornerRadius(0);
        nameET.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        Button negativeButton = dialogView.findViewById(R.id.negative_button);
        Button positiveButton = dialogView.findViewById(R.id.positive_button);
        negativeButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        positiveButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        negativeButton.setOnClickListener((view) -> {
            hideSoftKeyBoard(nameET);
            dialog.dismiss();
        });
        // Confirm starts enabled only if a name was accepted before, although the field itself
        // starts empty; the watcher then tracks what is typed.
        boolean isNameValid = nameOnTheCard != null && !nameOnTheCard.isEmpty();
        positiveButton.setEnabled(isNameValid);

        nameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so a name of spaces keeps confirm
                // disabled.
                String name = nameET.getText().toString().trim();
                boolean isValid = name != null && !name.isEmpty();
                positiveButton.setEnabled(isValid);
            }
        });

        positiveButton.setOnClickListener((view)-> {
            // A blank name is still stored in nameOnTheCard, but nothing else happens and the
            // dialog stays open.
            String name = nameET.getText().toString().trim();
            nameOnTheCard = name;
            if (name != null && !name.isEmpty()) {
                initiateCheckOut();
                hideSoftKeyBoard(nameET);
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Outside taps do not close the dialog, so it ends through its buttons or back navigation.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window lets the inflated layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The field is focused and the keyboard opened so the user can type at once.
        nameET.requestFocus();
        showSoftKeyBoard(nameET);
    }

    /**
     * Hides the keyboard using the field's window token; called before the name dialog is
     * dismissed.
     */
    public void hideSoftKeyBoard(EditText et) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    private void showSoftKeyBoard(EditText et) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        et.requestFocus();
        // toggleSoftInput with SHOW_FORCED flips the keyboard's state, opening it when hidden.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Starts payment for the current selection. Nothing happens on a fast repeated tap or when
     * canCheckOut rejects the agreement, method, nonce and product. Google Pay or card entry then
     * opens and its result arrives in onActivityResult, where checkout is actually posted; this
     * method itself only reports the initiated event to analytics.
     */
    public void initiateCheckOut() {
        if(!AppUtils.isDoubleClick()) {
            if (getAccessActivityViewModel.canCheckOut(agreeCheckBox.isChecked(), PAYMENT_METHOD, nonce, accessProductModel)) {
                if (PAYMENT_METHOD == 1) {
                    // Exceptions from building or resolving the Google Pay request are printed and
                    // dropped, so the analytics event below is still sent.
                    try {
                        startGooglePayActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (PAYMENT_METHOD == 2) {
                    // Card entry reports its outcome through onActivityResult, where
                    // CardEntry.handleActivityResult reads it.
                    CardEntry.startCardEntryActivity(this);
                }
                // Prices are recomputed here the same way as in updatePricesAndGuest rather than
                // read from the views; any exception while building the payload, such as a null
                // product, only skips the event.
                try {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();

                    double amountAccordingToUser = getAccessActivityViewModel.getAmountAccordingToUser(context, accessPass, accessProductModel);
                    double subtotal = getAccessActivityViewModel.getSubTotalPrice(numberOfTickets, amountAccordingToUser);
                    double sales = 0.0;
                    try {
                        // A null or non-numeric percentage leaves sales at 0.0, so "abc" is
                        // reported with zero tax.
                        sales = Double.parseDouble(salesTaxPercentage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    double salesTax = getAccessActivityViewModel.getSalesTaxPrice(numberOfTickets, amountAccordingToUser, sales);
                    double totalPrice = getAccessActivityViewModel.getTotalPrice(subtotal, salesTax);

                    analyticsParamModel.title = accessPass.getTitle();
                    analyticsParamModel.hashMap.put("Name", String.format("vs.  %s", accessProductModel.getTeam_name()));
                    analyticsParamModel.hashMap.put("Quantity", numberOfTickets + "");
                    // Any method other than 1, including the unselected 0, is reported as card.
                    analyticsParamModel.hashMap.put("Payment Mode", PAYMENT_METHOD == 1 ? "Google Pay" : "CC");
                    try {
                        String basePrice = AppUtils.getAccessFormattedPriceWithoutCurrency(amountAccordingToUser);
                        analyticsParamModel.hashMap.put("Base Price", basePrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String totalCost = AppUtils.getAccessFormattedPriceWithoutCurrency(totalPrice);
                        analyticsParamModel.hashMap.put("Total Cost", totalCost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String subTotal = AppUtils.getAccessFormattedPriceWithoutCurrency(subtotal);
                        analyticsParamModel.hashMap.put("Subtotal", subTotal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    analyticsParamModel.hashMap.put("TM ID", AppSettings.getTM_ID(context));
                    analyticsParamModel.hashMap.put("Game ID", accessProductModel.getEvent_id());
                    analyticsParamModel.hashMap.put("Game Code", accessProductModel.getGame_code());
                    analyticsParamModel.hashMap.put("User Name", nameOnTheCard);
                    analyticsParamModel.hashMap.put("Sales Tax Amount", AppUtils.getAccessFormattedPriceWithoutCurrency(salesTax));
                    analyticsParamModel.hashMap.put("Sales Tax Percentage", salesTaxPercentage);

                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACCESS_PASS_CHECKOUT_INITIATED, analyticsParamModel);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are handed to the card SDK for every request code, before the request code is
        // checked below.
        super.onActivityResult(requestCode, resultCode, data);
        // Handle card details from the card entry flow
        CardEntry.handleActivityResult(data,
                new Callback<CardEntryActivityResult>() {
                    @Override
                    public void onResult(CardEntryActivityResult result) {
                        // A successful card entry stores the details, and setCardDetails also sets
                        // nonce and switches the method to card. Checkout is posted only when that
                        // nonce is non-empty, with the progress dialog shown until the checkout
                        // live data answers.
                        if (result.isSuccess()) {
                            cardDetails = result.getSuccessValue();
                            setCardDetails(cardDetails);

                            // Do one-time payments with the nonce
                            if (!TextUtils.isEmpty(nonce)) {
                                showProgressDialog();
                                getAccessActivityViewModel.postAccessPaymentCheckout(context, accessProductModel, numberOfTickets, grandTotal, accessPass, nonce, PAYMENT_METHOD);
                            }
                        }
                    }
                });

        // Event picker result: only an OK result with data changes the selection; a cancel leaves
        // the screen as it was.
        if (requestCode == REQUEST_CODE) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen product under the "result" key; a null product
                // skips the inventory fetch and the date and name update, but the resets below
                // still run.
                accessProductModel = data.getParcelableExtra("result");
                if (accessProductModel != null) {
                    // Inventory arrives asynchronously through getAccessProductInventory, whose
                    // observer resets the count and prices again when it lands.
                    getAccessProductInventory(accessProductModel.getProd_code());
                    try {
                        tvDate.setText(AppUtils.getDateInRequiredFormat(accessProductModel.getIso_date(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","MMM dd"));
                        tvEventName.setTextColor(ContextCompat.getColor(context, R.color.blackGrey));
                        tvEventName.setText(String.format("vs.  %s", accessProductModel.getTeam_name()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Clears the old event's passes-left text until the new event's inventory arrives.
                tvPassesLeft.setText("");
                setAvailablePassText();

                // A new event starts from one pass, and prices, buttons and amount rows are
                // redrawn for it.
                numberOfTickets = 1;
                tvNumberOfTickets.setText(getAccessActivityViewModel.getFormattedNumberOfTicketsText(numberOfTickets));
                updatePricesAndGuest();
                updatePlusMinusButtonEnability();
                enableDisableCheckOutButton();
                updatePassAmountViews(true);
            }
        } else if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // Google Pay sheet result, routed here by the request code given to AutoResolveHelper.
            handleGooglePayActivityResult(resultCode, data);
        }
    }

    /**
     * On OK, turns the Google Pay token into a nonce and posts checkout once the nonce arrives.
     * Any other result code, such as a cancel, unticks agreement and disables checkout, so the
     * user must agree again before retrying. Exceptions on this path are printed and dropped.
     */
    private void handleGooglePayActivityResult(int resultCode, Intent data) {
        try {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // A missing payment data object or token ends the flow without any message,
                    // leaving the screen as it was.
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    if (paymentData != null) {
                        if (paymentData.getPaymentMethodToken() != null) {
                            // The nonce request runs in the background; its call object is stored
                            // so onDestroy can cancel it.
                            requestNonceCall = GooglePay.requestGooglePayNonce(paymentData.getPaymentMethodToken().getToken());

                            requestNonceCall.enqueue(new Callback<GooglePayNonceResult>() {
                                @Override
                                public void onResult(GooglePayNonceResult result) {
                                    if (result.isSuccess()) {
                                        // The Google Pay nonce replaces any earlier one and
                                        // cardDetails is cleared, then checkout is posted with the
                                        // current grandTotal.
                                        nonce = result.getSuccessValue().getNonce();
                                        cardDetails = null;
                                        tvUsingGooglePay.setTextColor(ContextCompat.getColor(context, R.color.blackGrey));
                                        tvUsingGooglePay.setText(getString(R.string.txt_using_google_pay));
                                        enableDisableCheckOutButton();
                                        showProgressDialog();
                                        getAccessActivityViewModel.postAccessPaymentCheckout(context, accessProductModel, numberOfTickets, grandTotal, accessPass, nonce, PAYMENT_METHOD);
                                    }
                                }
                            });
                        }
                    }
                    break;
                default:
                    // Agreement is reset because canCheckOut reads it, so the button stays
                    // disabled until the box is ticked again.
                    agreeCheckBox.setChecked(false);
                    enableDisableCheckOutButton();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel a pending nonce request
        if (requestNonceCall != null) {
            // Stops a nonce request that may still be pending when the screen is destroyed.
            requestNonceCall.cancel();
        }
    }

    /**
     * Puts the screen into its no-event state: pass title and type from accessPass, the
     * select-event prompt, a zero total on the label and button, and the subtotal and tax rows
     * hidden with the disable layer over the controls.
     */
    private void setDataText() {
        titleTV.setText(getString(R.string.txt_get_access));
        tvGetAccessItemName.setText(accessPass.getTitle());
        tvAccessPassLabel.setText(accessPass.getPass_type());
        tvDate.setText("");
        tvEventName.setText(getString(R.string.txt_please_select_event));
        tvAvailablePass.setVisibility(View.GONE);
        tvChangeEventName.setText(getString(R.string.txt_change));
        tvNumberOfTickets.setText(getString(R.string.txt_you));
        tvPlus.setText("+");
        tvMinus.setText("-");
        tvPleaseNoteTitle.setText(getString(R.string.txt_please_note));

        // The server's warning text is used when present; otherwise the built-in not-a-ticket
        // message is shown.
        if (getAccess != null && !TextUtils.isEmpty(getAccess.pass_warning_text)) {
            tvPleaseNoteMessage.setText(getAccess.pass_warning_text);
        } else {
            tvPleaseNoteMessage.setText(getString(R.string.txt_this_is_not_a_ticket_entry));
        }

        tvChangePaymentSystem.setText(getString(R.string.txt_change));
        tvTotalLabel.setText(getString(R.string.txt_total));
        // grandTotal starts at 0.0, matching the zero shown on the total and button, until a
        // product is priced.
        grandTotal = 0.0;
        tvTotalValue.setText(String.format("%s", AppUtils.getAccessFormattedPrice(0.0)));
        updatePassAmountViews(false);
        btCheckOut.setText(String.format("%s | %s", getString(R.string.txt_checkout), AppUtils.getAccessFormattedPrice(0.0)));
    }

    /**
     * Shows the subtotal and tax rows and unlocks the controls once an event is chosen, or hides
     * them and disables plus and minus before that. The argument is a boxed Boolean and must not
     * be null, since unboxing it would throw.
     */
    private void updatePassAmountViews(Boolean shouldShow) {
        int visibility = View.GONE;
        if (shouldShow) {
            visibility = View.VISIBLE;
        }

        tvSubTotalLabel.setVisibility(visibility);
        tvSubTotalValue.setVisibility(visibility);
        tvSalesTaxLabel.setVisibility(visibility);
        tvSalesTaxValue.setVisibility(visibility);


        if (shouldShow) {
            tvSubTotalLabel.setText(getString(R.string.txt_sub_total));

            // A missing percentage is stored as "0", so the label shows zero and later parses
            // succeed with no tax.
            if (salesTaxPercentage == null || salesTaxPercentage.isEmpty()) {
                salesTaxPercentage = "0";
            }

            tvSalesTaxLabel.setText(getString(R.string.txt_sales_tax, salesTaxPercentage));
            viewDisableLayer.setVisibility(View.GONE);
            // Plus and minus are recomputed from the count and stock tag rather than simply
            // enabled.
            updatePlusMinusButtonEnability();
            viewButtonDivider.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.heatYellow));
        } else {
            viewDisableLayer.setVisibility(View.VISIBLE);
            // Without an event both buttons are disabled in addition to being covered by the
            // overlay.
            tvPlus.setEnabled(false);
            tvMinus.setEnabled(false);
            viewButtonDivider.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.heatYellowDisable));
        }
    }

    /**
     * Central pricing step. The unit amount comes from the view model for the pass and product,
     * and the view model builds subtotal, tax and total from it and numberOfTickets. Each value
     * goes to its view, the total also to the checkout button, and the total is kept in
     * grandTotal, which is what checkout posts.
     */
    private void updatePricesAndGuest() {
        double salesTax = 0;

        try {
            // A null or unparsable percentage leaves the rate at 0, so pricing continues without
            // tax instead of failing.
            salesTax = Double.parseDouble(salesTaxPercentage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double amountAccordingToUser = getAccessActivityViewModel.getAmountAccordingToUser(context, accessPass, accessProductModel);

        String formattedNumberOfTicketsText = getAccessActivityViewModel.getFormattedNumberOfTicketsText(numberOfTickets);
        tvNumberOfTickets.setText(formattedNumberOfTicketsText);

        double subTotal = getAccessActivityViewModel.getSubTotalPrice(numberOfTickets, amountAccordingToUser);
        double salesTaxTotal = getAccessActivityViewModel.getSalesTaxPrice(numberOfTickets, amountAccordingToUser, salesTax);
        double totalPrice = getAccessActivityViewModel.getTotalPrice(subTotal, salesTaxTotal);

        tvSubTotalValue.setText(AppUtils.getAccessFormattedPrice(subTotal));

        tvSalesTaxValue.setText(AppUtils.getAccessFormattedPrice(salesTaxTotal));
        tvSalesTaxValue.setText(AppUtils.getAccessFormattedPrice(salesTaxTotal));

        tvTotalValue.setText(AppUtils.getAccessFormattedPrice(totalPrice));

        // grandTotal is updated together with the labels so the posted amount matches what the
        // user sees.
        grandTotal = totalPrice;
        btCheckOut.setText(String.format("%s | %s", getString(R.string.txt_checkout), AppUtils.getAccessFormattedPrice(totalPrice)));
    }

    /**
     * Used when inventory is missing or shows no tickets left. The total, the button and grandTotal
     * are the ticket count's price with its sales tax, as updatePricesAndGuest works them out.
     */
    private void setDefaultPrice() {
        // Writes the ticket text before recomputing; updatePricesAndGuest then writes the same
        // text along with every price.
        String defaultNOOfTicket = getAccessActivityViewModel.getFormattedNumberOfTicketsText(numberOfTickets);
        tvNumberOfTickets.setText(defaultNOOfTicket);
        updatePricesAndGuest();
    }

    /**
     * A null argument is ignored. Otherwise the card's nonce becomes the payment nonce and the
     * method switches to card (2), with the payment label updated to match.
     */
    private void setCardDetails(CardDetails cardDetails) {
        if (cardDetails != null) {
            nonce = cardDetails.getNonce();
            PAYMENT_METHOD = 2;
            this.setPaymentMethodScenarios();
        }
    }


    /*
    * Method to get inventory of purchased product
    * */
    private void getAccessProductInventory(String eventId) {
        // Both callers pass the product code. When inventory arrives, the count returns to one,
        // the passes-left text and prices are redrawn, and the checkout button is recomputed
        // against the new stock.
        getAccessActivityViewModel.getAccessProductInventory(context, eventId).observe(this, new Observer<AccessProductInventoryModel>() {
            @Override
            public void onChanged(AccessProductInventoryModel inventoryModel) {
                accessProductInventoryModel = inventoryModel;
                numberOfTickets = 1;
                if (accessProductInventoryModel != null) {
                    // Zero tickets left shows the server's out-of-limit text in red in place of
                    // the count; with stock left, setPassesLeft shows the count in grey.
                    if (accessProductInventoryModel.getTicketsLeft() == 0) {
                        tvPassesLeft.setTextColor(ContextCompat.getColor(context, R.color.tomato));
                        tvPassesLeft.setText(messagesDBModel.order_out_of_limit);
                        setDefaultPrice();
                    } else {
                        setPassesLeft();
                        updatePricesAndGuest();
                    }
                } else {
                    // With no inventory, the passes-left text is still drawn from the view model,
                    // which receives null for the inventory.
                    setPassesLeft();
                    setDefaultPrice();
                }
                // Runs on every inventory update so the button reflects the new stock, even when
                // prices did not change.
                enableDisableCheckOutButton();
            }
        });
    }

    /*
    * Method to call to enable disable checkout button
    * */
    private void enableDisableCheckOutButton() {
        // Checkout is enabled only when canCheckOut accepts the agreement, method, nonce and
        // product and the inventory has stock for the current count; state changes that touch
        // these inputs call this method.
        if (getAccessActivityViewModel.canCheckOut(agreeCheckBox.isChecked(), PAYMENT_METHOD, nonce, accessProductModel)
                && getAccessActivityViewModel.isStockAvailable(accessProductInventoryModel, numberOfTickets)) {
            btCheckOut.setEnabled(true);
        } else {
            btCheckOut.setEnabled(false);
        }
    }

    /*
    * Method to show payment selection dialog
    * */
    private void showSelectPaymentMethodDialog() {
        // Offers card, Google Pay and Cancel as list items. Picking a payment item sets
        // PAYMENT_METHOD, redraws the payment label and recomputes the checkout button; choosing
        // from the list closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("SELECT PAYMENT MODE");

        String[] paymentOptions = {getString(R.string.txt_pay_with_card), getString(R.string.txt_using_google_pay), "Cancel"};
        builder.setItems(paymentOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indexes follow paymentOptions: 0 card sets method 2, 1 Google Pay sets method 1,
                // 2 is Cancel.
                switch (which) {
                    case 0:
                        PAYMENT_METHOD = 2;
                        setPaymentMethodScenarios();
                        enableDisableCheckOutButton();
                        break;
                    case 1:
                        PAYMENT_METHOD = 1;
                        setPaymentMethodScenarios();
                        enableDisableCheckOutButton();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /*
    * Method to show number of passes left
    * */
    private void setPassesLeft() {
        tvPassesLeft.setTextColor(ContextCompat.getColor(context, R.color.blackGrey));
        // The count shown is what the view model computes from the inventory and the current
        // number of passes.
        tvPassesLeft.setText(String.format("%s : %s", getString(R.string.txt_passes_left), getAccessActivityViewModel.getTotalPassesLeft(accessProductInventoryModel, numberOfTickets)));
    }

    /*
    * Method to show google pay dialog
    * */
    private void startGooglePayActivity() {
        // Without config the request cannot be built, so nothing is shown; checkout can be retried
        // once getConfig has delivered.
        if(configModel != null) {
            PaymentDataRequest googlePayIntent;
            // The total is marked not currently known, so no amount is shown in the sheet; the
            // charged amount is grandTotal, posted later with the nonce. Currency is fixed to USD.
            TransactionInfo transactionInfo = TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN)
                    .setCurrencyCode("USD")
                    .build();

            googlePayIntent = GooglePay.createPaymentDataRequest(configModel.google_pay_location_id, transactionInfo);
            Task<PaymentData> task = paymentsClient.loadPaymentData(googlePayIntent);
            // resolveTask shows the sheet when needed and delivers its result to onActivityResult
            // under LOAD_PAYMENT_DATA_REQUEST_CODE.
            AutoResolveHelper.resolveTask(task, this, LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    /*
    * Method to observe live data and trigger order confirmation screen
    * */
    private void observePaymentCheckoutLiveData() {
        // Registers both outcomes of postAccessPaymentCheckout. A non-empty success list reports
        // completion and opens the detail screen; an error shows an alert that resets payment
        // state. Both hide the progress dialog first, and a null or empty success list does
        // nothing more.
        getAccessActivityViewModel.getAccessPaymentCheckoutModelMutableLiveData().observe(this, new Observer<ArrayList<AccessPaymentCheckoutModel>>() {
            @Override
            public void onChanged(ArrayList<AccessPaymentCheckoutModel> accessPaymentCheckoutModels) {
                hideProgressDialog();
                if (accessPaymentCheckoutModels != null && accessPaymentCheckoutModels.size() > 0) {

                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();

                    double amountAccordingToUser = getAccessActivityViewModel.getAmountAccordingToUser(context, accessPass, accessProductModel);
                    double subtotal = getAccessActivityViewModel.getSubTotalPrice(numberOfTickets, amountAccordingToUser);
                    double sales = 0.0;
                    try {
                        sales = Double.parseDouble(salesTaxPercentage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    double salesTax = getAccessActivityViewModel.getSalesTaxPrice(numberOfTickets, amountAccordingToUser, sales);
                    double totalPrice = getAccessActivityViewModel.getTotalPrice(subtotal, salesTax);

                    // Only the first checkout model's ids are reported; the whole list is handed
                    // to the detail screen.
                    String orderId = accessPaymentCheckoutModels.get(0).getOrder_id();
                    String paymentId = accessPaymentCheckoutModels.get(0).getPayment_id();

                    analyticsParamModel.title = accessPass.getTitle();

                    analyticsParamModel.hashMap.put("Name", String.format("vs.  %s", accessProductModel.getTeam_name()));
                    analyticsParamModel.hashMap.put("Quantity", numberOfTickets + "");
                    analyticsParamModel.hashMap.put("Payment Mode", PAYMENT_METHOD == 1 ? "Google Pay" : "CC");
                    try {
                        String basePrice = AppUtils.getAccessFormattedPriceWithoutCurrency(amountAccordingToUser);
                        analyticsParamModel.hashMap.put("Base Price", basePrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String subTotal = AppUtils.getAccessFormattedPriceWithoutCurrency(subtotal);
                        analyticsParamModel.hashMap.put("Subtotal", subTotal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String totalCost = AppUtils.getAccessFormattedPriceWithoutCurrency(totalPrice);
                        analyticsParamModel.hashMap.put("Total Cost", totalCost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    analyticsParamModel.hashMap.put("TM ID", AppSettings.getTM_ID(context));
                    analyticsParamModel.hashMap.put("Game ID", accessProductModel.getEvent_id());
                    analyticsParamModel.hashMap.put("Game Code", accessProductModel.getGame_code());
                    analyticsParamModel.hashMap.put("User Name", nameOnTheCard);
                    analyticsParamModel.hashMap.put("Sales Tax Amount", AppUtils.getAccessFormattedPriceWithoutCurrency(salesTax));
                    analyticsParamModel.hashMap.put("Sales Tax Percentage", salesTaxPercentage);

                    // Null or empty ids are reported as "N/A" so the event does not carry a
                    // missing value for them.
                    analyticsParamModel.hashMap.put("Order ID", orderId == null || orderId.isEmpty() ? "N/A" : orderId);

                    analyticsParamModel.hashMap.put("Payment ID", paymentId == null || paymentId.isEmpty() ? "N/A" : paymentId);


                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACCESS_PASS_CHECKOUT_COMPLETE, analyticsParamModel);

                    // The detail screen receives the pass, details, checkout results and product,
                    // and this screen finishes so back does not return to a completed purchase.
                    startActivity(MIHAccessDetailActivity.getStartIntent(context, "MIHGetAccessActivity", accessPass, accessDetails, accessPaymentCheckoutModels, accessProductModel));
                    finish();
                }
            }
        });

        getAccessActivityViewModel.getAccessPaymentCheckoutErrorMutableLiveData().observe(this, new Observer<AppErrorModel>() {
            @Override
            public void onChanged(AppErrorModel appErrorModel) {
                // The schedule is refreshed with false so no additional product observer is
                // registered on each failure.
                getScheduleData(false);
                hideProgressDialog();
                if (appErrorModel != null) {
                    // The error code is mapped to a server message through messagesDBModel before
                    // being shown.
                    showCheckOutErrorAlert(MIHGetAccessActivity.this, getAccessActivityViewModel.getErrorMessageFromCode(appErrorModel.getErrorCode(), messagesDBModel));

                    try {
                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();

                        double amountAccordingToUser = getAccessActivityViewModel.getAmountAccordingToUser(context, accessPass, accessProductModel);
                        double subtotal = getAccessActivityViewModel.getSubTotalPrice(numberOfTickets, amountAccordingToUser);
                        double sales = 0.0;
                        try {
                            sales = Double.parseDouble(salesTaxPercentage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        double salesTax = getAccessActivityViewModel.getSalesTaxPrice(numberOfTickets, amountAccordingToUser, sales);
                        double totalPrice = getAccessActivityViewModel.getTotalPrice(subtotal, salesTax);


                        analyticsParamModel.title = accessPass.getTitle();
                        analyticsParamModel.hashMap.put("Name", String.format("vs.  %s", accessProductModel.getTeam_name()));
                        analyticsParamModel.hashMap.put("Quantity", numberOfTickets + "");
                        analyticsParamModel.hashMap.put("Payment Mode", PAYMENT_METHOD == 1 ? "Google Pay" : "CC");
                        try {
                            String basePrice = AppUtils.getAccessFormattedPriceWithoutCurrency(amountAccordingToUser);
                            analyticsParamModel.hashMap.put("Base Price", basePrice);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String subTotal = AppUtils.getAccessFormattedPriceWithoutCurrency(subtotal);
                            analyticsParamModel.hashMap.put("Subtotal", subTotal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String totalCost = AppUtils.getAccessFormattedPriceWithoutCurrency(totalPrice);
                            analyticsParamModel.hashMap.put("Total Cost", totalCost);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        analyticsParamModel.hashMap.put("TM ID", AppSettings.getTM_ID(context));
                        analyticsParamModel.hashMap.put("Message", appErrorModel.getErrorMessage());
                        analyticsParamModel.hashMap.put("Game ID", accessProductModel.getEvent_id());
                        analyticsParamModel.hashMap.put("Game Code", accessProductModel.getGame_code());
                        analyticsParamModel.hashMap.put("User Name", nameOnTheCard);
                        analyticsParamModel.hashMap.put("Sales Tax Amount", AppUtils.getAccessFormattedPriceWithoutCurrency(salesTax));
                        analyticsParamModel.hashMap.put("Sales Tax Percentage", salesTaxPercentage);

                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACCESS_PASS_CHECKOUT_DISMISSED, analyticsParamModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
    * Method to observe event data
    * */
    private void observerAccessProductLiveData() {
        // Starts the fetch, then observes the resulting list. The first product that is unlimited
        // or has a positive available pass count becomes the selection; if none qualifies, the
        // select-event prompt stays. A screen-open analytics event is sent on each emission, even
        // an empty one.
        selectAccessEventViewModel.fetchAccessProducts(context);
        selectAccessEventViewModel.getAccessProducts().observe(this, new Observer<List<AccessProductModel>>() {
            @Override
            public void onChanged(List<AccessProductModel> accessProductData) {
                if (accessProductData != null && accessProductData.size() > 0) {
                    int stock = 0;
                    boolean isUnlimited = true;
                    for (int i = 0; i < accessProductData.size(); i++) {
                        try {
                            // Boolean.parseBoolean is true only for "true" in any case, so null or
                            // any other value counts as limited and the pass count is parsed. A
                            // first product with "false" and "0" is skipped; a second with "false"
                            // and "5" is selected.
                            isUnlimited = Boolean.parseBoolean(accessProductData.get(i).getNo_threshold());
                            if (!isUnlimited) {
                                stock = Integer.parseInt(accessProductData.get(i).getAvailable_pass());
                            }
                        } catch (Exception e) {
                        }

                        // Unlimited products hide the available pass count; limited ones show it.
                        if (isUnlimited) {
                            setAccessPassData(accessProductData, i);
                            tvAvailablePass.setVisibility(View.GONE);
                            break;
                        } else if (stock > 0) {
                            setAccessPassData(accessProductData, i);
                            tvAvailablePass.setVisibility(View.VISIBLE);
                            setAvailablePassText();
                            break;
                        }
                    }
                }
                // Analytics event for screen open
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                // The event title is whatever the selection step left in the event name view,
                // including the select-event prompt when nothing was chosen.
                analyticsParamModel.hashMap.put("Name", titleTV.getText().toString());
                analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.ScreenName.ACCESS_PASS.getValue());
                analyticsParamModel.hashMap.put("Link", "N/A");
                analyticsParamModel.title = tvEventName.getText().toString();
                analyticsParamModel.type = "Native";
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);

            }
        });
    }

    /*
        * Method to set access product data
        * */
    private void setAccessPassData(List<AccessProductModel> accessProductData, int position) {
        // Makes the product at position the selection: shows its date and team, starts the
        // inventory fetch, then redraws buttons, prices and the amount rows.
        accessProductModel = accessProductData.get(position);
        // The input pattern must match the product's ISO timestamp exactly; the output is a short
        // month name followed by the day.
        String eventDate = AppUtils.getDateInRequiredFormat(accessProductModel.getIso_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd");
        tvDate.setText(eventDate);
        tvEventName.setTextColor(ContextCompat.getColor(context, R.color.blackGrey));
        tvEventName.setText(String.format("vs.  %s", accessProductModel.getTeam_name()));
        getAccessProductInventory(accessProductModel.getProd_code());
        updatePlusMinusButtonEnability();
        enableDisableCheckOutButton();
        updatePricesAndGuest();
        updatePassAmountViews(true);
    }

    /*
    * Method to set Available passes
    * */
    private void setAvailablePassText() {
        // Reads the stock limit of the selected product into the tag that
        // updatePlusMinusButtonEnability parses. Limited products show the count and store it as
        // an integer tag; unlimited ones hide the view and store an empty tag.
        int stockValue = 0;
        try {
            boolean isNoThreshold = Boolean.parseBoolean(accessProductModel.getNo_threshold());
            if (!isNoThreshold) {
                tvAvailablePass.setVisibility(View.VISIBLE);
                // A non-numeric count throws here and is caught, leaving the tag unchanged and the
                // count shown as zero.
                stockValue = Integer.parseInt(accessProductModel.getAvailable_pass());
                tvAvailablePass.setTag(stockValue);
            } else {
                tvAvailablePass.setVisibility(View.GONE);
                tvAvailablePass.setTag("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two-digit padding: a stock of 7 is shown as 07, while 12 stays 12.
        tvAvailablePass.setText(getString(R.string.txt_available_pass, String.format("%02d", stockValue)));
    }

    /*
    * Method to Show progress dialog
    * */
    private void showProgressDialog() {
        // Created once and reused; it cannot be cancelled by the user, so only hideProgressDialog
        // closes it.
        if (customProgressDialog == null) {
            customProgressDialog = new CustomProgressDialog(context);
            customProgressDialog.setCancelable(false);
            customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The isShowing check lets the card and Google Pay paths call this without stacking
        // dialogs.
        if (!customProgressDialog.isShowing()) {
            customProgressDialog.show();
        }
    }

    /*
    * Method to Hide progress dialog
    * */
    private void hideProgressDialog() {
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
    }

    /*
    * Method to show  alert dialog with error message
    * */
    public void showCheckOutErrorAlert(Activity activityContext, String msg) {
        // Skipped while the activity is finishing, and shown only if it is not destroyed. OK
        // discards the nonce, card details and inventory, reruns the Google Pay readiness check,
        // unticks agreement, and redraws passes left, prices and the checkout button, so payment
        // must be started again.
        if (!activityContext.isFinishing()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activityContext, R.style.BaseTheme_Dialog);
            alert.setMessage(msg);
            alert.setCancelable(false);
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    cardDetails = null;
                    nonce = null;
                    // With inventory cleared, the passes-left and stock checks below run against
                    // null until a new inventory arrives.
                    accessProductInventoryModel = null;
                    resetPaymentMethodSelection();
                    setPaymentMethodScenarios();
                    agreeCheckBox.setChecked(false);
                    setPassesLeft();
                    updatePricesAndGuest();
                    enableDisableCheckOutButton();
                    dialog.dismiss();
                }
            });

            if (activityContext != null && !activityContext.isDestroyed()) {
                alert.show();
            }
        }
    }

    /*
    * Method to set T&C text and click
    * */
    private void setTermsConditionSpan() {
        SpannableString spannableString;
        spannableString = new SpannableString(getString(R.string.txt_understand_this_is_not_game_ticket));
        // The link covers characters 29 up to but not including 47 of the string resource; the
        // text must be at least 47 characters or setSpan throws, and editing the text means moving
        // this range.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the configured terms URL through the app router when one is set, otherwise
                // the terms title and details in the rich text screen; with no terms data the tap
                // does nothing.
                if (!AppUtils.isDoubleClick()) {
                    if (getAccess != null && getAccess.access_pass_t_c != null) {
                        if(!TextUtils.isEmpty(getAccess.access_pass_t_c.url)){
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/browser/open?url=" + getAccess.access_pass_t_c.url, true);
                        } else{
                            Intent intent = new Intent(context, MIHDisplayRichTextActivity.class);
                            intent.putExtra("text", getAccess.access_pass_t_c.details);
                            intent.putExtra("title", getAccess.access_pass_t_c.title);
                            intent.putExtra("from", "Access Pass");
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Drawn underlined, in the accent yellow and bold, replacing the default link
                // color.
                textPaint.setUnderlineText(true);
                textPaint.setColor(ContextCompat.getColor(context, R.color.heatYellow));
                textPaint.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            }
        }, 29, 47, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvTermsCondition.setText(spannableString);
        // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight hides
        // the color flash on touch.
        tvTermsCondition.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermsCondition.setHighlightColor(Color.TRANSPARENT);
    }

    /*
    * Method to set Payment Method text
    * */
    private void setPaymentMethodScenarios() {
        // Maps PAYMENT_METHOD to the label: 0 a grey prompt, 1 Google Pay, 2 card; any other value
        // leaves the label unchanged.
        switch (PAYMENT_METHOD) {
            case 0:
                tvUsingGooglePay.setTextColor(ContextCompat.getColor(context, R.color.warm_grey));
                tvUsingGooglePay.setText(getString(R.string.txt_select_payment_mode));
                break;

            case 1:
                tvUsingGooglePay.setTextColor(ContextCompat.getColor(context, R.color.blackGrey));
                tvUsingGooglePay.setText(getString(R.string.txt_using_google_pay));
                break;

            case 2:
                tvUsingGooglePay.setTextColor(ContextCompat.getColor(context, R.color.blackGrey));
                tvUsingGooglePay.setText(getString(R.string.txt_pay_with_card));
                break;
        }
    }

    /*
   * Method to get Google Pay is supported or not
   * */
    private void resetPaymentMethodSelection() {
        // Runs asynchronously. Until it completes, PAYMENT_METHOD keeps its previous value: 0 at
        // start-up, so the screen reads "select payment mode". A successful query reporting ready
        // selects Google Pay (1); otherwise it falls back to card (2).
        paymentsClient.isReadyToPay(GooglePay.createIsReadyToPayRequest())
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Boolean.TRUE.equals also treats a null result as not ready.
                        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
                            PAYMENT_METHOD = 1;
                        } else {
                            PAYMENT_METHOD = 2;
                        }
                        setPaymentMethodScenarios();
                    }
                });
    }

    /**
     * Loads the config asynchronously and stores whatever result arrives, which may be null; the
     * error argument is not read, so a failed load leaves Google Pay checkout unavailable.
     */
    private void getConfig(){
        ModuleManager.getInstance(this).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel result, ErrorModel error) {
                configModel = result;
            }
        });
    }
}
