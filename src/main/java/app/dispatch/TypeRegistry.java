/*
 * Builds a shared ItemBinding once, when the class is initialized. It maps TypeRegistry,
 * EventRecord and DetailsRecord to their object encoders and uses DefaultWriters.FALLBACK as the
 * fallback writer.
 */
package app.dispatch;

import java.util.HashMap;

import defaults.DefaultWriters;
import encoding.ItemBinding;
import model.DetailsRecord;
import model.EventRecord;
import writing.ValueWriter;

public abstract class TypeRegistry {
    public static final ItemBinding registry;

    static {
        HashMap objectEncoders = new HashMap();
        HashMap valueEncoders = new HashMap();
        ValueWriter fallbackWriter = DefaultWriters.FALLBACK;
        // each type gets an object encoder; any value encoder for that type is dropped
        objectEncoders.put(TypeRegistry.class, RegistryEncoder.INSTANCE);
        valueEncoders.remove(TypeRegistry.class);
        objectEncoders.put(EventRecord.class, EventEncoder.INSTANCE);
        valueEncoders.remove(EventRecord.class);
        objectEncoders.put(DetailsRecord.class, DetailsEncoder.INSTANCE);
        valueEncoders.remove(DetailsRecord.class);
        // The binding gets new HashMap copies of both maps, so it holds its own maps rather than
        // these locals.
        registry = new ItemBinding(new HashMap(objectEncoders), new HashMap(valueEncoders), fallbackWriter);
    }

}
