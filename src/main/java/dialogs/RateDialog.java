package dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.cydevex.GpsSmartcompass.R;

import listeners.OnAdClosedListener;

/**
 * Once the ad closes, asks the user to rate the app: Rate opens the app's store page, Later
 * closes the dialog.
 */
public final class RateDialog implements OnAdClosedListener {
    private final Context context;

    public RateDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> context.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))))
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
