package player;

/**
 * AudioPlayerAli's state: busy while it has speech to play, idle again after.
 */
public interface PlayerStateListener {
    void onIdle();

    void onBusy();
}
