package com.ralvalor.ahmed.cok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class startTest {

    /** The launcher shows the splash with its zoom, then opens m1 and finishes. */
    @Test
    public void splashOpensHomeAfterItsDelay() throws Exception {
        start splash = Robolectric.buildActivity(start.class).create().get();

        assertNotNull(splash.zoomAnimation);
        assertSame(splash.zoomAnimation, splash.findViewById(R.id.star).getAnimation());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        serviceTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("m1 not opened", next);
        assertEquals(m1.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Back during the delay closes the splash, and m1 does not open later on its own. */
    @Test
    public void backDuringTheDelayOpensNothing() throws Exception {
        ActivityController<start> controller = Robolectric.buildActivity(start.class).setup();
        start splash = controller.get();

        splash.onBackPressed();
        controller.pause().stop().destroy();

        serviceTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNull("m1 opened after the splash was left", shadowOf(splash).peekNextStartedActivity());
    }
}
