// Stand-in for androidx.viewbinding's ViewBinding (androidx.databinding:viewbinding is not served here; the image cropper's screens need it): a binding with a root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
