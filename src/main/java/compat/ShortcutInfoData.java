/*
 * Holds the parts of a shortcut description, which are context, id, intents, two labels, icon and
 * extras, as public mutable fields with no checks, filled in by the caller.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutInfoData {
    public Context context;
    public String id;
    public Intent[] intents;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public IconCompat icon;
    public PersistableBundle extras;
}
