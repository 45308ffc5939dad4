// Stand-in for the media picker library's MediaUtils (com.quexin.pickmedialib, not served):
// written from this app's callers (MusicActivity): formatTime(ms) gives "mm:ss".
package com.quexin.pickmedialib;

import java.util.Locale;

public class MediaUtils {

    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
