/*
 * Base for the screens here. onCreate builds a vertical root with an empty bar on top, inflates
 * the subclass layout under it and binds ButterKnife. It then calls initView, and only afterwards
 * fills the bar from titleName, leftBtnState and rightBtnName, so subclasses set those fields in
 * initView. initData runs last. post sends the map as JSON with the stored session header and
 * routes the answer: httpCode 200 goes to the caller, 401 opens the login dialog, and anything
 * else, or text that is not JSON, gives a toast.
 */
package com.velvolor.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Content, ButterKnife, initView, a title bar from the fields that it set, then initData. */
public abstract class BaseActivity extends Activity {

    /**
     * Read once in onCreate after initView. Later changes do not update the bar.
     */
    protected String titleName = "";
    protected int leftBtnState = View.GONE;
    /**
     * When this is left null, no right button is added, so onRightBtnClick is not reached from the
     * bar.
     */
    protected String rightBtnName;

    private Unbinder unbinder;

    protected abstract int setLayoutContent(Bundle savedInstanceStat);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        // The bar is added first so that it sits above the inflated content.
        root.addView(bar);
        getLayoutInflater().inflate(setLayoutContent(savedInstanceState), root);
        setContentView(root);
        // Binding must follow setContentView so ButterKnife finds the views, and must come before
        // initView, which uses bound fields such as the calendar.
        unbinder = ButterKnife.bind(this);
        initView();

        Button left = new Button(this);
        left.setText("返回");
        left.setVisibility(leftBtnState);
        left.setOnClickListener(v -> finish());
        bar.addView(left);
        TextView title = new TextView(this);
        title.setText(titleName);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (rightBtnName != null) {
            Button right = new Button(this);
            right.setText(rightBtnName);
            right.setOnClickListener(v -> onRightBtnClick());
            bar.addView(right);
        }
        // initData comes last, so its requests start only once the bar and content exist.
        initData();
    }

    protected void onRightBtnClick() {
    }

    /** Posts map as TeaCheckStuActivity does and hands the "data" of an httpCode 200 to onData. */
    protected void post(String url, Map<String, Object> map, final Consumer<JSONArray> onData) {
        // With no active network, nothing is sent and onData does not run.
        if (!Wang.isNetworkConnected(this)) {
            ToastUtil.showShort(this, "网络已断开，请重新连接");
            return;
        }
        // The session value is read from SharedPreferences again on each call, so a newly stored
        // value is used by the next request.
        OkHttpUtils.postString().addHeader("__vt_param__", SPUserInfo.getInstance(this).get__vt_param__())
                .url(url)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(JSON.toJSONString(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort(BaseActivity.this, "请求失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // optString also turns a numeric 200 into "200", so the code is
                            // accepted both as a number and as a string.
                            String httpCode = json.optString("httpCode");
                            if ("200".equals(httpCode)) {
                                // A 200 answer without a "data" array hands null to onData.
                                onData.accept(json.optJSONArray("data"));
                            } else if ("401".equals(httpCode)) {
                                DialogLoginUtil.initShow(BaseActivity.this);
                            } else {
                                ToastUtil.showShort(BaseActivity.this, "请求失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort(BaseActivity.this, "请求失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
