/*
 * Binds four required child views of the activity_category_wallpaper layout to typed final fields.
 * inflate creates the layout and passes its root to bind, which finds each child by ID in a fixed
 * order. bind throws a NullPointerException naming the first ID it cannot find, and otherwise
 * builds the binding around the root cast to QMUIWindowInsetLayout.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * 自动生成的 ViewBinding 类
 * 用途：绑定 activity_category_wallpaper.xml 布局文件中的 UI 组件
 * 对应布局：res/layout/activity_category_wallpaper.xml
 */
public final class ActivityCategoryWallpaperBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every field's lookup has been checked for
   * null.
   */
  private ActivityCategoryWallpaperBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvWallpapers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.rvWallpapers = rvWallpapers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break out of this block leaves the failing ID in it
    // for the message below.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to QMUIWindowInsetLayout here, so a root of another class fails with
      // ClassCastException.
      return new ActivityCategoryWallpaperBinding((QMUIWindowInsetLayout) rootView, clHeader,
          ivBack, rvWallpapers, tvTitle);
    }
    // With iv_back missing, for example, the cl_header lookup succeeds, the iv_back lookup breaks,
    // and the message names iv_back's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
