package camera.check.osix.entity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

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
        if(format != null && StringsKt.contains(format, "gif", false)) {
            String format = String.format("%s.gif", Arrays.copyOf(new Object[]{this.uid}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            imgName = format;
        } else if(format != null && StringsKt.contains(format, "jpg", false)) {
            String format2 = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            imgName = format2;
        } else if(format != null && StringsKt.contains(format, "jpeg", false)) {
            String format3 = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
            imgName = format3;
        } else {
            String format4 = String.format("%s.png", Arrays.copyOf(new Object[]{this.uid}, 1));
            Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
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
