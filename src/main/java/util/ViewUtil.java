package util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import views.ViewFinder;

/**
 * The look-ups that HomeFragment makes: its views, and its navigation controller.
 */
public final class ViewUtil {

    /**
     * Searches only below root's children, never root itself, and returns null when the id is
     * absent.
     */
    public static View findChild(View root, int id) {
        return ViewFinder.findChildView(root, id);
    }

    /**
     * Throws IllegalStateException when the fragment is not inside a NavHostFragment.
     */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
