package com.zaldevel.frontend.component.onboarding.models;

/**
 * One onboarding page: an image (0 for none), a raw animation, a title, a description and where
 * the text stands ("TOP" or "BOTTOM").
 */
public class OnBoardingModel {

    public final int imageRes;
    public final int rawRes;
    public final String title;
    public final String description;
    public final String textPosition;

    public OnBoardingModel(int imageRes, int rawRes, String title, String description, String textPosition) {
        this.imageRes = imageRes;
        this.rawRes = rawRes;
        this.title = title;
        this.description = description;
        this.textPosition = textPosition;
    }
}
