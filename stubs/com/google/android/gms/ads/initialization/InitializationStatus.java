// Stand-in for the ad service's initialisation status; there is no adapter to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
