/*
 * Checks that the student row needs a class first. It then feeds class, floor and student results
 * straight into onActivityResult, taps day 15, and checks both the request body and the three text
 * views.
 */
package com.velvolor.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TeaCheckDormitoryHisActivityTest extends ServerTest {

    @Test
    public void aDayShowsTheCheckOfThePicks() throws Exception {
        TeaCheckDormitoryHisActivity activity = Robolectric.setupActivity(TeaCheckDormitoryHisActivity.class);
        click(activity.rlStu);
        assertEquals("请先选择班级.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Class comes before student here, because a class result resets stuId, and the expected
        // body needs stuId 12.
        activity.onActivityResult(0, 4, new Intent().putExtra("id", "111"));
        activity.onActivityResult(0, 6, new Intent().putExtra("id", "1"));
        activity.onActivityResult(0, 2, new Intent().putExtra("id", "12"));
        answer("{'httpCode':'200','data':[{'type':'内务不整','grade':'扣2分','remark':'被子未叠'}]}");
        // The first day 15 in the calendar is this month's.
        click(withText(activity, "15"));
        // The day must match LocalDate's ISO form, for example 2024-03-15, which holds only
        // because of the month's +1 in query.
        assertEquals("{\"floorId\":\"1\",\"classId\":\"111\",\"stuId\":\"12\",\"day\":\"" + LocalDate.now().withDayOfMonth(15) + "\"}",
                server.takeRequest().getBody().readUtf8());
        // The views stay empty until the answer is handled on the main looper.
        await(() -> activity.tvContent.getText().length() > 0);
        assertEquals("内务不整 扣2分 被子未叠", activity.tvType.getText() + " " + activity.tvTypeTreatment.getText() + " " + activity.tvContent.getText());
    }
}
