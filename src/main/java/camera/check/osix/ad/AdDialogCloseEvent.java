package camera.check.osix.ad;

/**
 * 跳过全屏视频广告加载时发送此事件。
 */
public class AdDialogCloseEvent {
}
