/*
 * Keeps a process-wide weakly held store and reads a Token from the head of its saver's queue.
 * Each queue entry is a string with two parts separated by '!'.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class TokenStore {

    /**
     * This is the shared cache that InstanceIdCallable reads and replaces while holding the
     * TokenStore class lock.
     */
    public static WeakReference token = null;

    public Executor executor;

    public PrefsStringSaver saver;

    /**
     * saver is not set here, so it must be assigned before peekToken is called, or that call
     * throws NullPointerException.
     */
    public TokenStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
    }

    public final synchronized Token peekToken() {
        String entry;
        PrefsStringSaver prefsStringSaver = saver;
        // The queue is locked only while peeking, so concurrent writers cannot change it mid-read.
        // peek leaves the entry in place and returns null on an empty queue.
        synchronized ((ArrayDeque) prefsStringSaver.queue) {
            entry = (String) ((ArrayDeque) prefsStringSaver.queue).peek();
        }
        Pattern pattern = Token.PATTERN;
        boolean empty = TextUtils.isEmpty(entry);
        Token result = null;
        if (!empty) {
            // an entry holds two parts joined by '!'
            String[] parts = entry.split("!", -1);
            if (parts.length == 2) {
                result = new Token(parts[0], parts[1]);
            }
        }
        // The result is null when the queue is empty, the entry is empty, or the entry does not
        // split into exactly two parts.
        return result;
    }
}
