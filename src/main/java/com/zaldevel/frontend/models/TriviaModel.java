/*
 * Builds a Serializable in-memory view of one trivia setup from a JSON object, filling public
 * fields that callers read directly. The top-level constructor reads the scalar settings first. It
 * then hands each nested object or array element to a nested class constructor, and that class
 * does the same for its own children: questions own options; the theme owns pager, user-state and
 * result-screen colours; each EULA entry owns buttons, a decline alert and a checkbox. Most
 * missing string keys become "" through optString, missing booleans become false and missing ints
 * 0. Nested model fields whose key is absent, or not an object, stay null. Every nested class is a
 * non-static inner class, so each instance is bound to the TriviaModel that created it.
 */
package com.zaldevel.frontend.models;

import com.zaldevel.utilities.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The constructor is the only code here that sets these fields. A null JSON object yields empty
 * lists and null for every other field, including the Boolean and Integer wrappers.
 */
public class TriviaModel implements Serializable {
    public String uid;
    /**
     * presentedByLogo and splashScreenBg come from the url key of a nested object and stay null
     * when that object is absent. The other strings become "" when their key is missing.
     */
    public String title,splashScreenBg, note, presentedByLogo, screenTitle,triviaStatus,winningCriteria;
    /**
     * Wrappers rather than primitives, but they are null only when the whole JSON object was null.
     * Otherwise optBoolean gives false for a missing key.
     */
    public Boolean showEula, showSplash;
    public List<TriviaQuestion> triviaQuestionList = new ArrayList<>();
    public List<EulaToRefer> eulaToRefer = new ArrayList<>();
    public AwardDetails awardDetails;
    public Theme theme;
    public LosersAddToPasses losersAddToPasses;
    public WinnersAddToPasses winnersAddToPasses;
    public MetaData metaData;
    /**
     * eulaTimer is 0 when missing. runTime and resultWaitTime are set only inside the
     * trivia_question_timer branch, so they stay null without that key.
     */
    public Integer eulaTimer,runTime,resultWaitTime;

    public TriviaModel(final JSONObject jsonObject) {
        if (null != jsonObject) {
            title = jsonObject.optString("title");
            // Uses has() rather than an opt default so that both timer fields remain null, not 0,
            // when the key is absent.
            if(jsonObject.has("trivia_question_timer")){
                // The value holds run time and result wait time separated by a slash. For example
                // "30/5" gives runTime 30 and resultWaitTime 5.
                String triviaQuestionTimer[] = jsonObject.optString("trivia_question_timer").split("/");
                runTime = AppUtils.StringToInteger(triviaQuestionTimer[0]);
                // The length check covers a value with no slash. "30" splits into one element, so
                // resultWaitTime falls back to 0 instead of indexing past the array.
                resultWaitTime = triviaQuestionTimer.length > 1 ? AppUtils.StringToInteger(triviaQuestionTimer[1]) : 0;
            }

            uid = jsonObject.optString("uid");
            JSONObject presentedByLogoJson = jsonObject.optJSONObject("presented_by_logo");

            if (null != presentedByLogoJson)
                presentedByLogo = presentedByLogoJson.optString("url");

            screenTitle = jsonObject.optString("screen_title");
            showEula = jsonObject.optBoolean("show_eula");
            showSplash = jsonObject.optBoolean("show_splash");
            note = jsonObject.optString("note");
            triviaStatus = jsonObject.optString("trivia_status");
            winningCriteria = jsonObject.optString("winning_criteria");
            eulaTimer = jsonObject.optInt("eula_timer");

            // Every element adds a TriviaQuestion, even one that is not an object and so arrives
            // as null. The TriviaQuestion constructor tolerates null, so the list length always
            // matches the array length.
            JSONArray questionJsonArray = jsonObject.optJSONArray("trivia_question");
            if (null != questionJsonArray && questionJsonArray.length() > 0) {
                for (int i = 0; i < questionJsonArray.length(); i++) {
                    JSONObject questionJson = questionJsonArray.optJSONObject(i);
                    triviaQuestionList.add(new TriviaQuestion(questionJson));
                }
            }

            // AwardDetails, Theme and the other nested constructors below dereference their
            // argument without a null check. Each is therefore called only after its own null
            // test.
            JSONObject awardDetailsJson = jsonObject.optJSONObject("award_details");
            if (null != awardDetailsJson) {
                awardDetails = new AwardDetails(awardDetailsJson);
            }

            JSONObject themeJson = jsonObject.optJSONObject("theme");
            if (null != themeJson) {
                theme = new Theme(themeJson);
            }

            // Unlike questions, null elements are skipped here because EulaToRefer reads from its
            // argument directly. As a result this list can be shorter than the JSON array.
            JSONArray eulaTorferArrayJson = jsonObject.optJSONArray("eula_to_refer");
            if (null != eulaTorferArrayJson && eulaTorferArrayJson.length() > 0) {
                for (int i = 0; i < eulaTorferArrayJson.length(); i++) {
                    JSONObject eulaJson = eulaTorferArrayJson.optJSONObject(i);
                    if (null != eulaJson)
                        eulaToRefer.add(new EulaToRefer(eulaJson));
                }
            }

            JSONObject splashScreenBgJson = jsonObject.optJSONObject("splash_screen_bg");
            if (null != splashScreenBgJson) {
                splashScreenBg = splashScreenBgJson.optString("url");
            }
            // Winners and losers are parsed by two separate classes of identical shape. Each stays
            // null when its key is missing.
            JSONObject winnersAddToPassesJson = jsonObject.optJSONObject("winners_add_to_passes");
            if (null != winnersAddToPassesJson) {
                winnersAddToPasses = new WinnersAddToPasses(winnersAddToPassesJson);
            }
            JSONObject losersAddToPassesJson = jsonObject.optJSONObject("losers_add_to_passes");
            if (null != losersAddToPassesJson) {
                losersAddToPasses = new LosersAddToPasses(losersAddToPassesJson);
            }
            // MetaData reads its own trivia_status key one level down, which is independent of the
            // top-level triviaStatus read earlier.
            JSONObject metaDataJson = jsonObject.optJSONObject("meta_data");
            if (null != metaDataJson) {
                metaData = new MetaData(metaDataJson);
            }
        }
    }

