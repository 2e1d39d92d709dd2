/*
 * Gives the bridge detail screen typed access to its views: inflate loads the layout and passes
 * the root to bind, which looks up sixteen required children by ID and gives them with the root to
 * the private constructor. The root is a ConstraintLayout, and the header is a second, nested
 * ConstraintLayout found by cl_header. Fields are final and set once; bind either returns a
 * binding with every view present or throws, naming the first missing ID.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

/**
 * ActivityBridgeDetailBinding 是一个用于 ViewBinding 的类。
 * 对应于 activity_bridge_detail.xml 布局文件。
 * <p>
 * 此类根据布局文件生成，用于代替 findViewById() 访问布局中的视图。
 */
public final class ActivityBridgeDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the rootView passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * 删除按钮。
   */
  @NonNull
  public final Button deleteButton;

  /**
   * 编辑按钮。
   */
  @NonNull
  public final Button editButton;

  /**
   * 头部布局。
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * 参数卡片。
   */
  @NonNull
  public final CardView parametersCard;

  /**
   * 返回按钮。
   */
  @NonNull
  public final ImageView backImage;

  /**
   * 桥梁图片展示区域。
   */
  @NonNull
  public final ImageView bridgeImage;

  /**
   * Container view found by ll_buttons; bind fails if it is absent, like every other looked-up
   * view.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * 桥梁名称显示。
   */
  @NonNull
  public final TextView bridgeNameText;

  /**
   * 创建时间显示。
   */
  @NonNull
  public final TextView createTimeText;

  /**
   * 曲率数值显示。
   */
  @NonNull
  public final TextView curvatureText;

  /**
   * Text view found by tv_description, distinct from descriptionLabelText, which is found by
   * tv_description_label.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Text view found by tv_description_label; required by bind just as descriptionText is.
   */
  @NonNull
  public final TextView descriptionLabelText;

  /**
   * 高度数值显示。
   */
  @NonNull
  public final TextView heightText;

  /**
   * 跨度数值显示。
   */
  @NonNull
  public final TextView spanText;

  /**
   * 标题显示。
   */
  @NonNull
  public final TextView titleText;

  /**
   * 用途数值显示。
   */
  @NonNull
  public final TextView usageText;

  /**
   * Private, so a binding comes only from bind after all sixteen lookups have succeeded; arguments
   * are stored in their final fields unchanged.
   */
  private ActivityBridgeDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull ConstraintLayout headerLayout, @NonNull CardView parametersCard,
      @NonNull ImageView backImage, @NonNull ImageView bridgeImage,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView bridgeNameText,
      @NonNull TextView createTimeText, @NonNull TextView curvatureText,
      @NonNull TextView descriptionText, @NonNull TextView descriptionLabelText,
      @NonNull TextView heightText, @NonNull TextView spanText, @NonNull TextView titleText,
      @NonNull TextView usageText) {
    this.rootLayout = rootLayout;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.headerLayout = headerLayout;
    this.parametersCard = parametersCard;
    this.backImage = backImage;
    this.bridgeImage = bridgeImage;
    this.buttonsLayout = buttonsLayout;
    this.bridgeNameText = bridgeNameText;
    this.createTimeText = createTimeText;
    this.curvatureText = curvatureText;
    this.descriptionText = descriptionText;
    this.descriptionLabelText = descriptionLabelText;
    this.heightText = heightText;
    this.spanText = spanText;
    this.titleText = titleText;
    this.usageText = usageText;
  }

  /**
   * Returns the ConstraintLayout given to bind, the inflated layout root when built through
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityBridgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching needs a non-null parent; the inflater itself is never asked to attach.
   */
  @NonNull
  public static ActivityBridgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which bind relies
    // on, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_bridge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBridgeDetailBinding bind(@NonNull View rootView) {
    // 缺少任一必需视图时跳出代码块，按最后查找的 ID 报错
    int id;
    // Each failed lookup breaks out at once, so only the first missing ID in this order is
    // reported: with iv_back and tv_title both absent, id stays at iv_back.
    missingId: {
      id = R.id.btn_delete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // This ConstraintLayout is a child found under the root, a different view from the root
      // ConstraintLayout stored in rootLayout.
      id = R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cv_parameters;
      CardView parametersCard = ViewBindings.findChildViewById(rootView, id);
      if (parametersCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_bridge_image;
      ImageView bridgeImage = ViewBindings.findChildViewById(rootView, id);
      if (bridgeImage == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.tv_bridge_name;
      TextView bridgeNameText = ViewBindings.findChildViewById(rootView, id);
      if (bridgeNameText == null) {
        break missingId;
      }

      id = R.id.tv_create_time_value;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_curvature_value;
      TextView curvatureText = ViewBindings.findChildViewById(rootView, id);
      if (curvatureText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      TextView descriptionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelText == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.tv_span_value;
      TextView spanText = ViewBindings.findChildViewById(rootView, id);
      if (spanText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_usage_value;
      TextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ActivityBridgeDetailBinding((ConstraintLayout) rootView, deleteButton, editButton,
          headerLayout, parametersCard, backImage, bridgeImage, buttonsLayout, bridgeNameText,
          createTimeText, curvatureText, descriptionText, descriptionLabelText, heightText, spanText,
          titleText, usageText);
    }
    // id still holds the ID that broke out of the block; getResourceName converts it to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
