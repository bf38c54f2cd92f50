/*
 * Parses the JSON of a card feed into plain objects: CardLayoutModel reads the "card_layout"
 * object into a CardLayout, which reads the bottom-button settings and one Card per element of its
 * "card" array. Each Card takes image, logo, discount and text fields plus a list of buttons, each
 * stored as a one-entry map from title to href. Missing keys give org.json's defaults, so strings
 * parse to "" and booleans to false rather than null.
 */
package com.zaldevel.frontend.component.foodorder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardLayoutModel {

    public String title, uid;
    public String gameId = "";
    public CardLayout cardLayout;
    private JSONObject jsonObject;

    /**
     * With a null JSON object, cardLayout stays null; with no "card_layout" key, CardLayout gets
     * null and keeps its defaults.
     */
    public CardLayoutModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.jsonObject = jsonObject;
            JSONObject cardLayoutObj = jsonObject.optJSONObject("card_layout");
            cardLayout = new CardLayout(cardLayoutObj);
        }
    }

    /**
     * An inner class, so instances are created through an enclosing CardLayoutModel, as the
     * constructor above does.
     */
    public class CardLayout {
        public String title;
        public boolean showButton;
        public String properties;
        public String bottomButtonText;
        public String bottomButtonLink;
        public List<Card> cards = new ArrayList<>();

        public CardLayout(JSONObject cardLayout) {
            if (cardLayout == null) {
                // Leaves title, properties and the button fields null, showButton false and cards
                // empty.
                return;
            }
            title = cardLayout.optString("title");
            JSONObject bottomButtonObj = cardLayout.optJSONObject("bottom_button");
            if (bottomButtonObj != null) {
                showButton = bottomButtonObj.optBoolean("show_button");
                properties = bottomButtonObj.optString("properties");
                JSONArray button = bottomButtonObj.optJSONArray("button");
                // Only the first element of the "button" array is read; any others are ignored.
                if (button != null && button.length() > 0) {
                    JSONObject buttonObj = button.optJSONObject(0);
                    bottomButtonText = buttonObj.optString("title");
                    bottomButtonLink = buttonObj.optString("href");
                }
            }
            JSONArray cardArray = cardLayout.optJSONArray("card");
            if (cardArray != null && cardArray.length() > 0) {
                // Cards are added in feed order, and ImageAdapter shows them in that order.
                for (int i = 0; i < cardArray.length(); i++) {
                    JSONObject cardObj = cardArray.optJSONObject(i);
                    Card card = new Card(cardObj);
                    cards.add(card);
                }
            }
        }
    }

    public class Card {
        public String adaMessage, clickThroughLink;
        public String imageUrl, logoUrl;
        public String title, description;
        public String discount1, discount2, discountBgColor, discountTextColor;
        /**
         * Package-private, and read directly by ImageAdapter; each map has one entry whose key is
         * the label and whose value is the link.
         */
        List<HashMap<String, String>> buttons = new ArrayList<>();

        public Card(JSONObject card) {
            JSONObject image_group = card.optJSONObject("image_group");
            if (image_group != null) {
                adaMessage = image_group.optString("ada_message");
                clickThroughLink = image_group.optString("click_through_link");
                JSONObject discount_container = image_group.optJSONObject("discount_container");
                if (discount_container != null) {
                    discount1 = discount_container.optString("text");
                    discountTextColor = discount_container.optString("text_color");
                    discountBgColor = discount_container.optString("text_background_color");
                }
                JSONObject imageObj = image_group.optJSONObject("image");
                if (imageObj != null) {
                    imageUrl = imageObj.optString("url");
                }
                JSONObject featured_logo = image_group.optJSONObject("featured_logo");
                if (featured_logo != null) {
                    logoUrl = featured_logo.optString("url");
                }
            }
            JSONObject info = card.optJSONObject("info");
            if (info != null) {
                title = info.optString("title");
                description = info.optString("description");
                discount2 = info.optString("discount_text");
                JSONArray button_group = info.optJSONArray("button_group");
                if (button_group != null && button_group.length() > 0) {
                    for (int i = 0; i < button_group.length(); i++) {
                        JSONObject buttonGroup = button_group.optJSONObject(i);
                        if (buttonGroup != null) {
                            JSONObject button = buttonGroup.optJSONObject("button");
                            if (button != null) {
                                String title = button.optString("title");
                                String href = button.optString("href");
                                // Buttons lacking a title or href are dropped entirely, so index 0
                                // and 1 in the list refer to the first and second valid buttons,
                                // not the raw array positions.
                                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(href)) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put(title, href);
                                    buttons.add(hashMap);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
