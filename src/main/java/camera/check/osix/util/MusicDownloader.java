/*
 * Fetches an mp3 into the app's ringtone folder and reports the outcome to a DownloadListener.
 * downloadMp3 first asks XXPermissions for storage management access. Once that is granted, it
 * reuses a file already saved under the same title, or else streams the URL through an OkHttp call
 * into that file. Every listener call and toast is posted through the activity's runOnUiThread,
 * whether it comes from the permission callback or from OkHttp's callback. A failure inside the
 * response handler deletes the target file.
 */
package camera.check.osix.util;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import camera.check.osix.App;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class MusicDownloader {
    /**
     * Single shared instance through which callers reach downloadMp3 as
     * MusicDownloader.Companion.downloadMp3.
     */
    public static final Companion Companion = new Companion();

    /**
     * 音频下载器
     */
    public static final class Companion {
        private Companion() {
        }

        public final void downloadMp3(final Activity activity, final String sourceUrl, final String title, final DownloadListener listener) {
            XXPermissions permission = XXPermissions.with(activity);
            permission.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            permission.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    // all is true only when every requested permission was granted; otherwise the
                    // else branch reports failure with a toast and nothing is fetched.
                    if (all) {
                        final String dir = App.getContext().getRingtonePath();
                        File file = new File(dir);
                        // mkdirs also creates any missing parent folders; its result is not
                        // checked, so a failure only shows later when the file is opened for
                        // writing.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        final String fileName = title + ".mp3";
                        // The directory string and file name are joined directly, so the path lies
                        // inside that directory only if getRingtonePath ends with a separator; a
                        // title "Rain" gives the directory string followed by "Rain.mp3".
                        final String path = App.getContext().getRingtonePath() + fileName;
                        File soundFile = new File(path);
                        // An existing file is taken as a finished earlier download and reported
                        // without any network request.
                        if (soundFile.exists()) {//文件存在
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(path);
                                }
                            });
                        } else {
                            Request request = new Request.Builder().url(sourceUrl).build();
                            // OkHttp calls back on a background thread, which is why every
                            // listener call below is posted with runOnUiThread.
                            new OkHttpClient().newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onFailure();
                                            Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    InputStream inputStream = null;
                                    FileOutputStream fileOutputStream = null;
                                    byte[] buffer = new byte[2048];
                                    File file = new File(path);
                                    try {
                                        inputStream = response.body() != null ? response.body().byteStream() : null;
                                        // An error status (404, 500, ...) fails before any file is
                                        // written.
                                        if (!response.isSuccessful()) {
                                            throw new IOException("HTTP " + response.code());
                                        }
                                        // Creates the file, or truncates any existing one at this
                                        // path.
                                        fileOutputStream = new FileOutputStream(file);
                                        while (true) {
                                            int read = inputStream != null ? inputStream.read(buffer) : 0;
                                            if (read == -1) {
                                                break;
                                            }
                                            // Copies in 2048-byte chunks, and write uses read as
                                            // the length, so a short last chunk is not padded.
                                            fileOutputStream.write(buffer, 0, read);
                                        }
                                        // Success is only reported after all bytes are copied and
                                        // flushed; the streams are closed afterwards in finally.
                                        fileOutputStream.flush();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSuccess(path);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A part-written file would be taken as a finished download
                                        // on the next try.
                                        file.delete();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onFailure();
                                                Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    } finally {
                                        // Each stream is closed in its own try, so a failed close
                                        // on one still lets the other close.
                                        if (inputStream != null) {
                                            try {
                                                inputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (fileOutputStream != null) {
                                            try {
                                                fileOutputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                            });
                        }
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure();
                                Toast.makeText(activity, "无法访问本地文件夹", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
        }
    }
}
