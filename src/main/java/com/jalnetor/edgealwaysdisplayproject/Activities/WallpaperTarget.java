/*
 * Glide target that, once the image at uri has loaded, opens the CanHub cropper through the host
 * activity's documentLauncher. The cropper runs with guidelines on, rotation off, a fixed aspect
 * ratio and JPEG output at quality 80. mode selects the host type: 0 means a
 * SetApplyEditWallpaperActivity and any other value a WallpapersActivity. The host must be that
 * type or the cast throws. Both modes run the same steps and differ only in that cast.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;

public final class WallpaperTarget extends CustomTarget<Drawable> {
    public final int mode;
    public final BaseActivity host;
    public final Uri uri;
    public final int width;
    public final int height;

    public WallpaperTarget(BaseActivity host, Uri uri, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.uri = uri;
        // Both dimensions hold Integer.MIN_VALUE, the value of Glide's Target.SIZE_ORIGINAL.
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    /* Size handling of Glide's own SimpleTarget; CustomTarget() does the same check with SIZE_ORIGINAL.
    @Override
    public final void a(L1.d_2 cb) {
        int w = this.width;
        int h = this.height;
        if (!O1.p_2.i(w, h)) {
            throw new IllegalArgumentException(
                    x.a_2.c(
                            w,
                            h,
                            "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ",
                            " and height: ",
                            ", either provide dimensions in the constructor or call override()"));
        }
        ((K1.g_2) cb).l(w, h);
    }
    */

    // Launches the cropper with the screen's aspect ratio, or 9:16 when it cannot be computed.
    @Override
    public final void onResourceReady(Drawable resource, Transition transition) {
        switch (this.mode) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                int h = drawable.getIntrinsicHeight();
                // getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable without an
                // intrinsic size. Such a load fails the positive-size check and takes the 9:16
                // branch.
                int w = drawable.getIntrinsicWidth();
                SetApplyEditWallpaperActivity activity = (SetApplyEditWallpaperActivity) this.host;
                int width = activity.getWindow().getDecorView().getWidth();
                // Screen height over width, times 10. For example, a 1080 by 2340 decor view gives
                // 2340 / 1080 × 10 ≈ 21.67.
                double height10 = ((double) activity.getWindow().getDecorView().getHeight() / width)
                        * 10;
                ActivityResultLauncher engine = activity.documentLauncher;
                if (height10 > 0 && w > 0 && h > 0) {
                    CropImageContractOptions opts =
                            new CropImageContractOptions(this.uri, new CropImageOptions());
                    CropImageOptions options = opts.getCropImageOptions();
                    // The starting crop window spans the whole drawable at its intrinsic size; the
                    // fallback branch leaves the cropper's default window.
                    options.initialCropWindowRectangle = new Rect(0, 0, w, h);
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.allowRotation = false;
                    options.fixAspectRatio = true;
                    // The ratio is truncated to int, so the 21.67 example becomes 10:21, slightly
                    // wider than the screen's own shape.
                    options.aspectRatioX = 10; options.aspectRatioY = (int) height10;
                    options.outputCompressQuality = 80;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    // The cropper's result is delivered to the callback registered with
                    // documentLauncher.
                    engine.launch(opts);
                    return;
                } else {
                    CropImageContractOptions opts = new CropImageContractOptions(this.uri, new CropImageOptions());
                    CropImageOptions options = opts.getCropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.allowRotation = false;
                    options.fixAspectRatio = true;
                    options.aspectRatioX = 9; options.aspectRatioY = 16;
                    options.outputCompressQuality = 80;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    engine.launch(opts);
                }
                return;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                int h = drawable.getIntrinsicHeight();
                int w = drawable.getIntrinsicWidth();
                // Same steps as mode 0, using the WallpapersActivity host and its
                // documentLauncher.
                WallpapersActivity activity = (WallpapersActivity) this.host;
                int width = activity.getWindow().getDecorView().getWidth();
                double height10 = ((double) activity.getWindow().getDecorView().getHeight() / width)
                        * 10;
                ActivityResultLauncher engine = activity.documentLauncher;
                if (height10 > 0 && w > 0 && h > 0) {
                    CropImageContractOptions opts =
                            new CropImageContractOptions(this.uri, new CropImageOptions());
                    CropImageOptions options = opts.getCropImageOptions();
                    options.initialCropWindowRectangle = new Rect(0, 0, w, h);
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.allowRotation = false;
                    options.fixAspectRatio = true;
                    options.aspectRatioX = 10; options.aspectRatioY = (int) height10;
                    options.outputCompressQuality = 80;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    engine.launch(opts);
                    return;
                } else {
                    CropImageContractOptions opts = new CropImageContractOptions(this.uri, new CropImageOptions());
                    CropImageOptions options = opts.getCropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.allowRotation = false;
                    options.fixAspectRatio = true;
                    options.aspectRatioX = 9; options.aspectRatioY = 16;
                    options.outputCompressQuality = 80;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    engine.launch(opts);
                }
                return;
            }
        }
    }

    /**
     * Nothing from the drawable is kept, so there is nothing to release when Glide clears the
     * load.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {}
}
