/*
 * Shows the passes bought for an access product as swipeable QR code pages, plus order details and
 * a wallet button. Launch extras are read into fields first, views are bound and styled, and the
 * isFrom tag then picks one of two flows. A "MIHGetAccessActivity" launch maps the checkout list
 * from the intent into pages at once. A "MIHPurchasedFragment" launch fills order details from the
 * purchased model and asks the view model for QR codes and the order total, which arrive through
 * LiveData observers. The pager listener keeps the visible page's barcode and index in two fields
 * that the wallet click handler reads.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHTicketPassQrCodePagerAdapter;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.models.AccessOrderDetailsModel;
import com.zaldevel.frontend.models.AccessPassQrCodeModel;
import com.zaldevel.frontend.models.AccessPaymentCheckoutModel;
import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.frontend.models.PurchasedModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.viewmodels.AccessDetailViewModel;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IGetNFCPassCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterMap;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * @brief: Access pass details screen
 */
public class MIHAccessDetailActivity extends MIHAppCompactActivity implements View.OnClickListener {

    private TextView closeTextView;
    private TextView titleTV;
    private TextView tvThankYou;
    private TextView tvPresentPass;
    private TextView tvSavePassToWallet;
    private LinearLayout llBookTableContainer;
    private LinearLayout llOrderDetailContainer;
    private TextView tvAccessItemName;
    private TextView tvAccessPassLabel;
    private TextView tvOrderDetail;
    private TextView tvEventName;
    private TextView tvDateTime;
    private TextView tvVenue;
    private TextView tvTicketsIcon;
    private TextView tvNumberOfTickets;
    private TextView tvPerPassesValue;
    private TextView tvTotalLabel;
    private TextView tvTotalValue;
    private TextView tvBookTableIcon;
    private TextView tvBookTable;
    private ViewPager ticketViewPager;
    private ScrollingPagerIndicator ticketIndicator;
    private ImageView googleWalletImageView, indicator;
    /**
     * Both getStartIntent overloads and getIntentData must use these same keys, or the extras read
     * back as null.
     */
    private static final String IS_FROM_KEY = "isFrom";
    private static final String PURCHASE_DATA_KEY = "ticketInfo";
    private static final String ACCESS_PASS_DATA_KEY = "accessPass";
    private static final String ACCESS_DETAILS_DATA_KEY = "accessDetail";
    private static final String TICKET_QR_CODE_LIST = "ticketQrCodeList";
    private static final String ACCESS_PRODUCT_DATA_KEY = "accessProduct";
    private Context context;
    private TypeFaceHelper typeFaceHelper;
    private RelativeLayout loadingContainer;
    private TextView infoTextViewLoader, no_feed_textView;
    /**
     * Compared case-insensitively against two caller names in setIsFromScenarios, onClick and
     * onBackPressed to pick the flow.
     */
    private String isFrom;
    private AccessDetailViewModel accessDetailViewModel;
    private AccessModel.AccessPass accessPass;
    private AccessModel.AccessDetails accessDetails;
    private PurchasedModel purchasedModel;
    /**
     * Set only by the second factory; it feeds the pages directly and is indexed by the visible
     * page for the wallet analytics event.
     */
    private ArrayList<AccessPaymentCheckoutModel> accessPaymentCheckoutModels;
    private AccessProductModel accessProductModel;

    /**
     * Android creates activities through a public no-argument constructor, so this one must stay.
     */
    public MIHAccessDetailActivity() {
    }

    /**
     * Carries a PurchasedModel but no checkout list or product, so getIntentData reads null for
     * those two fields.
     */
    @SuppressWarnings("unused")
    public static Intent getStartIntent(Context context, String isFrom, AccessModel.AccessPass accessPass, AccessModel.AccessDetails accessDetails, PurchasedModel purchasedModel) {
        Intent intent = new Intent(context, MIHAccessDetailActivity.class);
        intent.putExtra(IS_FROM_KEY, isFrom);
        intent.putExtra(ACCESS_PASS_DATA_KEY, accessPass);
        intent.putExtra(ACCESS_DETAILS_DATA_KEY, accessDetails);
        intent.putExtra(PURCHASE_DATA_KEY, purchasedModel);
        return intent;

    }

