/*
 * Binds the views of the activity_bridge_drawing layout to typed, final fields so callers can
 * reach them without their own findViewById calls. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each of the 23 required child views by ID in a fixed order
 * and only then calls the private constructor. If any lookup comes back null, bind stops at that
 * view and throws a NullPointerException naming its resource, so an existing binding always has
 * every field set.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;
import com.zenreria.zdzq.view.BridgeDrawingView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * 自动生成的 ViewBinding 类
 * 用途：绑定 activity_bridge_drawing.xml 布局文件中的 UI 组件
 * 对应布局：res/layout/activity_bridge_drawing.xml
 */
public final class ActivityBridgeDrawingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, narrowed
   * to QMUIWindowInsetLayout2 by the cast just before construction.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * Every public view field is final and is assigned from a lookup that bind has already checked
   * for null, so none of them can be null on a constructed binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CardView cvDrawingArea;

  @NonNull
  public final CardView cvParams;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final CardView cvToolAnchor;

  @NonNull
  public final CardView cvToolBridge;

  @NonNull
  public final CardView cvToolLine;

  @NonNull
  public final CardView cvToolMeasure;

  /**
   * Typed as the custom BridgeDrawingView; if the view with ID drawing_view is some other class,
   * the implicit cast at its lookup in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final BridgeDrawingView drawingView;

  @NonNull
  public final HorizontalScrollView hsvTools;

  @NonNull
  public final SeekBar sbCurvature;

  @NonNull
  public final SeekBar sbHeight;

  @NonNull
  public final SeekBar sbSpan;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCurvatureValue;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvParamsTitle;

  @NonNull
  public final TextView tvSpanValue;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolsTitle;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps the non-null
   * guarantee on the fields; it only stores references and does no lookups.
   */
  private ActivityBridgeDrawingBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clHeader, @NonNull CardView cvDrawingArea,
      @NonNull CardView cvParams, @NonNull CardView cvSave, @NonNull CardView cvToolAnchor,
      @NonNull CardView cvToolBridge, @NonNull CardView cvToolLine, @NonNull CardView cvToolMeasure,
      @NonNull BridgeDrawingView drawingView, @NonNull HorizontalScrollView hsvTools,
      @NonNull SeekBar sbCurvature, @NonNull SeekBar sbHeight, @NonNull SeekBar sbSpan,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCurvatureValue,
      @NonNull TextView tvHeightValue, @NonNull TextView tvParamsTitle,
      @NonNull TextView tvSpanValue, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvToolsTitle) {
    this.rootView = rootView;
    this.back = back;
    this.clBottom = clBottom;
    this.clHeader = clHeader;
    this.cvDrawingArea = cvDrawingArea;
    this.cvParams = cvParams;
    this.cvSave = cvSave;
    this.cvToolAnchor = cvToolAnchor;
    this.cvToolBridge = cvToolBridge;
    this.cvToolLine = cvToolLine;
    this.cvToolMeasure = cvToolMeasure;
    this.drawingView = drawingView;
    this.hsvTools = hsvTools;
    this.sbCurvature = sbCurvature;
    this.sbHeight = sbHeight;
    this.sbSpan = sbSpan;
    this.scrollView = scrollView;
    this.tvCurvatureValue = tvCurvatureValue;
    this.tvHeightValue = tvHeightValue;
    this.tvParamsTitle = tvParamsTitle;
    this.tvSpanValue = tvSpanValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvToolsTitle = tvToolsTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityBridgeDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBridgeDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create the root's layout params from it, but
    // attachToRoot is always false so the call returns the layout's own root rather than parent;
    // attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_bridge_drawing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // one-argument overload always passes false, so it never calls addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere: it searches under rootView for each required ID in
   * turn and returns a binding only if all of them are found.
   */
  @NonNull
  public static ActivityBridgeDrawingBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside this labeled block and is set before each lookup, so a null result breaks
    // out with the failing ID still in id, skipping the return and falling through to the throw
    // below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cv_drawing_area;
      CardView cvDrawingArea = ViewBindings.findChildViewById(rootView, id);
      if (cvDrawingArea == null) {
        break missingId;
      }

      id = R.id.cv_params;
      CardView cvParams = ViewBindings.findChildViewById(rootView, id);
      if (cvParams == null) {
        break missingId;
      }

      id = R.id.cv_save;
      CardView cvSave = ViewBindings.findChildViewById(rootView, id);
      if (cvSave == null) {
        break missingId;
      }

      id = R.id.cv_tool_anchor;
      CardView cvToolAnchor = ViewBindings.findChildViewById(rootView, id);
      if (cvToolAnchor == null) {
        break missingId;
      }

      id = R.id.cv_tool_bridge;
      CardView cvToolBridge = ViewBindings.findChildViewById(rootView, id);
      if (cvToolBridge == null) {
        break missingId;
      }

      id = R.id.cv_tool_line;
      CardView cvToolLine = ViewBindings.findChildViewById(rootView, id);
      if (cvToolLine == null) {
        break missingId;
      }

      id = R.id.cv_tool_measure;
      CardView cvToolMeasure = ViewBindings.findChildViewById(rootView, id);
      if (cvToolMeasure == null) {
        break missingId;
      }

      id = R.id.drawing_view;
      BridgeDrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.hsv_tools;
      HorizontalScrollView hsvTools = ViewBindings.findChildViewById(rootView, id);
      if (hsvTools == null) {
        break missingId;
      }

      id = R.id.sb_curvature;
      SeekBar sbCurvature = ViewBindings.findChildViewById(rootView, id);
      if (sbCurvature == null) {
        break missingId;
      }

      id = R.id.sb_height;
      SeekBar sbHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbHeight == null) {
        break missingId;
      }

      id = R.id.sb_span;
      SeekBar sbSpan = ViewBindings.findChildViewById(rootView, id);
      if (sbSpan == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_curvature_value;
      TextView tvCurvatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurvatureValue == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_params_title;
      TextView tvParamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParamsTitle == null) {
        break missingId;
      }

      id = R.id.tv_span_value;
      TextView tvSpanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanValue == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tools_title;
      TextView tvToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; rootView is cast to QMUIWindowInsetLayout2, so
      // a root of another type fails here with ClassCastException.
      return new ActivityBridgeDrawingBinding((QMUIWindowInsetLayout2) rootView, back, clBottom,
          clHeader, cvDrawingArea, cvParams, cvSave, cvToolAnchor, cvToolBridge, cvToolLine,
          cvToolMeasure, drawingView, hsvTools, sbCurvature, sbHeight, sbSpan, scrollView,
          tvCurvatureValue, tvHeightValue, tvParamsTitle, tvSpanValue, tvSubtitle, tvTitle,
          tvToolsTitle);
    }
    // Turns the failing ID into its full resource name; for example, if cv_save is absent, id
    // still holds R.id.cv_save and the name has the form package:id/cv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; with both cv_save and tv_title
    // absent, the message names cv_save because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
