/*
 * Base for the lock-screen clocks. onCreateView loads prefs, inflates the shared layout, makes a
 * tap dismiss the overlay and writes the battery text. It then calls the subclass's showClock,
 * which chooses what to reveal. showClock may use setPosition, setGradient and showNotifications.
 * showNotifications keeps a registered receiver in notificationReceiver, and onDestroyView
 * unregisters it. prefs is set before showClock runs, so subclasses can read settings there.
 */
package com.bravorio.screen.alwaysondisplay.service.fragments;

import always.on.display.amoled.R;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravorio.screen.alwaysondisplay.service.DisplayOnLockServiceActivity;
import com.google.gson.Gson;

import java.util.List;

/**
 * What the five lock-screen clocks share: the black screen that closes on a tap, the clock's place
 * (top, centre or bottom), gradient text and the count of active notifications that the
 * notification listener passes on. Each clock reads its settings from APP_SHARED_PREFS.
 */
public abstract class ClockFragment extends Fragment {
    public SharedPreferences prefs;
    public BroadcastReceiver notificationReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.prefs = getActivity().getSharedPreferences("APP_SHARED_PREFS", 0);
        View view = inflater.inflate(R.layout.brav_fragment_clock, container, false);
        // The cast requires the host to be DisplayOnLockServiceActivity. Any other host throws
        // ClassCastException on the first tap.
        view.setOnClickListener(v -> ((DisplayOnLockServiceActivity) getActivity()).dismissOverlay());
        // The capacity is written as a percentage, so 87 becomes "87%". Each showClock decides
        // whether that view is made visible.
        BatteryManager batteryManager = (BatteryManager) getActivity().getSystemService(Context.BATTERY_SERVICE);
        ((TextView) view.findViewById(R.id.txtClockBattery)).setText(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%");
        showClock(view);
        return view;
    }

    /** Fills the shared clock layout with this clock. */
    public abstract void showClock(View view);

    public final void setPosition(View view, String position) {
        View clock = view.findViewById(R.id.llClock);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clock.getLayoutParams();
        // "top" and "bottom" pick those edges. Any other value, including null or "center",
        // centres vertically. The clock stays horizontally centred in every case.
        params.gravity = Gravity.CENTER_HORIZONTAL | ("top".equals(position) ? Gravity.TOP : "bottom".equals(position) ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
        clock.setLayoutParams(params);
    }

    public static void setGradient(TextView textView, int startColor, int endColor) {
        // The gradient spans the measured text width horizontally and the text size vertically.
        // The width is floored at 1 so that empty text still gives a non-degenerate shader. CLAMP
        // keeps the end colours beyond that span.
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, Math.max(width, 1), textView.getTextSize(), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    /** Shows how many notifications are active, asking the listener for its current list. */
    public final void showNotifications(View view) {
        TextView countText = view.findViewById(R.id.txtClockNotifications);
        countText.setVisibility(View.VISIBLE);
        this.notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is parsed as a JSON list and only its length is used. For example,
                // three entries show "3 notifications".
                List<?> packages = new Gson().fromJson(intent.getStringExtra("notification_event"), List.class);
                countText.setText(packages.size() + " notifications");
            }
        };
        IntentFilter filter = new IntentFilter("com.kpbird.nlsexample.NOTIFICATION_LISTENER_EXAMPLE");
        // From API 33 a receiver must declare whether it is exported. RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(this.notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(this.notificationReceiver, filter);
        }
        // The receiver is registered before this request is sent, so the reply to the "list"
        // command can be caught. The request is restricted to this package.
        getActivity().sendBroadcast(new Intent("com.kpbird.nlsexample.NOTIFICATION_LISTENER_SERVICE_EXAMPLE")
                .setPackage(getActivity().getPackageName()).putExtra("command", "list"));
    }

    @Override
    public void onDestroyView() {
        // The receiver exists only if showNotifications ran. Clearing it stops a later
        // onDestroyView, without a new registration, from unregistering again.
        if (this.notificationReceiver != null) {
            getActivity().unregisterReceiver(this.notificationReceiver);
            this.notificationReceiver = null;
        }
        super.onDestroyView();
    }
}
