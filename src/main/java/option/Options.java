/*
 * Holds option values in a map keyed by Option. getOption falls back to the option's default,
 * equality and hash follow the map, and updateDiskCacheKey feeds every entry to its option's
 * updater.
 */
package option;

import java.security.MessageDigest;

public final class Options implements Key {
    public final O1.c_2 values = new O1.c_2(0);

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public Object getOption(Option option) {
        v.k_2 map = this.values;
        // containsKey, not a null check, so an option stored with a null value returns null rather
        // than the default.
        if (map.containsKey(option)) {
            return map.get(option);
        }
        return option.defaultValue;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            v.k_2 map = this.values;
            if (i >= map.d) {
                return;
            }
            Option option = (Option) map.f(i);
            Object value = this.values.k(i);
            Updater updater = option.updater;
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            // Entries go in by index, key bytes together with the value, through each option's own
            // updater.
            updater.update(option.keyBytes, value, messageDigest);
            i++;
        }
    }
}