    /**
     * Carries the checkout list and product but no PurchasedModel, so purchasedModel reads null in
     * this flow.
     */
    @SuppressWarnings("unused")
    public static Intent getStartIntent(Context context, String isFrom, AccessModel.AccessPass accessPass, AccessModel.AccessDetails accessDetails, ArrayList<AccessPaymentCheckoutModel> accessPaymentCheckoutModels, AccessProductModel accessProductModel) {
        Intent intent = new Intent(context, MIHAccessDetailActivity.class);
        intent.putExtra(IS_FROM_KEY, isFrom);
        intent.putExtra(ACCESS_PASS_DATA_KEY, accessPass);
        intent.putExtra(ACCESS_DETAILS_DATA_KEY, accessDetails);
        // An ArrayList extra, read back with getParcelableArrayListExtra under the same key.
        intent.putExtra(TICKET_QR_CODE_LIST, accessPaymentCheckoutModels);
        intent.putExtra(ACCESS_PRODUCT_DATA_KEY, accessProductModel);
        return intent;

    }

    /**
     * The order of steps matters: extras must be in fields and views bound before setDataText and
     * setIsFromScenarios read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide-in here pairs with the slide_out_down played in onBackPressed.
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
        setContentView(R.layout.activity_access_detail);

        context = this;
        typeFaceHelper = TypeFaceHelper.getInstance(this);
        // ViewModelProviders scopes the view model to this activity, so the same instance and its
        // LiveData survive configuration changes.
        accessDetailViewModel = ViewModelProviders.of(this).get(AccessDetailViewModel.class);

        // The matching call with true is made in onDestroy when the screen goes away.
        AppUtils.setBrightness(this, false);

        getIntentData();
        init();
        setDataText();
        setIsFromScenarios();
    }

    /**
     * Any extra absent from the launching intent leaves its field null.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            isFrom = getIntent().getStringExtra(IS_FROM_KEY);
            accessPass = getIntent().getParcelableExtra(ACCESS_PASS_DATA_KEY);
            accessDetails = getIntent().getParcelableExtra(ACCESS_DETAILS_DATA_KEY);
            purchasedModel = getIntent().getParcelableExtra(PURCHASE_DATA_KEY);
            accessPaymentCheckoutModels = getIntent().getParcelableArrayListExtra(TICKET_QR_CODE_LIST);
            accessProductModel = getIntent().getParcelableExtra(ACCESS_PRODUCT_DATA_KEY);
        }
    }

    /**
     * Binds every view, starts the animated loader shown over the content, sets fonts and
     * registers this activity as the click listener for three views.
     */
    private void init() {

        closeTextView = findViewById(R.id.closeMenu);
        titleTV = findViewById(R.id.titleTV);
        tvThankYou = findViewById(R.id.tvThankYou);
        tvPresentPass = findViewById(R.id.tvPresentPass);
        tvSavePassToWallet = findViewById(R.id.tvSavePassToWallet);
        llBookTableContainer = findViewById(R.id.llBookTableContainer);
        llOrderDetailContainer = findViewById(R.id.llOrderDetailContainer);
        tvAccessItemName = findViewById(R.id.tvAccessItemName);
        tvAccessPassLabel = findViewById(R.id.tvAccessPassLabel);
        tvOrderDetail = findViewById(R.id.tvOrderDetail);
        tvEventName = findViewById(R.id.tvEventName);
        tvDateTime = findViewById(R.id.tvDateTime);
        tvVenue = findViewById(R.id.tvVenue);
        tvTicketsIcon = findViewById(R.id.tvTicketsIcon);
        tvNumberOfTickets = findViewById(R.id.tvNumberOfTickets);
        tvPerPassesValue = findViewById(R.id.tvPerPassesValue);
        tvTotalLabel = findViewById(R.id.tvTotalLabel);
        tvTotalValue = findViewById(R.id.tvTotalValue);
        tvBookTableIcon = findViewById(R.id.tvBookTableIcon);
        tvBookTable = findViewById(R.id.tvBookTable);
        ticketViewPager = findViewById(R.id.ticketViewPager);
        ticketIndicator = findViewById(R.id.ticketIndicator);
        googleWalletImageView = findViewById(R.id.googleWalletImageView);

        loadingContainer = findViewById(R.id.loadingContainer);
        indicator = findViewById(R.id.indicator);

        // Glide's drawable target animates a GIF resource, so the loader plays instead of showing
        // a still frame.
        GlideDrawableImageViewTarget loaderGif = new GlideDrawableImageViewTarget(indicator);
        Glide.with(context).load(R.drawable.heat_loder).into(loaderGif);

        loadingContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
        // The loader starts visible; the get-access flow hides it at once, and the purchased flow
        // hides it when the QR code LiveData fires.
        loadingContainer.setVisibility(View.VISIBLE);

        closeTextView.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));

        titleTV.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvThankYou.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvPresentPass.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvSavePassToWallet.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvAccessItemName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvAccessPassLabel.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLEBI.OTF"));
        tvOrderDetail.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvEventName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvDateTime.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvVenue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvTicketsIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        tvNumberOfTickets.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvPerPassesValue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvTotalLabel.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvTotalValue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvBookTableIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        tvBookTable.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));


        // These three clicks all reach the id switch in onClick.
        closeTextView.setOnClickListener(this);
        llBookTableContainer.setOnClickListener(this);
        googleWalletImageView.setOnClickListener(this);
    }


    /**
     * Close goes through onBackPressed so it takes the same routing as the back key; book table
     * opens its URL through the router; the wallet button requests a pass for the visible page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeMenu:
                onBackPressed();
                break;

            case R.id.llBookTableContainer:
                // The container is made visible only in the get-access flow when the URL is
                // non-empty, so this branch is reachable only then.
                ModuleManager.getInstance(context).getRouterManager().openActivity(context, accessDetails.getBook_table_url(), false);
                break;

            case R.id.googleWalletImageView:
                try {
                    // currentPassQrCode stays empty until setViewPager has run, so a tap before
                    // any pages exist does nothing.
                    if (!TextUtils.isEmpty(currentPassQrCode)) {

                        // The callback runs later; the analytics event below is sent right after
                        // the request starts, not after it succeeds.
                        ModuleManager.getInstance(context).getApiManager().getAccessNFCPass(currentPassQrCode,
                                new IGetNFCPassCallback() {
                                    @Override
                                    public void onComplete(String nfcPass, AppErrorModel appErrorModel) {
                                        // When an error model comes back the tap has no visible
                                        // effect.
                                        if (appErrorModel == null) {
                                            try {
                                                // route the pass link through the in-app external browser
                                                nfcPass = nfcPass.replace("\"access_pass\":\"", "\"access_pass\":\"zaldevel:\\/\\/screen\\/browser\\/external?url=");
                                                if (nfcPass != null && nfcPass.length() > 0) {

                                                    String accessPassUrl = "";
                                                    JSONObject jsonObject = new JSONObject(nfcPass);
                                                    if (jsonObject.has("access_pass")) {
                                                        accessPassUrl = jsonObject.optString("access_pass");
                                                    }
                                                    // The router is only called when the field was
                                                    // present and non-empty.
                                                    if (accessPassUrl != null && accessPassUrl.length() > 0) {
                                                        ModuleManager.getInstance(context).getRouterManager().
                                                                openActivity(context, accessPassUrl, false);
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                });


                        // Only the get-access flow has the product and checkout list from the
                        // intent that this event reads.
                        if (isFrom.equalsIgnoreCase("MIHGetAccessActivity")) {
                            try {
                                AnalyticsParamModel paramModel = new AnalyticsParamModel();
                                paramModel.hashMap.put("User ID", AppSettings.getTM_ID(context));
                                paramModel.hashMap.put("Name", "Google Pay");
                                paramModel.hashMap.put("Product Code", accessProductModel.getProd_code());
                                paramModel.hashMap.put("Parent", "Access Pass");
                                // The ticket number comes from the checkout entry at the index of
                                // the page currently shown.
                                paramModel.hashMap.put("Ticket ID", accessPaymentCheckoutModels.get(currentPassPosition).getTicketNumber());
                                paramModel.hashMap.put("Quantity", "1");

                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADD_TO_WALLET, paramModel);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Undoes the brightness change made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.setBrightness(this, true);
    }


    /**
     * Sets fixed strings. The info texts, pass title and pass type are set only when access
     * details came with the intent.
     */
    private void setDataText() {
        tvThankYou.setText(getString(R.string.txt_thank_you));
        tvOrderDetail.setText(getString(R.string.txt_order_detail));
        tvBookTable.setText(getString(R.string.txt_book_table));

        if (accessDetails != null) {
            tvPresentPass.setText(accessDetails.getPass_info_text());
            tvSavePassToWallet.setText(accessDetails.getQr_code_info_text());
            tvAccessItemName.setText(accessPass.getTitle());
            tvAccessPassLabel.setText(accessPass.getPass_type());
        }
    }

    /**
     * Pages from whichever flow filled the pager; the page listener reads barcodes from it by
     * position.
     */
    private List<AccessPassQrCodeModel> accessPassQrCodeModels;

    /**
     * Callers pass only non-empty lists, which the get(0) below needs. The adapter gets the
     * hide_code flag, and the indicator is attached to follow the pager.
     */
    void setViewPager(List<AccessPassQrCodeModel> dataList) {
        MIHTicketPassQrCodePagerAdapter ticketPagerAdapter = new MIHTicketPassQrCodePagerAdapter(context, dataList, accessDetails.isHide_code());
        ticketViewPager.setAdapter(ticketPagerAdapter);
        // 20 dp is converted for the screen density, e.g. 60 px on a density-3 screen.
        ticketViewPager.setPageMargin(AppUtils.convertDpToPixel(20, context));
        ticketIndicator.attachToPager(ticketViewPager);
        ticketViewPager.setCurrentItem(0);
        // Seeds the wallet barcode with the first page, since onPageSelected does not fire for the
        // initial page.
        currentPassQrCode = dataList.get(0).getBarcodeText();

        ticketViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position feeds the analytics ticket lookup; the barcode feeds the wallet
                // request.
                currentPassPosition = position;
                if (accessPassQrCodeModels != null) {
                    currentPassQrCode = accessPassQrCodeModels.get(position).getBarcodeText();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shared between the page listener and the wallet click; the empty start value keeps the
     * wallet request off until pages exist.
     */
    String currentPassQrCode = "";
    int currentPassPosition = 0;


    /**
     * An isFrom matching neither name skips both branches, leaving the loader visible, and only
     * the analytics event is sent.
     */
    private void setIsFromScenarios() {
        if (isFrom.equalsIgnoreCase("MIHGetAccessActivity")) {
            titleTV.setText(getString(R.string.txt_confirmation));
            closeTextView.setText("g");
            llOrderDetailContainer.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            ticketViewPager.setVisibility(View.VISIBLE);

            if (accessPaymentCheckoutModels != null && accessPaymentCheckoutModels.size() > 0) {
                // The view model turns checkout entries into QR page models; the result is stored
                // so the page listener can read barcodes.
                accessPassQrCodeModels = accessDetailViewModel.mapTicketListData(accessPaymentCheckoutModels);
                setViewPager(accessPassQrCodeModels);
            }

            // The book-table row appears only when a URL exists to open.
            if (accessDetails != null && !TextUtils.isEmpty(accessDetails.getBook_table_url())) {
                llBookTableContainer.setVisibility(View.VISIBLE);
            } else {
                llBookTableContainer.setVisibility(View.GONE);
            }

        } else if (isFrom.equalsIgnoreCase("MIHPurchasedFragment")) {
            titleTV.setText(getString(R.string.txt_access_details));
            closeTextView.setText("h");
            llOrderDetailContainer.setVisibility(View.VISIBLE);
            llBookTableContainer.setVisibility(View.GONE);

            if (purchasedModel != null) {
                tvEventName.setText(purchasedModel.getTeamName());
                // The same ISO timestamp is parsed twice, once into a year-month-day date and once
                // into a 12-hour time with an AM/PM marker.
                String date = AppUtils.getDateInRequiredFormat(purchasedModel.getIsoDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
                String time = AppUtils.getDateInRequiredFormat(purchasedModel.getIsoDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa");
                // Date and time are joined with the bullet string between them, e.g. "date •
                // time".
                tvDateTime.setText(String.format("%s %s %s", date, tvDateTime.getContext().getString(R.string.bullet_icon), time));
                tvVenue.setText(accessDetailViewModel.getConfigModel(context).arena_name);

                // Shows the purchased count followed by " Passes", e.g. "3 Passes".
                tvNumberOfTickets.setText(purchasedModel.getNumberOfTicketsPurchased() + " Passes");
                tvPerPassesValue.setText("$20 ea");
                tvTotalLabel.setText(getString(R.string.txt_total));
                // The total starts empty and is filled by the order-details observer once the
                // fetch returns.
                tvTotalValue.setText("");

            }
            // Both fetches start here; their results arrive through the observers.
            getTicketsQrCodeData();
            getOrderDetailsData();
        }

        // Sent after the branch so Name holds the title just set; title reads tvEventName, which
        // only the purchased flow fills.
        AnalyticsParamModel paramModel = new AnalyticsParamModel();
        paramModel.hashMap.put("Name", titleTV.getText().toString());
        paramModel.hashMap.put("Parent", AnalyticsConstants.ScreenName.ACCESS_PASS.getValue());
        paramModel.hashMap.put("Link", "N/A");

        paramModel.title = tvEventName.getText().toString();
        paramModel.type = "Native";

        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(
                EventCode.SCREEN_OPEN,
                paramModel);
    }

    /**
     * The get-access flow opens the purchased screen through the router and finishes instead of
     * returning to the caller; other flows use the default back action. Both play the slide-down
     * exit.
     */
    @Override
    public void onBackPressed() {
        if (isFrom.equalsIgnoreCase("MIHGetAccessActivity")) {
            ModuleManager.getInstance(context).getRouterManager().openActivity(context, RouterMap.purchased.getValue(), true);
            finish();
        } else {
            super.onBackPressed();
        }
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }


    /**
     * Shows the loader and hides the pager, registers an observer tied to this activity's
     * lifecycle, then starts the fetch.
     */
    private void getTicketsQrCodeData() {
        loadingContainer.setVisibility(View.VISIBLE);
        ticketViewPager.setVisibility(View.GONE);
        accessDetailViewModel.getTicketPassQrCodeModelMutableLiveData().observe(this, new Observer<List<AccessPassQrCodeModel>>() {
            @Override
            public void onChanged(List<AccessPassQrCodeModel> accessPassQrCodeModels) {
                loadingContainer.setVisibility(View.GONE);
                ticketViewPager.setVisibility(View.VISIBLE);
                // On a null or empty result the loader is hidden and the pager shown, but no
                // adapter is set.
                if (accessPassQrCodeModels != null && accessPassQrCodeModels.size() > 0) {
                    // The parameter shadows the field, so the field is named through the outer
                    // instance to keep the list for the page listener.
                    MIHAccessDetailActivity.this.accessPassQrCodeModels = accessPassQrCodeModels;
                    setViewPager(MIHAccessDetailActivity.this.accessPassQrCodeModels);

                }
            }
        });

        // Needs purchasedModel, which only the first factory supplies; product code and account id
        // pick the passes.
        accessDetailViewModel.fetchTicketsPassQrCode(purchasedModel.getProductCode(), purchasedModel.getAccountID(), context);
    }

    /**
     * Observes the order details and then fetches them for the same product and account as the QR
     * codes.
     */
    private void getOrderDetailsData() {
        accessDetailViewModel.getAccessOrderDetailsModelMutableLiveData().observe(this, new Observer<AccessOrderDetailsModel>() {
            @Override
            public void onChanged(AccessOrderDetailsModel accessOrderDetailsModel) {
                if (accessOrderDetailsModel != null) {
                    // total is given in cents
                    double totalValue = Double.parseDouble(accessOrderDetailsModel.getTotal());
                    // For example, a total of "2550" parses to 2550.0 and becomes 25.5 before
                    // formatting.
                    totalValue /= 100;
                    tvTotalValue.setText(AppUtils.getAccessFormattedPrice(totalValue));
                }
            }
        });

        accessDetailViewModel.fetchAccessOrderDetails(purchasedModel.getProductCode(), purchasedModel.getAccountID(), context);
    }

}
