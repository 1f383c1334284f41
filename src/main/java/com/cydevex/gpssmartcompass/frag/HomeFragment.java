/*
 * Builds the home screen, whose five clickable views (compass, calculator, stopwatch and battery
 * cards, plus the language selection) each navigate through the fragment's NavController to their
 * own destination. onCreateView must succeed first, because it fills the binding that
 * onViewCreated and onClick read through getBinding. The static clickCount, shared by every
 * instance, paces interstitial ads. onViewCreated shows an ad with a RateDialog when the count is
 * exactly 4. A click at count 7 resets it to 0 and delays navigation until the ad closes; any
 * other click increments it and navigates at once.
 */
package com.cydevex.gpssmartcompass.frag;

import util.ViewUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.cydevex.GpsSmartcompass.R;

import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAds;

import bindings.FragmentHomeBinding;

import dialogs.RateDialog;

import listeners.OnAdClosedListener;

public final class HomeFragment extends Fragment implements View.OnClickListener {
    // Shared counter: an interstitial ad is shown when it reaches 7 on a click, then it restarts at 0.
    public static int clickCount = 4;
    /**
     * Holds the five views that get click listeners. It stays null until onCreateView returns, so
     * read it through getBinding.
     */
    public FragmentHomeBinding binding;

    /**
     * Checks that every expected child is in the inflated layout before building the binding. The
     * first absent one aborts view creation with an exception that names its resource.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_home, group, false);
        // missingId is set before each lookup, so it always names the view whose check failed when
        // control falls through to the throw below.
        int missingId = R.id.LanguageSeletion;
        LinearLayout languageSelection = (LinearLayout) ViewUtil.findChild(view, R.id.LanguageSeletion);
        if (languageSelection != null) {
            missingId = R.id.batterycard;
            CardView batteryCard = (CardView) ViewUtil.findChild(view, R.id.batterycard);
            if (batteryCard != null) {
                missingId = R.id.calculatorCard;
                CardView calculatorCard = (CardView) ViewUtil.findChild(view, R.id.calculatorCard);
                if (calculatorCard != null) {
                    missingId = R.id.compass_card;
                    CardView compassCard = (CardView) ViewUtil.findChild(view, R.id.compass_card);
                    if (compassCard != null) {
                        missingId = R.id.idPBLoading;
                        // Views that are never stored are still checked here, so a layout lacking
                        // any of them fails early instead of rendering incomplete.
                        if (((ProgressBar) ViewUtil.findChild(view, R.id.idPBLoading)) != null) {
                            missingId = R.id.imgBattery;
                            if (((ImageView) ViewUtil.findChild(view, R.id.imgBattery)) != null) {
                                missingId = R.id.imgCalculator;
                                if (((ImageView) ViewUtil.findChild(view, R.id.imgCalculator)) != null) {
                                    missingId = R.id.imgCompass;
                                    if (((ImageView) ViewUtil.findChild(view, R.id.imgCompass)) != null) {
                                        missingId = R.id.linearLayou5t;
                                        if (((LinearLayout) ViewUtil.findChild(view, R.id.linearLayou5t)) != null) {
                                            missingId = R.id.linearLayout;
                                            if (((LinearLayout) ViewUtil.findChild(view, R.id.linearLayout)) != null) {
                                                missingId = R.id.stopwatchCard;
                                                CardView stopwatchCard = (CardView) ViewUtil.findChild(view, R.id.stopwatchCard);
                                                if (stopwatchCard != null) {
                                                    missingId = R.id.stopwatchImg;
                                                    if (((ImageView) ViewUtil.findChild(view, R.id.stopwatchImg)) != null) {
                                                        missingId = R.id.textViewlangue;
                                                        if (((TextView) ViewUtil.findChild(view, R.id.textViewlangue)) != null) {
                                                            missingId = R.id.transprent;
                                                            if (((ConstraintLayout) ViewUtil.findChild(view, R.id.transprent)) != null) {
                                                                missingId = R.id.tvBattery;
                                                                if (((TextView) ViewUtil.findChild(view, R.id.tvBattery)) != null) {
                                                                    missingId = R.id.tvCalcolutor;
                                                                    if (((TextView) ViewUtil.findChild(view, R.id.tvCalcolutor)) != null) {
                                                                        missingId = R.id.tvCompases;
                                                                        if (((TextView) ViewUtil.findChild(view, R.id.tvCompases)) != null) {
                                                                            missingId = R.id.tvStopWatch;
                                                                            if (((TextView) ViewUtil.findChild(view, R.id.tvStopWatch)) != null) {
                                                                                // The root view is cast to ConstraintLayout, so the
                                                                                // layout's top element must be one.
                                                                                this.binding = new FragmentHomeBinding((ConstraintLayout) view, languageSelection, batteryCard, calculatorCard, compassCard, stopwatchCard);
                                                                                ConstraintLayout constraintLayout = getBinding().root;
                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                                                return constraintLayout;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup above returned null; getResourceName turns the
        // id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires all five views to this fragment's onClick and may show the one-time rating ad.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullExpressionValue(view.getContext(), "view.context");
        // getBinding throws if onCreateView has not set the binding, so these calls depend on the
        // normal lifecycle order.
        getBinding().compassCard.setOnClickListener(this);
        getBinding().calculatorCard.setOnClickListener(this);
        getBinding().stopwatchCard.setOnClickListener(this);
        getBinding().batteryCard.setOnClickListener(this);
        getBinding().languageSelection.setOnClickListener(this);
        // Example: on first display the count is 4, so it becomes 5 and an ad is shown. Later,
        // clicks that carry the count from 3 to 4 make the next view creation show it again.
        int count = clickCount;
        if (count == 4) {
            clickCount = count + 1;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // The RateDialog is passed as the listener that InterstitialAds.show receives, so what
            // happens after this ad depends on that class.
            InterstitialAds.show(context, new RateDialog(context));
        }
    }

    public final FragmentHomeBinding getBinding() {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding != null) {
            return fragmentHomeBinding;
        }
        // This Kotlin runtime call always throws, so the throw after it is never reached; it only
        // satisfies Java's return-path check.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Each branch matches the clicked view by identity against the binding's views, then decides
     * between an ad-gated and a direct navigation.
     */
    @Override
    public final void onClick(View v) {
        int destinationId;
        NavController navController = null;
        // Example: from a count of 5, two compass clicks navigate directly (5→6, 6→7). The third
        // finds 7, resets to 0 and shows an ad.
        if (v == getBinding().compassCard) {
            int count = clickCount;
            if (count == 7) {
                clickCount = 0;
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                // Navigation runs only when the ad reports closing. HomeFragment.this refers to
                // the fragment, since plain this would be the anonymous listener.
                InterstitialAds.show(context, new OnAdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        ViewUtil.findNavController(HomeFragment.this).navigate(R.id.compassFragments);
                    }
                });
                // Returning here skips the direct navigation at the end, so the destination is not
                // opened twice.
                return;
            }
            // This is the direct path. The count rises by one and the shared navigate call at the
            // end of the method uses the controller and id set here.
            clickCount = count + 1;
            navController = ViewUtil.findNavController(this);
            destinationId = R.id.compassFragments;
        } else if (v == getBinding().calculatorCard) {
            int count = clickCount;
            if (count == 7) {
                clickCount = 0;
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                InterstitialAds.show(context, new OnAdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        ViewUtil.findNavController(HomeFragment.this).navigate(R.id.calcolatorFragment);
                    }
                });
                return;
            }
            clickCount = count + 1;
            navController = ViewUtil.findNavController(this);
            destinationId = R.id.calcolatorFragment;
        } else if (v == getBinding().stopwatchCard) {
            int count = clickCount;
            if (count == 7) {
                clickCount = 0;
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                InterstitialAds.show(context, new OnAdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        ViewUtil.findNavController(HomeFragment.this).navigate(R.id.stopWatchFragment);
                    }
                });
                return;
            }
            clickCount = count + 1;
            navController = ViewUtil.findNavController(this);
            destinationId = R.id.stopWatchFragment;
        } else if (v == getBinding().batteryCard) {
            int count = clickCount;
            if (count == 7) {
                clickCount = 0;
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                InterstitialAds.show(context, new OnAdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        ViewUtil.findNavController(HomeFragment.this).navigate(R.id.batteryFragment);
                    }
                });
                return;
            }
            clickCount = count + 1;
            navController = ViewUtil.findNavController(this);
            destinationId = R.id.batteryFragment;
        } else if (v != getBinding().languageSelection) {
            return;
        } else {
            int count = clickCount;
            if (count == 7) {
                clickCount = 0;
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                InterstitialAds.show(context, new OnAdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        ViewUtil.findNavController(HomeFragment.this).navigate(R.id.languagesFragment);
                    }
                });
                return;
            }
            clickCount = count + 1;
            navController = ViewUtil.findNavController(this);
            destinationId = R.id.languagesFragment;
        }
        // Only branches that set navController and destinationId reach this call; the ad and
        // unmatched branches return earlier, so it is never null here.
        navController.navigate(destinationId);
    }
}
