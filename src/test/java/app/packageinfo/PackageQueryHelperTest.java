/*
 * PackageQueryHelper returns this app's package and application info. isCallerInstantApp reports
 * true once privateFlags is set on the package. It turns false when the calling uid 99 maps to no
 * package name, and true again once uid 99 is named as this package.
 */
package app.packageinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class PackageQueryHelperTest {
	@Test
	public void queries() throws Exception {
		var c = RuntimeEnvironment.getApplication();
		var me = c.getPackageName();
		var p = new PackageQueryHelper(c);
		assertEquals(me, p.getPackageInfo2(0, me).packageName);
		assertEquals(me, p.getApplicationInfo2(0, me).packageName);
		assertFalse(p.isCallerInstantApp());
		var s = shadowOf(c.getPackageManager());
		s.getInternalMutablePackageInfo(me).applicationInfo.privateFlags = 128;
		assertTrue(p.isCallerInstantApp());
		ShadowBinder.setCallingUid(99);
		assertFalse(p.isCallerInstantApp());
		s.setNameForUid(99, me);
		assertTrue(p.isCallerInstantApp());
	}
}
