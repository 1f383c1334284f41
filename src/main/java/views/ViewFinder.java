package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the views that a screen binds, below its root.
 */
public final class ViewFinder {

    /**
     * Returns the first view below root's children that has this id, or null when there is none.
     */
    public static View findChildView(View root, int id) {
        // A plain View has no children, so the result is null even when root itself has the id.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks the child and then its subtree; children are tried in order, so
            // the first match wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
