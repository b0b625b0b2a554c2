/*
 * Tests TeaCheckStuActivity's submit flow through its results, button and toasts. pick feeds a
 * result straight into onActivityResult, pickAll fills every pick, and submit taps btnOk and
 * returns the latest toast.
 */
package com.velvolor.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.velvolor.School_CMXYYX.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TeaCheckStuActivityTest extends ServerTest {

    TeaCheckStuActivity activity = Robolectric.setupActivity(TeaCheckStuActivity.class);

    void pick(int resultCode, String id, String treatment) {
        activity.onActivityResult(0, resultCode, new Intent().putExtra("name", "请选择").putExtra("id", id).putExtra("treatment", treatment));
    }

    void pickAll() {
        pick(5, "1", null);
        pick(1, "11", null);
        pick(4, "111", null);
        // A student id list with empty parts. The request checked later carries [12,34] as
        // userIds.
        pick(2, "12,,34,", null);
        pick(3, "7", "警告");
    }

    String submit() {
        click(activity.btnOk);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitsTheCheckAndCloses() throws Exception {
        pickAll();
        // Here httpCode is a number. post accepts it because optString yields "200".
        answer("{'httpCode':200}");
        submit();
        RecordedRequest request = server.takeRequest();
        // The answer is handled on the main looper, so the test waits until the activity is
        // finishing.
        await(activity::isFinishing);
        assertEquals("s1", request.getHeader("__vt_param__"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("[12,34] 警告", body.getJSONArray("userIds") + " " + body.getString("grade"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void submitNamesTheFirstMissingPick() {
        assertEquals("请先选择系别", submit());
        pickAll();
        // Each later case restores the earlier fix, so only one thing is missing at a time.
        pick(3, "", "警告");
        assertEquals("请先选择检查项.", submit());
        pick(3, "7", " ");
        assertEquals("请填写处理措施.", submit());

        // An upper pick clears the lower ones.
        activity.tvStu.setText("");
        // tvStu was cleared by hand just before, so reading 请选择 shows that a new department resets
        // the student row.
        pick(5, "2", null);
        assertEquals("请选择", activity.tvStu.getText().toString());
        assertEquals("请先选择专业", submit());
        pick(1, "21", null);
        pick(4, "211", null);
        assertEquals("请先选择学生.", submit());
        // None of these incomplete submits reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failuresAreShown() throws Exception {
        pickAll();
        answer("{'httpCode':'401'}");
        submit();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The three answers queued here are served in order to the next three submits. The 500
        // answer, the non-JSON body and the empty body each give one toast.
        answer("{'httpCode':'500'}");
        answer("<html>");
        answer("");
        submit();
        submit();
        submit();
        await(() -> ShadowToast.shownToastCount() == 3);
        // After shutdown the connection fails, and onError gives the fourth toast.
        server.shutdown();
        submit();
        await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());

        // Offline, submit shows its toast without sending, so the count stays at the four requests
        // served.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("网络已断开，请重新连接", submit());
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void historyListsTheChecksInTheServersOrder() throws Exception {
        // The tap only records a started intent. The history activity is built from that intent
        // later, so the answer is queued before its request.
        click(withText(activity, "历史"));
        answer("{'httpCode':'200','data':[{'day':'2026-12-17','stuName':'张三','className':'软件1班',"
                + "'typeName':'迟到','grade':'警告','remark':'早读'},{'day':'2026-12-01'}]}");
        TeaCheckStuHistoryActivity history = Robolectric.buildActivity(TeaCheckStuHistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.lv_list);
        await(() -> list.getCount() == 2);
        assertEquals("/GetCxjlList", server.takeRequest().getPath());
        assertEquals("2026-12-17 张三 软件1班 迟到 警告 早读 ", list.getItemAtPosition(0));
        // A record with only a day gives the day followed by six spaces.
        assertEquals("2026-12-01      ", list.getItemAtPosition(1));
    }
}
