package camera.check.osix.entity;

import i.b0.g_2;
import i.w.d.j_2;

import java.util.Arrays;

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
     * Builds a file name from uid plus an extension picked from format. The checks run in order
     * gif, jpg, jpeg, and both jpg and jpeg give ".jpg". A null or unmatched format falls back to
     * ".png", so uid "42" with a null format gives "42.png". A null uid produces "null" as the
     * name part.
     */
    public final String getImgName() {
        String imgName;
        if(format != null && g_2.D(format, "gif", false, 2, null)) {
            String format = String.format("%s.gif", Arrays.copyOf(new Object[]{this.uid}, 1));
            j_2.d(format, "java.lang.String.format(format, *args)");
            imgName = format;
        } else if(format != null && g_2.D(format, "jpg", false, 2, null)) {
            String format2 = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
            j_2.d(format2, "java.lang.String.format(format, *args)");
            imgName = format2;
        } else if(format != null && g_2.D(format, "jpeg", false, 2, null)) {
            String format3 = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
            j_2.d(format3, "java.lang.String.format(format, *args)");
            imgName = format3;
        } else {
            String format4 = String.format("%s.png", Arrays.copyOf(new Object[]{this.uid}, 1));
            j_2.d(format4, "java.lang.String.format(format, *args)");
            imgName = format4;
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
