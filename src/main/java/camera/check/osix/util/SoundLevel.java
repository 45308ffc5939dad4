package camera.check.osix.util;

/**
 * 当前分贝值：the latest sound level in dB, shared by the sound meter screen.
 */
public class SoundLevel {

    public static float level;

    public static void setLevel(float value) {
        level = value;
    }
}
