/*
 * Holds one record of server-supplied display text for the messages table, built from a JSON
 * payload split into sections: info, error, greetings, member_widget, stm_membership,
 * trivia_screen, quiz_screen, fortress_messages and access_pass_messages. The JSON constructor
 * reads each section on its own, so a missing or malformed section leaves only its own fields null
 * while the other sections are still filled. The no-argument constructor lets ORMLite create
 * instances when it reads rows back. The nested MENU enum maps a subset of the fields to their
 * column-name strings.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

/**
 * No annotation gives a columnName, so each field name is also its column name; the strings in
 * MENU depend on this and must match the field names exactly.
 */
@DatabaseTable(tableName = "messages")
public class MessagesDBModel
{
    /**
     * Primary key, filled from the top-level uid key rather than a key named _id, so payloads that
     * share a uid map to the same row.
     */
    @DatabaseField(id = true) public String _id;
    @DatabaseField public String member_widget_text;
    @DatabaseField public String member_widget_discount_text;
    /**
     * Title and link of the widget's call-to-action button; filled only when member_widget holds a
     * non-empty cta_btn object, otherwise both stay null.
     */
    @DatabaseField public String member_widget_cta_button, member_widget_cta_href;
    @DatabaseField public String greetings_text;
    @DatabaseField public String info_no_card;
    @DatabaseField public String info_fsgo_app_dialog;
    @DatabaseField public String info_spotify_app_dialog;
    @DatabaseField public String info_nba_app_dialog;
    @DatabaseField public String info_uber_app_dialog;
    @DatabaseField public String info_check_internet_dialog;
    @DatabaseField public String arena_bucks_validity;
    @DatabaseField public String trivia_exit;
    @DatabaseField public String upcoming_question;
    @DatabaseField public String reward_screen_wait;
    @DatabaseField public String unclaimed_reward;
    @DatabaseField public String next_trivia_message;
    @DatabaseField public String deeplink_default;
    @DatabaseField public String trivia_eula_decline;
    @DatabaseField public String trivia_loader_text;
    @DatabaseField public String quiz_eula_decline;
    @DatabaseField public String quiz_exit;
    @DatabaseField public String quiz_submit;
    @DatabaseField public String no_rewards_claimed;
    @DatabaseField public String no_data_generic_msg;
    @DatabaseField public String error_signUp_failed, error_signUp_failed_exist, error_fb_auth, error_login_failed;
    @DatabaseField public String error_profile_update_failed, error_profile_email_exists;
    @DatabaseField public String error_add_card_failed, error_transaction_failed, error_delete_card;
    @DatabaseField public String paypal_failed;
    @DatabaseField public String paypal_unavailable;
    @DatabaseField public String purchase_login_error;
    @DatabaseField public String member_logout;
    @DatabaseField public String submit_success;
    /**
     * Trivia screen settings; the logo and background fields hold the url strings found one level
     * deeper, inside the screen_logo and background_image objects.
     */
    @DatabaseField public String trivia_title, trivia_screen_logo, trivia_background_image, trivia_text_message, trivia_font_color;
    @DatabaseField public String quiz_title, quiz_screen_logo, quiz_background_image, quiz_text_message, quiz_font_color;
    @DatabaseField public String user_registration_successfull, user_already_exist, user_account_not_found, general_response_text;
    @DatabaseField public String order_out_of_limit;
    @DatabaseField public String passes_not_purchased;
    @DatabaseField public String refund_info_message;
    @DatabaseField public String payment_process_failed;
    @DatabaseField public String invalid_card_details;

    /**
     * Kept empty for ORMLite, which builds instances this way and then sets the annotated fields
     * from the row.
     */
    public MessagesDBModel()
    {

    }

