/*
 * Mutable name and description pair; both constructors fill both fields, and the setters may later
 * replace them, null included.
 */
package camera.check.osix.entity;

public final class HardwareInfo {
    private String desc;
    private String name;

    /**
     * name and desc both start as empty strings, never null.
     */
    public HardwareInfo() {
        this("", "");
    }

    /**
     * Stores both values without checks; the argument order is name then desc, the reverse of the
     * field declarations.
     */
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
}
