/*
 * Checks MaterialButtonBackgroundHelper on a themed MaterialButton. No drawable exists before
 * insets are set, and setVerticalInsets builds a ripple background with an inset first layer and
 * shifts the padding. Stroke and shape settings reach the drawables, and with isBackgroundSet
 * true, the insets change only the padding.
 */
package ui.button;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.*;
import android.view.ContextThemeWrapper;
import com.google.android.material.button.MaterialButton;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import shape.*;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonBackgroundHelperTest {
	@Test
	public void layersInsetsShapeStroke() {
		var b = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
		b.setPadding(0, 10, 0, 0);
		var h = new MaterialButtonBackgroundHelper(b, null);
		h.updateStroke();
		assertNull(h.getMaterialShapeDrawable(true));
		h.insetTop = 4;
		h.strokeWidth = 3;
		h.strokeColor = ColorStateList.valueOf(1);
		h.setVerticalInsets(6, 2);
		// Padding moves by the change in top inset: 10 - 4 + 6 = 12.
		assertEquals(12, b.getPaddingTop());
		var bg = (RippleDrawable) b.getBackground();
		var r = new Rect();
		bg.getDrawable(0).getPadding(r);
		assertEquals(new Rect(0, 6, 0, 2), r);
		ShapeAppearanceDrawable back = h.getMaterialShapeDrawable(false), surface = h.getMaterialShapeDrawable(true);
		assertSame(h.strokeColor, back.drawableState.strokeColor);
		var s = new ShapeAppearance(2);
		h.setShapeAppearanceModel(s);
		assertSame(s, surface.drawableState.shapeAppearance);
		assertSame(s, ((ShapeAppearanceDrawable) h.getMaskDrawable()).drawableState.shapeAppearance);
		h.useSurfaceColor = true;
		h.updateStroke();
		assertEquals(-1, surface.drawableState.strokeColor.getDefaultColor());
		h.isBackgroundSet = true;
		h.setVerticalInsets(0, 0);
		assertSame(bg, b.getBackground());
		// 12 - 6 + 0 = 6, and the earlier background is kept.
		assertEquals(6, b.getPaddingTop());
	}
}
