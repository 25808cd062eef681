/*
 * Maps risk levels to the integers that CardClickListener sends as the college list's risk filter.
 * fromValue reverses getValue and falls back to UNKNOWN for any other integer, such as 0 or 7.
 */
package com.bratezo.superwish.fragment.recommend;

public enum RiskLevel {
    UNKNOWN(0),
    LOW_RISK(1),
    MIDDLE_RISK(2),
    HIGH_RISK(3);

    private int value;
    RiskLevel(int value) {
        this.value = value;
    }

    public static RiskLevel fromValue(int value) {
        RiskLevel shareType = UNKNOWN;
        switch(value) {
            case 1:
                shareType = LOW_RISK;
                break;
            case 2:
                shareType = MIDDLE_RISK;
                break;
            case 3:
                shareType = HIGH_RISK;
                break;
            default:
                break;
        }
        return shareType;
    }

    public int getValue() {
        return this.value;
    }
}
