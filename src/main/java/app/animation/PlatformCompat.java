/*
 * Static one-line wrappers around platform and AndroidX calls: window-insets builders and their
 * setters, transition visibility, the notification delegate, shortcut lifetime, saving styleable
 * attribute data, and a typed foreground-service start. Each method forwards its arguments to a
 * single call, sometimes fixing an extra argument to a constant. None of them keeps state or
 * checks the running API level. Callers must therefore make sure the underlying platform method
 * exists before calling a wrapper.
 */
package app.animation;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService;

public abstract class PlatformCompat {

    /**
     * Each apply*Insets method sets only the named inset type and mutates the builder in place
     * without returning it. Callers build the WindowInsets afterwards.
     */
    public static void applySystemGestureInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatoryGestureInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyTappableElementInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilderFrom(android.view.WindowInsets base) {
        return new android.view.WindowInsets.Builder(base);
    }

    public static void applyTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * Makes the Google Play services package the notification delegate; clearNotificationDelegate
     * undoes this by passing null.
     */
    public static void enableGmsNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    /**
     * The shortcut is always marked not long-lived; this class has no wrapper that sets it to
     * true.
     */
    public static void setNotLongLived(ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }

    public static void applySystemWindowInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray array) {
        // Saves the attribute data with a fixed default style attribute and no default style
        // resource. The ViewPager2 wrapper passes 0 for both instead.
        layout.saveAttributeDataForStyleable(context, attrs, set, array, 2130968962, 0);
    }

    public static void saveViewPagerStyleable(ViewPager2 pager, Context context, int[] attrs, AttributeSet set, TypedArray array) {
        pager.saveAttributeDataForStyleable(context, attrs, set, array, 0, 0);
    }

    public static void startForegroundCompat(MainControlService service, int notificationId, Notification notification) {
        // The third argument is a fixed foreground service type value, so callers control only the
        // notification id and the notification.
        service.startForeground(notificationId, notification, 1073741824);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    public static void applyStableInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
