// Plain stand-in for Google Mobile Ads' LoadAdError, a library that no registry here serves.
// Only the type that AdListener.onAdFailedToLoad takes; it carries nothing, and the stand-in SDK
// never reports an error with it.
package com.google.android.gms.ads;

public class LoadAdError {
}
