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
		int seen = -2;
		P(ImageType t) { this.t = t; }
		public ImageType getType(InputStream is) throws IOException { seen = is.read(); return t; }
		public ImageType getType(ByteBuffer b) { seen = b.get(); return t; }
		public int getOrientation(InputStream is, ByteArrayPool p) throws IOException { seen = is.read(); return t.ordinal() - 8; }
	}

	static InputStream once(int b) {
		return new InputStream() {
			int v = b;
			public int read() { int r = v; v = -1; return r; }
		};
	}

	@Test
	public void firstKnownAnswerWins() throws Exception {
		ByteArrayPool pool = new ByteArrayPool(1 << 20);
		P u = new P(UNKNOWN), k = new P(PNG), x = new P(GIF);
		List<ImageHeaderParser> l = List.of(u, k, x);
		assertEquals(-5, a.a(pool, once(7), l));
		assertEquals(7, k.seen);
		assertEquals(PNG, a.c(pool, once(8), l));
		assertEquals(8, k.seen);
		assertEquals(PNG, a.b(l, ByteBuffer.wrap(new byte[] {9})));
		assertEquals(9, k.seen);
		assertEquals(-2, x.seen);
		assertEquals(-1, a.a(pool, once(1), List.of(u)));
		assertEquals(UNKNOWN, a.c(pool, once(1), List.of(u)));
		assertEquals(UNKNOWN, a.b(List.of(u), ByteBuffer.allocate(1)));
	}
}
