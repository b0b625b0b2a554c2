/*
 * Robolectric tests of the picker activities against MockWebServer. start queues a two-row answer,
 * opens a picker, waits for both rows and returns the request's path and body. result reads the
 * code, name and id the picker finished with. Further tests cover post's failure handling and the
 * TeaCheckStuActivity row taps that open pickers with their extras.
 */
package com.velvolor.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.velvolor.School_CMXYYX.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SelectorTest extends ServerTest {

    Activity activity;
    ListView list;

    String start(Class<? extends ActivitySelectorClass> picker, Intent intent) throws Exception {
        // org.json's parser accepts single-quoted JSON. The second row has no treatment, so its
        // treatment reads empty.
        answer("{'httpCode':'200','data':[{'id':'12','name':'张三','treatment':'警告'},{'id':'34','name':'李四'}]}");
        activity = Robolectric.buildActivity(picker, intent).setup().get();
        list = activity.findViewById(R.id.lv_list);
        // The answer is delivered on the main looper, so await idles it until the adapter holds
        // both rows.
        await(() -> list.getCount() == 2);
        // By now the answer has been used, so the request has been recorded and takeRequest
        // returns without waiting.
        RecordedRequest request = server.takeRequest();
        return request.getPath() + request.getBody().readUtf8();
    }

    String result() {
        Intent data = shadowOf(activity).getResultIntent();
        return shadowOf(activity).getResultCode() + " " + data.getStringExtra("name") + " " + data.getStringExtra("id");
    }

    @Test
    public void classPickerListsTheProsOfItsDepartment() throws Exception {
        // Flag 1 lists pros and returns result code 1. Clicking position 1 picks the second row,
        // 李四 with id 34.
        assertEquals("/GetProList{\"id\":\"1\"}", start(ActivitySelectorClass.class, new Intent().putExtra("flag", 1).putExtra("id", "1")));
        list.performItemClick(null, 1, 1);
        assertEquals("1 李四 34", result());
    }

    @Test
    public void studentPickerReturnsTheTickedStudents() throws Exception {
        assertEquals("/GetStudentList{\"classId\":\"111\"}", start(ActivitySelectorStudent.class, new Intent().putExtra("classId", "111")));
        // In multiple-choice mode these taps tick rows 0 and 1 instead of returning.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        click(withText(activity, "确定"));
        assertEquals("2 张三,李四 12,34", result());
    }

    @Test
    public void checkTypePickerReturnsTheTreatment() throws Exception {
        // The check-type picker puts flag into the map as an int, so it appears unquoted in the
        // body.
        assertEquals("/GetXwgfList{\"flag\":1}", start(ActivitySelectorCheckType.class, new Intent().putExtra("flag", 1)));
        list.performItemClick(null, 0, 0);
        assertEquals("3 张三 12警告", result() + shadowOf(activity).getResultIntent().getStringExtra("treatment"));
    }

    @Test
    public void failuresAreShown() throws Exception {
        // The 401 answer opens the login dialog. The 500 answer and the non-JSON body then give
        // one 请求失败 toast each, hence a count of two.
        answer("{'httpCode':'401'}");
        Robolectric.setupActivity(ActivitySelectorClass.class);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        answer("{'httpCode':'500'}");
        Robolectric.setupActivity(ActivitySelectorClass.class);
        answer("<html>");
        Robolectric.setupActivity(ActivitySelectorClass.class);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // With no active network, post returns before sending, so only three requests reach the
        // server and the earlier dialog is still showing.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(ActivitySelectorClass.class);
        assertEquals("网络已断开，请重新连接", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.getRequestCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rowTapsOpenThePickers() {
        // Before a department is picked, the pro row only shows a toast and starts nothing.
        TeaCheckStuActivity check = Robolectric.setupActivity(TeaCheckStuActivity.class);
        click(check.rlPro);
        assertEquals("请先选择系别", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());
        // Results 5, 1 and 4 set department 1, pro 11 and class 111, so every later row can open
        // its picker.
        check.onActivityResult(0, 5, new Intent().putExtra("id", "1"));
        check.onActivityResult(0, 1, new Intent().putExtra("id", "11"));
        check.onActivityResult(0, 4, new Intent().putExtra("id", "111"));
        String opened = "";
        for (View row : new View[] {check.rlDepart, check.rlPro, check.rlClass, check.rlStu, check.rlType}) {
            click(row);
            Intent intent = shadowOf(check).getNextStartedActivity();
            // substring(35) keeps only the part of the class name after ActivitySelector, as the
            // expected text shows: Class, Student or CheckType.
            opened += intent.getComponent().getShortClassName().substring(35) + intent.getExtras();
        }
        assertEquals("ClassBundle[{flag=0}]ClassBundle[{id=1, flag=1}]ClassBundle[{id=11, flag=4}]StudentBundle[{classId=111}]"
                + "CheckTypeBundle[{flag=1}]", opened);
    }
}
