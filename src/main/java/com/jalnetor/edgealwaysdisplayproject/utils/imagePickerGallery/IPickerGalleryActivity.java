/*
 * Image-picker screen with a folder list and camera capture. onCreate binds the views and attaches
 * click listeners. Below API 33 it stops with a toast if read-storage access is missing; otherwise
 * it starts folder loading on an IO coroutine. For capture, launchCamera has the camera app write
 * to imgShot.jpg in the app's external Pictures directory. onActivityResult reads that same file,
 * applies its EXIF orientation and re-saves it as JPEG. It then puts the path in
 * MyApp.lastCategory and finishes with RESULT_OK. Back first closes the folder panel if it is
 * open.
 */
package com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery;

import app.ads.ClickDispatcher;
import app.ads.ValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.content.ContextCompat;

import app.picker.ui.DismissDialogClickListener;
import app.picker.ui.GalleryListener;
import app.picker.ui.ImageSourceClickListener;
import app.picker.ui.LoadFoldersTask;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IPickerGalleryActivity extends AppCompatActivity {
    public static final int RESULT_NONE;
    public View overlayView;
    public RecyclerView imageRecycler;
    public TextView titleText;
    public RecyclerView folderRecycler;
    public List images;
    public List folders;
    public LinearLayout containerLayout;
    public final Lazy lazyValue = LazyKt.lazy(new ValueFactory(12));

    /**
     * Used both to start the camera and to recognise its result in onActivityResult, so both sides
     * always see 45.
     */
    public final int cameraRequestCode;
    public final ExecutorService executor;
    /**
     * Kept as a strong field because the loader task gets only a WeakReference to it. Without this
     * field the listener could be collected before loading finishes.
     */
    private GalleryListener galleryListener;

    static {
        RESULT_NONE = 0;
    }

    public IPickerGalleryActivity() {
        this.cameraRequestCode = 45;
        this.executor = Executors.newFixedThreadPool(4);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_picker_gallery);

        this.imageRecycler = (RecyclerView) findViewById(R.id.imageRecycler);
        this.titleText = (TextView) findViewById(R.id.titleText);
        this.folderRecycler = (RecyclerView) findViewById(R.id.folderRecycler);
        this.overlayView = findViewById(R.id.viewback);
        View overlayView = this.overlayView;
        // Guarded because findViewById returns null if the layout has no R.id.viewback.
        if (overlayView != null) {
            overlayView.setOnClickListener(new ImageSourceClickListener(this, 0));
        }

        // The integer picks the action inside ImageSourceClickListener. Each control gets its own
        // code from 0 to 4, and the overlay uses 0.
        findViewById(R.id.IV_open_folder_list).setOnClickListener(new ImageSourceClickListener(this, 4));
        findViewById(R.id.tv_select).setOnClickListener(new ImageSourceClickListener(this, 2));
        findViewById(R.id.iv_close).setOnClickListener(new ImageSourceClickListener(this, 1));
        findViewById(R.id.iv_camera).setOnClickListener(new ImageSourceClickListener(this, 3));

        // 0 is PERMISSION_GRANTED. On older APIs without storage read access, the method shows a
        // toast and returns before any folder loading, so the lists stay unpopulated.
        if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            String string = getString(R.string.permission_storage_required);
            // Cancels the toast shared in ViewUtils.lastToast before showing a new one, so
            // repeated messages replace each other instead of queueing.
            Toast toast = ViewUtils.lastToast;

            if (toast != null) {
                toast.cancel();
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast newToast = Toast.makeText(this, String.valueOf(string), 0);


            ViewUtils.lastToast = newToast;
            if (newToast != null) {
                newToast.show();
                return;
            }
            return;
        }
        this.galleryListener = new GalleryListener(this, 1);
        WeakReference weakReference = new WeakReference(this.galleryListener);

        // The scope is created here and never cancelled by the activity, so loading can outlive
        // the screen. The weak reference does not keep the listener alive on its own once the
        // activity is gone.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFoldersTask(this, weakReference, null));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Cancelled or failed captures, and results for other request codes,
        // leave the screen open.
        if (requestCode == this.cameraRequestCode && resultCode == -1) {
            Toast toast = ViewUtils.lastToast;


            // Must name the same file that launchCamera passed to the camera app.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "imgShot.jpg");
            // decodeFile returns null for a missing or undecodable file. In that case orientation
            // handling is skipped, but the existence check below still runs.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                try {
                    // Apply the EXIF orientation to the captured photo and save it back in place.
                    int attributeInt = new ExifInterface(file.getPath()).getAttributeInt("Orientation", 0);
                    Matrix matrix = new Matrix();
                    // EXIF orientation: 2 is a horizontal mirror, 3 is 180°, 4 is a vertical flip,
                    // 6 is 90° clockwise and 8 is 270°. Any other value (0, 1, 5, 7) keeps the
                    // bitmap as decoded, though it is still re-encoded below. For example, a
                    // 4000×3000 capture tagged 6 becomes 3000×4000.
                    if (attributeInt != 2) {
                        if (attributeInt != 3) {
                            if (attributeInt != 4) {
                                if (attributeInt != 6) {
                                    if (attributeInt == 8) {
                                        matrix.postRotate(270.0f);
                                        Bitmap rotated270 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        Intrinsics.checkNotNullExpressionValue(rotated270, "createBitmap(...)");
                                        bitmap = rotated270;
                                    }
                                } else {
                                    matrix.postRotate(90.0f);
                                    Bitmap rotated90 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    Intrinsics.checkNotNullExpressionValue(rotated90, "createBitmap(...)");
                                    bitmap = rotated90;
                                }
                            } else {
                                matrix.preScale(1.0f, -1.0f);
                                Bitmap flippedVertical = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                Intrinsics.checkNotNullExpressionValue(flippedVertical, "createBitmap(...)");
                                bitmap = flippedVertical;
                            }
                        } else {
                            matrix.postRotate(180.0f);
                            Bitmap rotated180 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            Intrinsics.checkNotNullExpressionValue(rotated180, "createBitmap(...)");
                            bitmap = rotated180;
                        }
                    } else {
                        matrix.preScale(-1.0f, 1.0f);
                        Bitmap flippedHorizontal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        Intrinsics.checkNotNullExpressionValue(flippedHorizontal, "createBitmap(...)");
                        bitmap = flippedHorizontal;
                    }
                    // Overwrites the captured file in place at JPEG quality 50. An IOException
                    // from reading EXIF or writing is only printed, leaving whatever is on disk.
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bufferedOutputStream);
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A result is returned only if the file exists. The path goes into the static
            // MyApp.lastCategory rather than into an Intent, and setResult(-1) reports RESULT_OK
            // with no data.
            if (file.exists()) {
                MyApp app = MyApp.instance;
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullParameter(absolutePath, "<set-?>");
                MyApp.lastCategory = absolutePath;
                setResult(-1);
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        RecyclerView recyclerView = this.folderRecycler;
        // 0 is View.VISIBLE. While the folder list is showing, back closes it instead of leaving
        // the screen.
        if (recyclerView == null || recyclerView.getVisibility() != 0) {
            super.onBackPressed();
        } else {
            hideFolderPanel();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and its outcome is treated as the camera permission.
        if (requestCode != 1) {
            return;
        }
        // An empty grantResults array, as when the request is interrupted, is treated as a denial.
        if (!(grantResults.length == 0) && grantResults[0] == 0) {
            launchCamera(this.cameraRequestCode);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            Toast.makeText(this, getString(R.string.camera_permission_required), 0).show();
        } else {
            Dialog dialog = new Dialog(this);
            // 1 is Window.FEATURE_NO_TITLE.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_camera_permission_denied);
            TextView textView = (TextView) dialog.findViewById(R.id.tvTitle);
            String string = getString(R.string.camera_permission);
            textView.setText(string);
            ((TextView) dialog.findViewById(R.id.tvText)).setText(R.string.camera_permission_is_required_to_take_pictures);
            TextView settingsButton = (TextView) dialog.findViewById(R.id.btnPositive);
            settingsButton.setText(R.string.settings);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.btnNegative);
            cancelButton.setText(R.string.cancel);
            // The integer selects the action run inside ClickDispatcher for this dialog. The
            // cancel button only dismisses.
            settingsButton.setOnClickListener(new ClickDispatcher(dialog, this, 4));
            cancelButton.setOnClickListener(new DismissDialogClickListener(dialog, 0));
            dialog.show();
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // Set after show(): full width (-1, MATCH_PARENT) and content height (-2,
            // WRAP_CONTENT).
            window.setLayout(-1, -2);
            Window backgroundWindow = dialog.getWindow();
            Intrinsics.checkNotNull(backgroundWindow);
            // A transparent ColorDrawable(0) leaves only the layout's own background visible.
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Closes the folder panel: the list and overlay become GONE (8) and the arrow rotation resets
     * to 0. Both view fields are null-checked, but iv_folder_arrow is assumed present.
     */
    public final void hideFolderPanel() {
        RecyclerView recyclerView = this.folderRecycler;
        if (recyclerView != null) {
            recyclerView.setVisibility(8);
        }
        View view = this.overlayView;
        if (view != null) {
            view.setVisibility(8);
        }
        findViewById(R.id.iv_folder_arrow).setRotation(0.0f);
    }

    /**
     * Replaces only the reference that hideFolderPanel hides. No click listener is attached to the
     * new view here.
     */
    public final void setViewback(View view) {
        this.overlayView = view;
    }

    /**
     * The authority packageName + ".provider" must match a FileProvider declared for the app, or
     * getUriForFile throws. The "output" extra (MediaStore.EXTRA_OUTPUT) makes the camera write
     * the full-size photo to the file instead of returning a thumbnail. Pass cameraRequestCode, or
     * onActivityResult ignores the result.
     */
    public final void launchCamera(int requestCode) {
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "imgShot.jpg");
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", uriForFile);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            String string = getString(R.string.permission_storage_required);
            Toast toast = ViewUtils.lastToast;
            if (toast != null) {
                toast.cancel();
            }
            Toast newToast = Toast.makeText(this, String.valueOf(string), 0);


            ViewUtils.lastToast = newToast;
            if (newToast != null) {
                newToast.show();
            }
        }
    }
}
