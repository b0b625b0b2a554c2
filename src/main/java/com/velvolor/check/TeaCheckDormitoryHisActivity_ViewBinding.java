/*
 * Connects the annotated fields of TeaCheckDormitoryHisActivity to views in its layout through
 * ButterKnife's helpers. The constructor finds each required view under a root view, casts it into
 * the target's field, and gives the three selector rows a debounced listener that forwards to
 * target.click. unbind must come after construction, exactly once: it nulls every target field and
 * then detaches the listeners kept in the three saved views.
 */
package com.velvolor.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velvolor.School_CMXYYX.R;

public class TeaCheckDormitoryHisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TeaCheckDormitoryHisActivity target;

  /**
   * The clickable rows are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View rlClassView;
  private View rlFloorView;
  private View rlStuView;

  @UiThread
  public TeaCheckDormitoryHisActivity_ViewBinding(TeaCheckDormitoryHisActivity target) {
    // Searches from the window's decor view, so the views can only be found once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaCheckDormitoryHisActivity_ViewBinding(final TeaCheckDormitoryHisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.rl_tea_check_class, "field 'rlClass' and method 'click'");
    target.rlClass = Utils.castView(view, R.id.rl_tea_check_class, "field 'rlClass'", RelativeLayout.class);
    rlClassView = view;
    // The debouncing listener drops repeat taps that arrive before it is re-enabled on the main
    // thread, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tea_check_floor, "field 'rlFloor' and method 'click'");
    target.rlFloor = Utils.castView(view, R.id.rl_tea_check_floor, "field 'rlFloor'", RelativeLayout.class);
    rlFloorView = view;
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
    // From here on the views are only looked up and cast, with no listener attached.
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_tea_check_type, "field 'rlType'", RelativeLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_class, "field 'tvClass'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_floor, "field 'tvFloor'", TextView.class);
    target.tvStu = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_stu, "field 'tvStu'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_type, "field 'tvType'", TextView.class);
    target.tvTypeTreatment = Utils.findRequiredViewAsType(source, R.id.tv_tea_check_deal_methods, "field 'tvTypeTreatment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_stu_leave_content, "field 'tvContent'", TextView.class);
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCheckDormitoryHisActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClass = null;
    target.rlFloor = null;
    target.rlStu = null;
    target.rlType = null;
    target.tvClass = null;
    target.tvFloor = null;
    target.tvStu = null;
    target.tvType = null;
    target.tvTypeTreatment = null;
    target.tvContent = null;
    target.widget = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlFloorView.setOnClickListener(null);
    rlFloorView = null;
    rlStuView.setOnClickListener(null);
    rlStuView = null;
  }
}
