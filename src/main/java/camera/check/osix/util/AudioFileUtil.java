package camera.check.osix.util;

import camera.check.osix.App;

import java.io.File;
import java.io.IOException;

/**
 * 录音文件
 */
public class AudioFileUtil {

    /**
     * A file of that name in the app's own external files folder, which needs no storage
     * permission. An existing file is returned as it is. Null when the folder is unavailable or
     * the file cannot be made.
     */
    public static File createFile(String name) {
        File dir = App.getContext().getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        File file = new File(dir, name);
        try {
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
