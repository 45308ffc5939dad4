package camera.check.osix.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HardwareInfo {
    private String desc;
    private String name;

    /**
     * Mask 3 sets both bits, so name and desc both become empty strings. An instance built this
     * way never starts out holding null.
     */
    public HardwareInfo() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public HardwareInfo(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setName(String name) {
        this.name = name;
    }

    // Bits set in mask replace the matching argument with an empty string.
    public HardwareInfo(String name, String desc, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : desc);
    }
}
