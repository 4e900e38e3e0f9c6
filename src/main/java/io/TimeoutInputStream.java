/*
 * Buffers a stream with a 32 KiB buffer and caps the bytes that read(byte[], int, int) returns. A
 * nonzero timeout is a byte budget that each read shrinks, and a nonzero timeoutNanos makes reads
 * throw once that time has passed since construction.
 */
package io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class TimeoutInputStream extends BufferedInputStream {
    public static final int NO_TIMEOUT = 0;

    public boolean eof;
    public long timeoutNanos = 0;
    public final int timeout;
    public int remaining;
    public final boolean timed;
    public long startNanos;
    private int markRemaining;

    public TimeoutInputStream(InputStream in, int timeout) {
        // 32 KiB buffer
        super(in, 32 * 1024);
        H3.b_2.y(timeout >= 0);
        this.timeout = timeout;
        remaining = timeout;
        // Zero disables the byte cap, and any positive value enables it.
        this.timed = timeout != 0;
        startNanos = System.nanoTime();
    }

    @Override
    public final int read(
            byte[] buffer,
            int offset,
            int len) throws IOException {
        // With a cap of 100 and 100 bytes already read, remaining is 0, so this returns -1 without
        // touching the stream.
        if (eof || (timed && remaining <= 0)) return -1;
        // Thread.interrupted clears the flag, and eof keeps later reads at -1.
        if (Thread.interrupted()) {
            eof = true;
            return -1;
        }
        if (timeoutNanos != 0) {
            if (System.nanoTime() - startNanos > timeoutNanos) {
                throw new SocketTimeoutException("Read timeout");
            }
        }
        // The clamp holds one read within the cap: with remaining 10 and len 4096, at most 10
        // bytes are read.
        if (timed && len > remaining) len = remaining;
        try {
            int read = super.read(buffer, offset, len);
            remaining -= read;
            return read;
        } catch (SocketTimeoutException e) {
            // a timed-out read reports no bytes instead of failing
            return 0;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // Saving remaining with the mark lets reset restore both, so bytes read again after a
        // reset count once against the cap.
        markRemaining = remaining;
    }

    @Override
    public final void reset() throws IOException {
        super.reset();
        remaining = markRemaining;
    }

}
