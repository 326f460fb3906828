// Stand-in for the AppLovin MAX SDK (not served here): the reward a rewarded ad grants when shown.
package com.applovin.mediation;

public final class MaxReward {

    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "MaxReward{label=" + label + ", amount=" + amount + "}";
    }
}
