/*
 * Checks that ImageHeaderParserUtils asks parsers in list order and returns the first type that is
 * not UNKNOWN. Each P stores in s the first byte it read, keeping -2 if it was never asked, and
 * in(b) hands out b once and then -1.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static org.junit.Assert.*;
import arraypool.ByteArrayPool;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;

public class ParserChainTest {
	static class P implements ImageHeaderParser {
		ImageType t;
		int s = -2;
		P(ImageType t) { this.t = t; }
		public ImageType getType(InputStream i) throws IOException { s = i.read(); return t; }
		public ImageType getType(ByteBuffer b) { s = b.get(); return t; }
		public int getOrientation(InputStream i, ByteArrayPool p) throws IOException { s = i.read(); return t.ordinal() - 8; }
	}

	static InputStream in(int b) {
		return new InputStream() {
			int v = b;
			public int read() { int r = v; v = -1; return r; }
		};
	}

	@Test
	public void firstKnownWins() throws Exception {
		var q = new ByteArrayPool(1 << 16);
		P u = new P(UNKNOWN), k = new P(PNG), x = new P(GIF);
		var l = List.<ImageHeaderParser>of(u, k, x);
		assertEquals(-5, ImageHeaderParserUtils.getOrientation(q, in(7), l));
		// k still sees 7 even though u read first, so the input is rewound between parsers; x
		// comes after k and is never asked.
		assertEquals(7, k.s);
		assertEquals(PNG, ImageHeaderParserUtils.getType(q, in(8), l));
		assertEquals(8, k.s);
		assertEquals(PNG, ImageHeaderParserUtils.getType(l, ByteBuffer.wrap(new byte[] {9})));
		assertEquals(9, k.s);
		assertEquals(-2, x.s);
		// With no parser in the list giving an orientation, the result is -1.
		assertEquals(-1, ImageHeaderParserUtils.getOrientation(q, in(1), List.of(u)));
	}
}
