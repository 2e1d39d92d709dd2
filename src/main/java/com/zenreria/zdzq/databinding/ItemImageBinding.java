/*
 * Binds item_image, a wallpaper card with an image and a title, looking both up once so list code
 * can set them straight through the public fields.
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
 * Holds the views of item_image: the wallpaper image and its title.
 */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvImageTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ItemImageBinding(@NonNull CardView rootLayout, @NonNull ImageView ivImage,
      @NonNull TextView tvImageTitle) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      // findChildViewById searches below the root by id and returns null when nothing matches,
      // which ends the block early.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      return new ItemImageBinding((CardView) rootView, ivImage, tvImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its full resource name, for
    // example one naming tv_image_title when only the image was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
