/*
 * Binds the resource configuration fragment layout, exposing an empty-state container, an add
 * button and a list. The inflate overloads inflate the layout detached, attach it when asked and
 * pass the root to bind. bind finds the three required children by id under the root and returns a
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

public final class FragmentResourceConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound as a LinearLayout, so the view with this id in the layout must be that type for the
   * typed lookup to succeed.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentResourceConfigBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout emptyView, @NonNull FloatingActionButton addButton,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentResourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the returned root unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the fragment root rather than the parent container, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_resource_config, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run empty view, add button, list; id is set before each lookup, so with both fab_add
    // and recycler_view absent the message names fab_add.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentResourceConfigBinding((ConstraintLayout) rootView, emptyView, addButton,
          recyclerView);
    }
    // Maps the id left by the break to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
