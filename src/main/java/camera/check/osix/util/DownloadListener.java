/*
 * Result callbacks for MusicDownloader: the mp3 path on success, or a bare failure.
 */
package camera.check.osix.util;

public interface DownloadListener {

    void onSuccess(String mp3Path);

    void onFailure();
}
