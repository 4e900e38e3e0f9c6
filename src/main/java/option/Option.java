/*
 * Names one setting by a string key, with a default and an Updater used when the setting goes into
 * a disk cache key. Equality and hash use the key alone, so two options with the same key and
 * different defaults are equal.
 */
package option;

import android.text.TextUtils;

import r0.a_2;

public final class Option {
    public static final com.google.gson.internal.e_2 emptyUpdater = new com.google.gson.internal.e_2(19);

    public final Object defaultValue;
    public final String key;
    /**
     * Filled lazily by Options.updateDiskCacheKey and reused on later calls.
     */
    public volatile byte[] keyBytes;
    public final Updater updater;

    public Option(String key, Object defaultValue, Updater updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    public static Option memory(Object defaultValue, String key) {
        return new Option(key, defaultValue, emptyUpdater);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return a_2.k(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
