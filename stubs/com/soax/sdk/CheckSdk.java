// Stand-in for the SOAX SDK's run conditions.
package com.soax.sdk;

public class CheckSdk {

    public static CheckSdk factory() {
        return new CheckSdk();
    }

    public CheckSdk setRunOnlyOnCharge(boolean onlyOnCharge) {
        return this;
    }

    public CheckSdk setRunOnlyOnIdle(boolean onlyOnIdle) {
        return this;
    }

    public CheckSdk setMinChargePercentToRun(int percent) {
        return this;
    }

    public CheckSdk setCritChargePercentToRun(int percent) {
        return this;
    }
}
