/*
 * Checks AppUtils helpers with one call each: date patterns, ASCII-only case mapping, appending,
 * argument checks, serializable wrappers, key parsing, and filter and reduce over a8 arrays.
 */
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
		// Only ASCII letters change case, so the é passes through unchanged.
		assertEquals("AB\u00e9c", toUpperCaseAscii("ab\u00e9") + toLowerCaseAscii("C"));
		var b = new StringBuilder();
		appendElement(b, 'c', null);
		appendElement(b, null, null);
		appendElement(b, 5, o -> "#" + o);
		var u = new AppUtils();
		u.e((wg0) () -> b.append('e'));
		// The char is appended as is, null as "null", and 5 through the mapper as "#5"; the
		// trailing e comes from the action passed to u.e.
		assertEquals("cnull#5e", b + "");
		assertThrows(IllegalArgumentException.class, () -> checkArgument("", false));
		assertThrows(NullPointerException.class, () -> checkNotNull(null));
		var w = ensureSerializable(() -> 1);
		assertTrue(w instanceof w5_2 && ensureSerializable(w) == w);
		assertTrue(ensureSerializable((t5_2 & Serializable) () -> 1) instanceof u5_2);
		pa_2.w.b = "f";
		assertEquals("f", u.a_7());
		pa_2.w.b = null;
		assertThrows(ClassNotFoundException.class, u::a);
		var p = Arrays.copyOf(new byte[] {8, 0, 26, 16}, 20);
		var t = "type.googleapis.com/google.crypto.tink.AesGcmKey";
		var k = u.j(new gx1(t, hb_2.i(p), 1, 7));
		assertEquals(List.of(16, 12, 16, 7), List.of(k.a.a, k.a.b, k.a.c, k.c));
		assertEquals(hb_2.i(new byte[16]), k.b);
		// Changing this one byte of the payload makes j throw.
		p[1] = 1;
		assertThrows(GeneralSecurityException.class, () -> u.j(new gx1(t, hb_2.i(p), 1, 7)));
		assertThrows(IllegalArgumentException.class, () -> u.j(new gx1("", null, 1, 7)));
		assertThrows(IllegalArgumentException.class, () -> createDateTimeFormat(4, 0));
	}

	@Test
	public void filterReduce() {
		var a = new e_2();
		// Elements at 0, 2 and 3 leave a hole at 1 and give a length of 4.
		a.v(0, n(5));
		a.v(2, n(2));
		a.v(3, n(7));
		var in = new v.c_2();
		i_2 f = new i_2() {
			public o_2 a(v.c_2 c, List<o_2> x) { return n(((h_2) x.get(0)).a - ((h_2) x.get(1)).a); }
		};
		var r = filter(a, in, f, null, true);
		// The expected values match f of each element and its index: 5-0 at 0 and 7-3 at 3. At
		// index 2, 2-2 is 0, which h_2 treats as false, and that index is left empty.
		assertEquals(List.of(n(5), n(4)), List.of(r.o(0), r.o(3)));
		assertFalse(r.w(2));
		assertEquals(1, filter(a, in, f, false, null).l());
		// Forward, f folds 5-2=3 then 3-7=-4. Backward, it folds 7-2=5 then 5-5=0. With a start
		// value of 1, the result is 1-5-2-7=-13. The hole is skipped, and an empty array with no
		// start value throws.
		assertEquals(n(-4), reduce(a, in, args(f), true));
		assertEquals(n(0), reduce(a, in, args(f), false));
		assertEquals(n(-13), reduce(a, in, args(f, n(1)), true));
		assertThrows(IllegalStateException.class, () -> reduce(new e_2(), in, args(f), true));
	}
}
