/*
 * handles says whether a source fits these options; decode yields a y_2 at width and height.
 */
package option;

import java.io.IOException;

import u1.y_2;

public interface ResourceDecoder {
    y_2 decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
