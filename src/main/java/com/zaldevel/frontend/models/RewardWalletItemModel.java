/*
 * Serializable holder for one reward wallet item. Identifiers, counts and point value are public
 * ints, while dates, texts and image links are unparsed strings. There is no constructor logic or
 * validation, so every field starts as 0 or null.
 */
package com.zaldevel.frontend.models;

import java.io.Serializable;

public class RewardWalletItemModel implements Serializable{
	public int rewardItemID;
	public int rewardACN;
	public int pointValue;
	public int rewardProductId;
	public String displayName;
	public String itemEndDate;
	public String itemStartDate;
	public String itemImageUrl;
	public String shortDescription;
	public String descriptionText;
	public String barcodeText;
	public int stockCount;
	public int limitCount;
	public int redeemCount;
	public String purchaseDate;
	public int redeemDeviceId;
	public int redeemStatus;
	public String redeemDateTime;
	public String imageURL;


}
