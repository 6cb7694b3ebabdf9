package splash;

/**
 * Decides when splash drawing may finish; pre-draw listeners poll it each frame, and isReady is
 * true while the splash must stay.
 */
public interface SplashReadiness {
    public boolean isReady();
}
