/*
 * Writes data to a file under the given Options and returns a boolean.
 */
package option;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
