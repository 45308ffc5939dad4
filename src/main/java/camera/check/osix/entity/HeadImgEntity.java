/*
 * Serializable holder of an image id, a numeric resource id, a thumbnail string and a boolean
 * flag, with a derived png file name.
 */
package camera.check.osix.entity;

import java.io.Serializable;

public final class HeadImgEntity implements Serializable {
    private String imgid = "";
    private boolean isEmotion;
    private int resId;
    private String thumb = "";

    /**
     * Falls back to the numeric resId when imgid is null or empty: resId 42 with imgid "" gives
     * "42.png", and an untouched instance gives "0.png"; otherwise imgid "abc" gives "abc.png".
     */
    public final String getImgName() {
        String imgName;
        if(this.imgid == null || this.imgid.length() == 0) {
            imgName = String.format("%d.png", resId);
        } else {
            imgName = imgid + ".png";
        }
        return imgName;
    }

    public final String getImgid() {
        return this.imgid;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final boolean isEmotion() {
        return this.isEmotion;
    }

    public final void setEmotion(boolean isEmotion) {
        this.isEmotion = isEmotion;
    }

    public final void setImgid(String imgid) {
        this.imgid = imgid;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
