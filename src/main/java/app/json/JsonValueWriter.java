/*
 * Writes values as JSON through one android.util.JsonWriter, serving both as the field context
 * that object encoders fill and as the single-value context that value encoders write to.
 * appendValue picks a form by runtime type, in order: null, Number, arrays (byte[] as Base64),
 * Collection, String-keyed Map, object encoder by exact class, value encoder, Enum name, then the
 * fallback inside braces. nested() returns a child that shares the writer; when the parent writes
 * again, checkNotClosed ends the child's object, and the child throws if used afterwards. close()
 * comes last to end any open nested object and flush.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * False once the parent has taken the writer back; every checked write then throws
     * IllegalStateException.
     */
    public boolean open = true;
    public final JsonWriter writer;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * When true, appendField drops null fields entirely, name included; primitive adds and null
     * array or collection elements are unaffected.
     */
    public final boolean ignoreNullValues;
    /**
     * The nested context whose object brace is still open, or null; checkNotClosed closes it and
     * clears this field.
     */
    public JsonValueWriter child;


    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        // Goes through appendField, so the ignoreNullValues rule applies here.
        return appendField(value, fieldDescriptor.getName());
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.getName();
        checkNotClosed();
        writer.name(name);
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.getName();
        checkNotClosed();
        writer.name(name);
        checkNotClosed();
        writer.value(value);
        return this;
    }

    /**
     * The type tests run before any encoder lookup, so a registered encoder for a Number,
     * Collection or Map class is never used.
     */
    public final JsonValueWriter appendValue(Object obj) throws IOException {
        // A null value always becomes JSON null here; only appendField can skip nulls.
        if (obj == null) {
            writer.nullValue();
            return this;
        }

        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }

        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkNotClosed();
                // NO_WRAP keeps the string on one line; bytes {1, 2, 3} become "AQID".
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                for (int i = 0; i < length; i++)
                    writer.value(ints[i]);
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                for (int i = 0; i < length; i++) {
                    checkNotClosed();
                    writer.value(longs[i]);
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                for (int i = 0; i < length; i++)
                    writer.value(doubles[i]);
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length = booleans.length;
                for (int i = 0; i < length; i++)
                    writer.value(booleans[i]);
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                int length = numbers.length;
                for (int i = 0; i < length; i++)
                    appendValue(numbers[i]);
            } else {
                // Remaining arrays recurse per element, so nested arrays, maps and encoded objects
                // work inside them.
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                for (int i = 0; i < length; i++)
                    appendValue(objects[i]);
            }

            writer.endArray();
            return this;
        }

        // Elements are written in the collection's iteration order.
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            writer.beginArray();
            for (Object value : collection)
                appendValue(value);
            writer.endArray();
            return this;
        }

        if (obj instanceof Map) {
            Map map = (Map) obj;
            writer.beginObject();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                try {
                    // Values pass through appendField, so null map values are dropped when
                    // ignoreNullValues is set.
                    appendField(entry.getValue(), (String) key);
                } catch (ClassCastException cause) {
                    // A non-String key surfaces as EncodingException naming the key and its class,
                    // with the cast failure kept as the cause.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), cause);
                }
            }
            writer.endObject();
            return this;
        }

        // Exact-class lookup: a subclass does not pick up its superclass's encoder and falls
        // through to the later branches.
        ObjectEncoder objectEncoder = objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            // Ends any child the encoder left open through nested() before this object's own brace
            // closes.
            checkNotClosed();
            writer.endObject();
            return this;
        }

        ValueEncoder valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // The value encoder writes one bare value through this context's single-value add
            // methods, with no braces.
            valueEncoder.encode(obj, this);
            return this;
        } else if (obj instanceof Enum) {
            // Enums without a registered encoder are written by name, e.g. a constant RED as
            // "RED".
            String name = ((Enum) obj).name();
            checkNotClosed();
            writer.value(name);
            return this;
        } else {
            // With the default fallback this throws EncodingException after the opening brace has
            // already been written.
            ObjectEncoder<Object> encoder = fallbackEncoder;
            writer.beginObject();
            encoder.encode(obj, this);
            checkNotClosed();
            writer.endObject();
            return this;
        }
    }

    /**
     * With ignoreNullValues set, a null value writes nothing at all; otherwise the name is
     * followed by JSON null.
     */
    public final JsonValueWriter appendField(Object obj, String name) throws IOException {
        if (!ignoreNullValues) {
            checkNotClosed();
            writer.name(name);
            if (obj == null) {
                writer.nullValue();
                return this;
            }
            JsonValueWriter result = appendValue(obj);
            return result;
        }
        if (obj == null) {
            return this;
        }
        checkNotClosed();
        writer.name(name);
        return appendValue(obj);
    }


    /**
     * The maps and fallback are kept by reference, so later changes to those maps affect this
     * writer.
     */
    public JsonValueWriter(BufferedWriter writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkNotClosed();
        writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    public final void checkNotClosed() throws IOException {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
        // Using this context again ends the object a nested() child wrote and closes the child.
        if (child != null) {
            // Recursing first ends the deepest open object: with parent, child "a" and grandchild
            // "b", the grandchild's brace closes inside this call, then "a" closes below,
            // innermost first.
            child.checkNotClosed();
            child.open = false;
            child = null;
            writer.endObject();
        }
    }

    /** Ends any nested object and flushes the output. */
    public final void close() throws IOException {
        // Throws IllegalStateException if this context has itself been closed by its parent.
        checkNotClosed();
        writer.flush();
    }

    /**
     * Starts open with no child, sharing the writer, maps, fallback and flag with the parent.
     */
    private JsonValueWriter(JsonValueWriter parent) {
        this.writer = parent.writer;
        this.objectEncoders = parent.objectEncoders;
        this.valueEncoders = parent.valueEncoders;
        this.fallbackEncoder = parent.fallbackEncoder;
        this.ignoreNullValues = parent.ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        // Ending any earlier child first keeps sibling nested objects from overlapping.
        checkNotClosed();
        // Only one child is tracked; a new nested() call replaces the previous child after closing
        // it.
        child = new JsonValueWriter(this);
        writer.name(name);
        writer.beginObject();
        return child;
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) throws IOException {
        return nested(fieldDescriptor.getName());
    }

    /** Writes an object's fields into the current object, without braces of its own. */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        // Only object encoders are consulted; a value that has just a value encoder, or is null,
        // is written by appendValue as a standalone value.
        ObjectEncoder objectEncoder = value == null ? null : objectEncoders.get(value.getClass());
        if (objectEncoder == null) {
            return appendValue(value);
        }
        // No beginObject here, so the encoder's fields land in the object that is currently open.
        objectEncoder.encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        return appendField(value, name);
    }

    /**
     * Primitive adds skip appendField, so they always write and never pass through encoders or the
     * null rule.
     */
    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        checkNotClosed();
        writer.name(name);
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        checkNotClosed();
        writer.name(name);
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        checkNotClosed();
        writer.name(name);
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        checkNotClosed();
        writer.name(name);
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float value) throws IOException {
        // Widening to double keeps the float's exact binary value, so 0.1f is written as
        // 0.10000000149011612.
        return add(fieldDescriptor.getName(), (double) value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        return add(fieldDescriptor.getName(), value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        return add(fieldDescriptor.getName(), value);
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        return add((double) value);
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        // Same path as appendValue, so the bytes become a single Base64 string.
        return appendValue(value);
    }
}
