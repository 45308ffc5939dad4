package camera.check.osix;

/**
 * View ids read by the Kotlin screens (compass, level, music) and TestFragment; each is the R.id
 * of the view with the same name in that screen's layout.
 */
public final class ViewIds {

    /** The top bar of activity_compass, activity_gradienter and fragment_test. */
    public static final int topBar = R.id.topBar;

    /** The banner container of activity_compass and activity_gradienter. */
    public static final int frameLayout = R.id.frameLayout;

    /** The rotating dial of activity_compass. */
    public static final int compassImage = R.id.compassImage;

    /** The heading text of activity_compass. */
    public static final int tvCompass = R.id.tvCompass;

    /** The pitch text of activity_gradienter. */
    public static final int tvGradienter1 = R.id.tvGradienter1;

    /** The roll text of activity_gradienter. */
    public static final int tvGradienter2 = R.id.tvGradienter2;

    /** The bubble view of activity_gradienter. */
    public static final int gradienterView = R.id.gradienterView;

    /** The banner container of activity_music. */
    public static final int adContainer = R.id.adContainer;

    /** The four picker buttons of fragment_test. */
    public static final int btnSingle = R.id.btnSingle;
    public static final int btnImages = R.id.btnImages;
    public static final int btnVideos = R.id.btnVideos;
    public static final int btnAudios = R.id.btnAudios;
}
