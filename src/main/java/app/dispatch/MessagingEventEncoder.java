/*
 * Encodes an EventEnvelope by writing its event through the EncodingWriter under one field
 * descriptor named "messagingClientEvent" with tag 1.
 */
package app.dispatch;

import annotations.Tag;
import annotations.TagImpl;
import encoding.EncodedField;
import encoding.EncodingWriter;
import encoding.ValueEncoder;
import events.EventEnvelope;
import util.MathUtils;

import java.io.IOException;

public final class MessagingEventEncoder implements ValueEncoder {

    /**
     * A single shared instance, with no per-call state.
     */
    public static final MessagingEventEncoder instance = new MessagingEventEncoder();
    public static final EncodedField descriptor = new EncodedField("messagingClientEvent",
            MathUtils.toMap(MathUtils.mapOf(Tag.class, new TagImpl(1))));

    @Override
    public final void encode(Object messageEvent, Object writer) throws IOException {
        EventEnvelope event = (EventEnvelope) messageEvent;
        EncodingWriter out = (EncodingWriter) writer;
        // The casts above throw ClassCastException if the arguments are not an EventEnvelope and
        // an EncodingWriter.
        out.add(descriptor, event.event);
    }
}
