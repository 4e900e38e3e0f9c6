/*
 * Click listener for the picker screen. Mode 0 sends the adapter's selection back to the caller,
 * and any other mode closes the picker without setting a result. Each selected item is turned into
 * one string, because the result intent carries a string list under "selectedMedia".
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.util.ArrayList;

public final class PickerClickListener implements View.OnClickListener {
    // 0: return the selected media, otherwise: close the picker
    public final int mode;
    public final IPickerMultipleActivity activity;

    public PickerClickListener(IPickerMultipleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<GalleryMedia> selected;
        IPickerMultipleActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int state = IPickerMultipleActivity.STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MediaAdapter mediaAdapter = activity.adapter;
                if (mediaAdapter != null) {
                    selected = (ArrayList<GalleryMedia>) mediaAdapter.selection;
                } else {
                    selected = null;
                }
                // A missing adapter counts the same as an empty selection.
                if (selected == null || selected.isEmpty()) {
                    String string = activity.getString(R.string.please_select_at_least_one_image);
                    // Replace any toast that is still showing
                    Toast lastToast = ViewUtils.lastToast;
                    // Cancelling the shared lastToast and then storing the new one keeps repeated
                    // taps from queueing toasts.
                    if (lastToast != null) {
                        lastToast.cancel();
                    }
                    Toast toast = Toast.makeText(activity, String.valueOf(string), Toast.LENGTH_SHORT);
                    ViewUtils.lastToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                } else {
                    ArrayList<String> results = new ArrayList<String>();
                    // Each item becomes "uri,name,size,mimeType"; for example, a 2048-byte JPEG
                    // named a.jpg ends in ",a.jpg,2048,image/jpeg". Readers must split on commas
                    // in that order.
                    for (GalleryMedia galleryMedia : selected) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(galleryMedia.uri);
                        sb.append(',');
                        sb.append(galleryMedia.name);
                        sb.append(',');
                        sb.append(galleryMedia.size);
                        sb.append(',');
                        sb.append(galleryMedia.mimeType);
                        results.add(sb.toString());
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("selectedMedia", results);
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
            default:
                int state = IPickerMultipleActivity.STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
