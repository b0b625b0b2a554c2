/*
 * Base for the Robolectric tests. It holds a MockWebServer rule and a setup that points every Comm
 * URL at that server and stores the session value s1. Helpers queue answers, click, find views by
 * their text and wait while the main looper delivers answers.
 */
package com.velvolor.check;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.velvolor.utils.Comm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    @Before
    public void pointCommAtServerAndSignIn() throws Exception {
        for (Field field : Comm.class.getFields()) {
            field.set(null, ((String) field.get(null)).replaceFirst("^http://[^/]+/", server.url("/").toString()));
        }
        // commit writes at once, so the next post sends s1 as its header.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit().putString("__vt_param__", "s1").commit();
    }

    void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Clicks, then idles the looper, or ButterKnife drops the next click. */
    void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Runs the main looper, where answers arrive, until done; fails after five seconds. */
    void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 250 rounds of a 20 ms sleep give the five-second limit.
            assertTrue(i < 250);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
