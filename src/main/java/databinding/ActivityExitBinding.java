/*
 * Holds the views of layout activity_exit, found by id under one inflated root. inflate builds the
 * view tree, and the constructor resolves every field from it once, so callers read views through
 * the fields instead of repeating lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of layout activity_exit.
 */
public final class ActivityExitBinding {
    public final View root;
    public final FrameLayout nativeBanner;
    public final View tvDigital;
    public final View tvHybrid;
    public final View tvAlwaysTurnOn;
    public final View tvMoreApp;
    public final View btnCreateEdge;
    public final View tvAnalog;
    public final TextView titleDigital;
    public final TextView titleHybrid;
    public final TextView titleAnalogue;
    public final TextView titlePremitive;
    public final View cvMain;

    /**
     * Each lookup searches only under root. An id missing from the layout leaves its field null. A
     * view whose type differs from a FrameLayout or TextView field throws ClassCastException here
     * rather than later.
     */
    public ActivityExitBinding(View root) {
        this.root = root;
        this.nativeBanner = root.findViewById(R.id.nativeBanner);
        this.tvDigital = root.findViewById(R.id.tvDigital);
        this.tvHybrid = root.findViewById(R.id.tvHybrid);
        this.tvAlwaysTurnOn = root.findViewById(R.id.tvAlwaysTurnOn);
        this.tvMoreApp = root.findViewById(R.id.tvMoreApp);
        this.btnCreateEdge = root.findViewById(R.id.btnCreateEdge);
        this.tvAnalog = root.findViewById(R.id.tvAnalog);
        this.titleDigital = root.findViewById(R.id.titleDigital);
        this.titleHybrid = root.findViewById(R.id.titleHybrid);
        this.titleAnalogue = root.findViewById(R.id.titleAnalogue);
        this.titlePremitive = root.findViewById(R.id.titlePremitive);
        this.cvMain = root.findViewById(R.id.cvMain);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach root itself, for
     * example through setContentView(binding.root).
     */
    public static ActivityExitBinding inflate(LayoutInflater inflater) {
        return new ActivityExitBinding(inflater.inflate(R.layout.activity_exit, null, false));
    }
}
