/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder. A plain stand-in: the request carries
 * nothing, since no ad is ever served.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
