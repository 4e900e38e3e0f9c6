/*
 * Binds the overlay_transparent layout. inflate builds it detached, and the constructor keeps the
 * root plus the overlay_content child, which is null if that id is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of layout overlay_transparent.
 */
public final class OverlayTransparentBinding {
    public final View root;
    public final View contentView;

    public OverlayTransparentBinding(View root) {
        this.root = root;
        this.contentView = root.findViewById(R.id.overlay_content);
    }

    public static OverlayTransparentBinding inflate(LayoutInflater inflater) {
        return new OverlayTransparentBinding(inflater.inflate(R.layout.overlay_transparent, null, false));
    }
}
