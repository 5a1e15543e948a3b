/*
 * Checks that cancelling an animator that carries an ExpandableAnimatorListener leaves the
 * behavior's field b null. It also checks that a LegacyCircularRevealCardView built with no
 * arguments uses the application as its context.
 */
package ui.transform;

import static org.junit.Assert.*;

import android.animation.*;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TransformTest {
	@Test
	public void cancelClearsAnimation() {
		var b = new ExpandableTransformationBehavior();
		b.b = new AnimatorSet();
		var a = ValueAnimator.ofInt(0, 1);
		a.addListener(new ExpandableAnimatorListener(b));
		a.start();
		a.cancel();
		assertNull(b.b);
		assertSame(RuntimeEnvironment.getApplication(), new LegacyCircularRevealCardView().getContext());
	}
}
