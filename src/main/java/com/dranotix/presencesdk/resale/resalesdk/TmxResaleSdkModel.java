/*
 * Carries the order id and services the resale presenter needs, built once by the view's onCreate.
 * The access token is not stored here but is fetched from the token manager for the HOST backend
 * on every call.
 */
package com.dranotix.presencesdk.resale.resalesdk;

import com.dranotix.presencesdk.base.Reader;
import com.dranotix.presencesdk.localization.LocalizationMap;
import com.dranotix.presencesdk.login.ConfigManager;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.TokenManager;

public class TmxResaleSdkModel {

    /**
     * May be null when the view found no tickets to take an order id from.
     */
    private final String mOrderId;
    private LocalizationMap mLocalizationMap;
    private Reader<String, Integer> mStringReader;
    private ConfigManager mConfigManager;
    private TokenManager mTokenManager;

    public TmxResaleSdkModel(final LocalizationMap localizationMap, final ConfigManager configManager,
                          final Reader<String, Integer> stringReader, final String orderID,
                          final TokenManager tokenManager) {
        mLocalizationMap = localizationMap;
        mConfigManager = configManager;
        mStringReader = stringReader;
        mOrderId = orderID;
        mTokenManager = tokenManager;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getAccessToken() {
        return mTokenManager.getAccessToken(TMLoginApi.BackendName.HOST);
        }

}
