/*
 * Checks that AutoLineHeightTextView takes its line height from the text appearance unless a
 * lineHeight attribute is set, and that a later setTextAppearance call brings back the
 * appearance's value.
 */
package app.widget;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AutoLineHeightTextViewTest {
	@Test
	public void lineHeightFromAttributesOrAppearance() {
		Context c = RuntimeEnvironment.getApplication();
		String tall = "@android:style/Widget.Material.Notification.Text"; // lineHeight 20sp
		var a = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textAppearance, tall);
		assertEquals(20, new AutoLineHeightTextView(c, a.build()).getLineHeight());
		AutoLineHeightTextView v = new AutoLineHeightTextView(c, a.addAttribute(android.R.attr.lineHeight, "77px").build());
		assertEquals(77, v.getLineHeight());
		// getIdentifier expects the reference without its leading @.
		v.setTextAppearance(c, c.getResources().getIdentifier(tall.substring(1), null, null));
		assertEquals(20, v.getLineHeight());
	}
}
