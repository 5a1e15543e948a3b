package app.packageinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class PackageQueryHelperTest {
	@Test
	public void queries() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		String me = c.getPackageName();
		PackageQueryHelper p = new PackageQueryHelper(c);
		assertEquals(me, p.getPackageInfo2(0, me).packageName);
		assertEquals(me, p.getApplicationInfo2(0, me).packageName);
		assertThrows(PackageManager.NameNotFoundException.class, () -> p.getPackageInfo2(0, "o"));
		assertFalse(p.isCallerInstantApp());
		PackageInfo i = new PackageInfo();
		i.packageName = "o";
		i.applicationInfo = new ApplicationInfo();
		i.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
		shadowOf(c.getPackageManager()).installPackage(i);
		ShadowBinder.setCallingUid(99);
		shadowOf(c.getPackageManager()).setNameForUid(99, "o");
		assertTrue(p.isCallerInstantApp());
	}
}
