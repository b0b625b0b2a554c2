/*
 * Reuses the list picker of ActivitySelectorClass in multiple-choice mode. load fills items and
 * the adapter, a row tap only toggles its tick, and the bar's right button collects the ticked
 * rows.
 */
package com.velvolor.check;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import com.velvolor.utils.Comm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Lists the students of extra "classId"; 确定 returns the ticked ones, joined by commas, under code 2. */
public class ActivitySelectorStudent extends ActivitySelectorClass {

    @Override
    protected void initView() {
        // These fields are set after the parent's setup, but BaseActivity builds the bar only
        // after initView, and load creates the adapter only in initData, so both use the values
        // set here.
        super.initView();
        rightBtnName = "确定";
        rowLayout = android.R.layout.simple_list_item_multiple_choice;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    protected void initData() {
        load(Comm.GetStudentList, "classId", getIntent().getStringExtra("classId"));
    }

    @Override
    protected void pick(JSONObject item) {
        // A tap only ticks the row.
    }

    @Override
    protected void onRightBtnClick() {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Walks items by index, so names and ids come out in list order and stay paired. With
        // nothing ticked, both extras are empty strings.
        for (int i = 0; i < items.length(); i++) {
            if (checked.get(i)) {
                names.add(items.optJSONObject(i).optString("name"));
                ids.add(items.optJSONObject(i).optString("id"));
            }
        }
        setResult(2, new Intent().putExtra("name", TextUtils.join(",", names)).putExtra("id", TextUtils.join(",", ids)));
        finish();
    }
}
