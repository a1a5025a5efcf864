/*
 * Checks that the guides on goal creation and on setting money show once each. With the
 * first-visit guide flag set, creating a goal shows the nextTV guide, and clicking it finishes the
 * screen and starts SetMoneyActivity. A rebuilt creation screen no longer contains nextTV. The
 * set-money screen, built from the intent creation started, behaves the same with skipTV and
 * idown.
 */
package cn.garnetor.goal.target;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.target.ui.activity.SetMoneyActivity;
import cn.garnetor.goal.mvp.target.ui.activity.TargetCreateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends TargetTestBase {

    @Test
    public void createAndSetMoneyGuidesShowOnce() {
        // TargetTestBase's @Before, which JUnit runs first, turns the guides off; this test turns
        // them back on.
        UserPrefs.setFirstIntoGuide(app(), true);
        TargetCreateActivity create = Robolectric.buildActivity(TargetCreateActivity.class).setup().get();
        click(create.findViewById(R.id.nextTV));
        assertTrue(create.isFinishing());
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(SetMoneyActivity.class.getName(), next.getComponent().getClassName());
        // A null lookup shows the guide view is not added to a screen built after the guide was
        // seen.
        assertNull(Robolectric.buildActivity(TargetCreateActivity.class).setup().get().findViewById(R.id.nextTV));

        SetMoneyActivity setMoney = Robolectric.buildActivity(SetMoneyActivity.class, next).setup().get();
        click(setMoney.findViewById(R.id.skipTV));
        click(setMoney.findViewById(R.id.idown));
        assertTrue(setMoney.isFinishing());
        // The same intent builds the set-money screen again, which no longer contains skipTV.
        assertNull(Robolectric.buildActivity(SetMoneyActivity.class, next).setup().get().findViewById(R.id.skipTV));
    }
}
