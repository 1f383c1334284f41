package common

import androidx.fragment.app.Fragment
import com.cydevex.GpsSmartcompass.R

/**
 * Base of the compass screen: it gives the screen its layout, fragment_compass.
 */
abstract class BaseFragment : Fragment(R.layout.fragment_compass)
