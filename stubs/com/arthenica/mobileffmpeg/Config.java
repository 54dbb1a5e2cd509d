// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config: log level and return codes.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final String TAG = "mobile-ffmpeg";
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static Level logLevel = Level.AV_LOG_INFO;

    private Config() {
    }

    public static void setLogLevel(Level level) {
        logLevel = level;
    }
}
