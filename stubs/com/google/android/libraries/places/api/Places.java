// Stands in for the Places SDK set-up (a Google Play service): keeps the API key it is given.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void createClient(Context context) {
    }
}
