/*
 * Holds the data of one marketplace item in public fields for other code to fill and read. It has
 * no logic and no constructor beyond the default one, so every field starts at null, zero or false
 * until it is assigned.
 */
package com.zaldevel.frontend.models;

public class MarketPlaceItemModel {

    /**
     * Typed as Object, like expirationEndDate and shippingMethods, so these hold values of any
     * type, and readers must check the type before casting.
     */
    public Object expiresAfter;

    public boolean testOnly;
    public int shippingFeeInMerchant;
    public int merchantValue;
    public boolean isAdminUser;
    public int memberPurchaseCount;

    public int soldCount;
    public String itemThumbnailURL;
    public int shippingFeeInEcash;

    /**
     * This date, itemStartDate and requestTime are kept as raw strings, so any parsing or
     * comparison is left to the code that reads them.
     */
    public String itemEndDate;

    public int gameNumber;
    public Object expirationEndDate;

    public int itemState;
    public int numberOfAvailableVouchers;
    public int itemPopulationType;
    public String imageURL;
    public int ordinal;
    public int addedAdminId;
    public int emailCategoryId;
    public int shippingEnabled;
    public int pointValue;
    public int availabilityCount;

    public int availableCount;
    public boolean active;
    public boolean purchaseAllowed;
    public int itemLimitCount;
    public int processProviderId;
    public int stockCount;
    public String displayName;
    public String productName;
    public String shortDescription;
    public int productType;
    public int itemLimitType;
    public String requestTime;
    public boolean favourite;
    public int id;
    public String itemImageURL;
    public String thumbnailURL;
    public boolean isOwnWindow;
    public int clubId;
    public boolean allowOne;
    public int accountPurchaseCount;
    public boolean comingSoon;
    public int updatedAdminId;
    public int customerState;
    public Object shippingMethods;
    public int productItemId;
    public int ecashValue;
    public int maxQuantity;
    public String emailText;
    public String itemStartDate;
    public int limitType;
    public int limitCount;
    public String descriptionText;


}
