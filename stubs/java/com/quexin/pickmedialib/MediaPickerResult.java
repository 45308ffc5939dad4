// Stand-in for the media picker library's MediaPickerResult (com.quexin.pickmedialib, not served):
// written from this app's callers (TestFragment): whether something was picked, the request code
// of the launch and the picked items.
package com.quexin.pickmedialib;

import java.util.List;

public class MediaPickerResult {

    private final boolean picker;
    private final int requestCode;
    private final List<MediaModel> resultData;

    public MediaPickerResult(boolean picker, int requestCode, List<MediaModel> resultData) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return picker;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
