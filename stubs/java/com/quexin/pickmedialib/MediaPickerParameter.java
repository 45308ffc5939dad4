// Stand-in for the media picker library's MediaPickerParameter (com.quexin.pickmedialib, not
// served): written from this app's callers (TestFragment): the kind of media (image(), video(),
// audio()), the most items to pick (max(n), 1 when not set) and the request code handed back in
// the result.
package com.quexin.pickmedialib;

public class MediaPickerParameter {

    private String mimeType = "image/*";
    private int max = 1;
    private int requestCode;

    public MediaPickerParameter image() {
        mimeType = "image/*";
        return this;
    }

    public MediaPickerParameter video() {
        mimeType = "video/*";
        return this;
    }

    public MediaPickerParameter audio() {
        mimeType = "audio/*";
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    String getMimeType() {
        return mimeType;
    }

    int getMax() {
        return max;
    }

    int getRequestCode() {
        return requestCode;
    }
}
