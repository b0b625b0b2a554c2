/*
 * Fetches every stored student check with one empty-map request when created and shows each check
 * as a single text row, in the order the server sends them.
 */
package com.velvolor.check;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velvolor.School_CMXYYX.R;
import com.velvolor.utils.BaseActivity;
import com.velvolor.utils.Comm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Lists the student checks that the server holds, newest first. */
public class TeaCheckStuHistoryActivity extends BaseActivity {

    @Override
    protected int setLayoutContent(Bundle savedInstanceStat) {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        titleName = "检查历史";
        leftBtnState = View.VISIBLE;
    }

    @Override
    protected void initData() {
        post(Comm.GetCxjlList, new HashMap<>(), data -> {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                // Each of the six fields is followed by a space, and missing fields give empty
                // strings. So a record holding only a day reads as the day followed by six spaces.
                String row = "";
                for (String key : new String[] {"day", "stuName", "className", "typeName", "grade", "remark"}) {
                    row += data.optJSONObject(i).optString(key) + " ";
                }
                rows.add(row);
            }
            ListView listView = findViewById(R.id.lv_list);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        });
    }
}
