// Stand-in for IronSource's error.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public final String message;

    public IronSourceError(String message) {
        this.message = message;
    }
}
