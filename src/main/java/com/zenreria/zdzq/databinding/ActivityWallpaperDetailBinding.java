/*
 * Wraps the wallpaper detail layout and exposes its download and set-wallpaper buttons, header,
 * back button, wallpaper image and title as typed fields. Inflating goes through the same path
 * each time: inflate the layout detached, add it to the parent on request, then call bind. bind
 * finds every required child by id below the root and constructs the binding only once all six are
 * present. The first absent child ends bind with a NullPointerException carrying that view's
 * resource name.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityWallpaperDetailBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; bind's cast requires the inflated root to be this
   * class.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button setWallpaperButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView wallpaperImage;

  @NonNull
  public final TextView titleText;

  private ActivityWallpaperDetailBinding(@NonNull QMUIWindowInsetLayout rootLayout,
      @NonNull Button downloadButton, @NonNull Button setWallpaperButton,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView backButton,
      @NonNull ImageView wallpaperImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.downloadButton = downloadButton;
    this.setWallpaperButton = setWallpaperButton;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.wallpaperImage = wallpaperImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root, which bind casts and
    // searches; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    // Calling with true and a null parent reaches addView on null, so a parent is required
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from btn_download to tv_title, and id is updated before each one, so a break
    // leaves id on the first missing view; with both buttons absent the error names btn_download.
    missingId: {
      id = R.id.btn_download;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_set_wallpaper;
      Button setWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      // The same header, back and title ids appear in the wallpaper screen binding, but each
      // lookup only searches this root's subtree, so the two layouts do not interfere.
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

      id = R.id.iv_wallpaper;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field passed in is non-null.
      return new ActivityWallpaperDetailBinding((QMUIWindowInsetLayout) rootView, downloadButton,
          setWallpaperButton, headerLayout, backButton, wallpaperImage, titleText);
    }
    // Resolves the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
