package com.jalnetor.edgealwaysdisplayproject.Activities;

public final class HomeSpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final EdgeHomeActivity activity;

    public HomeSpanSizeLookup(EdgeHomeActivity edgeHomeActivity) {
        this.activity = edgeHomeActivity;
    }

    // The item after the last list entry spans the full width
    @Override
    public final int getSpanSize(int i) {
        // With 5 items, position 5 returns 2 and positions 0 to 4 return 1.
        return i == this.activity.items.size() ? 2 : 1;
    }
}
