// Stands in for the Crashlytics kit (crash reporting is a service this build has no part of).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
