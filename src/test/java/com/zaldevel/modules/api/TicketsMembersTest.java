package com.zaldevel.modules.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zaldevel.AppRun.at;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.zaldevel.Constant;
import com.zaldevel.R;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.viewmodels.GetAccessActivityViewModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IMessagesInterface;
import com.zaldevel.modules.api.modelinterfaces.ISettingCallback;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.standin.CustomServiceHandler;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.urbanairship.UAirship;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import sqip.CardEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Tickets, members and access passes, each reached by its menu route on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TicketsMembersTest {

    private Application app;
    private Activity home;
    private ApiManager api;

    @Before
    public void startApp() throws Exception {
        CustomServiceHandler.reset();
        app = RuntimeEnvironment.getApplication();
        // A new process: no broadcast manager bound to an earlier test's application.
        AppBackend.clear(LocalBroadcastManager.class, "mInstance");
        api = AppBackend.start(app);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zaldevel.com.squareup.picasso");
        // The splash stores the app menu before any menu opens.
        AtomicReference<MenuModel> menu = new AtomicReference<>();
        api.fetchMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel model, com.bratevan.sdk.Error error) {
                menu.set(model);
            }
        });
        AppBackend.await(menu);
        AtomicReference<MessagesDBModel> messages = new AtomicReference<>();
        api.fetchMessages(new IMessagesInterface() {
            @Override
            public void onComplete(MessagesDBModel model, com.bratevan.sdk.Error error) {
                messages.set(model);
            }
        });
        AppBackend.await(messages);
        home = Robolectric.setupActivity(Activity.class);
    }

    /** Opens a route as the app's menu does and starts the screen it asks for. */
    private Activity open(Activity from, String route) {
        ModuleManager.getInstance(from).getRouterManager().openActivity(from, route, false);
        return start(from);
    }

    private Activity start(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private void signIn(Activity tickets) throws InterruptedException {
        until(() -> tickets.findViewById(R.id.presence_sdk_sign_in) != null);
        ((EditText) tickets.findViewById(R.id.presence_sdk_member_id)).setText("70012345");
        ((EditText) tickets.findViewById(R.id.presence_sdk_email)).setText("dana@example.com");
        ((EditText) tickets.findViewById(R.id.presence_sdk_name)).setText("Dana Rivera");
        tickets.findViewById(R.id.presence_sdk_sign_in).performClick();
    }

    @Test
    public void ticketPurchaseAsksForSignInThenStaysUnpaid() throws Exception {
        // The buy-tickets link of a game (menu, event and game screens build it from the ticket event id).
        Activity purchase = open(home, "zaldevel://screen/purchase?eventID=ev-0022500008");
        // Not signed in: the purchase screen hands over to the ticket sign-in and closes.
        assertTrue(purchase.isFinishing());
        Activity tickets = start(purchase);
        signIn(tickets);
        until(() -> shadowOf(tickets).peekNextStartedActivity() != null);
        Activity purchaseAgain = start(tickets);
        assertEquals("ev-0022500008", purchaseAgain.getIntent().getStringExtra("eventId"));
        assertFalse(purchaseAgain.isFinishing());
        // The purchase answers unpaid: no selection or checkout starts, none completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(UAirship.shared().getChannel().getTags().contains(AppConstants.ticket_checkout_success));
        assertFalse(UAirship.shared().getChannel().getTags().contains(AppConstants.ticket_selection_start));
    }

    @Test
    public void ticketAccountSignsInAndChecksMembership() throws Exception {
        Activity tickets = open(home, "zaldevel://screen/tickets");
        signIn(tickets);
        until(() -> AppSettings.getSTMUser(app));
        assertEquals("70012345", AppSettings.getTM_ID(app));
        assertEquals("Dana Rivera", AppSettings.getTMUserName(app));
        assertTrue(((TextView) tickets.findViewById(R.id.presence_sdk_member)).getText().toString().contains("Dana Rivera"));
        // Back on the ticket screen, signed in: the global broadcast pops up over the member's tickets.
        Activity again = open(home, "zaldevel://screen/tickets");
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Dana Rivera", text(again, R.id.presence_sdk_member).split("\n")[0]);
        assertEquals("Welcome to the new season", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void memberCardShowsQrBalancesAndRewards() throws Exception {
        signIn(open(home, "zaldevel://screen/tickets"));
        until(() -> AppSettings.getSTMUser(app));
        // A member who has not yet accepted the membership terms is asked to.
        Activity onBoard = open(home, "zaldevel://screen/members");
        CheckBox agree = onBoard.findViewById(R.id.agreeCheckBox);
        assertEquals(View.VISIBLE, agree.getVisibility());
        // The terms' words stand in the agree row; the loader band stays hidden.
        assertEquals("Terms and Conditions", text(onBoard.findViewById(R.id.checkBoxLinearLayout), R.id.termsAndConditionsTextView));
        assertFalse(onBoard.findViewById(R.id.indicator).isShown());
        agree.setChecked(true);
        onBoard.findViewById(R.id.asklogin_login_button).performClick();
        FragmentActivity members = (FragmentActivity) start(onBoard);
        until(() -> members.findViewById(R.id.memberNameTextView) != null
                && ((TextView) members.findViewById(R.id.pointsBalanceValue)).getText().length() > 0);
        assertEquals("Dana Rivera", text(members, R.id.memberNameTextView));
        assertEquals("MBR100234", text(members, R.id.qrCodeTextView));
        assertEquals("1,250", text(members, R.id.pointsBalanceValue));
        // Name, plan, member since and the QR frame stand on the card's gradient; the QR is scannable.
        View card = members.findViewById(R.id.cardBackgroundLinearLayout);
        for (int id : new int[] {R.id.memberNameTextView, R.id.memberCardTypeTextView, R.id.memberSinceTextView,
                R.id.qrCodeFrameLayout, R.id.memberBarcodeImageView}) {
            assertNotNull(card.findViewById(id));
        }
        assertTrue(members.findViewById(R.id.memberBarcodeImageView).getWidth() >= 150 * app.getResources().getDisplayMetrics().density);
        // Loaded: the card's loader and refresh panel are hidden; the seat labels have their words.
        View memberCard = (View) card.getParent().getParent();
        assertFalse(memberCard.findViewById(R.id.indicator).isShown() || memberCard.findViewById(R.id.refreshImageView).isShown());
        assertEquals("Section", text(memberCard, R.id.sectionLabelTextView));
        // Shown as getTransactions (never called) would, the transactions' row has its arrow at the end of its text's line.
        View all = members.findViewById(R.id.viewAllTransactionTextView);
        ImageView allArrow = members.findViewById(R.id.viewAllTransactionImageView);
        ((View) all.getParent()).setVisibility(View.VISIBLE);
        until(() -> allArrow.getWidth() > 0);
        assertTrue(allArrow.getDrawable() != null && at(allArrow)[0] >= at(all)[0] + all.getWidth() && at(allArrow)[1] < at(all)[1] + all.getHeight());
        // Claimed rewards not yet redeemed; a tap shows the reward's QR code.
        RecyclerView rewards = members.findViewById(R.id.rvRewardWalletItems);
        until(() -> rewards.getChildCount() > 0);
        assertEquals(1, rewards.getChildCount());
        assertEquals("Signed team ball", text(rewards.getChildAt(0), R.id.title));
        assertEquals("11/02", text(rewards.getChildAt(0), R.id.redeemDate));
        rewards.getChildAt(0).performClick();
        until(() -> dialog(members) != null && dialog(members).getView() != null);
        assertEquals("RWD9001", text(dialog(members).getView(), R.id.tvRedeemCodeValue));
        // The phone-wallet pass opens in the browser.
        members.findViewById(R.id.googleWalletImageView).performClick();
        until(() -> shadowOf(members).peekNextStartedActivity() != null);
        Intent pass = shadowOf(members).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pass.getAction());
        assertEquals(Constant.FORTRESS_HOST + "/heat/app/qrcodeV2?data=MBR100234", pass.getDataString());
    }

    @Test
    public void memberWithoutArenaDollarsStillGetsRewardsAndCardColours() throws Exception {
        // A member whose pass holds points only: no arena dollars balance.
        Field data = CustomServiceHandler.class.getDeclaredField("members");
        data.setAccessible(true);
        JsonObject pass = ((JsonArray) data.get(null)).get(0).getAsJsonObject().getAsJsonObject("profile")
                .getAsJsonArray("passes").get(0).getAsJsonObject();
        pass.getAsJsonArray("balances").remove(1);
        signIn(open(home, "zaldevel://screen/tickets"));
        until(() -> AppSettings.getSTMUser(app));
        Activity onBoard = open(home, "zaldevel://screen/members");
        ((CheckBox) onBoard.findViewById(R.id.agreeCheckBox)).setChecked(true);
        onBoard.findViewById(R.id.asklogin_login_button).performClick();
        FragmentActivity members = (FragmentActivity) start(onBoard);
        until(() -> members.findViewById(R.id.memberNameTextView) != null
                && ((TextView) members.findViewById(R.id.pointsBalanceValue)).getText().length() > 0);
        assertEquals("1,250", text(members, R.id.pointsBalanceValue));
        // No arena dollars row; the card still has its gradient and the claimed rewards.
        assertEquals(View.GONE, members.findViewById(R.id.arenaBucksLl).getVisibility());
        assertTrue(members.findViewById(R.id.cardBackgroundLinearLayout).getBackground() instanceof GradientDrawable);
        RecyclerView rewards = members.findViewById(R.id.rvRewardWalletItems);
        until(() -> rewards.getChildCount() > 0);
        assertEquals("Signed team ball", text(rewards.getChildAt(0), R.id.title));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void joinCardOpensTheFormWhichIsPosted() throws Exception {
        // Not signed in: the members menu shows the join card.
        Activity onBoard = open(home, "zaldevel://screen/members");
        Activity members = start(onBoard);
        until(() -> members.findViewById(R.id.becomeMemberButton) != null
                && text(members, R.id.mainTitleTextView).length() > 0);
        assertEquals("Season Ticket Members", text(members, R.id.mainTitleTextView));
        assertEquals("Become a Member", text(members, R.id.becomeMemberButton));
        // On a small phone the card scrolls down to its Log In, shown whole.
        View logIn = members.findViewById(R.id.loginTextView);
        View parent = logIn;
        while (!(parent instanceof ScrollView)) {
            parent = (View) parent.getParent();
        }
        parent.scrollTo(0, parent.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(logIn.getGlobalVisibleRect(shown) && shown.height() == logIn.getHeight());
        members.findViewById(R.id.becomeMemberButton).performClick();
        until(() -> members.findViewById(R.id.submitButton) != null);
        View submit = members.findViewById(R.id.submitButton);
        assertEquals(members.getString(R.string.submit_button), ((TextView) submit).getText().toString());
        // The form scrolls down to its send; its fields have hints and its loader stays hidden.
        ScrollView form = (ScrollView) submit.getParent().getParent().getParent();
        form.scrollTo(0, ((View) submit.getParent()).getTop() + submit.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.getHeight() > 0 && submit.getGlobalVisibleRect(new Rect()));
        assertEquals("First Name", ((com.zaldevel.utilities.CustomTextInputLayout) form.findViewById(R.id.firstNameInputLayout)).getHint().toString());
        assertFalse(form.findViewById(R.id.indicator).isShown());
        ((EditText) members.findViewById(R.id.firstNameEditText)).setText("Sam");
        ((EditText) members.findViewById(R.id.lastNameEditText)).setText("Lee");
        ((EditText) members.findViewById(R.id.phoneEditText)).setText("5550123");
        ((EditText) members.findViewById(R.id.emailEditText)).setText("sam@example.com");
        // A tap on the upper seat tab's words reaches its tab.
        ((View) members.findViewById(R.id.upperLevelTextView).getParent()).performClick();
        // Send stays off until the agree box is ticked: a tap before posts nothing (given time to reach the server).
        tap(submit);
        Thread.sleep(500);
        assertTrue(CustomServiceHandler.submittedForms().isEmpty() && !submit.isEnabled());
        ((CheckBox) members.findViewById(R.id.agreeCheckBox)).setChecked(true);
        tap(submit);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(1, CustomServiceHandler.submittedForms().size());
        assertEquals("Lee", CustomServiceHandler.submittedForms().get(0).get("last_name").getAsString());
        assertEquals("Upper bowl : 300 level", CustomServiceHandler.submittedForms().get(0).get("seat_pref").getAsString());
    }

    @Test
    public void benefitsShowTheGridInTheirOrder() throws Exception {
        Activity members = start(open(home, "zaldevel://screen/members/benefits"));
        RecyclerView grid = members.findViewById(R.id.recycler_view);
        until(() -> grid.getChildCount() > 2);
        assertEquals("Member Benefits", text(grid.getChildAt(0), R.id.headerTV));
        assertEquals("MEET THE TEAM", text(grid.getChildAt(1), R.id.feedTitleTV));
        assertEquals("MEMBER NIGHT", text(grid.getChildAt(2), R.id.feedTitleTV));
    }

    @Test
    public void helpShowsTheMembersAccountRepresentative() throws Exception {
        signIn(open(home, "zaldevel://screen/tickets"));
        until(() -> AppSettings.getSTMUser(app));
        AtomicReference<Object> settings = new AtomicReference<>();
        api.fetchSetting(new ISettingCallback() {
            @Override
            public void onComplete(SettingsModel model) {
                settings.set(Boolean.TRUE);
            }
        });
        AppBackend.await(settings);
        Activity settingsScreen = open(home, "zaldevel://screen/settings");
        until(() -> text(settingsScreen, R.id.helpUserNameTextView).length() > 0);
        assertEquals("Morgan Lee", text(settingsScreen, R.id.helpUserNameTextView));
        assertEquals("555-0142", text(settingsScreen, R.id.helpContextNumberTextView));
        assertEquals(View.VISIBLE, settingsScreen.findViewById(R.id.needHelpTextView).getVisibility());
    }

    @Test
    public void tapInLinkGetsTheMemberCardOnlyOnTheCustomServiceHost() throws Exception {
        signIn(open(home, "zaldevel://screen/tickets"));
        until(() -> AppSettings.getUserInfoResponse(app) != null);
        String tapIn = "/map?src=tapin2&acn=<card_number>&mid=<member_id>";
        Activity own = open(home, Constant.FORTRESS_HOST + tapIn);
        assertEquals(Constant.FORTRESS_HOST + "/map?src=tapin2&acn=6001000234&mid=M100234",
                shadowOf((WebView) own.findViewById(R.id.webView)).getLastLoadedUrl());
        // A tap-in link to another site opens without the member's card number and id.
        Activity other = open(home, "http://localhost:8089/partner" + tapIn);
        assertEquals("http://localhost:8089/partner/map?src=tapin2&acn=&mid=",
                shadowOf((WebView) other.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Signed in, from the access menu's first pass to its get-access screen. */
    private Activity getAccessToTheFirstPass() throws Exception {
        signIn(open(home, "zaldevel://screen/tickets"));
        until(() -> AppSettings.getSTMUser(app));
        FragmentActivity access = (FragmentActivity) open(home, "zaldevel://screen/access_menu");
        RecyclerView passes = access.findViewById(R.id.rvAccess);
        until(() -> passes != null && passes.getChildCount() > 0);
        passes.getChildAt(0).findViewById(R.id.btGetAccess).performClick();
        Activity getAccess = start(access);
        return getAccess;
    }

    /** Signed in, from the access menu to the get-access screen: event chosen, two passes, terms agreed, card, checkout. */
    private Activity checkoutTwoPasses() throws Exception {
        // The splash keeps the config's team and season, and its start-up service stores the teams.
        AppSettings.setConfigTeamId(app, AppBackend.config.title);
        AppSettings.setConfigYear(app, AppBackend.config.leagueYear);
        AppSettings.setConfigLeagueId(app, AppBackend.config.leagueId);
        AtomicReference<List<?>> teams = new AtomicReference<>();
        api.fetchTeam(AppBackend.config.leagueYear, AppBackend.config.leagueId, RequestType.NetworkElseDatabase,
                new IDFECallback() {
                    @Override
                    public void onComplete(List<?> list, ErrorModel error) {
                        teams.set(list);
                    }
                });
        AppBackend.await(teams);
        Activity getAccess = getAccessToTheFirstPass();
        until(() -> text(getAccess, R.id.tvEventName).startsWith("vs."));
        // The pass's inventory is fetched: the stand-in's ticketsLeft 10, less the one pass chosen.
        until(() -> text(getAccess, R.id.tvPassesLeft).equals("Passes left : 9"));
        getAccess.findViewById(R.id.tvChangeEventName).performClick();
        Activity events = start(getAccess);
        RecyclerView eventList = events.findViewById(R.id.rvAccessEvent);
        until(() -> eventList.getChildCount() > 0);
        eventList.getChildAt(0).performClick();
        shadowOf(getAccess).receiveResult(shadowOf(getAccess).getNextStartedActivityForResult().intent,
                shadowOf(events).getResultCode(), shadowOf(events).getResultIntent());
        // Fetched again for the picked event.
        until(() -> text(getAccess, R.id.tvPassesLeft).equals("Passes left : 9"));
        getAccess.findViewById(R.id.tvPlus).performClick();
        assertEquals("You +1 guest", text(getAccess, R.id.tvNumberOfTickets));
        ((CheckBox) getAccess.findViewById(R.id.agreeCheckBox)).setChecked(true);
        getAccess.findViewById(R.id.btCheckOut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return getAccess;
    }

    @Test
    public void accessPassUnpaidStopsAtPayment() throws Exception {
        Activity getAccess = checkoutTwoPasses();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Google Pay is never ready, so the card is asked for; no card is entered: no order, no passes.
        assertEquals(app.getString(R.string.txt_pay_with_card), text(getAccess, R.id.tvUsingGooglePay));
        // The payment line's icon shows its sign.
        assertEquals(app.getString(R.string.access_icon_card), text(getAccess, R.id.tvCardIcon));
        assertFalse(getAccess.isFinishing());
        assertNull(shadowOf(getAccess).getNextStartedActivity());
    }

    @Test
    public void accessPassPaidEndsWithPassesAndPurchasedList() throws Exception {
        Activity getAccess = checkoutTwoPasses();
        // Paid, in this test only: the card entry hands a nonce back.
        Intent card = new Intent().putExtra(CardEntry.EXTRA_CARD_NONCE, "test-card-nonce");
        shadowOf(getAccess).callOnActivityResult(0, Activity.RESULT_OK, card);
        until(() -> shadowOf(getAccess).peekNextStartedActivity() != null);
        Activity detail = start(getAccess);
        ViewPager qrCodes = detail.findViewById(R.id.ticketViewPager);
        until(() -> qrCodes.getAdapter() != null && qrCodes.getChildCount() > 0);
        assertEquals(2, qrCodes.getAdapter().getCount());
        assertTrue(text(qrCodes.getChildAt(0), R.id.qrCodeTextView).startsWith("AP1001-"));
        // "Book a Table" lies in the container that takes the tap (the pass has a book-table link).
        assertEquals(detail.findViewById(R.id.llBookTableContainer), detail.findViewById(R.id.tvBookTable).getParent());
        FragmentActivity purchased = (FragmentActivity) open(home, "zaldevel://screen/access_menu/purchased");
        RecyclerView list = purchased.findViewById(R.id.rvPurchased);
        until(() -> list != null && list.getChildCount() > 0);
        assertEquals("2 Passes", text(list.getChildAt(0), R.id.tvNumberOfTickets));
        // Loaded: the list's loader is hidden.
        assertFalse(((View) list.getParent()).findViewById(R.id.indicator).isShown());
    }

    @Test
    public void accessPassSoldOutWhilePickingKeepsThePassPrice() throws Exception {
        AppSettings.setConfigTeamId(app, AppBackend.config.title);
        AppSettings.setConfigYear(app, AppBackend.config.leagueYear);
        AppSettings.setConfigLeagueId(app, AppBackend.config.leagueId);
        Activity getAccess = getAccessToTheFirstPass();
        until(() -> text(getAccess, R.id.tvPassesLeft).equals("Passes left : 9"));
        // One pass at the game's member price of 15.00 with the 7 % sales tax.
        assertEquals("$16.05", text(getAccess, R.id.tvTotalValue));
        getAccess.findViewById(R.id.tvChangeEventName).performClick();
        Activity events = start(getAccess);
        RecyclerView eventList = events.findViewById(R.id.rvAccessEvent);
        until(() -> eventList.getChildCount() > 0);
        eventList.getChildAt(0).performClick();
        // While the event is picked, the last ten passes are bought elsewhere.
        AtomicReference<AccessModel> accessModel = new AtomicReference<>();
        api.fetchAccessPass((model, error) -> accessModel.set(model));
        GetAccessActivityViewModel buyer = new GetAccessActivityViewModel();
        buyer.postAccessPaymentCheckout(app, shadowOf(events).getResultIntent().getParcelableExtra("result"), 10, 160.5,
                AppBackend.await(accessModel).getAccess_pass().get(0), "card-nonce-ok", 2);
        AtomicReference<Object> bought = new AtomicReference<>();
        buyer.getAccessPaymentCheckoutModelMutableLiveData().observeForever(bought::set);
        AppBackend.await(bought);
        shadowOf(getAccess).receiveResult(shadowOf(getAccess).getNextStartedActivityForResult().intent,
                shadowOf(events).getResultCode(), shadowOf(events).getResultIntent());
        until(() -> text(getAccess, R.id.tvPassesLeft).equals("Too many passes."));
        // The total and the checkout amount stay the pass's price, not the count of one as a price.
        assertEquals("$16.05", text(getAccess, R.id.tvTotalValue));
        assertTrue(text(getAccess, R.id.btCheckOut).endsWith("$16.05"));
    }

    /** A finger's tap in the view's middle (performClick would call the listener of a disabled view too). */
    private static void tap(View view) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment dialog(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
