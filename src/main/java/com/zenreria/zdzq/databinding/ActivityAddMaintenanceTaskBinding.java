/*
 * Gives the add-maintenance-task screen typed access to its views: inflate loads the layout, bind
 * finds thirteen required children by ID under the root, and the private constructor stores them
 * with the root in final fields. The priority and status choices are bound both as their two
 * RadioGroups and as six RadioButtons, each looked up on its own, so callers can read a group or a
 * single button. bind either returns a complete binding or throws; no field is ever left null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

/**
 * ActivityAddMaintenanceTaskBinding 是一个用于 ViewBinding 的类。
 * 对应于 activity_add_maintenance_task.xml 布局文件。
 * <p>
 * 此类根据布局文件生成，用于代替 findViewById() 访问布局中的视图。
 */
public final class ActivityAddMaintenanceTaskBinding implements ViewBinding {
  /**
   * 整个布局文件的根 LinearLayout。
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * 保存按钮。
   */
  @NonNull
  public final Button saveButton;

  /**
   * 描述输入框，用于输入任务描述。
   */
  @NonNull
  public final TextInputEditText descriptionInput;

  /**
   * 标题输入框，用于输入任务标题。
   */
  @NonNull
  public final TextInputEditText titleInput;

  /**
   * 优先级单选按钮 - 高。
   */
  @NonNull
  public final RadioButton priorityHighButton;

  /**
   * 优先级单选按钮 - 低。
   */
  @NonNull
  public final RadioButton priorityLowButton;

  /**
   * 优先级单选按钮 - 普通。
   */
  @NonNull
  public final RadioButton priorityNormalButton;

  /**
   * 状态单选按钮 - 已完成。
   */
  @NonNull
  public final RadioButton statusCompletedButton;

  /**
   * 状态单选按钮 - 已逾期。
   */
  @NonNull
  public final RadioButton statusOverdueButton;

  /**
   * 状态单选按钮 - 待处理。
   */
  @NonNull
  public final RadioButton statusPendingButton;

  /**
   * 优先级单选组。
   */
  @NonNull
  public final RadioGroup priorityGroup;

  /**
   * 状态单选组。
   */
  @NonNull
  public final RadioGroup statusGroup;

  /**
   * 页面顶部工具栏。
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * 计划日期显示。
   */
  @NonNull
  public final TextView plannedDateText;

  /**
   * 构造函数，私有化，由 bind 方法调用。
   */
  private ActivityAddMaintenanceTaskBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button saveButton, @NonNull TextInputEditText descriptionInput,
      @NonNull TextInputEditText titleInput, @NonNull RadioButton priorityHighButton,
      @NonNull RadioButton priorityLowButton, @NonNull RadioButton priorityNormalButton,
      @NonNull RadioButton statusCompletedButton, @NonNull RadioButton statusOverdueButton,
      @NonNull RadioButton statusPendingButton, @NonNull RadioGroup priorityGroup,
      @NonNull RadioGroup statusGroup, @NonNull Toolbar toolbar, @NonNull TextView plannedDateText) {
    // Private, so instances come only from bind after every lookup succeeded; each argument is
    // stored as is in its final field.
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.descriptionInput = descriptionInput;
    this.titleInput = titleInput;
    this.priorityHighButton = priorityHighButton;
    this.priorityLowButton = priorityLowButton;
    this.priorityNormalButton = priorityNormalButton;
    this.statusCompletedButton = statusCompletedButton;
    this.statusOverdueButton = statusOverdueButton;
    this.statusPendingButton = statusPendingButton;
    this.priorityGroup = priorityGroup;
    this.statusGroup = statusGroup;
    this.toolbar = toolbar;
    this.plannedDateText = plannedDateText;
  }

  /**
   * 获取根视图。
   * @return 根布局 LinearLayout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout, which is the inflated layout root when
    // the binding was created through inflate.
    return rootLayout;
  }

  /**
   * 方法用于 inflate 布局文件并生成对应的绑定类。
   * @param inflater 布局填充器
   * @return 绑定类实例
   */
  @NonNull
  public static ActivityAddMaintenanceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from any parent and is
    // attached nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  /**
   * 方法用于 inflate 布局文件并生成对应的绑定类。
   * @param inflater 布局填充器
   * @param parent 父视图组
   * @param attachToParent 是否将布局附加到父视图组
   * @return 绑定类实例
   */
  @NonNull
  public static ActivityAddMaintenanceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater returns the layout's own root instead
    // of parent, which bind needs; a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_add_maintenance_task, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 方法用于绑定视图到类中。
   * @param rootView 根视图
   * @return 绑定类实例
   */
  @NonNull
  public static ActivityAddMaintenanceTaskBinding bind(@NonNull View rootView) {
    // 缺少任一必需视图时跳出代码块，按最后查找的 ID 报错
    int id;
    // The order of the lookups decides the reported ID: if rb_priority_low and rg_status are both
    // missing, the break at rb_priority_low comes first, so id and the message name that one.
    missingId: {
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_task_description;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.et_task_title;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // Each radio button is fetched by its own ID under rootView, independently of the groups
      // looked up later; bind does not check which group holds it.
      id = R.id.rb_priority_high;
      RadioButton priorityHighButton = ViewBindings.findChildViewById(rootView, id);
      if (priorityHighButton == null) {
        break missingId;
      }

      id = R.id.rb_priority_low;
      RadioButton priorityLowButton = ViewBindings.findChildViewById(rootView, id);
      if (priorityLowButton == null) {
        break missingId;
      }

      id = R.id.rb_priority_normal;
      RadioButton priorityNormalButton = ViewBindings.findChildViewById(rootView, id);
      if (priorityNormalButton == null) {
        break missingId;
      }

      id = R.id.rb_status_completed;
      RadioButton statusCompletedButton = ViewBindings.findChildViewById(rootView, id);
      if (statusCompletedButton == null) {
        break missingId;
      }

      id = R.id.rb_status_overdue;
      RadioButton statusOverdueButton = ViewBindings.findChildViewById(rootView, id);
      if (statusOverdueButton == null) {
        break missingId;
      }

      id = R.id.rb_status_pending;
      RadioButton statusPendingButton = ViewBindings.findChildViewById(rootView, id);
      if (statusPendingButton == null) {
        break missingId;
      }

      // The two groups are required just like the buttons, so a layout that keeps the buttons but
      // drops a group still fails here.
      id = R.id.rg_priority;
      RadioGroup priorityGroup = ViewBindings.findChildViewById(rootView, id);
      if (priorityGroup == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_planned_date;
      TextView plannedDateText = ViewBindings.findChildViewById(rootView, id);
      if (plannedDateText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAddMaintenanceTaskBinding((LinearLayout) rootView, saveButton, descriptionInput,
          titleInput, priorityHighButton, priorityLowButton, priorityNormalButton, statusCompletedButton,
          statusOverdueButton, statusPendingButton, priorityGroup, statusGroup, toolbar, plannedDateText);
    }
    // Runs only after a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
