/*
 * Parses the JSON for a trivia quiz into a tree of public-field objects. The tree holds the
 * top-level settings, a Theme with its ResultScreen, PagerTheme and UserState colors, a list of
 * EULA screens, a list of questions each with its answer options, and AwardDetails with the
 * screens shown after submitting. The outer constructor reads its own keys and hands each nested
 * object or array element to the matching inner constructor, which builds its own children. All
 * types are Serializable non-static inner classes, so serializing any nested object also
 * serializes its enclosing QuizModel.
 */
package com.zaldevel.frontend.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizModel implements Serializable {
    public Theme theme;
    public String title;
    public String uid;
    public String presentedByLogo;
    public String screenTitle;
    public String note;
    public String triviaStatus;
    public String winningCriteria;
    public String splashScreenBg;

    /**
     * Boxed types: after parsing non-null json they hold 0 when the key is missing or not a
     * number. They stay null only when the constructor received null json.
     */
    public Integer runTime;
    public Integer resultWaitTime;

    /**
     * Same rule as the integers: false for a missing or non-boolean key, and null only when the
     * json was null.
     */
    public Boolean showEula;
    public Boolean showSplash;

    /**
     * Filled in quiz_question array order with one entry per element; stays empty when the array
     * is missing or empty.
     */
    public List<QuizQuestion> quizQuestionList = new ArrayList<>();
    public List<EulaToRefer> eulaToRefer = new ArrayList<>();

    public AwardDetails awardDetails;

    /**
     * One quiz question. The status and title come straight from its JSON, while the image and
     * video come from the nested poll_image object.
     */
    public class QuizQuestion implements Serializable {
        public String status;
        public String questionTitle;
        public String pollImage;
        public String videoUrl;
        public List<QuizOption> triviaOptions = new ArrayList<>();


        /**
         * A null json leaves every string null and triviaOptions empty.
         */
        public QuizQuestion(JSONObject json) {
            if (json != null ) {
                this.questionTitle = json.optString("question_title");
                this.status = json.optString("status");

                // pollImage needs poll_image.image_for_mobile.url, while videoUrl sits directly in
                // poll_image. With no poll_image object both stay null; if poll_image is present,
                // a missing video_url gives an empty string.
                JSONObject jPollImage = json.optJSONObject("poll_image");

                if (jPollImage != null) {
                    if (jPollImage != null) {
                        JSONObject jMobileImageUrl = jPollImage.optJSONObject("image_for_mobile");
                        if (jMobileImageUrl != null) {
                            this.pollImage = jMobileImageUrl.optString("url");
                        }
                    }
                    this.videoUrl = jPollImage.optString("video_url");
                }

                JSONArray jTriviaArray = json.optJSONArray("trivia_options");

                // Each array element becomes a QuizOption in order. An element that is not an
                // object gives an option with a null title and answer flag and a voteCount of 0.
                if (jTriviaArray != null && jTriviaArray.length() > 0) {
                    for (int i = 0; i < jTriviaArray.length(); i++) {
                        this.triviaOptions.add(new QuizOption(jTriviaArray.optJSONObject(i)));
                    }
                }
            }
        }
    }

    public class QuizOption implements Serializable {
        public String optionTitle;
        public Boolean rightAnswer;

        public int voteCount;

        public QuizOption(JSONObject json) {
            if (json != null) {
                this.optionTitle = json.optString("option_title");
                // A missing right_answer reads as false, so an option counts as correct only when
                // explicitly marked true; a missing vote_count likewise falls back to 0.
                this.rightAnswer = json.optBoolean("right_answer");
                this.voteCount = json.optInt("vote_count");
            }
        }
    }


    public class Theme implements Serializable {
        public String backgroundColor;
        public String textColor;
        public String selectionOptionColor;
        public String selectionOptionTextColor;

        public ResultScreen resultScreen;
        public PagerTheme pagerTheme;
        public UserState userState;

        /**
         * Has no null check, so it needs a non-null object; the only caller here passes one it has
         * just checked. Each of the three nested themes stays null when its key is absent or not
         * an object.
         */
        public Theme(JSONObject json) {
             this.backgroundColor = json.optString("background_color");
             this.textColor = json.optString("text_color");
             this.selectionOptionColor = json.optString("selection_option_color");
             this.selectionOptionTextColor = json.optString("selection_option_text_color");

            JSONObject jResultScreen = json.optJSONObject("result_screen");
            if (jResultScreen != null) {
                this.resultScreen = new ResultScreen(jResultScreen);
            }

            JSONObject jPagerTheme = json.optJSONObject("pager_theme");
            if (jPagerTheme != null) {
                this.pagerTheme = new PagerTheme(jPagerTheme);
            }

            JSONObject jUserState = json.optJSONObject("user_state");
            if (jUserState != null) {
                this.userState = new UserState(jUserState);
            }
        }
    }
    /**
     * Colors for showing answer results. The constructor requires non-null json, and each field
     * becomes an empty string when its key is missing.
     */
    public class ResultScreen implements Serializable{
        public String otherOptionColor;
        public String defaultOptionTextColor;
        public String correctAnswerColor;
        public String correctOptionTextColor;
        public String incorrectAnswerColor;
        public String incorrectOptionTextColor;

        public String optionBgOnResult;

        public ResultScreen(JSONObject json) {
            this.otherOptionColor = json.optString("other_option_color");
            this.defaultOptionTextColor = json.optString("default_option_text_color");
            this.correctAnswerColor = json.optString("correct_answer_color");
            this.correctOptionTextColor = json.optString("correct_option_text_color");
            this.incorrectAnswerColor = json.optString("incorrect_answer_color");
            this.incorrectOptionTextColor = json.optString("incorrect_option_text_color");
            this.optionBgOnResult = json.optString("option_bg_on_result");
        }
    }
    public class PagerTheme implements Serializable {
        public String selectedColor;
        public String unselectedColor;

        public PagerTheme(JSONObject json) {
            this.selectedColor = json.optString("selected_color");
            this.unselectedColor = json.optString("unselected_color");
        }
    }
    /**
     * Like ResultScreen and PagerTheme, it is built only from a non-null object found by Theme,
     * and missing keys give empty strings.
     */
    public class UserState implements Serializable {
        public String loserUserStateText;
        public String viewerUserStateText;
        public String userStateColor;

        public UserState(JSONObject json) {
            this.loserUserStateText = json.optString("loser_user_state_text");
            this.viewerUserStateText = json.optString("viewer_user_state_text");
            this.userStateColor = json.optString("user_state_color");
        }
    }

    /**
     * One EULA screen from the eula_to_refer array. The buttons, decline alert and checkbox are
     * each built only when their key holds an object; otherwise they stay null.
     */
    public class EulaToRefer implements Serializable {
        public String title;
        public String content;

        public String backgroundImage;

        public String eulaTextColor;
        public Buttons buttons;
        public DeclineAlert declineAlert;
        public EulaCheckbox eulaCheckbox;

        public EulaToRefer(JSONObject json) {
            if (json != null) {
                this.title = json.optString("title");
                this.content = json.optString("content");

                // The has check keeps eulaTextColor null when text_color is absent, instead of the
                // empty string optString would give, so an unsent color can be told apart from a
                // sent one.
                if (json.has("text_color")) {
                    this.eulaTextColor = json.optString("text_color");
                }

                JSONObject jBackgroundImage = json.optJSONObject("background_image");
                if (jBackgroundImage != null) {
                    this.backgroundImage = jBackgroundImage.optString("url");
                }

                JSONObject jButtons = json.optJSONObject("buttons");
                if (jButtons != null) {
                    this.buttons = new Buttons(jButtons);

                }

                JSONObject jDeclineAlert = json.optJSONObject("decline_alert");
                if (jDeclineAlert != null) {
                    this.declineAlert = new DeclineAlert(jDeclineAlert);
                }

                JSONObject jEulaCheckBox = json.optJSONObject("eula_checkbox");
                if (jEulaCheckBox != null ) {
                    this.eulaCheckbox = new EulaCheckbox(jEulaCheckBox);
                }
            }
        }
    }

    public class Buttons implements Serializable {
        public String declineButtonText;
        public String acceptButtonText;

        public Buttons(JSONObject json) {
            this.declineButtonText = json.optString("decline_button_text");
            this.acceptButtonText = json.optString("accept_button_text");
        }
    }

    public class DeclineAlert implements Serializable {
        public String title;
        public String message;
        public String buttonText;
        public DeclineAlert(JSONObject json) {
            this.title = json.optString("title");
            this.message = json.optString("message");
            this.buttonText = json.optString("button_text");
        }
    }

    public class EulaCheckbox implements Serializable {
        public String checkboxText;
        public boolean hideCheckbox;

        public EulaCheckbox(JSONObject json) {
            this.checkboxText = json.optString("checkbox_text");
            // hideCheckbox is a primitive, so a missing or non-boolean hide_checkbox gives false.
            this.hideCheckbox = json.optBoolean("hide_checkbox");
        }
    }

    /**
     * Holds the two post-submission screens; either one stays null when its object is missing.
     * Like the other nested constructors, it requires non-null json.
     */
    public class AwardDetails implements Serializable {
        public SuccessfulSubmit successfulSubmit;
        public ResubmissionScreen resubmissionScreen;

        public AwardDetails(JSONObject json) {
            JSONObject jSuccessfulSubmit = json.optJSONObject("successful_submit");
            if (jSuccessfulSubmit != null) {
                this.successfulSubmit = new SuccessfulSubmit(jSuccessfulSubmit);
            }

            JSONObject jResubmissionScreen = json.optJSONObject("resubmission_screen");
            if (jResubmissionScreen != null) {
                this.resubmissionScreen = new ResubmissionScreen(jResubmissionScreen);
            }
        }
    }

    public class SuccessfulSubmit implements Serializable {
        public String title;
        public String displayMessage;
        public String scoreText;
        public WebLink webLink;
        public ResultScreenImage resultScreenImage;

        public SuccessfulSubmit(JSONObject json) {
            this.title = json.optString("title");
            this.displayMessage = json.optString("display_message");
            this.scoreText = json.optString("score_text");


            // The link comes from the web_url key, whose object supplies url and
            // click_through_text; if that object is missing, webLink stays null.
            JSONObject jWebLink = json.optJSONObject("web_url");
            if (jWebLink != null) {
                this.webLink = new WebLink(jWebLink);
            }

            JSONObject jResultImage = json.optJSONObject("result_screen_image");
            if (jResultImage != null) {
                this.resultScreenImage = new ResultScreenImage(jResultImage);
            }
        }
    }

    public class ResubmissionScreen implements Serializable {
        public String title;
        public String displayMessage;
        public WebLink webLink;
        public ResultScreenImage resultScreenImage;

        public ResubmissionScreen (JSONObject json) {
            this.title = json.optString("title");
            this.displayMessage = json.optString("display_message");

            JSONObject jWebLink = json.optJSONObject("web_url");
            if (jWebLink != null) {
                this.webLink = new WebLink(jWebLink);
            }

            JSONObject jResultScreenImage = json.optJSONObject("result_screen_image");
            if (jResultScreenImage != null) {
                this.resultScreenImage = new ResultScreenImage(jResultScreenImage);
            }
        }
    }

    /**
     * clickable_text is filled from the click_through_text key, not from a key matching its own
     * name.
     */
    public class WebLink implements Serializable{
        public String url;
        public String clickable_text;

        public WebLink(JSONObject json) {
            this.clickable_text = json.optString("click_through_text");
            this.url = json.optString("url");
        }
    }

    public class ResultScreenImage implements Serializable {
        public String image;
        public String videoUrl;

        public ResultScreenImage(JSONObject json) {
            this.videoUrl = json.optString("video_url");
            JSONObject imageObj = json.optJSONObject("image");
            // image is set only when image is an object that contains a url key, so a missing url
            // leaves null rather than an empty string.
            if (imageObj != null && imageObj.has("url")) {
                this.image=imageObj.optString("url");
            }
            // A url holding the text null in any letter case, such as NULL, is turned into a Java
            // null, so callers need only one null check. An empty string is kept as it is.
            if (this.image != null && !this.image.isEmpty()){
                if (this.image.equalsIgnoreCase("null")) {
                    this.image = null;
                }
            }
        }
    }

    /**
     * Reads the scalar settings, then the EULA screens, splash background, theme, logo, questions
     * and award details; no step depends on an earlier one. A null json leaves every field null
     * and both lists empty.
     */
    public QuizModel(JSONObject json) {
        if(json != null) {
            this.title = json.optString("title");
            this.runTime = json.optInt("run_time");
            this.uid = json.optString("uid");
            this.resultWaitTime = json.optInt("result_wait_time");
            this.screenTitle = json.optString("screen_title");
            this.showEula = json.optBoolean("show_eula");
            // Adds one EulaToRefer per array element, in order. Elements that are not objects
            // still produce an entry, with all its fields null.
            JSONArray jEulaArray = json.optJSONArray("eula_to_refer");
            if (jEulaArray != null && jEulaArray.length()>0) {
                for (int i = 0 ; i < jEulaArray.length() ; i++) {
                    this.eulaToRefer.add(new EulaToRefer(jEulaArray.optJSONObject(i)));

                }
            }
            this.showSplash = json.optBoolean("show_splash");
            this.note = json.optString("note");
            this.triviaStatus = json.optString("trivia_status");
            this.winningCriteria = json.optString("winning_criteria");

            // splashScreenBg and presentedByLogo stay null unless their key holds an object. In
            // that case they get its url, or an empty string when url is missing.
            JSONObject jBgUrl = json.optJSONObject("splash_screen_bg");
            if (jBgUrl !=null) {
                this.splashScreenBg = jBgUrl.optString("url");
            }

            JSONObject jTheme = json.optJSONObject("theme");
            if (jTheme != null) {
                this.theme = new Theme(jTheme);
            }

            JSONObject jPresentedBy = json.optJSONObject("presented_by_logo");
            if (jPresentedBy != null) {
                this.presentedByLogo = jPresentedBy.optString("url");
            }

            JSONArray jQuestionArray = json.optJSONArray("quiz_question");
            if (jQuestionArray != null && jQuestionArray.length() > 0) {
                for (int i = 0; i < jQuestionArray.length(); i++) {
                    this.quizQuestionList.add(new QuizQuestion(jQuestionArray.optJSONObject(i)));
                }
            }

            JSONObject jAwardDetails = json.optJSONObject("award_details");
            if (jAwardDetails != null) {
                this.awardDetails = new AwardDetails(jAwardDetails);
            }
        }
    }
}
