/*
 * Wraps the wallpaper screen layout and exposes its header, back button, featured image,
 * recommendation list and title as typed fields. Both inflate overloads build the view tree
 * without attaching it, optionally add it to a parent, and then pass it to bind. bind looks up
 * each required child by id and creates the instance only when every one is found. Otherwise it
 * throws a NullPointerException naming the missing id, so a caller never gets a partly filled
 * binding.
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

public final class ActivityWallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to this type, so a root of any other class
   * fails with a ClassCastException before construction.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView titleText;

  private ActivityWallpaperBinding(@NonNull QMUIWindowInsetLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView backButton,
      @NonNull ImageView featuredImage, @NonNull RecyclerView recommendList,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.featuredImage = featuredImage;
    this.recommendList = recommendList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind must receive; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was not
    // found; the checks run in the order below, e.g. if iv_back and tv_title are both absent the
    // message names iv_back.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_featured;
      ImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityWallpaperBinding((QMUIWindowInsetLayout) rootView, headerLayout,
          backButton, featuredImage, recommendList, titleText);
    }
    // Converts the numeric id into its full resource name so the message reads as a name, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
