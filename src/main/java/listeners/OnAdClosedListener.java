package listeners;

/**
 * Told when an interstitial ad is closed, so that the screen goes on.
 */
public interface OnAdClosedListener {
    /**
     * Called once the ad is dismissed; RateDialog answers by showing its dialog.
     */
    void onAdClosed();
}
