package app.gallery;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity;

import app.databinding.IPickerMultipleBinding;


import java.io.File;

/**
 * The mode decides how the inherited receiver c is cast: the picker activity for mode 0, the crop
 * activity otherwise.
 */
public final class PickerCallback extends FunctionReferenceImpl implements Function1 {
    // 0: enable or disable the picker's confirm view, otherwise: start the crop image source
    public final int mode;

    public PickerCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;

    }


    @Override
    public final Object invoke(Object value) {
        try {
            Unit unit = Unit.INSTANCE;
            Object receiver = getBoundReceiver();
            switch (this.mode) {
                case 0: {
                    boolean booleanValue = (Boolean) value;
                    IPickerMultipleActivity activity = (IPickerMultipleActivity) receiver;
                    int state = IPickerMultipleActivity.STATE;
                    IPickerMultipleBinding binding = activity.getBinding();
                    // Called with whether any media are selected. Full alpha and enabled when
                    // true, half alpha and disabled when false.
                    if (booleanValue) {
                        binding.confirmView.setAlpha(1.0f);
                        binding.confirmView.setEnabled(true);
                    } else {
                        binding.confirmView.setAlpha(0.5f);
                        binding.confirmView.setEnabled(false);
                    }
                    return unit;
                }
                default: {
                    /* Crop-image source pick: the cropper library's own CropImageActivity internals (not its public API); nothing in the app reaches it.
                    n_2 source = (n_2) value;
                    N5.h_2.e(source, "p0");
                    CropImageActivity cropImageActivity = (CropImageActivity) receiver;
                    int state = CropImageActivity.I_3;
                    int ordinal = source.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            cropImageActivity.G.a("image/*");
                        }
                    } else {
                        File file = File.createTempFile("tmp_image_file", ".png", cropImageActivity.getCacheDir());
                        file.createNewFile();
                        file.deleteOnExit();
                        // The uri is kept in F as well as passed to H.
                        Uri fileToContentUri = cropImageActivity.F = y_2.e(cropImageActivity, file);
                        cropImageActivity.H.a(fileToContentUri);
                    }
                    */
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            // An IOException from creating the temp file propagates unchanged, without being
            // wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them, since invoke cannot declare IOException
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
