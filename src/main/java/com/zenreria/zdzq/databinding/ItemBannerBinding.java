/*
 * Binds item_banner. inflate builds the layout and hands it to bind, which finds the image and the
 * title by id and wraps them with the CardView root, so an adapter reaches the views without
 * repeated lookups.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

/**
 * Holds the views of item_banner: the banner image and its title.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootLayout;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvTitle;

  private ItemBannerBinding(@NonNull CardView rootLayout, @NonNull ImageView ivBanner,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivBanner = ivBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand, so root is always the item
    // itself; inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing and
    // the message below names it.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with another root type fails here with a
      // ClassCastException.
      return new ItemBannerBinding((CardView) rootView, ivBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
