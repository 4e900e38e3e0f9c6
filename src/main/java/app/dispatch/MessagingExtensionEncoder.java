/*
 * Declares a shared ValueEncoder instance for the "messagingClientEventExtension" field; encode
 * passes its data to Checks.check and casts the writer to EncodingWriter.
 */
package app.dispatch;

import checks.Checks;
import encoding.EncodedField;
import encoding.EncodingWriter;
import encoding.ValueEncoder;

public final class MessagingExtensionEncoder implements ValueEncoder {

    public static final MessagingExtensionEncoder instance = new MessagingExtensionEncoder();

    static {
        EncodedField.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object data, Object writer) {
        Checks.check(data);
        EncodingWriter out = (EncodingWriter) writer;
        throw null;
    }
}
