package com.velvolor.check;

import android.content.Intent;

import com.velvolor.utils.Comm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Lists the check types for extra "flag"; a pick returns "name", "id" and "treatment" under code 3. */
public class ActivitySelectorCheckType extends ActivitySelectorClass {

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", getIntent().getIntExtra("flag", 0));
        load(Comm.GetXwgfList, map, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void pick(JSONObject item) {
        setResult(3, new Intent().putExtra("name", item.optString("name")).putExtra("id", item.optString("id"))
                .putExtra("treatment", item.optString("treatment")));
        finish();
    }
}
