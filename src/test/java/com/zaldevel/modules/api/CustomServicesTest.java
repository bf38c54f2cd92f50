package com.zaldevel.modules.api;

import static com.zaldevel.modules.api.AppBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bratevan.sdk.Error;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.frontend.models.PurchasedModel;
import com.zaldevel.frontend.models.TriviaQuestionResultModel;
import com.zaldevel.frontend.models.TriviaRegisterVoteModel;
import com.zaldevel.frontend.viewmodels.AccessViewModel;
import com.zaldevel.frontend.viewmodels.GetAccessActivityViewModel;
import com.zaldevel.modules.api.modelinterfaces.IAccessCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.ITriviaQuestionResultCallback;
import com.zaldevel.modules.api.modelinterfaces.ITriviaRegisterVoteCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.standin.CustomServiceHandler;
import com.zaldevel.utilities.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's custom services (access passes, trivia) through ApiManager and the view models, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CustomServicesTest {

    /**
     * The ticket-account id that startApp stores and the purchased-list fetch later reads back
     * through AppSettings.getTM_ID.
     */
    private static final String TM_ID = "70012345";

    private Application app;
    private ApiManager api;

    @Before
    public void startApp() throws Exception {
        CustomServiceHandler.reset();
        app = RuntimeEnvironment.getApplication();
        api = AppBackend.start(app);
        // Signed in to the ticket account, as the ticket SDK's sign-in leaves it.
        AppSettings.setTM_ID(app, TM_ID);
    }

    /** Checks out passes of the first product as the get-access screen does; the view model's two LiveData. */
    private GetAccessActivityViewModel checkout(int passes) throws InterruptedException {
        // Both requests are sent before either is awaited, so they run side by side and each
        // callback only fills its own holder.
        AtomicReference<AccessModel> access = new AtomicReference<>();
        api.fetchAccessPass(new IAccessCallback() {
            @Override
            public void onComplete(AccessModel accessModel, Error error) {
                access.set(accessModel);
            }
        });
        AtomicReference<List<?>> products = new AtomicReference<>();
        api.fetchAccessProducts(new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel error) {
                products.set(list);
            }
        });
        // Only the first pass and the first product are used, so either list being empty fails the
        // test here or at get(0) below.
        AccessModel.AccessPass pass = await(access).getAccess_pass().get(0);
        GetAccessActivityViewModel viewModel = new GetAccessActivityViewModel();
        // The price is passes × 25.0: 2 passes give 50.0, 11 give 275.0.
        viewModel.postAccessPaymentCheckout(app, (AccessProductModel) await(products).get(0), passes, passes * 25.0,
                pass, "card-nonce-ok", 2);
        // One holder takes both outcomes, so await returns on success or error alike, and the
        // caller reads the specific LiveData to tell them apart.
        AtomicReference<Object> answer = new AtomicReference<>();
        // The observers are added after the post; observeForever still hands over a value that
        // LiveData already holds, so a fast answer is not missed.
        viewModel.getAccessPaymentCheckoutModelMutableLiveData().observeForever(answer::set);
        viewModel.getAccessPaymentCheckoutErrorMutableLiveData().observeForever(answer::set);
        await(answer);
        return viewModel;
    }

    @Test
    public void checkoutThenPurchasedListShowsTheOrder() throws Exception {
        // The schedule is stored first, as the start's DatabaseHandlerService does.
        AtomicReference<List<GameScheduleModel>> schedule = new AtomicReference<>();
        // The schedule holds the game that the purchased row's game id points at, so it is stored
        // before the checkout.
        api.fetchGameSchedule(AppBackend.config.title, AppBackend.config.leagueYear, AppBackend.config.leagueId, RequestType.NetworkElseDatabase, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> list) {
                schedule.set(list);
            }
        });
        await(schedule);
        // A two-pass checkout returns two entries.
        assertEquals(2, checkout(2).getAccessPaymentCheckoutModelMutableLiveData().getValue().size());

        AccessViewModel accessViewModel = new AccessViewModel();
        // The same ticket-account id that startApp stored.
        accessViewModel.fetchTicketsInfo(AppSettings.getTM_ID(app), app);
        AtomicReference<List<PurchasedModel>> purchased = new AtomicReference<>();
        accessViewModel.getTicketInfoModelMutableLiveData().observeForever(purchased::set);
        List<PurchasedModel> rows = await(purchased);
        // One order gives one purchased row, whose pass count comes back as the text "2".
        assertEquals(1, rows.size());
        assertEquals("AP1001", rows.get(0).getProductCode());
        assertEquals("2", rows.get(0).getNumberOfTicketsPurchased());
        assertEquals("0022500008", rows.get(0).getGame_id());
    }

    @Test
    public void checkoutForMorePassesThanRemainTakesTheErrorPath() throws Exception {
        GetAccessActivityViewModel viewModel = checkout(11);
        AppErrorModel error = viewModel.getAccessPaymentCheckoutErrorMutableLiveData().getValue();
        assertEquals(3002, error.getErrorCode());
        assertTrue(error.getErrorMessage().length() > 0);
        // On the error path the success LiveData keeps no value.
        assertNull(viewModel.getAccessPaymentCheckoutModelMutableLiveData().getValue());
    }

    @Test
    public void triviaResultsCountTheVotes() throws Exception {
        // Three votes on question "0": option 1 twice, option 2 once.
        for (String option : new String[]{"1", "1", "2"}) {
            AtomicReference<TriviaRegisterVoteModel> vote = new AtomicReference<>();
            api.fetchTriviaRegisterVote("trivia_1", "0", option, new ITriviaRegisterVoteCallback() {
                @Override
                public void onComplete(TriviaRegisterVoteModel model) {
                    vote.set(model);
                }
            });
            // Each vote must succeed before the next one is sent, so the count covers all three.
            assertTrue(await(vote).success);
        }
        AtomicReference<TriviaQuestionResultModel> result = new AtomicReference<>();
        api.fetchTriviaQuestionResult("trivia_1", "0", new ITriviaQuestionResultCallback() {
            @Override
            public void onComplete(TriviaQuestionResultModel model) {
                result.set(model);
            }
        });
        TriviaQuestionResultModel model = await(result);
        assertEquals(Integer.valueOf(3), model.totalVoteCount);
        List<String> shares = new ArrayList<>();
        for (TriviaQuestionResultModel.ResultArray row : model.resultArrayList) {
            shares.add(row.optionNo + ":" + row.voteCount + ":" + row.percentage);
        }
        // With 3 votes, option 1 has 2/3 ≈ 66.7%, shown as 67%, and option 2 has 1/3 ≈ 33.3%,
        // shown as 33%; option 0 is still listed, at 0:0:0%, although nobody voted for it.
        assertEquals(List.of("0:0:0%", "1:2:67%", "2:1:33%"), shares);
    }
}
