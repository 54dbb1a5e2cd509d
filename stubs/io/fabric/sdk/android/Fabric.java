// Stands in for Fabric's kit start-up (crash reporting is a service this build has no part of).
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
