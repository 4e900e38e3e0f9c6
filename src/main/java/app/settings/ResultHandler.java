package app.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.rating.ImageAdapter;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity;

import java.util.ArrayList;

/**
 * Activity results of the settings screens. Kind 0: images picked for feedback; 1: the answer to
 * the feedback storage permission; 3: return from the live-wallpaper picker of edge settings; any
 * other kind (the share sheet of the settings hub) needs no follow-up.
 */
public final class ResultHandler implements ActivityResultCallback {
    public final Object owner;
    public final int kind;

    public ResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                FeedbackActivity activity = (FeedbackActivity) owner;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                if (activityResult.getResultCode() != -1 || data == null) {
                    return;
                }
                // Each entry is "uri,name,size,mimeType"; only the uri is attached.
                ArrayList<String> selected = data.getStringArrayListExtra("selectedMedia");
                if (selected == null) {
                    return;
                }
                for (String entry : selected) {
                    activity.imageUris.add(Uri.parse(entry.split(",")[0]));
                }
                ImageAdapter adapter = (ImageAdapter) activity.getBinding().imagesRecycler.getAdapter();
                if (adapter != null) {
                    adapter.items = activity.imageUris;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                if (Boolean.TRUE.equals(result)) {
                    ((FeedbackActivity) owner).launchImagePicker();
                }
                return;
            }
            case 3: {
                // The picker may have set or left the wallpaper: show the switches as they are now.
                ((EdgeSettingsActivity) owner).initViews();
                return;
            }
            default:
                return;
        }
    }
}