    /**
     * A null jsonobj leaves every field null. Fields are filled in two ways. A plain optString
     * read gives an empty string when its key is absent. A read guarded by has() leaves the field
     * null instead. For guarded fields, null therefore means the key was missing. For unguarded
     * fields, null only means the whole section was missing or empty.
     */
    public MessagesDBModel(Context con, JSONObject jsonobj)
    {
        if (jsonobj != null)
        {
            _id = jsonobj.optString("uid");
            // optJSONObject returns null both when the key is missing and when its value is not a
            // JSON object, which is why every section is checked for null before it is read.
            JSONObject info = jsonobj.optJSONObject("info");
            JSONObject error = jsonobj.optJSONObject("error");
            JSONObject greetings = jsonobj.optJSONObject("greetings");
            JSONObject member_widget = jsonobj.optJSONObject("member_widget");

            // The length check skips an empty object: member_widget given as {} leaves both widget
            // texts null rather than setting them to empty strings.
            if (member_widget != null && member_widget.length() > 0)
            {
                member_widget_text = member_widget.optString("member_text");
                member_widget_discount_text = member_widget.optString("discount_text");

                // cta_btn is optional; if it is present but not an object, optJSONObject yields
                // null and the two cta fields stay null.
                if (member_widget.has("cta_btn"))
                {
                    JSONObject ctaBtn = member_widget.optJSONObject("cta_btn");
                    if (ctaBtn != null && ctaBtn.length() > 0)
                    {
                        member_widget_cta_button = ctaBtn.optString("title");
                        member_widget_cta_href = ctaBtn.optString("href");
                    }
                }
            }

            if (greetings != null && greetings.length() > 0)
            {
                // The Welcome fallback applies only when greetings is a non-empty object that
                // lacks greetings_text; a missing or empty greetings section leaves greetings_text
                // null.
                greetings_text = greetings.optString("greetings_text", "Welcome");
            }

            if (info != null && info.length() > 0)
            {
                // These six reads are unguarded, so a non-empty info object without, say, no_cards
                // sets info_no_card to an empty string.
                info_no_card = info.optString("no_cards");
                info_fsgo_app_dialog = info.optString("fsgo_app");
                info_spotify_app_dialog = info.optString("spotify_app");
                info_nba_app_dialog = info.optString("nba_app");
                info_uber_app_dialog = info.optString("uber_app");
                info_check_internet_dialog = info.optString("check_internet");

                // From here to the end of the info block, each key is read only if present, so an
                // absent key leaves its field null. For example, info given as {"no_cards":"x"}
                // yields info_no_card = "x", info_fsgo_app_dialog = "" and arena_bucks_validity =
                // null.
                if (info.has("arena_bucks_validity"))
                {
                    arena_bucks_validity = info.optString("arena_bucks_validity");
                }

                if (info.has("trivia_exit"))
                {
                    trivia_exit = info.optString("trivia_exit");
                }

                if (info.has("upcoming_question"))
                {
                    upcoming_question = info.optString("upcoming_question");
                }

                if (info.has("reward_screen_wait"))
                {
                    reward_screen_wait = info.optString("reward_screen_wait");
                }

                if (info.has("unclaimed_reward"))
                {
                    unclaimed_reward = info.optString("unclaimed_reward");
                }


                if (info.has("next_trivia_message"))
                {
                    next_trivia_message = info.optString("next_trivia_message");
                }


                if (info.has("deeplink_default"))
                {
                    deeplink_default = info.optString("deeplink_default");
                }

                if (info.has("trivia_eula_decline"))
                {
                    trivia_eula_decline = info.optString("trivia_eula_decline");
                }

                if (info.has("trivia_loader_text"))
                {
                    trivia_loader_text = info.optString("trivia_loader_text");
                }

                if (info.has("quiz_eula_decline"))
                {
                    quiz_eula_decline = info.optString("quiz_eula_decline");
                }

                if (info.has("quiz_exit"))
                {
                    quiz_exit = info.optString("quiz_exit");
                }

                if (info.has("quiz_submit"))
                {
                    quiz_submit = info.optString("quiz_submit");
                }

                if (info.has("no_rewards_claimed"))
                {
                    no_rewards_claimed = info.optString("no_rewards_claimed");
                }

                if (info.has("no_data_generic_msg"))
                {
                    no_data_generic_msg = info.optString("no_data_generic_msg");
                }
            }

            // All twelve error messages are read without has() checks, so any key absent from a
            // non-empty error object yields an empty string.
            if (error != null && error.length() > 0)
            {
                error_signUp_failed = error.optString("signup");
                // The key read here is singup_email_exists, which differs from the field name;
                // this line is the only link between the two.
                error_signUp_failed_exist = error.optString("singup_email_exists");
                error_fb_auth = error.optString("fb_auth");
                error_login_failed = error.optString("login");
                error_profile_update_failed = error.optString("profile");
                error_profile_email_exists = error.optString("profile_email_exists");
                error_add_card_failed = error.optString("add_card");
                error_transaction_failed = error.optString("transaction_failed");
                error_delete_card = error.optString("delete_card");
                paypal_failed = error.optString("paypal_failed");
                paypal_unavailable = error.optString("paypal_unavailable");
                purchase_login_error = error.optString("purchase_login_error");
            }

            JSONObject stm_membership = jsonobj.optJSONObject("stm_membership");
            // Unlike most sections, stm_membership is only null-checked, with no length check, so
            // an empty object still sets member_logout and submit_success to empty strings.
            if (stm_membership != null)
            {
                member_logout = stm_membership.optString("member_logout");
                submit_success = stm_membership.optString("submit_success");
            }

            // An empty or missing trivia_screen leaves all five trivia fields null.
            JSONObject trivia_screen = jsonobj.optJSONObject("trivia_screen");
            if (trivia_screen != null && trivia_screen.length() > 0)
            {
                trivia_title = trivia_screen.optString("title");

                // screen_logo and background_image are objects whose url value is copied; if
                // either is absent or not an object, its field stays null while the other trivia
                // fields are still filled.
                JSONObject screen_logo = trivia_screen.optJSONObject("screen_logo");
                if(screen_logo!=null) {
                    trivia_screen_logo = screen_logo.optString("url");
                }

                JSONObject background_image = trivia_screen.optJSONObject("background_image");
                if(background_image!=null){
                    trivia_background_image = background_image.optString("url");
                }

                // text_message and font_color are plain string reads and become empty strings when
                // absent.
                trivia_text_message = trivia_screen.optString("text_message");
                trivia_font_color = trivia_screen.optString("font_color");
            }

            JSONObject quiz_screen = jsonobj.optJSONObject("quiz_screen");
            if (quiz_screen != null && quiz_screen.length() > 0)
            {
                // Parsed exactly like trivia_screen, into the quiz_* fields; the local names
                // screen_logo and background_image are reused because the trivia ones were scoped
                // to the block above.
                quiz_title = quiz_screen.optString("title");

                JSONObject screen_logo = quiz_screen.optJSONObject("screen_logo");
                if(screen_logo!=null) {
                    quiz_screen_logo = screen_logo.optString("url");
                }

                JSONObject background_image = quiz_screen.optJSONObject("background_image");
                if(background_image!=null){
                    quiz_background_image = background_image.optString("url");
                }

                quiz_text_message = quiz_screen.optString("text_message");
                quiz_font_color = quiz_screen.optString("font_color");
            }

            JSONObject fortress_messages = jsonobj.optJSONObject("fortress_messages");
            if (fortress_messages != null && fortress_messages.length() > 0)
            {
                // Each fortress_messages key is guarded, so absent keys leave their fields null.
                if (fortress_messages.has("user_registration_successfull"))
                {
                    user_registration_successfull = fortress_messages.optString("user_registration_successfull");
                }

                if (fortress_messages.has("user_already_exist"))
                {
                    user_already_exist = fortress_messages.optString("user_already_exist");
                }

                if (fortress_messages.has("user_account_not_found"))
                {
                    user_account_not_found = fortress_messages.optString("user_account_not_found");
                }

                if (fortress_messages.has("general_response_text"))
                {
                    general_response_text = fortress_messages.optString("general_response_text");
                }
            }

            JSONObject access_pass_messages = jsonobj.optJSONObject("access_pass_messages");

            // Only null-checked, like stm_membership: an empty access_pass_messages object sets
            // all five fields to empty strings.
            if(access_pass_messages != null )
            {
                order_out_of_limit = access_pass_messages.optString("order_out_of_limit");
                passes_not_purchased = access_pass_messages.optString("passes_not_purchased");
                refund_info_message = access_pass_messages.optString("refund_info_message");
                payment_process_failed = access_pass_messages.optString("payment_process_failed");
                invalid_card_details = access_pass_messages.optString("invalid_card_details");
            }

        }
    }

