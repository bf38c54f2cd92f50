/*
 * Two numeric formatting helpers: one adds an English ordinal suffix to a day number, the other
 * rounds a double to one decimal place.
 */
package com.zaldevel.modules.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ApiUtils {

    /**
     * Returns the day number with its ordinal suffix (st, nd, rd, th)
     */
    public static String getNumberPostfix(float day) {
        // The cast truncates toward zero, so 2.9 becomes 2 and gives "2nd". Values outside 1 to 31
        // always take "th": 0 gives "0th".
        int dayValue = (int) day;
        String suffix;
        if (dayValue > 31 || dayValue < 1 ) {
            suffix = dayValue  + "th";
        }else if ((dayValue >= 11) && (dayValue <= 13)) {
            suffix = dayValue  + "th";
        }else {
            // Days 11 to 13 were handled above, so only the last digit matters here: 21 gives
            // "21st" and 23 gives "23rd".
            switch (dayValue % 10) {
                case 1:
                    suffix = dayValue + "st";
                    break;
                case 2:
                    suffix = dayValue  + "nd";
                    break;
                case 3:
                    suffix = dayValue + "rd";
                    break;
                default:
                    suffix = dayValue + "th";
                    break;
            }
        }

        return suffix;
    }


    public static double getSingleDigit(double trim) {
        // new BigDecimal(double) keeps the exact binary value, so 2.25 rounds to 2.3, but 0.15 is
        // stored slightly below 0.15 and rounds to 0.1. NaN or infinity throws
        // NumberFormatException.
        return new BigDecimal(trim).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
