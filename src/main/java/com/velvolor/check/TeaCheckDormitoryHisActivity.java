/*
 * Lets a teacher pick a class, a floor and optionally a student through the selector activities,
 * then looks up the dormitory check for whichever day is tapped in the calendar. Each row tap
 * starts its picker with a request code equal to the result code the picker returns.
 * onActivityResult stores the picked ids in fields. query sends those ids with the day to the
 * server and fills the three text views from the first record.
 */
package com.velvolor.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velvolor.School_CMXYYX.R;
import com.velvolor.utils.BaseActivity;
import com.velvolor.utils.Comm;
import com.velvolor.utils.ToastUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/** Shows the dormitory check of the picked class, floor and student on the day picked. */
public class TeaCheckDormitoryHisActivity extends BaseActivity {

    // Set by TeaCheckDormitoryHisActivity_ViewBinding.
    RelativeLayout rlClass, rlFloor, rlStu, rlType;
    TextView tvClass, tvFloor, tvStu, tvType, tvTypeTreatment, tvContent;
    MaterialCalendarView widget;

    /**
     * These stay null until picked. query sends whatever they hold, and fastjson leaves out map
     * entries whose value is null.
     */
    private String classId, floorId, stuId;

    @Override
    protected int setLayoutContent(Bundle savedInstanceStat) {
        return R.layout.activity_tea_check_dormitory_his;
    }

    @Override
    protected void initView() {
        titleName = "宿舍检查历史";
        leftBtnState = View.VISIBLE;
        // query runs on every date the calendar reports as changed, whatever has been picked so
        // far.
        widget.setOnDateChangedListener((calendar, date, selected) -> query(date));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A back press returns RESULT_CANCELED (0) with null data, which matches none of the
        // branches below, so data is read only for 4, 6 and 2.
        super.onActivityResult(requestCode, resultCode, data);
        // 4 class, 6 floor, 2 student.
        if (resultCode == 4) {
            tvClass.setText(data.getStringExtra("name"));
            classId = data.getStringExtra("id");
            // The student list depends on the class, so a new class resets the student row and
            // sets stuId to an empty string instead of null, which is still sent.
            tvStu.setText("请选择");
            stuId = "";
        } else if (resultCode == 6) {
            tvFloor.setText(data.getStringExtra("name"));
            floorId = data.getStringExtra("id");
        } else if (resultCode == 2) {
            tvStu.setText(data.getStringExtra("name"));
            stuId = data.getStringExtra("id");
        }
    }

    @OnClick({R.id.rl_tea_check_class, R.id.rl_tea_check_floor, R.id.rl_tea_check_stu})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_tea_check_class:
                startActivityForResult(new Intent(this, ActivitySelectorClass.class).putExtra("flag", 4), 4);
                break;
            case R.id.rl_tea_check_floor:
                startActivityForResult(new Intent(this, ActivitySelectorClass.class).putExtra("flag", 6), 6);
                break;
            case R.id.rl_tea_check_stu:
                // The student picker needs classId for its GetStudentList request, so without a
                // class only a toast is shown.
                if (TextUtils.isEmpty(classId)) {
                    ToastUtil.showShort(this, "请先选择班级.");
                } else {
                    startActivityForResult(new Intent(this, ActivitySelectorStudent.class).putExtra("classId", classId), 2);
                }
                break;
        }
    }

    private void query(CalendarDay date) {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("floorId", floorId);
        map.put("stuId", stuId);
        // The +1 turns CalendarDay's zero-based month into a calendar month, so year 2024, month
        // 2, day 5 becomes "2024-03-05". Locale.US keeps the digits ASCII.
        map.put("day", String.format(Locale.US, "%d-%02d-%02d", date.getYear(), date.getMonth() + 1, date.getDay()));
        post(Comm.GetSsjcList, map, data -> {
            // Only the first record is shown. An empty array gives null here, and the empty
            // JSONObject then blanks all three views through optString's empty default.
            JSONObject check = data.optJSONObject(0);
            if (check == null) {
                check = new JSONObject();
                ToastUtil.showShort(this, "当天没有检查记录");
            }
            tvType.setText(check.optString("type"));
            tvTypeTreatment.setText(check.optString("grade"));
            tvContent.setText(check.optString("remark"));
        });
    }
}
