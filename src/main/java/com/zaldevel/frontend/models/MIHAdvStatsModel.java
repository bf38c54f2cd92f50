/*
 * Pairs a visitor value and a home value under a stat name with an integer maximum. All four are
 * set once through the constructor.
 */
package com.zaldevel.frontend.models;

public class MIHAdvStatsModel {

    public double visitorValue;
    public double homeValue;
    public String name;
    public int maxValue;

    public MIHAdvStatsModel(double visitorValue, double homeValue, String name, int maxValue) {
        this.visitorValue = visitorValue;
        this.homeValue = homeValue;
        this.name = name;
        this.maxValue = maxValue;
    }


}
