package camera.check.osix.util;

import android.content.Context;
import android.content.Intent;

import camera.check.osix.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读取与分享
 */
public class FileUtils {

    /**
     * The whole text of the asset at that path (e.g. "a1/t1.txt"), read as UTF-8. Null when it
     * cannot be read.
     */
    public static String readFile(String path) {
        try {
            InputStream in = App.getContext().getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the system share sheet with the text.
     */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
