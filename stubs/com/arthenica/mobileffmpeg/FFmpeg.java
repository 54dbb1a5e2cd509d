// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg: runs the machine's ffmpeg binary.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private FFmpeg() {
    }

    /** Runs ffmpeg with the arguments (at the log level set in Config) and returns its exit code. */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-loglevel", String.valueOf(Config.logLevel.getValue())));
        command.addAll(Arrays.asList(arguments));
        try {
            return new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (IOException e) {
            Log.e(Config.TAG, "Cannot run ffmpeg", e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        }
    }
}
