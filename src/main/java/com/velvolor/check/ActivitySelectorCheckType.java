package com.velvolor.check;

import android.content.Intent;

import com.velvolor.utils.Comm;

import org.json.JSONObject;

/** Lists the check types for extra "flag"; a pick returns "name", "id" and "treatment" under code 3. */
public class ActivitySelectorCheckType extends ActivitySelectorClass {

    @Override
    protected void initData() {
        load(Comm.GetXwgfList, "flag", getIntent().getIntExtra("flag", 0));
    }

    @Override
    protected void pick(JSONObject item) {
        setResult(3, new Intent().putExtra("name", item.optString("name")).putExtra("id", item.optString("id"))
                .putExtra("treatment", item.optString("treatment")));
        finish();
    }
}
