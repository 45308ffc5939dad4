// Stand-in for the media picker library's MediaModel (com.quexin.pickmedialib, not served):
// written from this app's callers (TestFragment): one picked item and its path.
package com.quexin.pickmedialib;

public class MediaModel {

    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