    /**
     * One answer choice. If given null, optionTitle stays null, rightAnswer false and voteCount 0.
     * Otherwise a missing optionTitle is "".
     */
    public class TriviaOption implements Serializable {
        public String optionTitle;
        public boolean rightAnswer;
        public int voteCount;

        public TriviaOption(final JSONObject jsonObject) {
            if (null != jsonObject) {
                optionTitle = jsonObject.optString("option_title");
                rightAnswer = jsonObject.optBoolean("right_answer");
                voteCount = jsonObject.optInt("vote_count");
            }
        }
    }

    /**
     * One question with its options in JSON order. A null argument leaves every field null and the
     * option list empty.
     */
    public class TriviaQuestion implements Serializable {
        public String questionTitle, status,pollImage;
        public List<TriviaOption> triviaOptions = new ArrayList<>();

        public TriviaQuestion(final JSONObject jsonObject) {
            if (null != jsonObject) {

                questionTitle = jsonObject.optString("question_title");
                status = jsonObject.optString("status");
                // pollImage is set only when the full path poll_image → image_for_mobile → url is
                // present as objects. If either object is missing, it stays null.
                JSONObject ImageJson = jsonObject.optJSONObject("poll_image");
                if(null != ImageJson){
                    JSONObject imageForMobileJson = ImageJson.optJSONObject("image_for_mobile");
                    if(null != imageForMobileJson){
                        pollImage = imageForMobileJson.optString("url");
                    }
                }

                // As with questions, non-object elements still add a TriviaOption built from null.
                // The option count therefore equals the array length.
                JSONArray optionJsonArray = jsonObject.optJSONArray("trivia_options");
                if (null != optionJsonArray && optionJsonArray.length() > 0) {
                    for (int i = 0; i < optionJsonArray.length(); i++) {
                        JSONObject optionJson = optionJsonArray.optJSONObject(i);
                        triviaOptions.add(new TriviaOption(optionJson));
                    }
                }
            }
        }
    }

    /**
     * Requires a non-null JSON object. Each of the three detail objects is null when its key is
     * absent or not an object.
     */
    public class AwardDetails implements Serializable {
        public WinnerDetails winnerDetails;
        public LoserDetails loserDetails;
        public ViewerDetails viewerDetails;

        public AwardDetails(final JSONObject jsonObject) {
            JSONObject winnerDetailsJson = jsonObject.optJSONObject("winner_details");
            if (null != winnerDetailsJson) {
                winnerDetails = new WinnerDetails(winnerDetailsJson);
            }

            JSONObject loserDetailsJson = jsonObject.optJSONObject("loser_details");
            if (null != loserDetailsJson) {
                loserDetails = new LoserDetails(loserDetailsJson);
            }

            JSONObject viewerDetailsJson = jsonObject.optJSONObject("viewer_details");
            if (null != viewerDetailsJson) {
                viewerDetails = new ViewerDetails(viewerDetailsJson);
            }
        }
    }

