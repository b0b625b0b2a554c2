/*
 * Builds a check record for one or more selected students and posts it as JSON. click opens
 * selector screens for department, major, class, students and check item. Each answer comes back
 * through onActivityResult, which stores the id and label and clears every choice that depended on
 * an older upper-level pick. The submit button checks the choices in hierarchy order and only then
 * calls submit, which converts the comma-separated student ids to numbers, posts the map and
 * finishes the activity on an httpCode of 200. The right title button opens the history screen.
 */
package com.velvolor.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvolor.School_CMXYYX.R;
import com.velvolor.utils.BaseActivity;
import com.velvolor.utils.Comm;
import com.velvolor.utils.CustomProgressDialog;
import com.velvolor.utils.DialogLoginUtil;
import com.velvolor.utils.SPUserInfo;
import com.velvolor.utils.ToastUtil;
import com.velvolor.utils.Wang;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaCheckStuActivity extends BaseActivity {

    @BindView(R.id.rl_tea_check_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_tea_check_stu)
    RelativeLayout rlStu;
    @BindView(R.id.rl_tea_check_deal_methods)
    RelativeLayout rlMethod;
    @BindView(R.id.rl_tea_check_type)
    RelativeLayout rlType;

    @BindView(R.id.rl_tea_check_depart)
    RelativeLayout rlDepart;
    @BindView(R.id.tv_tea_check_depart)
    TextView tvDepart;
    @BindView(R.id.rl_tea_check_pro)
    RelativeLayout rlPro;
    @BindView(R.id.tv_tea_check_pro)
    TextView tvPro;
    @BindView(R.id.tv_tea_check_class)
    TextView tvClass;
    @BindView(R.id.tv_tea_check_stu)
    TextView tvStu;
    @BindView(R.id.tv_tea_check_type)
    TextView tvType;
    /**
     * tvMethod shows the treatment returned by the check-type picker. Submit requires its trimmed
     * text to be non-empty.
     */
    @BindView(R.id.tv_tea_check_deal_methods)
    TextView tvMethod;
    @BindView(R.id.tv_stu_leave_content)
    EditText etContent;
    @BindView(R.id.btn_tea_check_sumbit)
    Button btnOk;

    /**
     * Shown while the submit request runs, and cancelled first in both callbacks.
     */
    CustomProgressDialog dialog;

    /**
     * Ids chosen in the selectors. They are null before any choice and set to an empty string when
     * an upper-level pick changes, and TextUtils.isEmpty treats both as not chosen.
     */
    private String dWMCId;
    private String proId;

    private String classId;
    private String stuId;
    private String typeId;
    /**
     * Same text as written into tvMethod; it is sent as "grade".
     */
    private String treatment;

    @Override
    protected int setLayoutContent(Bundle savedInstanceStat) {
        return R.layout.activity_tea_check_student;
    }

    @Override
    protected void initView() {
        // Created once here, so submit and its callbacks reuse the same dialog.
        dialog = new CustomProgressDialog(this, "", R.drawable.frame);
        // titleName, leftBtnState and rightBtnName are inherited from BaseActivity, and the right
        // button's click arrives in onRightBtnClick.
        titleName = "检查学生";
        leftBtnState = View.VISIBLE;
        rightBtnName = "历史";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers are told apart by resultCode, not requestCode, so each selector must return its
        // own code: 5 for department, 1 for major, 4 for class, 2 for students, 3 for check item.
        if (resultCode == 4) {
            // A new class invalidates the student choice, so the student label goes back to the
            // prompt and stuId is emptied.
            tvClass.setText(data.getStringExtra("name"));
            classId = data.getStringExtra("id");
            tvStu.setText("请选择");
            stuId = "";
        } else if (resultCode == 3) {
            // One answer fills the check item and its treatment together.
            tvType.setText(data.getStringExtra("name"));
            tvMethod.setText(data.getStringExtra("treatment"));
            typeId = data.getStringExtra("id");
            treatment = data.getStringExtra("treatment");
        } else if (resultCode == 2) {
            tvStu.setText(data.getStringExtra("name"));
            stuId = data.getStringExtra("id");
        } else if (resultCode == 1) {
            // A new major empties the class and students below it but keeps the department.
            tvPro.setText(data.getStringExtra("name"));
            proId = data.getStringExtra("id");
            tvClass.setText("请选择");
            classId = "";
            tvStu.setText("请选择");
            stuId = "";
        } else if (resultCode == 5) {
            // A new department resets everything under it. For example, picking department A,
            // major B, class C and then department D leaves only D selected.
            tvDepart.setText(data.getStringExtra("name"));
            dWMCId = data.getStringExtra("id");
            tvPro.setText("请选择");
            proId = "";
            tvClass.setText("请选择");
            classId = "";

            tvStu.setText("请选择");
            stuId = "";
        }

    }


    @OnClick({R.id.rl_tea_check_class, R.id.rl_tea_check_depart, R.id.rl_tea_check_type, R.id.rl_tea_check_stu, R.id.rl_tea_check_pro, R.id.btn_tea_check_sumbit})
    void click(View view) {
        // ActivitySelectorClass is reused for department, major and class, told apart only by the
        // flag extra (0, 1, 4) and, below department, by the parent id.
        switch (view.getId()) {
            case R.id.rl_tea_check_depart:
                Intent intent0 = new Intent(this, ActivitySelectorClass.class);
                intent0.putExtra("flag", 0);
                startActivityForResult(intent0, 0);
                break;
            case R.id.rl_tea_check_pro:
                // The major list needs a department id, so this picker stays closed until a
                // department is chosen.
                if (!TextUtils.isEmpty(dWMCId)) {
                    Intent intent1 = new Intent(this, ActivitySelectorClass.class);
                    intent1.putExtra("flag", 1);
                    intent1.putExtra("id", dWMCId);
                    startActivityForResult(intent1, 1);
                } else {
                    ToastUtil.showShort(this, "请先选择系别");
                }
                break;
            case R.id.rl_tea_check_class:
                // Both upper levels are checked in order, so the toast names the first missing
                // one. The return ends click just as break would.
                if (TextUtils.isEmpty(dWMCId)) {
                    ToastUtil.showShort(this, "请先选择系别");
                    return;
                } else if (TextUtils.isEmpty(proId)) {
                    ToastUtil.showShort(this, "请先选择专业");
                    return;
                }
                Intent intent4 = new Intent(this, ActivitySelectorClass.class);
                intent4.putExtra("flag", 4);
                intent4.putExtra("id", proId);
                startActivityForResult(intent4, 4);
                break;
            case R.id.rl_tea_check_stu:
                // Students are listed by the class id alone.
                if (TextUtils.isEmpty(classId)) {
                    ToastUtil.showShort(this, "请先选择班级.");
                } else {
                    Intent intent2 = new Intent(this, ActivitySelectorStudent.class);
                    intent2.putExtra("classId", classId);
                    startActivityForResult(intent2, 2);
                }
                break;
            case R.id.rl_tea_check_type:
                // The check item has no prerequisite and may be chosen at any time.
                Intent intent3 = new Intent(this, ActivitySelectorCheckType.class);
                intent3.putExtra("flag", 1);
                startActivityForResult(intent3, 3);
                break;
            case R.id.btn_tea_check_sumbit:
                // Checks run from the top down and stop at the first gap, so only one toast shows
                // per tap. The treatment test reads the text of tvMethod, while submit sends the
                // treatment field.
                if (TextUtils.isEmpty(dWMCId)) {
                    ToastUtil.showShort(this, "请先选择系别");
                } else if (TextUtils.isEmpty(proId)) {
                    ToastUtil.showShort(this, "请先选择专业");
                } else if (TextUtils.isEmpty(classId)) {
                    ToastUtil.showShort(this, "请先选择班级.");
                } else if (TextUtils.isEmpty(stuId)) {
                    ToastUtil.showShort(this, "请先选择学生.");
                } else if (TextUtils.isEmpty(typeId)) {
                    ToastUtil.showShort(this, "请先选择检查项.");
                } else if (TextUtils.isEmpty(tvMethod.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写处理措施.");
                } else {
                    submit();
                }

                break;
        }
    }

    private void submit() {
        // With no network nothing is sent and the dialog is not shown.
        if (Wang.isNetworkConnected(this)) {
            dialog.show();
            // userIds is a List of Long, so fastjson writes it as a JSON number array, while the
            // other values go out as strings.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("xwgfId", typeId);
            map.put("grade", treatment);
            map.put("classId", classId);
            // objectType and its text label are fixed for this screen.
            map.put("objectType", "01");
            map.put("objectTypeText", "学生");
            map.put("remark", etContent.getText().toString().trim());

            // stuId holds the selected student ids separated by commas
            String[] ids = stuId.split(",");
            List<Long> list = new ArrayList<>();
            // Empty pieces are skipped: stuId "12,,34" splits into "12", "", "34" and yields [12,
            // 34].
            for (int i = 0; i < ids.length; i++) {
                if (!TextUtils.isEmpty(ids[i])) {
                    list.add(Long.parseLong(ids[i]));
                }
            }

            map.put("userIds", list);

            Log.e("===============", JSON.toJSONString(map));

            // The header value comes from stored user info, and the body is the same JSON string
            // that was logged.
            OkHttpUtils.postString().addHeader("__vt_param__", SPUserInfo.getInstance(this).get__vt_param__())
                    .url(Comm.BatchAddCxjl)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(JSON.toJSONString(map))
                    .build()
                    .connTimeOut(500000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("请求失败", e.toString());
                            dialog.cancel();
                            ToastUtil.showShort(TeaCheckStuActivity.this, "请求失败");
                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            // The dialog is cancelled before the body is read, so it closes on
                            // every outcome, including a parse failure.
                            dialog.cancel();
                            Log.e(Comm.BatchAddCxjl + "==", response);
                            try {
                                if (!TextUtils.isEmpty(response)) {
                                    // Success is judged by the httpCode field in the JSON body,
                                    // not by the HTTP status. optString returns an empty string
                                    // when the field is missing, which falls through to the
                                    // failure toast.
                                    String httpCode = new JSONObject(response).optString("httpCode");
                                    if ("200".equals(httpCode)) {
                                        ToastUtil.showShort(TeaCheckStuActivity.this, "提交成功");
                                        finish();
                                    } else if ("401".equals(httpCode)) {
                                        // A 401 httpCode shows the login dialog instead and leaves
                                        // the form as it was.
                                        DialogLoginUtil.initShow(TeaCheckStuActivity.this);
                                    } else {
                                        ToastUtil.showShort(TeaCheckStuActivity.this, "请求失败");
                                    }
                                } else {
                                    ToastUtil.showShort(TeaCheckStuActivity.this, "请求失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showShort(TeaCheckStuActivity.this, "请求失败");
                            }
                        }
                    });
        } else {
            ToastUtil.showShort(this, "网络已断开，请重新连接");
        }
    }

    @Override
    protected void onRightBtnClick() {
        super.onRightBtnClick();
        // The history screen is started plainly, without a result, so returning from it changes no
        // selection.
        startActivity(new Intent(this, TeaCheckStuHistoryActivity.class));
    }
}
