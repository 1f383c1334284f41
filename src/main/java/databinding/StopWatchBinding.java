/*
 * Inflates the stopwatch layout and finds its views itself, unlike the bindings whose constructors
 * take ready-made views. inflate builds the root and can attach it. The private constructor then
 * looks up each child by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevex.GpsSmartcompass.R;

/**
 * The views of fragment_stop_watch.
 */
public final class StopWatchBinding {
    public final LinearLayout root;
    public final TextView textView;
    public final Button button;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final ListView listview;

    private StopWatchBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, and these fields are not checked,
        // so any of them can be null.
        textView = root.findViewById(R.id.textView);
        button = root.findViewById(R.id.button);
        button2 = root.findViewById(R.id.button2);
        button3 = root.findViewById(R.id.button3);
        button4 = root.findViewById(R.id.button4);
        listview = root.findViewById(R.id.listview);
    }

    public static StopWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand. Attaching inside inflate would return the
        // parent instead, and the cast to LinearLayout would then fail. parent must be non-null
        // whenever attachToParent is true.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_stop_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StopWatchBinding(root);
    }
}