    /**
     * Maps constants to column names for only part of the fields; greetings, member widget,
     * paypal, trivia and quiz screen, fortress and access-pass fields have no constant here.
     */
    public enum MENU
    {
        ID("_id"),
        Error_SIGNUP_FAILED("error_signUp_failed"),
        Error_SIGNUP_EXIST("error_signUp_failed_exist"),
        Error_FB_AUTH("error_fb_auth"),
        Error_LOGIN_FAILED("error_login_failed"),
        Error_UPDATE_FAILED("error_profile_update_failed"),
        Error_EMAIL_EXIST("error_profile_email_exists"),
        Error_ADD_CARD_FAILED("error_add_card_failed"),
        Error_TRANSACTION_FAILED("error_transaction_failed"),
        Error_DELETE_CARD_FAILED("error_delete_card"),
        INFO_NO_CARD("info_no_card"),
        ARENA_BUCKS_VALIDITY("arena_bucks_validity"),
        TRIVIA_EXIT("trivia_exit"),
        TRIVIA_EULA_DECLINE("trivia_eula_decline"),
        TRIVIA_LOADER_TEXT("trivia_loader_text"),
        DEEPLINK_DEFAULT("deeplink_default"),
        UPCOMING_QUESTION("upcoming_question"),
        REWARD_SCREEN_WAIT("reward_screen_wait"),
        UNCLAIMED_REWARD("unclaimed_reward"),
        NEXT_TRIVIA_MESSAGE("next_trivia_message"),
        INFO_FSGO_APP("info_fsgo_app_dialog"),
        INFO_SPOTIFY_APP("info_spotify_app_dialog"),
        INFO_UBER_APP("info_uber_app_dialog"),
        INFO_NBA_APP("info_nba_app_dialog"),
        INFO_CHECK_INTERNET_APP("info_check_internet_dialog"),
        /**
         * Each string must equal a field name exactly, since field names are the column names; a
         * mismatch would name a column that does not exist.
         */
        SUBMIT_SUCCESS("submit_success");

        private String name;

        private MENU(String s)
        {
            name = s;
        }

        public String getValue()
        {
            return name;
        }

        @Override
        public String toString()
        {
            return getValue();
        }
    }
}
