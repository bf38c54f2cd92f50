/*
 * Fetches a card feed and exposes the parsed result: fetchFoodAndBeverages runs the API request on
 * a new single-thread executor, parses the returned JSON string into a CardLayoutModel, and both
 * posts it to the LiveData and passes it to the listener. Any error, missing response or parse
 * exception posts null and passes null, so observers must handle null. Each call starts an
 * independent fetch, and if several overlap, whichever finishes last sets the value.
 */
package com.zaldevel.frontend.component.foodorder;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaldevel.modules.api.modelinterfaces.ICustomMenuCallback;
import com.zaldevel.modules.api.wrappermodels.CustomMenuModel;
import com.zaldevel.modules.manager.ModuleManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class GameGuideViewModel extends AndroidViewModel {

    /**
     * The same instance is returned on every getter call, so observers added at any time see later
     * posts.
     */
    private MutableLiveData<CardLayoutModel> cardLayoutLiveData = new MutableLiveData<>();
    public String gameUid, gameId;
    private long timestamp;
    private Listener listener;

    public GameGuideViewModel(@NonNull Application application) {
        super(application);
    }

    public interface Listener {
        void onFetched(CardLayoutModel layout);
    }

    public void fetchFoodAndBeverages(Context context,
                                      String feedID,
                                      Listener listener) {
        // The listener is kept in a field, so the latest call's listener replaces an earlier one.
        this.listener = listener;
        gameUid = gameUid;
        // A new executor per call; shutdown below still lets the submitted task run to completion,
        // after which its thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ModuleManager.getInstance(context).getApiManager()
                        .fetchCustomMenu(feedID,
                                new ICustomMenuCallback() {
                                    @Override
                                    public void onComplete(CustomMenuModel customMenuModel, com.bratevan.sdk.Error error) {
                                        // A response is parsed only when there is no error and a
                                        // model exists; the else branch handles both other cases
                                        // in the same way.
                                        if (error == null && customMenuModel != null) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(customMenuModel.jsonStr);
                                                CardLayoutModel model = new CardLayoutModel(jsonObject);
                                                // postValue is used because this callback may run
                                                // off the main thread; LiveData delivers the value
                                                // to observers on the main thread.
                                                cardLayoutLiveData.postValue(model);
                                                if (listener != null) {
                                                    listener.onFetched(model);
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                // Posting null on a parse failure tells observers
                                                // the fetch ended without data instead of leaving
                                                // them waiting.
                                                cardLayoutLiveData.postValue(null);
                                                if (listener != null) {
                                                    listener.onFetched(null);
                                                }
                                            }
                                        } else {
                                            cardLayoutLiveData.postValue(null);
                                            if (listener != null) {
                                                listener.onFetched(null);
                                            }
                                        }
                                    }
                                });
            }
        });
        // Called right after submitting, so no further tasks can be queued on this executor.
        executor.shutdown();
    }

    public String getGameId() {
        return gameId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public MutableLiveData<CardLayoutModel> getFoodAndBeveragesLiveData() {
        return cardLayoutLiveData;
    }
}
