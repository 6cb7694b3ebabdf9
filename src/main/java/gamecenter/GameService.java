package gamecenter;

/**
 * A game service held by the activity's GameServiceHolder; GameCenterManager is the one in use.
 */
public interface GameService
{
}
