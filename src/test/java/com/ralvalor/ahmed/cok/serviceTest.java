package com.ralvalor.ahmed.cok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.ShopService;

/** The questions screen and the contact form, against the shop service stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class serviceTest {

    private ShopService service;

    @Before
    public void startService() throws Exception {
        service = new ShopService(0, Arrays.asList(
                new String[] {"1", "ما مواعيد العمل؟", "من 9 إلى 5"},
                new String[] {"2", "Delivery?", "Yes, \"free\""}));
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Idles the main looper, where Volley delivers, until done or a few seconds have passed. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static MainActivity questions(String url) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().serviceUrl = url;
        MainActivity screen = controller.setup().get();
        idleUntil(() -> screen.gridView.getAdapter() != null && screen.gridView.getAdapter().getCount() == 2);
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertRows(MainActivity screen) {
        ListAdapter grid = screen.gridView.getAdapter();
        assertEquals(2, grid.getCount());
        View row = grid.getView(0, null, screen.gridView);
        assertEquals("1", text(row, R.id.t1));
        assertEquals("ما مواعيد العمل؟", text(row, R.id.t2));
        assertEquals("من 9 إلى 5", text(row, R.id.t3));
        assertEquals("Yes, \"free\"", text(grid.getView(1, null, screen.gridView), R.id.t3));
    }

    @Test
    public void questionsFillTheGridAndAreCachedOnce() throws Exception {
        for (int fetch = 0; fetch < 2; fetch++) {
            MainActivity screen = questions(service.address() + "/api/mqus.php");
            assertRows(screen);
            List<qus> cached = Realm.getInstance(screen).allObjects(qus.class);
            assertEquals(2, cached.size());
            assertEquals("2", cached.get(1).getI1());
            assertEquals("Delivery?", cached.get(1).getI2());
        }
    }

    @Test
    public void questionsComeFromTheCacheWhenTheRequestFails() throws Exception {
        String url = service.address() + "/api/mqus.php";
        questions(url);
        service.stop();
        assertRows(questions(url));
    }

    private m4 contact(String url, String name, String email) {
        ActivityController<m4> controller = Robolectric.buildActivity(m4.class);
        controller.get().url = url;
        m4 form = controller.setup().get();
        ((EditText) form.findViewById(R.id.na1)).setText(name);
        ((EditText) form.findViewById(R.id.na2)).setText(email);
        ((EditText) form.findViewById(R.id.na3)).setText("0500000000");
        ((EditText) form.findViewById(R.id.na4)).setText("هل يوجد توصيل؟");
        screensTest.click(form, R.string.send);
        return form;
    }

    @Test
    public void contactNeedsNameThenEmail() throws Exception {
        String url = service.address() + "/api/mnot.php";
        contact(url, "", "a@shop.example");
        assertEquals("من فضلك ادخل الاسم اولا", ShadowToast.getTextOfLatestToast());
        contact(url, "أحمد", "");
        assertEquals("من فضلك ادخل الايميل", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        idleUntil(() -> false);
        assertTrue(service.messages.isEmpty());
    }

    @Test
    public void contactSendsEveryField() throws Exception {
        m4 form = contact(service.address() + "/api/mnot.php", " أحمد ", "a@shop.example");
        assertTrue(form.dialog.isShowing());
        idleUntil(() -> "تم الارسال".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم الارسال", ShadowToast.getTextOfLatestToast());
        assertFalse(form.dialog.isShowing());
        Map<String, String> message = service.messages.get(0);
        assertEquals(" أحمد ", message.get("nam"));
        assertEquals("a@shop.example", message.get("emil"));
        assertEquals("0500000000", message.get("mob"));
        assertEquals("هل يوجد توصيل؟", message.get("not"));
        assertTrue(message.get("sub"), message.get("sub").contains("من  أحمد\n جوال رقم  0500000000\n"));
        assertEquals("من احد عملاء تطبيق واحة", message.get("sub1"));
    }

    @Test
    public void contactWithoutConnectionSaysSo() throws Exception {
        String url = service.address() + "/api/mnot.php";
        service.stop();
        m4 form = contact(url, "أحمد", "a@shop.example");
        idleUntil(() -> !form.dialog.isShowing());
        assertEquals("ربما لا يوجد اتصال بالانترنت نرجو التأكد", ShadowToast.getTextOfLatestToast());
        assertFalse(form.dialog.isShowing());
    }
}
