/*
 * Binds item_maintenance_task, whose LinearLayout root holds the title, the planned date, a
 * completion image and a plain View for priority. inflate and bind work as in the other item
 * bindings, checking every child before the object is built.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

/**
 * Holds the views of item_maintenance_task, rooted in a LinearLayout.
 */
public final class ItemMaintenanceTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvPlannedDate;

  /**
   * Typed as a plain View, so callers can change only what any View offers, such as its background
   * or visibility.
   */
  @NonNull
  public final View viewPriority;

  @NonNull
  public final ImageView ivCompleted;

  private ItemMaintenanceTaskBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvPlannedDate, @NonNull View viewPriority,
      @NonNull ImageView ivCompleted) {
    this.rootLayout = rootLayout;
    this.tvTaskTitle = tvTaskTitle;
    this.tvPlannedDate = tvPlannedDate;
    this.viewPriority = viewPriority;
    this.ivCompleted = ivCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMaintenanceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maintenance_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceTaskBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in id name order, not field order, so when several are missing the first
    // reported is iv_completed, then tv_planned_date, and so on.
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.tv_planned_date;
      TextView tvPlannedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedDate == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.view_priority;
      // This is the last check; the binding is built only if all four views exist.
      View viewPriority = ViewBindings.findChildViewById(rootView, id);
      if (viewPriority == null) {
        break missingId;
      }

      // The constructor takes the views in field order, which differs from the lookup order above.
      return new ItemMaintenanceTaskBinding((LinearLayout) rootView, tvTaskTitle, tvPlannedDate,
          viewPriority, ivCompleted);
    }
    // id still holds the failed lookup's id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
