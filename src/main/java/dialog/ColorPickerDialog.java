/*
 * Shows GradientFragment inside a DialogFragment. onCreateView makes an empty container with a
 * fresh id, and onViewCreated then puts into it a new GradientFragment built from the stored
 * context, config and callback.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentContainerView;

import app.gradient.GradientFragment;
import callbacks.AddItemBinding;
import config.ColorConfig;

/** The launcher's dialog mode: the picker's controls (GradientFragment) in a dialog. */
public final class ColorPickerDialog extends DialogFragment {
    /**
     * These three values are handed unchanged to each GradientFragment this dialog creates.
     */
    public final Context hostContext;
    public final ColorConfig config;
    public final AddItemBinding callback;

    public ColorPickerDialog(Context hostContext, ColorConfig config, AddItemBinding callback) {
        this.hostContext = hostContext;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContainerView view = new FragmentContainerView(inflater.getContext());
        // A generated id is needed because the fragment transaction finds its container by id, and
        // a view with no id could not host the fragment.
        view.setId(View.generateViewId());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the child fragment manager so the GradientFragment belongs to this dialog. replace,
        // not add, leaves just one fragment in the container, and commit applies the change later
        // rather than at once.
        getChildFragmentManager().beginTransaction()
                .replace(view.getId(), new GradientFragment(hostContext, config, callback))
                .commit();
    }
}
