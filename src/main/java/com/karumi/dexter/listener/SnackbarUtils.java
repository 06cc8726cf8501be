package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import snackbarui.SnackbarActionClickListener;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {
    /**
     * Builds and queues a snackbar under the nearest CoordinatorLayout or content frame at or
     * above view. A null view, or one with no such layout or FrameLayout on its path up, throws.
     */
    public static void show(View view, String message, int duration, String actionMessage, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        int[] attrs = Snackbar.s;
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
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(Snackbar.s);
        int layoutResId = attributes.getResourceId(0, -1);
        int contentResId = attributes.getResourceId(1, -1);
        attributes.recycle();
        // Both attributes must resolve. -1 is the default for an unresolved one and selects the
        // design layout.
        boolean hasCustomLayout = layoutResId != -1 && contentResId != -1;
        // parentView supplies layout params only, because attachToRoot is false.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(hasCustomLayout ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentView, false);

        Snackbar snackbar = new Snackbar(context, parentView, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(message);
        snackbar.e = duration;

        // With a null message or a null listener, the action button is left as inflated.
        if (actionMessage != null && listener != null) {
            Button actionButton = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionMessage)) {
                // An empty message hides the button and clears its listener. Here 8 is GONE and 0
                // is VISIBLE.
                actionButton.setVisibility(8);
                actionButton.setOnClickListener(null);
                snackbar.r = false;
            } else {
                snackbar.r = true;
                actionButton.setVisibility(0);
                actionButton.setText(actionMessage);
                actionButton.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
            }
        }

        if (callback != null) {
            if (snackbar.l == null) {
                snackbar.l = new ArrayList();
            }
            snackbar.l.add(callback);
        }

        SnackbarManager snackbarManager = SnackbarManager.b();
        int durationMs = snackbar.h();
        SnackbarManager.Callback contentViewCallback = snackbar.n;

        // Every read and write of the manager's records below happens inside this lock.
        synchronized (snackbarManager.a) {
            if (snackbarManager.c(contentViewCallback)) {
                SnackbarManager.SnackbarRecord current = snackbarManager.c;
                current.b = durationMs;
                snackbarManager.b.removeCallbacksAndMessages(current);
                snackbarManager.d(snackbarManager.c);
            } else {
                SnackbarManager.SnackbarRecord pending = snackbarManager.d;
                // When the same callback is already pending, only its duration is replaced and no
                // second record is queued.
                if (pending != null && contentViewCallback != null && pending.a.get() == contentViewCallback) {
                    snackbarManager.d.b = durationMs;
                } else {
                    snackbarManager.d = new SnackbarManager.SnackbarRecord(durationMs, contentViewCallback);
                }
                SnackbarManager.SnackbarRecord current = snackbarManager.c;
                // When this check on the current record succeeds, the new record stays pending and
                // nothing more runs.
                if (current != null && snackbarManager.a(current, 4)) {
                    return;
                }
                snackbarManager.c = null;
                // Otherwise the pending record is promoted. If its callback is already gone, no
                // record is left current.
                SnackbarManager.SnackbarRecord next = snackbarManager.d;
                if (next != null) {
                    snackbarManager.c = next;
                    snackbarManager.d = null;
                    SnackbarManager.Callback callback2 = next.a.get();
                    if (callback2 != null) {
                        callback2.b();
                    } else {
                        snackbarManager.c = null;
                    }
                }
            }
        }
    }
}
