// Plain stand-in for Google Mobile Ads' AdRequest, a library that no registry here serves.
// Only what the app calls: new AdRequest.Builder().build(). The request carries nothing, since no
// ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
