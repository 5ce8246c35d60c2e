package com.ralvalor.ahmed.cok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class screensTest {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The one view of the screen's layout that shows the given word. */
    static View find(Activity screen, int word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(word), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(screen.getString(word), 1, found.size());
        return found.get(0);
    }

    static void click(Activity screen, int word) {
        assertTrue(find(screen, word).performClick());
    }

    @Test
    public void homeSectionTogglesAndHidesKeyboard() {
        m1 home = open(m1.class);
        View section = home.toggleLayout;
        View parent = home.findViewById(R.id.linv1);
        InputMethodManager keyboard = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertNull(section.getParent());
        for (int i = 0; i < 3; i++) {
            keyboard.showSoftInput(home.findViewById(R.id.editvv1), 0);
            click(home, R.string.toggle);
            assertSame(parent, section.getParent());
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
            click(home, R.string.toggle);
            assertNull(section.getParent());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buttonsOpenTheirScreens() {
        Object[][] moves = {
                {m1.class, R.string.title_m2, m2.class}, {m1.class, R.string.title_m3, m3.class},
                {m1.class, R.string.title_m4, m4.class}, {m1.class, R.string.title_m5, m5.class},
                {m1.class, R.string.title_m6, MainActivity.class}, {m1.class, R.string.title_m7, m7.class},
                {m4.class, R.string.title_m1, null}, {m4.class, R.string.title_m2, m2.class},
                {m4.class, R.string.title_m3, m3.class}, {m4.class, R.string.title_m5, m5.class},
                {m4.class, R.string.title_m6, MainActivity.class},
                {MainActivity.class, R.string.title_m1, null}, {MainActivity.class, R.string.title_m2, m2.class},
                {MainActivity.class, R.string.title_m3, m3.class}, {MainActivity.class, R.string.title_m4, m4.class},
                {MainActivity.class, R.string.title_m5, m5.class},
        };
        for (Object[] move : moves) {
            Activity from = open((Class<? extends Activity>) move[0]);
            click(from, (Integer) move[1]);
            Intent next = shadowOf(from).getNextStartedActivity();
            String what = from.getLocalClassName() + " " + from.getString((Integer) move[1]);
            if (move[2] == null) {
                assertNull(what, next);
            } else {
                assertEquals(what, ((Class<?>) move[2]).getName(), next.getComponent().getClassName());
            }
            // Home keeps itself on the back stack; the questions and contact screens close.
            assertEquals(what, from.getClass() != m1.class, from.isFinishing());
        }
        find(open(m2.class), R.string.title_m2);
        find(open(m3.class), R.string.title_m3);
        find(open(m5.class), R.string.title_m5);
    }

    @Test
    public void linksOpenTheirPages() {
        m1 home = open(m1.class);
        m4 contact = open(m4.class);
        Object[][] links = {
                {home, R.string.rate, "play.google.com"}, {contact, R.string.site, "shop.example"},
                {contact, R.string.instagram, "instagram.com"}, {contact, R.string.facebook, "facebook.com"},
                {contact, R.string.twitter, "twitter.com"}, {contact, R.string.kik, "kik.me"},
                {contact, R.string.youtube, "youtube.com"},
        };
        for (Object[] link : links) {
            Activity screen = (Activity) link[0];
            click(screen, (Integer) link[1]);
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString(), view.getData().getHost().endsWith((String) link[2]));
        }
    }

    @Test
    public void optionsMenusHoldSettings() {
        for (Activity screen : new Activity[] {open(m1.class), open(m4.class), open(m7.class)}) {
            RoboMenu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertEquals(screen.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle());
            assertTrue(shadowOf(screen).clickMenuItem(R.id.action_settings));
        }
    }

    /** Touching b7N highlights l7N alone; its click then opens its screen (m71 closes the menu). */
    @Test
    public void sectionsMenuHighlightsTouchedSection() {
        m7 menu = open(m7.class);
        int[] layouts = {R.id.l71, R.id.l72, R.id.l73, R.id.l74, R.id.l75, R.id.l76};
        int[] buttons = {R.id.b71, R.id.b72, R.id.b73, R.id.b74, R.id.b75, R.id.b76};
        Class<?>[] targets = {null, m2.class, m3.class, m4.class, m5.class, MainActivity.class};
        for (int n = 5; n >= 0; n--) {
            View button = menu.findViewById(buttons[n]);
            long now = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            for (int k = 0; k < 6; k++) {
                int background = shadowOf(menu.findViewById(layouts[k]).getBackground()).getCreatedFromResId();
                assertEquals("b7" + (n + 1) + " l7" + (k + 1), k == n ? R.drawable.bgicon_active : R.drawable.bgicon, background);
            }
            assertTrue(button.performClick());
            Intent next = shadowOf(menu).getNextStartedActivity();
            if (targets[n] == null) {
                assertNull(next);
                assertTrue(menu.isFinishing());
            } else {
                assertEquals(targets[n].getName(), next.getComponent().getClassName());
                assertFalse(menu.isFinishing());
            }
        }
    }
}
