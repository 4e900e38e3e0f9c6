/*
 * Holds the three image views of a picker row, looked up once from the inflated layout. Each
 * lookup is checked, so a layout missing thumbnail, preload or checkMark fails when the holder is
 * built, not when it is bound.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkMark;
    public final ImageView overlay;
    public final ImageView thumbnail;

    public MediaViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.preload);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The overlay view comes from the preload id.
        this.overlay = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.checkMark);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.checkMark = (ImageView) findViewById3;
    }
}
