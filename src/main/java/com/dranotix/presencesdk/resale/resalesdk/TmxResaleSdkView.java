/*
 * Fragment that shows the resale webview for an order. newInstance puts the name of the file
 * holding the stored tickets into the arguments, and onCreate reads the tickets from that file,
 * takes the first ticket's order id and builds the model and the presenter. The fragment lifecycle
 * runs onAttach, then onCreate, then onViewCreated, so both the host activity and the presenter
 * exist before onViewCreated starts the presenter with that activity.
 */
package com.dranotix.presencesdk.resale.resalesdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.base.Reader;
import com.dranotix.presencesdk.base.TmxBaseActivity;
import com.dranotix.presencesdk.common.TmxSpecificSeatSelectionView;
import com.dranotix.presencesdk.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.presencesdk.localization.LocalizationFacade;
import com.dranotix.presencesdk.login.ConfigManager;
import com.dranotix.presencesdk.login.TokenManager;
import com.dranotix.presencesdk.resale.TmxResaleDialogView;
import com.dranotix.presencesdk.util.Log;
import com.dranotix.presencesdk.util.PresenceSdkFileUtils;
import com.dranotix.presencesdk.util.StringReader;

import java.util.ArrayList;
import java.util.List;

public class TmxResaleSdkView extends Fragment {

    /**
     * Argument key for the ticket operation that newInstance writes.
     */
    private static final String TICKET_OPERATION = "ticket_operation";

    private TmxBaseActivity mTmxBaseActivity;

    private TmxResaleSdkPresenter  mPresenter;

    private TmxResaleDialogView resaleParentFragment;


    /**
     * eventTickets is the name of the file holding the tickets, not the ticket data itself;
     * getEventTickets later reads the list back from that file.
     */
    public static TmxResaleSdkView newInstance(final String eventTickets, final TmxSpecificSeatSelectionView.TicketOperation ticketOperation) {
        TmxResaleSdkView view = new TmxResaleSdkView();
        Bundle bundle = new Bundle();
        bundle.putString("event_tickets", eventTickets);
        bundle.putSerializable(TICKET_OPERATION, ticketOperation);
        view.setArguments(bundle);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigManager configManager = ConfigManager.getInstance(getContext());
        Reader<String, Integer> stringReader = new StringReader(getContext());
        LocalizationFacade localizationFacade = new LocalizationFacade(getContext());
        TokenManager tokenManager = TokenManager.getInstance(getContext());
        List<TmxEventTicketsResponseBody.EventTicket> eventTicketList = getEventTickets();
        // Only the first ticket's order id is used. An empty list leaves the order id null, and
        // getEventTickets returns one for missing arguments or an unreadable file.
        String mOrderId = eventTicketList.isEmpty() ? null : eventTicketList.get(0).mOrderId;
        TmxResaleSdkModel model = new TmxResaleSdkModel(localizationFacade.buildLocalization(),
                configManager,
                stringReader,
                mOrderId,
                tokenManager);
        mPresenter = new TmxResaleSdkPresenter(model);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.presence_sdk_fragment_specific_seat_selection, container, false);
        // getParentFragment gives null when this fragment is not nested, and the cast lets null
        // through; any parent other than a TmxResaleDialogView makes the cast throw
        // ClassCastException.
        resaleParentFragment = (TmxResaleDialogView) getParentFragment();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setView(this);
        // Uses the activity stored in onAttach, which has already run by this point.
        mPresenter.start(mTmxBaseActivity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a TmxBaseActivity; any other activity makes this cast throw
        // ClassCastException.
        mTmxBaseActivity  = (TmxBaseActivity) context;
    }

    private List<TmxEventTicketsResponseBody.EventTicket> getEventTickets() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String eventTicketsKey = bundle.getString("event_tickets");
            // A missing or empty key is only logged; the lookup below still runs with that key,
            // and a null result becomes an empty list.
            if (TextUtils.isEmpty(eventTicketsKey)) {
                Log.e("TMXResaleSdkView", "Error fetching file name where event tickets are stored.");
            }
            List<TmxEventTicketsResponseBody.EventTicket> ticketList = PresenceSdkFileUtils.retrieveTicketList(
                    getContext(), eventTicketsKey);
            // Never returns null, so onCreate can call isEmpty on the result directly.
            return ticketList == null ? new ArrayList<>() : ticketList;
        }
        return new ArrayList<>();
    }
}