    /**
     * couponImage is null when coupon_image is missing. triviaResultWaitTime is 0 when missing and
     * is separate from the top-level resultWaitTime taken from the timer string.
     */
    public class WinnerDetails implements Serializable {
        public String title, couponImage, distributionCenterAddress,winnerResultText;
        public int triviaResultWaitTime;

        public WinnerDetails(final JSONObject jsonObject) {
            title = jsonObject.optString("title");
            JSONObject couponImageJson = jsonObject.optJSONObject("coupon_image");
            if (null != couponImageJson) {
                couponImage = couponImageJson.optString("url");
            }
            distributionCenterAddress = jsonObject.optString("distribution_center_address");
            winnerResultText = jsonObject.optString("winner_result_text");
            triviaResultWaitTime = jsonObject.optInt("trivia_result_wait_time");
        }
    }

    /**
     * Same three fields, read the same way as the matching fields of WinnerDetails, without the
     * result text or wait time.
     */
    public class LoserDetails implements Serializable {
        public String title, couponImage, distributionCenterAddress;

        public LoserDetails(final JSONObject jsonObject) {
            title = jsonObject.optString("title");
            JSONObject couponImageJson = jsonObject.optJSONObject("coupon_image");
            if (null != couponImageJson) {
                couponImage = couponImageJson.optString("url");
            }
            distributionCenterAddress = jsonObject.optString("distribution_center_address");
        }
    }

    /**
     * Identical parsing to LoserDetails. The two are kept as distinct types under AwardDetails.
     */
    public class ViewerDetails implements Serializable {
        public String title, couponImage, distributionCenterAddress;

        public ViewerDetails(final JSONObject jsonObject) {
            title = jsonObject.optString("title");
            JSONObject couponImageJson = jsonObject.optJSONObject("coupon_image");
            if (null != couponImageJson) {
                couponImage = couponImageJson.optString("url");
            }
            distributionCenterAddress = jsonObject.optString("distribution_center_address");
        }
    }

    /**
     * Texts and colour are kept as raw strings, not parsed. Each is "" when its key is missing.
     */
    public class UserState implements Serializable {
        public String loserUserStateText, viewerUserStateText, userStateColor;

        public UserState(JSONObject jsonObject) {
            loserUserStateText = jsonObject.optString("loser_user_state_text");
            viewerUserStateText = jsonObject.optString("viewer_user_state_text");
            userStateColor = jsonObject.optString("user_state_color");
        }
    }

    public class PagerTheme implements Serializable {
        public String selectedColor, unselectedColor;

        public PagerTheme(final JSONObject jsonObject) {
            selectedColor = jsonObject.optString("selected_color");
            unselectedColor = jsonObject.optString("unselected_color");
        }
    }

    /**
     * All seven colour values are stored as raw strings exactly as sent, each "" when missing.
     */
    public class ResultScreen implements Serializable {
        public String otherOptionColor, defaultOptionTextColor, correctAnswerColor, correctOptionTextColor, incorrectAnswerColor, incorrectOptionTextColor, optionBgOnResult;

        public ResultScreen(final JSONObject jsonObject) {
            otherOptionColor = jsonObject.optString("other_option_color");
            defaultOptionTextColor = jsonObject.optString("default_option_text_color");
            correctAnswerColor = jsonObject.optString("correct_answer_color");
            correctOptionTextColor = jsonObject.optString("correct_option_text_color");
            incorrectAnswerColor = jsonObject.optString("incorrect_answer_color");
            incorrectOptionTextColor = jsonObject.optString("incorrect_option_text_color");
            optionBgOnResult = jsonObject.optString("option_bg_on_result");
        }
    }

    /**
     * The four top-level colours default to "". resultScreen, pagerTheme and userState stay null
     * when their keys are missing.
     */
    public class Theme implements Serializable {
        public String backgroundColor, textColor, selectionOptionColor, selectionOptionTextColor;
        public PagerTheme pagerTheme;
        public UserState userState;
        public ResultScreen resultScreen;

        public Theme(final JSONObject jsonObject) {
            backgroundColor = jsonObject.optString("background_color");
            textColor = jsonObject.optString("text_color");
            selectionOptionColor = jsonObject.optString("selection_option_color");
            selectionOptionTextColor = jsonObject.optString("selection_option_text_color");
            JSONObject resultScreenJson = jsonObject.optJSONObject("result_screen");
            if (null != resultScreenJson) {
                resultScreen = new ResultScreen(resultScreenJson);
            }
            JSONObject pagerThemeJson = jsonObject.optJSONObject("pager_theme");
            if (null != pagerThemeJson) {
                pagerTheme = new PagerTheme(pagerThemeJson);
            }
            JSONObject userStateJson = jsonObject.optJSONObject("user_state");
            if (null != userStateJson) {
                userState = new UserState(userStateJson);
            }

        }
    }

