package com.karumi.dexter.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import snackbarui.SnackbarActionClickListener;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {
    /**
     * Builds and queues a snackbar under the nearest CoordinatorLayout or content frame at or
     * above view. A null view, or one with no such layout or FrameLayout on its path up, throws.
     */
    public static void show(View view, String message, int duration, String actionMessage, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        ViewGroup parentView = null;

        // Walk up the hierarchy: a CoordinatorLayout or the content frame wins, otherwise the topmost FrameLayout.
        View currentView = view;
        while (true) {
            if (currentView instanceof CoordinatorLayout) {
                parentView = (ViewGroup) currentView;
                break;
            }
            if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    parentView = (ViewGroup) currentView;
                    break;
                } else {
                    // A plain FrameLayout is only a fallback. Each one found higher up replaces
                    // the last, so the outermost wins unless a better match appears above it.
                    parentView = (ViewGroup) currentView;
                }
            }
            if (currentView != null) {
                ViewParent parent = currentView.getParent();
                // A parent that is not a View, as at the top of a window, ends the walk.
                currentView = parent instanceof View ? (View) parent : null;
            }
            if (currentView == null) {
                break;
            }
        }

        if (parentView == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parentView.getContext();
        // Snackbar.make reads the snackbar content style attributes: when both resolve, the
        // Material content layout is inflated, otherwise the design one. parentView supplies
        // layout params only.
        Snackbar snackbar = Snackbar.make(context, parentView, message, duration);

        // With a null message or a null listener, the action button is left as inflated.
        if (actionMessage != null && listener != null) {
            // An empty message hides the button and clears its listener. Otherwise the button
            // shows the message, and a click reaches the listener and then dismisses the snackbar.
            snackbar.setAction(actionMessage, new SnackbarActionClickListener(snackbar, listener));
        }

        if (callback != null) {
            snackbar.addCallback(callback);
        }

        // The snackbar manager shows it at once, or keeps it pending behind the one on screen.
        snackbar.show();
    }
}
