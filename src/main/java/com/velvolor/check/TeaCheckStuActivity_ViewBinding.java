/*
 * Connects the fields of TeaCheckStuActivity to its layout views through ButterKnife's lookup
 * helpers, and wires five rows and the submit button to its click method. Each clickable view is
 * found once, cast into its field and remembered here, then given a debounced listener, while the
 * remaining views are only looked up and cast. unbind is allowed once after construction: it nulls
 * all fourteen target fields and then detaches the six saved listeners.
 */
package com.velvolor.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.School_CMXYYX.R;

public class TeaCheckStuActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the guard against a second unbind.
   */
  private TeaCheckStuActivity target;

  /**
   * One saved reference per view with a click listener, so unbind can detach each listener.
   */
  private View rlClassView;
  private View rlStuView;
  private View rlTypeView;
  private View rlDepartView;
  private View rlProView;
  private View btnOkView;

  @UiThread
  public TeaCheckStuActivity_ViewBinding(TeaCheckStuActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaCheckStuActivity_ViewBinding(final TeaCheckStuActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description in the message. The same
    // view is then cast into the typed field.
    view = Utils.findRequiredView(source, R.id.rl_tea_check_class, "field 'rlClass' and method 'click'");
    target.rlClass = Utils.castView(view, R.id.rl_tea_check_class, "field 'rlClass'", RelativeLayout.class);
    rlClassView = view;
    // Every listener forwards to the one click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tea_check_stu, "field 'rlStu' and method 'click'");
    target.rlStu = Utils.castView(view, R.id.rl_tea_check_stu, "field 'rlStu'", RelativeLayout.class);
    rlStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rlMethod is bound with no listener, so tapping the treatment row does nothing here.
    target.rlMethod = Utils.findRequiredViewAsType(source, R.id.rl_tea_check_deal_methods, "field 'rlMethod'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_tea_check_type, "field 'rlType' and method 'click'");
    target.rlType = Utils.castView(view, R.id.rl_tea_check_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tea_check_depart, "field 'rlDepart' and method 'click'");
    target.rlDepart = Utils.castView(view, R.id.rl_tea_check_depart, "field 'rlDepart'", RelativeLayout.class);
    rlDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tea_check_pro, "field 'rlPro' and method 'click'");
    target.rlPro = Utils.castView(view, R.id.rl_tea_check_pro, "field 'rlPro'", RelativeLayout.class);
    rlProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_depart, "field 'tvDepart'", TextView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_pro, "field 'tvPro'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_class, "field 'tvClass'", TextView.class);
    target.tvStu = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_stu, "field 'tvStu'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_type, "field 'tvType'", TextView.class);
    // tvMethod shares the deal-methods id family with rlMethod. It is cast to TextView, so it is
    // display-only here.
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_deal_methods, "field 'tvMethod'", TextView.class);
    // etContent is cast to EditText because submit reads the remark the user types.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.tv_stu_leave_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_tea_check_sumbit, "field 'btnOk' and method 'click'");
    target.btnOk = Utils.castView(view, R.id.btn_tea_check_sumbit, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The submit button shares the debounce with the rows, so a quick double tap sends one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCheckStuActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClass = null;
    target.rlStu = null;
    target.rlMethod = null;
    target.rlType = null;
    target.rlDepart = null;
    target.rlPro = null;
    target.tvDepart = null;
    target.tvPro = null;
    target.tvClass = null;
    target.tvStu = null;
    target.tvType = null;
    target.tvMethod = null;
    target.etContent = null;
    target.btnOk = null;

    // Listeners are removed after the fields, and the saved views are nulled so this object no
    // longer holds the layout.
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlStuView.setOnClickListener(null);
    rlStuView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlDepartView.setOnClickListener(null);
    rlDepartView = null;
    rlProView.setOnClickListener(null);
    rlProView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
