/*
 * Binds ten required child views of the activity_video_player layout, including a VideoView, a
 * RecyclerView and a plain View, to typed final fields. Both inflate overloads inflate the layout
 * without letting the inflater attach it, optionally add it to a parent, and then call bind. bind
 * looks up each ID under the root in a fixed order and stops at the first one not found with a
 * NullPointerException naming that resource. Otherwise it passes the root, cast to LinearLayout,
 * and the ten views to the private constructor.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

/**
 * 自动生成的 ViewBinding 类
 * 用途：绑定 activity_video_player.xml 布局文件中的 UI 组件
 * 对应布局：res/layout/activity_video_player.xml
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controlLayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Typed as plain View, so any view class with ID status_bar satisfies its lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * videoView is looked up last, so it is reported missing only when all nine views before it were
   * found.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlLayer, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivPlayPause,
      @NonNull FrameLayout playerContainer, @NonNull RecyclerView rvRecommend,
      @NonNull View statusBar, @NonNull TextView tvVideoInfo, @NonNull TextView tvVideoTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.controlLayer = controlLayer;
    this.ivBack = ivBack;
    this.ivFullscreen = ivFullscreen;
    this.ivPlayPause = ivPlayPause;
    this.playerContainer = playerContainer;
    this.rvRecommend = rvRecommend;
    this.statusBar = statusBar;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets layout params from it, while attachToRoot stays false so
    // the call returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // Needs a non-null parent when true; the one-argument overload passes false, so it never calls
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that it keeps the failing ID after a break.
    int id;
    missingId: {
      id = R.id.control_layer;
      RelativeLayout controlLayer = ViewBindings.findChildViewById(rootView, id);
      if (controlLayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; the cast to LinearLayout throws
      // ClassCastException for a root of another class.
      return new ActivityVideoPlayerBinding((LinearLayout) rootView, controlLayer, ivBack,
          ivFullscreen, ivPlayPause, playerContainer, rvRecommend, statusBar, tvVideoInfo,
          tvVideoTitle, videoView);
    }
    // For example, if player_container is missing, id holds R.id.player_container at the break and
    // getResourceName yields a name of the form package:id/player_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
