package gamecenter;

/**
 * Holds the activity's game service (created by createSignIn at start). GameCenterHolder and
 * SignInHolder are older names of this holder.
 */
public final class GameServiceHolder
{
  /**
   * Not final, so the service can be replaced after construction.
   */
  public GameService service;
  public final Listener listener;

  public GameServiceHolder(GameService service, Listener listener)
  {
    this.service = service;
    this.listener = listener;
  }

  /**
   * The activity side of the game services: it receives the advertising id from
   * GameCenterManager.AdvertisingIdTask.
   */
  public interface Listener
  {
    void onAdvertisingIdReady(String value);
  }
}
