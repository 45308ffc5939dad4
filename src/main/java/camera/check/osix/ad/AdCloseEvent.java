package camera.check.osix.ad;

/**
 * 广告关闭后发送此事件。
 */
public class AdCloseEvent {
}
