package camera.check.osix.entity;

/**
 * 下载测速数据：written by the download thread and read by the monitor thread. Byte counts and
 * speed (bytes per second) are whole numbers.
 */
public class Info {
    public long totalByte;
    public long hadfinishByte;
    public long speed;
}
