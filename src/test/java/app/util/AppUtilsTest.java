package app.util;

import static app.util.AppUtils.*;
import static org.junit.Assert.*;

import a8.*;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.*;
import org.junit.Test;
import u7.*;

public class AppUtilsTest {
	static h_2 n(double d) { return new h_2(d); }

	static ArrayList<o_2> args(o_2... a) { return new ArrayList<>(List.of(a)); }

	@Test
	public void helpers() throws Exception {
		assertEquals("MMM d, yyyy h:mm a", createDateTimeFormat(2, 3).toPattern());
		assertEquals("AB\u00e9c", toUpperCaseAscii("ab\u00e9C") + toLowerCaseAscii("C"));
		StringBuilder b = new StringBuilder();
		appendElement(b, 'c', null);
		appendElement(b, null, null);
		appendElement(b, 5, o -> "#" + o);
		assertEquals("cnull#5", b.toString());
		checkArgument("", true);
		checkNotNull(b);
		assertThrows(NullPointerException.class, () -> checkNotNull(null));
		t5_2 w = ensureSerializable(() -> 1);
		assertTrue(w instanceof w5_2 && ensureSerializable(w) == w);
		assertTrue(ensureSerializable((t5_2 & Serializable) () -> 1) instanceof u5_2);
		AppUtils u = new AppUtils();
		int[] h = {0};
		u.e((wg0) () -> h[0]++);
		assertEquals(1, h[0]);
		pa_2.w.b = "f";
		assertEquals("f", u.a_7());
		pa_2.w.b = null;
		assertThrows(ClassNotFoundException.class, u::a);
	}

	@Test
	public void filterReduce() {
		e_2 a = new e_2();
		a.v(0, n(5));
		a.v(2, n(2));
		a.v(3, n(7));
		v.c_2 in = new v.c_2();
		i_2 f = new i_2() {
			public o_2 a(v.c_2 c, List<o_2> x) { return n(((h_2) x.get(0)).a - ((h_2) x.get(1)).a); }
		};
		e_2 r = filter(a, in, f, null, true);
		assertEquals(List.of(n(5), n(4)), List.of(r.o(0), r.o(3)));
		assertFalse(r.w(2));
		assertEquals(1, filter(a, in, f, false, null).l());
		assertEquals(n(-4), reduce(a, in, args(f), true));
		assertEquals(n(0), reduce(a, in, args(f), false));
		assertEquals(n(-13), reduce(a, in, args(f, n(1)), true));
		assertThrows(IllegalStateException.class, () -> reduce(new e_2(), in, args(f), true));
	}

	@Test
	public void aesGcmKey() throws Exception {
		byte[] p = new byte[20];
		p[0] = 8;
		p[2] = 26;
		p[3] = 16;
		String t = "type.googleapis.com/google.crypto.tink.AesGcmKey";
		gb1 k = new AppUtils().j(new gx1(t, hb_2.i(p), 1, 7));
		assertEquals(List.of(16, 12, 16, 7), List.of(k.a.a, k.a.b, k.a.c, k.c));
		assertEquals(hb_2.i(new byte[16]), k.b);
		p[1] = 1;
		assertThrows(GeneralSecurityException.class, () -> new AppUtils().j(new gx1(t, hb_2.i(p), 1, 7)));
		assertThrows(IllegalArgumentException.class, () -> new AppUtils().j(new gx1("", null, 1, 7)));
		assertThrows(IllegalArgumentException.class, () -> createDateTimeFormat(4, 0));
	}
}
