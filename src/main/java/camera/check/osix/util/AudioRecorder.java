package camera.check.osix.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音机：one MediaRecorder per recording, recording the microphone as AMR to the set file.
 */
public class AudioRecorder {

    private MediaRecorder recorder;

    private File outputFile;

    /**
     * Takes effect at the next start.
     */
    public void setOutputFile(File file) {
        outputFile = file;
    }

    /**
     * False when the recorder cannot be prepared. A busy microphone or a missing permission makes
     * MediaRecorder throw, and that exception reaches the caller.
     */
    public boolean start() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return false;
        }
        recorder.start();
        return true;
    }

    /**
     * Releases the recorder. MediaRecorder throws when stopped before it has any data; the
     * recorder is released all the same.
     */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * The largest amplitude sampled since the previous call, 0 to 32767.
     */
    public int getAmplitude() {
        return recorder.getMaxAmplitude();
    }
}
