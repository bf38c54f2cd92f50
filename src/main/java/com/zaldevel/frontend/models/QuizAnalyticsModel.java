package com.zaldevel.frontend.models;

/**
 * A question the user answered in the quiz, the answer chosen and whether it was right.
 */
public class QuizAnalyticsModel {

    private final String question;
    private final String answer;
    private final boolean correct;

    public QuizAnalyticsModel(String question, String answer, Boolean correct) {
        this.question = question;
        this.answer = answer;
        this.correct = correct != null && correct;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isCorrect() {
        return correct;
    }
}
