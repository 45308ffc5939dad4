/*
 * Holds an id, an image URL and a format string, all starting empty, and derives a file name from
 * the id and the format.
 */
package camera.check.osix.entity;

public final class EmotionEntity {
    private String uid = "";
    private String big_url = "";
    private String format = "";

    public final String getBig_url() {
        return big_url;
    }

    public final String getFormat() {
        return format;
    }

    /**
     * Checks format by substring in a fixed order, gif first, then jpg, then jpeg (both give
     * .jpg); any other or null format gives .png. For example uid "a1" with format "image/jpeg"
     * gives "a1.jpg".
     */
    public final String getImgName() {
        String imgName;
        if(format != null && format.contains("gif")) {
            imgName = uid + ".gif";
        } else if(format != null && format.contains("jpg")) {
            imgName = uid + ".jpg";
        } else if(format != null && format.contains("jpeg")) {
            imgName = uid + ".jpg";
        } else {
            imgName = uid + ".png";
        }
        return imgName;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

}
