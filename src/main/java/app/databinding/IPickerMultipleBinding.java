/*
 * Gives named access to the picker screen's list, confirm and close views. inflate builds a
 * detached view tree and passes it to the constructor, which resolves each child once by id under
 * that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of layout activity_i_picker_multiple.
 */
public final class IPickerMultipleBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final View confirmView;
    public final View closeView;

    /**
     * An id absent from the layout yields a null field here rather than an error.
     */
    public IPickerMultipleBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.picker_media_recycler);
        this.confirmView = root.findViewById(R.id.picker_confirm);
        this.closeView = root.findViewById(R.id.picker_close);
    }

    public static IPickerMultipleBinding inflate(LayoutInflater inflater) {
        return new IPickerMultipleBinding(inflater.inflate(R.layout.activity_i_picker_multiple, null, false));
    }
}
