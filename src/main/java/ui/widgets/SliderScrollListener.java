/*
 * Forwards every scroll change of the view tree it is registered on to the slider's
 * handleScrollChanged.
 */
package ui.widgets;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

public final class SliderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AngleSliderWrapper slider;

    public SliderScrollListener(Slider slider) {
        this.slider = slider;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.slider.handleScrollChanged();
    }
}
