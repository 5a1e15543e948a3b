package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Always fails to encode.
 * Used for fallback when no encoders are found.
 */
public final class FallbackEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws EncodingException naming the value's class; a null value raises
        // NullPointerException instead.
        StringBuilder message = new StringBuilder("Couldn't find encoder for type ");
        message.append(obj.getClass().getCanonicalName());
        throw new EncodingException(message.toString());
    }
}
