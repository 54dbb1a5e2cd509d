// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Level: ffmpeg's numeric log levels.
package com.arthenica.mobileffmpeg;

public enum Level {
    AV_LOG_INFO(32),
    AV_LOG_VERBOSE(40);

    private final int value;

    Level(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
