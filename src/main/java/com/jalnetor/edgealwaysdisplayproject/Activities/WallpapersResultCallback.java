/*
 * Handles activity results for the wallpaper screen in two modes, chosen by action code. Action 0
 * takes a crop result: on success it stores the cropped image URI in MyApp.currentEdgeModel,
 * clears the other background choices and returns RESULT_OK with the URI, and on error it shows a
 * toast. Any other action takes a plain activity result: when the result is OK and
 * MyApp.lastCategory holds a file path, that file is loaded through Glide into a WallpaperTarget.
 * If starting that load throws, the file is sent to the crop launcher instead.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.io.File;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

public final class WallpapersResultCallback implements ActivityResultCallback {

    public final int action;

    public final WallpapersActivity activity;

    public WallpapersResultCallback(WallpapersActivity wallpapersActivity, int action) {
        this.action = action;
        this.activity = wallpapersActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        WallpapersActivity wallpapersActivity = this.activity;
        switch (this.action) {
            case 0:
                CropImageView.CropResult cropResult = (CropImageView.CropResult) obj;
                int resultIndex = WallpapersActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(wallpapersActivity, "this$0");
                Intrinsics.checkNotNullParameter(cropResult, "result");
                // A null error means the crop succeeded; if that success still has no content URI,
                // the method returns without changing anything.
                if (cropResult.getError() == null) {
                    Uri uri = cropResult.getUriContent();
                    if (uri == null) {
                        return;
                    }
                    try {
                        // Zeroing the main background, built-in wallpaper and default drawable,
                        // and blanking the file path, leaves the new URL as the only wallpaper
                        // source that is set.
                        MyApp.currentEdgeModel.setMainBackground(0);
                        MyApp.currentEdgeModel.setWallpaperImage(0);
                        MyApp.currentEdgeModel.setWallpaperImageUrl(uri.toString());
                        MyApp.currentEdgeModel.setWallpaperFiePath("");
                        MyApp.currentEdgeModel.setIntdefaultdrawable(0);
                        Intent intent = new Intent();
                        intent.putExtra("wallpaperImageUrl", uri.toString());
                        intent.putExtra("position", 0);
                        intent.putExtra("drawable", 0);
                        // -1 is Activity.RESULT_OK; the extras carry position 0 and drawable 0
                        // along with the URL.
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
                Toast previousToast = ViewUtils.lastToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                // Duration 0 is Toast.LENGTH_SHORT. The toast is stored in ViewUtils.lastToast so
                // that the next call can cancel it first.
                Toast toast = Toast.makeText(wallpapersActivity, String.valueOf(message), 0);
                ViewUtils.lastToast = toast;
                if (toast != null) {
                    toast.show();
                }
                break;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int launchIndex = WallpapersActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(wallpapersActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // Only an OK result with a non-empty lastCategory is handled, and lastCategory is
                // read as a file path; any other result does nothing.
                if (activityResult.getResultCode() == -1 && !Intrinsics.areEqual(MyApp.lastCategory, "")) {
                    Uri uriFromFile = Uri.fromFile(new File(MyApp.lastCategory));
                    Intrinsics.checkNotNullExpressionValue(uriFromFile, "fromFile(...)");
                    try {
                        RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = Glide.with(wallpapersActivity).load(uriFromFile);
                        DownsampleStrategy strategy = DownsampleStrategy.CENTER_INSIDE;
                        // CENTER_INSIDE downsamples the image to fit inside the target size and
                        // keeps its aspect ratio; AUTOMATIC lets Glide choose the disk caching for
                        // the source.
                        RequestBuilder<android.graphics.drawable.Drawable> request = requestBuilder.downsample(strategy).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                        request.into(new WallpaperTarget(wallpapersActivity, uriFromFile, 1));
                        break;
                    } catch (Exception unused) {
                        // Only an exception thrown while building or starting the Glide request
                        // reaches here. The same file then goes to the cropper with guidelines on,
                        // no rotation, a fixed 9:16 ratio and JPEG output at quality 80.
                        CropImageContractOptions cropOptions = new CropImageContractOptions(uriFromFile, new CropImageOptions());
                        int cropIndex = WallpapersActivity.DEFAULT_INDEX;
                        CropImageOptions options = cropOptions.getCropImageOptions();
                        options.guidelines = CropImageView.Guidelines.ON;
                        options.allowRotation = false;
                        options.fixAspectRatio = true;
                        options.aspectRatioX = 9; options.aspectRatioY = 16;
                        options.outputCompressQuality = 80;
                        options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                        wallpapersActivity.documentLauncher.launch(cropOptions);
                        return;
                    }
                }
                break;
        }
    }
}
