package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.io.File;

/**
 * Action 0 handles the crop result; any other action handles the activity result that returns a
 * picked file path.
 */
public final class WallpapersResultCallback implements e.b_2 {

    public final int action;

    public final WallpapersActivity activity;

    public WallpapersResultCallback(WallpapersActivity wallpapersActivity, int action) {
        this.action = action;
        this.activity = wallpapersActivity;
    }

    @Override
    public final void b(Object obj) {
        WallpapersActivity wallpapersActivity = this.activity;
        switch (this.action) {
            case 0:
                j2.s_2 cropResult = (j2.s_2) obj;
                int resultIndex = WallpapersActivity.DEFAULT_INDEX;
                N5.h_2.e(wallpapersActivity, "this$0");
                N5.h_2.e(cropResult, "result");
                // A non-null d skips straight to the toast below. With d null and c null, the
                // callback returns silently.
                if (cropResult.d == null) {
                    Uri uri = cropResult.c;
                    if (uri == null) {
                        return;
                    }
                    try {
                        // The cropped image replaces every other background source: resource ids
                        // are zeroed and the file path is emptied, so only the URL remains set.
                        MyApp.currentEdgeModel.setMainBackground(0);
                        MyApp.currentEdgeModel.setWallpaperImage(0);
                        MyApp.currentEdgeModel.setWallpaperImageUrl(uri.toString());
                        MyApp.currentEdgeModel.setWallpaperFiePath("");
                        MyApp.currentEdgeModel.setIntdefaultdrawable(0);
                        Intent intent = new Intent();
                        // The extras mirror the model reset above, with position and drawable both
                        // 0.
                        intent.putExtra("wallpaperImageUrl", uri.toString());
                        intent.putExtra("position", 0);
                        intent.putExtra("drawable", 0);
                        // -1 is RESULT_OK.
                        wallpapersActivity.setResult(-1, intent);
                        wallpapersActivity.finish();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                String message = wallpapersActivity.getString(2131952263);
                // Replace any toast that is still showing
                Toast previousToast = ViewUtils.currentToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                Toast toast = Toast.makeText(wallpapersActivity, String.valueOf(message), 0);
                // Stored so the next toast can cancel this one before showing.
                ViewUtils.currentToast = toast;
                if (toast != null) {
                    toast.show();
                }
                break;
            default:
                e.a_2 activityResult = (e.a_2) obj;
                int launchIndex = WallpapersActivity.DEFAULT_INDEX;
                N5.h_2.e(wallpapersActivity, "this$0");
                N5.h_2.e(activityResult, "it");
                // Proceeds only on RESULT_OK with a non-empty MyApp.lastCategory path; otherwise
                // the result is ignored.
                if (activityResult.b == -1 && !N5.h_2.a(MyApp.lastCategory, "")) {
                    Uri uriFromFile = Uri.fromFile(new File(MyApp.lastCategory));
                    N5.h_2.d(uriFromFile, "fromFile(...)");
                    try {
                        // If building or starting the load throws, the catch launches the cropper
                        // directly on the same file.
                        K1.a_2 requestBuilder = com.bumptech.glide.b_2.a(wallpapersActivity).g.c(wallpapersActivity).k(uriFromFile);
                        B1.n_2 strategy = B1.n_2.g;
                        com.bumptech.glide.i request = (com.bumptech.glide.i) ((com.bumptech.glide.i) requestBuilder.o(B1.n_2.h, strategy)).d(u1.k_2.d);
                        request.C(new WallpaperTarget(wallpapersActivity, uriFromFile, 1), request);
                        break;
                    } catch (Exception unused) {
                        j2.p_2 cropOptions = new j2.p_2(uriFromFile, new j2.q_2());
                        int cropIndex = WallpapersActivity.DEFAULT_INDEX;
                        cropOptions.b();
                        j2.q_2 options = cropOptions.b;
                        options.X = false;
                        options.t = true;
                        // The crop is fixed to a 9:16 aspect and JPEG output.
                        cropOptions.a(9, 16);
                        options.Q = 80;
                        cropOptions.c(Bitmap.CompressFormat.JPEG);
                        wallpapersActivity.documentLauncher.a(cropOptions);
                        return;
                    }
                }
                break;
        }
    }
}
