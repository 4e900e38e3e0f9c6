/*
 * Collects a feedback message and optional screenshots, then hands them to a mail app as one
 * multi-attachment email. onClick routes each tap by view id: back closes the screen, the two
 * image buttons check the storage permission and either open the picker or request the permission,
 * and send checks the text, builds the email and launches it. Picked images go into imageUris,
 * which the thumbnail adapter also shows. Deleting a thumbnail shrinks that list, so the email
 * attaches only the images still on screen. Each tapped control is disabled at once, and a task
 * posted to the main looper runs one second later.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;

import app.databinding.FeedbackBinding;

import app.rating.ImageAdapter;
import com.jalnetor.edgealwaysdisplayproject.Activities.TextChangeWatcher;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity;

import com.jalnetor.edgealwaysdisplayproject.R;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;

import app.rating.FeedbackEnableTask;
import app.settings.ResultHandler;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

public final class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * On API 33 and above this is the media-images permission, and below it the legacy
     * external-storage read permission, so one check works on all versions.
     */
    public final String storagePermission;
    public final String feedbackEmail = "feedback@edgeapp.example";
    /**
     * Inflation waits until the first getBinding call in onCreate, when the activity can supply a
     * layout inflater, and the same binding is reused after that.
     */
    public final Lazy binding = LazyKt.lazy(() -> FeedbackBinding.inflate(getLayoutInflater()));
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the attachment Uris in display order and is passed as the STREAM extra, so its index
     * positions must match the adapter's positions.
     */
    public final ArrayList imageUris = new ArrayList();
    public final ActivityResultLauncher<Intent> pickImagesLauncher;
    public final ActivityResultLauncher<String> permissionLauncher;

    public FeedbackActivity() {
        String permission;
        if (Build.VERSION.SDK_INT >= 33) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        } else {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        }
        this.storagePermission = permission;
        // Both launchers are registered during construction, as AndroidX requires registration
        // before the activity is started. The number given to each ResultHandler tells it which
        // result it is handling.
        this.pickImagesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 0));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultHandler(this, 1));
    }

    public final FeedbackBinding getBinding() {
        return (FeedbackBinding) this.binding.getValue();
    }

    /**
     * Opens the app's multi-image picker; its "selectedMedia" result is read by ResultHandler 0.
     */
    public final void launchImagePicker() {
        Intent intent = new Intent(this, IPickerMultipleActivity.class);
        this.pickImagesLauncher.launch(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_feedback) {
            finish();
        } else if (id == R.id.iv_add_image) {
            // Disabling the button stops a quick double tap from opening two pickers or two
            // permission prompts. FeedbackEnableTask variant 0 is posted to run one second later.
            getBinding().addImageView.setEnabled(false);
            getBinding().addImageView.setClickable(false);
            Looper looper = Looper.myLooper();
            new Handler(looper).postDelayed(new FeedbackEnableTask(this, 0), 1000L);
            // A value of -1 is PackageManager.PERMISSION_DENIED, so any other value counts as
            // granted and opens the picker. Otherwise the permission request result goes to
            // ResultHandler 1.
            if (ContextCompat.checkSelfPermission(this, this.storagePermission) != -1) {
                launchImagePicker();
            } else {
                this.permissionLauncher.launch(this.storagePermission);
            }
        } else if (id != R.id.previous_curser) {
            if (id == R.id.send_btn) {
                CharSequence text = getBinding().messageInput.getText();
                // Empty or null text falls through to the writeSomeTxt error. Non-empty text must
                // have at least 40 characters, so a 39-character message is rejected and a
                // 40-character one is sent.
                if (text != null && text.length() != 0) {
                    if (getBinding().messageInput.getText().length() < 40) {
                        getBinding().messageInput.setError(getString(R.string.writeMoreTxt));
                        return;
                    }
                    // The send button stays disabled if the mail app starts. Only the generic
                    // exception path below turns it back on right away.
                    getBinding().sendButton.setEnabled(false);
                    try {
                        String message = getBinding().messageInput.getText().toString();
                        String string = getString(R.string.app_name);
                        String model = Build.MODEL;
                        String manufacturer = Build.MANUFACTURER;
                        // Build fields can be null, and these fallbacks keep the literal "null"
                        // out of the device line in the body.
                        if (manufacturer == null) {
                            manufacturer = "";
                        }
                        String release = Build.VERSION.RELEASE;
                        if (release == null) {
                            release = "";
                        }
                        String subject = getString(R.string.appFeedback) + " from " + string + ", version name 2.1.31 version 54";
                        String body = "Device: " + manufacturer + "(" + model + "), Android: " + release + " \nMessage:\n" + message;
                        Intent intent = new Intent();
                        // SEND_MULTIPLE carries the whole imageUris list as STREAM, so an empty
                        // list sends a text-only email.
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{this.feedbackEmail});
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        // A fixed mail package is tried first. If it is absent, the catch clears
                        // the package and shows a chooser with the same extras.
                        intent.setPackage("com.google.android.gm");
                        intent.putExtra("android.intent.extra.TEXT", body);
                        intent.setType("message/rfc822");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", this.imageUris);
                        try {
                            startActivity(intent);
                            finish();
                        } catch (ActivityNotFoundException e) {
                            // Gmail is not installed: let the user pick any mail app
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, getString(R.string.sendEmailUsing)));
                            finish();
                        }
                    } catch (Exception e) {
                        getBinding().sendButton.setEnabled(true);
                        Toast.makeText(this, getString(R.string.someThingWrong), 0).show();
                    }
                    Looper looper = Looper.myLooper();
                    // This runs on both the success and the failure path; variant 2 is the send
                    // button's delayed re-enable.
                    new Handler(looper).postDelayed(new FeedbackEnableTask(this, 2), 1000L);
                    return;
                }
                getBinding().messageInput.setError(getString(R.string.writeSomeTxt));
            }
        } else {
            // This mirrors the add-image branch but disables pickImagesButton and posts variant 1
            // of the re-enable task.
            getBinding().pickImagesButton.setEnabled(false);
            getBinding().pickImagesButton.setClickable(false);
            Looper looper = Looper.myLooper();
            new Handler(looper).postDelayed(new FeedbackEnableTask(this, 1), 1000L);
            if (ContextCompat.checkSelfPermission(this, this.storagePermission) != -1) {
                launchImagePicker();
            } else {
                this.permissionLauncher.launch(this.storagePermission);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        FeedbackBinding binding = getBinding();
        binding.backButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.pickImagesButton.setOnClickListener(this);
        binding.addImageView.setOnClickListener(this);
        ScrollingMovementMethod scrollingMovementMethod = new ScrollingMovementMethod();
        EditText editText = binding.messageInput;
        editText.setMovementMethod(scrollingMovementMethod);
        // Removing a thumbnail drops that image from the attachments.
        ImageAdapter adapter = new ImageAdapter(this, position -> {
            // The index is boxed as an Integer, so intValue makes remove(int) drop by position.
            // For example, removing position 1 from [a, b, c] leaves [a, c].
            this.imageUris.remove(((Integer) position).intValue());
            ImageAdapter shown = (ImageAdapter) getBinding().imagesRecycler.getAdapter();
            shown.items = this.imageUris;
            // Pointing the adapter back at the shared list and refreshing everything keeps its
            // positions in line with imageUris after items shift.
            shown.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = binding.imagesRecycler;
        recyclerView.setAdapter(adapter);
        // The watcher gets this activity and tag 5 so it can respond to edits in the message
        // field.
        getBinding().messageInput.addTextChangedListener(new TextChangeWatcher(this, 5));
    }
}
