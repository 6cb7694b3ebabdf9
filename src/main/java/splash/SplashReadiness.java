package splash;

/**
 * Decides when splash drawing may finish; pre-draw listeners poll it each frame.
 */
public interface SplashReadiness {
    public boolean isReady();
}
