/*
 * Checks that JsonValueWriter, fed the encoders registered on a JsonEncoderBuilder, writes nested
 * maps, arrays, lists, base64 bytes ('AQID' for 1, 2, 3), UTC dates, enum names, nulls and custom
 * object and value encoders. enc() swaps double quotes for single ones so the expected strings
 * need no escaping. With ignoreNullValues set, null entries vanish from both maps and custom
 * objects.
 */
package app.json;

import static org.junit.Assert.*;
import com.google.firebase.encoders.*;
import com.google.firebase.encoders.config.EncoderConfig;
import java.io.*;
import java.util.*;
import org.junit.Test;

public class JsonEncodingTest {
	static String enc(JsonEncoderBuilder b, Object v) throws IOException {
		var s = new StringWriter();
		new JsonValueWriter(new BufferedWriter(s), b.objectEncoders, b.valueEncoders, b.fallbackEncoder, b.ignoreNullValues).appendValue(v).close();
		return (s + "").replace('"', '\'');
	}

	@Test
	public void encodesByType() throws Exception {
		var b = new JsonEncoderBuilder();
		EncoderConfig<?> c = b;
		c.registerEncoder(StringBuilder.class, (ObjectEncoder<StringBuilder>) (o, x) -> x.add("s", o + "").add("n", null).nested("k").add("i", 1));
		c.registerEncoder(Character.class, (ValueEncoder<Character>) (o, x) -> x.add("c" + o));
		var m = new LinkedHashMap<>();
		m.put("a", new Object[] {1.5, new int[] {1}, new byte[] {1, 2, 3}, List.of(2, true, "x", new Date(0))});
		m.put("o", new StringBuilder("v"));
		m.put("v", List.of('z', Thread.State.NEW));
		m.put("z", null);
		var j = "{'a':[1.5,[1],'AQID',[2,true,'x','1970-01-01T00:00:00.000Z']],'o':{'s':'v','n':null,'k':{'i':1}},'v':['cz','NEW'],'z':null}";
		assertEquals(j, enc(b, m));
		b.ignoreNullValues = true;
		assertEquals(j.replace(",'n':null", "").replace(",'z':null", ""), enc(b, m));
		// A map with a non-String key and a type with no encoder both fail with EncodingException.
		assertThrows(EncodingException.class, () -> enc(b, Map.of(1, 2)));
		assertThrows(EncodingException.class, () -> enc(b, new Object()));
		// Writing to the parent context after nested() has opened a child fails with
		// IllegalStateException.
		b.registerEncoder(Thread.class, (ObjectEncoder<Thread>) (o, x) -> x.nested("k").add("p", x.add("q", 1) == x));
		assertThrows(IllegalStateException.class, () -> enc(b, new Thread()));
	}
}
