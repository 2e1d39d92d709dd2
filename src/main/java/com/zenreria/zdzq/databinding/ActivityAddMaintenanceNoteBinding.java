/*
 * Builds a typed holder for the add-maintenance-note screen: inflate loads the layout and hands
 * its root to bind, which looks up five required child views by ID and passes them with the root
 * to the private constructor. Every public field is final and set once, so a binding never changes
 * which views it points at. A missing view stops bind with a NullPointerException naming that ID,
 * and a root that is not a LinearLayout fails the cast.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

/**
 * ActivityAddMaintenanceNoteBinding 是一个用于 ViewBinding 的类。
 * 对应于 activity_add_maintenance_note.xml 布局文件。
 * <p>
 * 此类根据布局文件生成，用于代替 findViewById() 访问布局中的视图。
 */
public final class ActivityAddMaintenanceNoteBinding implements ViewBinding {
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
   * 笔记内容输入框。
   */
  @NonNull
  public final TextInputEditText noteContentInput;

  /**
   * 笔记标题输入框。
   */
  @NonNull
  public final TextInputEditText noteTitleInput;

  /**
   * 页面顶部工具栏。
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * 笔记日期显示。
   */
  @NonNull
  public final TextView dateText;

  /**
   * 构造函数，私有化，由 bind 方法调用。
   */
  private ActivityAddMaintenanceNoteBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button saveButton, @NonNull TextInputEditText noteContentInput,
      @NonNull TextInputEditText noteTitleInput, @NonNull Toolbar toolbar,
      @NonNull TextView dateText) {
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.noteContentInput = noteContentInput;
    this.noteTitleInput = noteTitleInput;
    this.toolbar = toolbar;
    this.dateText = dateText;
  }

  /**
   * 获取根视图。
   * @return 根布局 LinearLayout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * 方法用于 inflate 布局文件并生成对应的绑定类。
   * @param inflater 布局填充器
   * @return 绑定类实例
   */
  @NonNull
  public static ActivityAddMaintenanceNoteBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAddMaintenanceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout root rather
    // than parent; a non-null parent still supplies layout parameters, and attaching is done below
    // by hand.
    View root = inflater.inflate(R.layout.activity_add_maintenance_note, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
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
  public static ActivityAddMaintenanceNoteBinding bind(@NonNull View rootView) {
    // 缺少任一必需视图时跳出代码块，按最后查找的 ID 报错
    int id;
    // Lookups run in a fixed order and each break leaves id holding the ID just searched, so when
    // both et_note_content and tv_note_date are absent the error names et_note_content, the first
    // one reached.
    missingId: {
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_note_content;
      TextInputEditText noteContentInput = ViewBindings.findChildViewById(rootView, id);
      if (noteContentInput == null) {
        break missingId;
      }

      id = R.id.et_note_title;
      TextInputEditText noteTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_note_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddMaintenanceNoteBinding((LinearLayout) rootView, saveButton, noteContentInput,
          noteTitleInput, toolbar, dateText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