    /**
     * eulaTextColor is guarded by has(), so it stays null when text_color is absent, unlike title
     * and content, which fall back to "". backgroundImage is null without a background_image
     * object.
     */
    public class EulaToRefer implements Serializable {
        public String title, content, backgroundImage,eulaTextColor;
        public Buttons buttons;
        public DeclineAlert declineAlert;
        public EulaCheckbox eulaCheckbox;

        public EulaToRefer(final JSONObject jsonObject) {
            title = jsonObject.optString("title");
            content = jsonObject.optString("content");
            if(jsonObject.has("text_color")){
                eulaTextColor = jsonObject.optString("text_color");
            }
            JSONObject backgroundImageJson = jsonObject.optJSONObject("background_image");
            if (null != backgroundImageJson) {
                backgroundImage = backgroundImageJson.optString("url");
            }
            JSONObject buttonsJson = jsonObject.optJSONObject("buttons");
            if (null != buttonsJson) {
                buttons = new Buttons(buttonsJson);
            }
            JSONObject declineAlertJson = jsonObject.optJSONObject("decline_alert");
            if (null != declineAlertJson) {
                declineAlert = new DeclineAlert(declineAlertJson);
            }
            JSONObject eulaCheckboxJson = jsonObject.optJSONObject("eula_checkbox");
            if (null != eulaCheckboxJson) {
                eulaCheckbox = new EulaCheckbox(eulaCheckboxJson);
            }
        }
    }

    public class Buttons implements Serializable {
        public String declineButtonText, acceptButtonText;

        /**
         * Both button labels are "" when their keys are missing.
         */
        public Buttons(final JSONObject jsonObject) {
            declineButtonText = jsonObject.optString("decline_button_text");
            acceptButtonText = jsonObject.optString("accept_button_text");
        }
    }

    public class DeclineAlert implements Serializable {
        public String title, message, buttonText;

        /**
         * All three strings are "" when missing.
         */
        public DeclineAlert(final JSONObject jsonObject) {
            title = jsonObject.optString("title");
            message = jsonObject.optString("message");
            buttonText = jsonObject.optString("button_text");
        }
    }

    public class EulaCheckbox implements Serializable {
        public String  checkboxText;
        public boolean hideCheckbox;

        /**
         * hideCheckbox is false when the key is missing, so by default the checkbox is not hidden.
         */
        public EulaCheckbox(final JSONObject jsonObject) {
            checkboxText = jsonObject.optString("checkbox_text");
            hideCheckbox = jsonObject.optBoolean("hide_checkbox");
        }
    }
    public class WebLink implements Serializable {
        public String clickable_text;
        public String url;

        /**
         * Both values are "" when their keys are missing.
         */
        public WebLink(final JSONObject jsonObject){
            clickable_text = jsonObject.optString("clickable_text");
            url = jsonObject.optString("url");
        }
    }
    public class WinnersAddToPasses implements Serializable {
        public String androidLink;
        public String iosLink;
        public WebLink webLink;

        public WinnersAddToPasses(final JSONObject jsonObject){
            androidLink = jsonObject.optString("android_link");
            iosLink = jsonObject.optString("ios_link");
            JSONObject webLink = jsonObject.optJSONObject("web_link");
            // The local webLink shadows the field, which is why the assignment below needs
            // this.webLink. The field stays null unless web_link is an object.
            if(null !=webLink)
                this.webLink = new WebLink(webLink);
        }
    }
    public class LosersAddToPasses implements Serializable {
        public String androidLink;
        public String iosLink;
        public WebLink webLink;

        public LosersAddToPasses(final JSONObject jsonObject){
            androidLink = jsonObject.optString("android_link");
            iosLink = jsonObject.optString("ios_link");
            JSONObject webLink = jsonObject.optJSONObject("web_link");
            // Same shadowing as in WinnersAddToPasses: the field is assigned through this, and
            // stays null without a web_link object.
            if(null !=webLink)
                this.webLink = new WebLink(webLink);
        }
    }
    public class MetaData implements Serializable {
        public String scheduleDate , triviaStatus, currentUtcTime;

        /**
         * Schedule date and current UTC time are stored as strings, unparsed.
         */
        public MetaData(final JSONObject jsonObject){
            triviaStatus = jsonObject.optString("trivia_status");
            scheduleDate = jsonObject.optString("schedule_date");
            currentUtcTime = jsonObject.optString("current_utc_time");
        }
    }
}
