// Stand-in for the interstitial ad network, which can't be had here: it shows no ad and reports
// the ad closed at once, so that the caller goes on.
package ads

import android.content.Context
import listeners.OnAdClosedListener

object InterstitialAds {
    @JvmStatic
    fun show(context: Context, listener: OnAdClosedListener) = listener.onAdClosed()
}
