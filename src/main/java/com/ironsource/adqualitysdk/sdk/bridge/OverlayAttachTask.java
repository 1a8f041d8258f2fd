/*
 * Adds a touch overlay to a parent view group as a main-thread task, then makes sure the parent's
 * layout-change listener is registered a single time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class OverlayAttachTask extends Task {
    OverlayAttachTask(ViewGroup viewGroup,
                      RelativeLayout relativeLayout,
                      View.OnLayoutChangeListener onLayoutChangeListener) {
        super();
        this.parentView = viewGroup;
        this.overlayView = relativeLayout;
        this.listener = onLayoutChangeListener;
    }

    @Override
    public final void execute() {
        // The two -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the overlay covers the
        // parent's full width and height.
        this.parentView.addView(this.overlayView,
                new ViewGroup.LayoutParams(-1, -1));
        // Removing first means repeated runs do not add the same listener twice.
        this.parentView.removeOnLayoutChangeListener(this.listener);
        this.parentView.addOnLayoutChangeListener(this.listener);
    }

    private ViewGroup parentView;
    private View.OnLayoutChangeListener listener;

    private RelativeLayout overlayView;
}
