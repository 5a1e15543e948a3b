/*
 * Holds the setup for JSON encoding: two maps keyed by exact Class, one for object encoders and
 * one for value encoders, plus a fallback encoder and a null-skipping flag. These have the same
 * types as the JsonValueWriter constructor parameters. The constructor preloads value encoders for
 * String, Boolean and Date, and each registerEncoder call returns this, so calls can be chained.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

public final class JsonEncoderBuilder implements EncoderConfig<JsonEncoderBuilder> {
    /**
     * Shared instance whose encode throws EncodingException naming the object's class; it stays
     * the fallback unless the field is reassigned.
     */
    public static final FallbackEncoder defaultFallbackEncoder = new FallbackEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public FallbackEncoder fallbackEncoder = defaultFallbackEncoder;
    public boolean ignoreNullValues = false;

    public JsonEncoderBuilder() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    @Override
    public final JsonEncoderBuilder registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        // Putting the class here and removing it from the value map means the latest registration
        // for a class wins, whichever kind it is.
        objectEncoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        return this;
    }

    @Override
    public final JsonEncoderBuilder registerEncoder(Class cls, ValueEncoder valueEncoder) {
        valueEncoders.put(cls, valueEncoder);
        objectEncoders.remove(cls);
        return this;
    }

    public static final StringEncoder stringEncoder = new StringEncoder();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final DateEncoder dateEncoder = new DateEncoder();

    public static final class StringEncoder implements ValueEncoder {
        @Override
        public final void encode(Object obj, Object obj2) throws IOException {
            ((ValueEncoderContext) obj2).add((String) obj);
        }
    }

    public static final class BooleanEncoder implements ValueEncoder {
        @Override
        public final void encode(Object obj, Object obj2) throws IOException {
            ((ValueEncoderContext) obj2).add(((Boolean) obj).booleanValue());
        }
    }

    public static final class DateEncoder implements ValueEncoder {
        public static final SimpleDateFormat formatter;

        static {
            // Millisecond UTC timestamps with a literal Z, so a Date at epoch 0 formats as
            // 1970-01-01T00:00:00.000Z.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            formatter = simpleDateFormat;
            // Without this the formatter would use the device's default zone while still printing
            // Z.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object obj, Object obj2) throws IOException {
            String toTimestamp = formatter.format((Date) obj);
            ValueEncoderContext context = (ValueEncoderContext) obj2;
            context.add(toTimestamp);
        }
    }

}
