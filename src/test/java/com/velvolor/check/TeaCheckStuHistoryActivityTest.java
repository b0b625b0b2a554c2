package com.velvolor.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.velvolor.School_CMXYYX.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TeaCheckStuHistoryActivityTest extends ServerTest {

    @Test
    public void listsTheChecksInTheServersOrder() throws Exception {
        TeaCheckStuActivity check = Robolectric.setupActivity(TeaCheckStuActivity.class);
        click(withText(check, "历史"));
        answer("{'httpCode':'200','data':[{'day':'2026-12-17','stuName':'张三','className':'软件1班',"
                + "'typeName':'迟到','grade':'警告','remark':'早读'},{'day':'2026-12-01'}]}");
        TeaCheckStuHistoryActivity activity = Robolectric.buildActivity(TeaCheckStuHistoryActivity.class,
                shadowOf(check).getNextStartedActivity()).setup().get();
        ListView list = activity.findViewById(R.id.lv_list);
        await(() -> list.getCount() == 2);
        assertEquals("/GetCxjlList", server.takeRequest().getPath());
        assertEquals("2026-12-17  张三  软件1班\n迟到：警告  早读", list.getItemAtPosition(0));
        assertEquals("2026-12-01    \n：  ", list.getItemAtPosition(1));
    }
}
