// Plain stand-in for Google Mobile Ads' InitializationStatus, a library that no registry here
// serves. Only the type handed to OnInitializationCompleteListener; it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
