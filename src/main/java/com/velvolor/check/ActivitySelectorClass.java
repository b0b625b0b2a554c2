package com.velvolor.check;

import android.content.Intent;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists for extra "flag" 0 the dWMC, 1 the pros of dWMC "id", 4 the classes of pro "id" (all without
 * one), 6 the floors. A pick returns "name" and "id" under result code 5 for flag 0, else the flag.
 */
public class ActivitySelectorClass extends BaseActivity {

    ListView listView;
    int rowLayout = android.R.layout.simple_list_item_1;
    JSONArray items = new JSONArray();

    @Override
    protected int setLayoutContent(Bundle savedInstanceStat) {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        titleName = "请选择";
        leftBtnState = View.VISIBLE;
        listView = findViewById(R.id.lv_list);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(items.optJSONObject(position)));
    }

    @Override
    protected void initData() {
        int flag = getIntent().getIntExtra("flag", 0);
        load(flag == 0 ? Comm.GetDwmcList : flag == 1 ? Comm.GetProList : flag == 4 ? Comm.GetClassList : Comm.GetFloorList,
                "id", getIntent().getStringExtra("id"));
    }

    /** Lists the names of what url answers to {key: value}. */
    protected void load(String url, String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        post(url, map, data -> {
            items = data;
            List<String> names = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                names.add(data.optJSONObject(i).optString("name"));
            }
            listView.setAdapter(new ArrayAdapter<>(this, rowLayout, names));
        });
    }

    protected void pick(JSONObject item) {
        int flag = getIntent().getIntExtra("flag", 0);
        setResult(flag == 0 ? 5 : flag, new Intent().putExtra("name", item.optString("name")).putExtra("id", item.optString("id")));
        finish();
    }
}
