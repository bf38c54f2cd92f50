/*
 * Caches the app's menu configuration as one row. Each menu section of the JSON becomes its own
 * column, holding that section's menu_items array, or for two home buttons a whole object,
 * serialized as JSON text. The constructor copies a section only when its object and key are
 * present, so an absent section leaves its column null rather than "". The home section fills four
 * columns, members fills two, and menu_image supplies two background image values. The MENU enum
 * gives column names for queries.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "menu")
public class MenuDBModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String androidVersion;

    @DatabaseField
    public String homeMenuItems;

    @DatabaseField
    public String leftButtonMenu;

    @DatabaseField
    public String rightButtonMenu;

    @DatabaseField
    public String heatButtonMenu;

    @DatabaseField
    public String coachMenu;

    @DatabaseField
    public String playerMenu;

    @DatabaseField
    public String teamMenu;

    @DatabaseField
    public String arenaMenu;

    @DatabaseField
    public String gameMenu;

    @DatabaseField
    public String walletMenu;

    @DatabaseField
    public String memberMenu;

    @DatabaseField
    public String stmMemberMenu;

    @DatabaseField
    public String backgroundImageUrl;

    @DatabaseField
    public String backgroundImageUrlDeeplink;

    @DatabaseField
    public String accessMenu;

    @DatabaseField
    public String shortcutMenu;

    public MenuDBModel() {
    }

    /**
     * menu must not be null. androidVersion is stored as the raw android_version string, or ""
     * when that key is missing.
     */
    public MenuDBModel(Context context, JSONObject menu) {
        _id = menu.optString("uid");
        androidVersion = menu.optString("android_version");

        // The home columns are read only when home is a JSON object. The left and right buttons
        // are stored as whole objects rather than arrays, so their text parses back as a
        // JSONObject, not a JSONArray.
        if (menu.optJSONObject("home") != null) {
            JSONObject home = menu.optJSONObject("home");

            if (home.has("menu_items"))
                homeMenuItems = home.optJSONArray("menu_items").toString();

            if (home.has("left_button_menu"))
                leftButtonMenu = home.optJSONObject("left_button_menu").toString();

            if (home.has("right_button_menu"))
                rightButtonMenu = home.optJSONObject("right_button_menu").toString();

            // Only the menu_items array of heat_button_menu is kept; any other keys of that object
            // are dropped.
            if (home.optJSONObject("heat_button_menu") != null && home.optJSONObject("heat_button_menu").has("menu_items")) {
                heatButtonMenu = home.optJSONObject("heat_button_menu").optJSONArray("menu_items").toString();
            }
        }

        // Each of the following sections uses the same test: the section must be an object that
        // has menu_items, and only that array is serialized.
        if (menu.optJSONObject("coach") != null && menu.optJSONObject("coach").has("menu_items")) {
            coachMenu = menu.optJSONObject("coach").optJSONArray("menu_items").toString();
        }

        if (menu.optJSONObject("player") != null && menu.optJSONObject("player").has("menu_items")) {
            playerMenu = menu.optJSONObject("player").optJSONArray("menu_items").toString();
        }

        if (menu.optJSONObject("team") != null && menu.optJSONObject("team").has("menu_items")) {
            teamMenu = menu.optJSONObject("team").optJSONArray("menu_items").toString();
        }

        if (menu.optJSONObject("arena") != null && menu.optJSONObject("arena").has("menu_items")) {
            arenaMenu = menu.optJSONObject("arena").optJSONArray("menu_items").toString();
        }
        if (menu.optJSONObject("game") != null && menu.optJSONObject("game").has("menu_items")) {
            gameMenu = menu.optJSONObject("game").optJSONArray("menu_items").toString();
        }

        if (menu.optJSONObject("wallet") != null && menu.optJSONObject("wallet").has("menu_items")) {
            walletMenu = menu.optJSONObject("wallet").optJSONArray("menu_items").toString();
        }

        // members fills two columns: menu_items goes to memberMenu and stm_menu_items to
        // stmMemberMenu. Either one can be set without the other.
        if (menu.optJSONObject("members") != null && menu.optJSONObject("members").has("menu_items")) {
            memberMenu = menu.optJSONObject("members").optJSONArray("menu_items").toString();
        }

        if (menu.optJSONObject("members") != null && menu.optJSONObject("members").has("stm_menu_items")) {
            stmMemberMenu = menu.optJSONObject("members").optJSONArray("stm_menu_items").toString();
        }

        // backgroundImageUrl needs the nested path menu_image, then image, then url.
        // backgroundImageUrlDeeplink, below, reads image_url directly from menu_image, so one
        // menu_image object can set both.
        if (menu.optJSONObject("menu_image") != null && menu.optJSONObject("menu_image").optJSONObject("image") != null && menu.optJSONObject("menu_image").optJSONObject("image").has("url")) {
            backgroundImageUrl = menu.optJSONObject("menu_image").optJSONObject("image").optString("url");
        }

        if (menu.optJSONObject("menu_image") != null && menu.optJSONObject("menu_image").has("image_url")) {
            backgroundImageUrlDeeplink = menu.optJSONObject("menu_image").optString("image_url");
        }

        // access and shortcut_menu each get their own column in the same way, holding only their
        // menu_items array.
        if (menu.optJSONObject("access") != null && menu.optJSONObject("access").has("menu_items")) {
            accessMenu = menu.optJSONObject("access").optJSONArray("menu_items").toString();
        }

        if (menu.optJSONObject("shortcut_menu") != null && menu.optJSONObject("shortcut_menu").has("menu_items")) {
            shortcutMenu = menu.optJSONObject("shortcut_menu").optJSONArray("menu_items").toString();
        }
    }

    /**
     * Column-name strings equal to the Java field names. stmMemberMenu, accessMenu and
     * shortcutMenu have no constant here, so those columns must be named by their field name
     * string.
     */
    public enum MENU {
        _Id("_id"),
        AndroidVersion("androidVersion"),
        HomeMenu("homeMenuItems"),
        LeftMenu("leftButtonMenu"),
        RightMenu("rightButtonMenu"),
        HeatMenu("heatButtonMenu"),
        CoachMenu("coachMenu"),
        PlayerMenu("playerMenu"),
        TeamMenu("teamMenu"),
        ArenaMenu("arenaMenu"),
        GameMenu("gameMenu"),
        WalletMenu("walletMenu"),
        MemberMenu("memberMenu"),
        BackgroundImageUrl("backgroundImageUrl"),
        BackgroundImageUrlDeeplink("backgroundImageUrlDeeplink")
        ;

        private String name;

        MENU(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        @Override
        public String toString() {
            return getValue();
        }
    }

}
