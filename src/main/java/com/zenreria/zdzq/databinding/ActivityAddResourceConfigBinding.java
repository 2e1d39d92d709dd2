/*
 * Gives the add-resource-config screen typed access to its views: inflate loads the layout and
 * passes its root to bind, which finds six required children by ID, namely the save button, the
 * toolbar and four text inputs, and hands them with the root to the private constructor. All
 * fields are final and non-null once built. A missing view ends bind with a NullPointerException
 * naming it.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

/**
 * ActivityAddResourceConfigBinding 是一个用于 ViewBinding 的类。
 * 对应于 activity_add_resource_config.xml 布局文件。
 * <p>
 * 此类根据布局文件生成，用于代替 findViewById() 访问布局中的视图。
 */
public final class ActivityAddResourceConfigBinding implements ViewBinding {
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
   * 预算使用输入框。
   */
  @NonNull
  public final TextInputEditText budgetUsageInput;

  /**
   * 描述输入框。
   */
  @NonNull
  public final TextInputEditText descriptionInput;

  /**
   * 设备数量输入框。
   */
  @NonNull
  public final TextInputEditText equipmentCountInput;

  /**
   * 人员数量输入框。
   */
  @NonNull
  public final TextInputEditText staffCountInput;

  /**
   * 页面顶部工具栏。
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * 构造函数，私有化，由 bind 方法调用。
   */
  private ActivityAddResourceConfigBinding(@NonNull LinearLayout rootLayout, @NonNull Button saveButton,
      @NonNull TextInputEditText budgetUsageInput, @NonNull TextInputEditText descriptionInput,
      @NonNull TextInputEditText equipmentCountInput, @NonNull TextInputEditText staffCountInput,
      @NonNull Toolbar toolbar) {
    // Private, so a binding is built only by bind, with views it has already checked.
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.budgetUsageInput = budgetUsageInput;
    this.descriptionInput = descriptionInput;
    this.equipmentCountInput = equipmentCountInput;
    this.staffCountInput = staffCountInput;
    this.toolbar = toolbar;
  }

  /**
   * 获取根视图。
   * @return 根布局 LinearLayout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind received, which is the inflated root when the binding was
    // built through inflate.
    return rootLayout;
  }

  /**
   * 方法用于 inflate 布局文件并生成对应的绑定类。
   * @param inflater 布局填充器
   * @return 绑定类实例
   */
  @NonNull
  public static ActivityAddResourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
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
  public static ActivityAddResourceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.activity_add_resource_config, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else this throws
      // NullPointerException.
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
  public static ActivityAddResourceConfigBinding bind(@NonNull View rootView) {
    // 缺少任一必需视图时跳出代码块，按最后查找的 ID 报错
    int id;
    // The six lookups run in the order written and stop at the first null; for example if
    // et_description and et_staff_count are both missing, id is left at et_description and only
    // that one is reported.
    missingId: {
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_budget_usage;
      TextInputEditText budgetUsageInput = ViewBindings.findChildViewById(rootView, id);
      if (budgetUsageInput == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.et_equipment_count;
      TextInputEditText equipmentCountInput = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCountInput == null) {
        break missingId;
      }

      id = R.id.et_staff_count;
      TextInputEditText staffCountInput = ViewBindings.findChildViewById(rootView, id);
      if (staffCountInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityAddResourceConfigBinding((LinearLayout) rootView, saveButton, budgetUsageInput,
          descriptionInput, equipmentCountInput, staffCountInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The ID's full resource name is appended to the fixed text so the message shows which view
    // was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
