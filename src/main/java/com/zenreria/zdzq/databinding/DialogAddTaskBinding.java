/*
 * Binds the add-task dialog layout, exposing the task title and planned date inputs, three
 * priority radio buttons, their radio group and the cancel and save buttons. The inflate overloads
 * inflate the layout detached, attach it on request and then call bind. bind looks up all eight
 * required children by id under the root and builds the binding only when every one is found. A
 * missing view ends bind with a NullPointerException naming it. The radio buttons and the group
 * are bound as separate fields, so callers can read the checked state from either one.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

public final class DialogAddTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText plannedDateInput;

  @NonNull
  public final EditText taskTitleInput;

  /**
   * Bound on its own as well as through the group, so the button's own checked state can be read
   * without going through the group.
   */
  @NonNull
  public final RadioButton priorityHighButton;

  @NonNull
  public final RadioButton priorityLowButton;

  @NonNull
  public final RadioButton priorityNormalButton;

  /**
   * Looked up last, after the three buttons, so a layout missing both a button and the group
   * reports the button.
   */
  @NonNull
  public final RadioGroup priorityGroup;

  private DialogAddTaskBinding(@NonNull LinearLayout rootLayout, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull EditText plannedDateInput,
      @NonNull EditText taskTitleInput, @NonNull RadioButton priorityHighButton,
      @NonNull RadioButton priorityLowButton, @NonNull RadioButton priorityNormalButton,
      @NonNull RadioGroup priorityGroup) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.plannedDateInput = plannedDateInput;
    this.taskTitleInput = taskTitleInput;
    this.priorityHighButton = priorityHighButton;
    this.priorityLowButton = priorityLowButton;
    this.priorityNormalButton = priorityNormalButton;
    this.priorityGroup = priorityGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the dialog root rather than the parent, and that root is what
    // bind searches.
    View root = inflater.inflate(R.layout.dialog_add_task, parent, false);
    // The flag must only be true with a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run cancel, save, planned date, title, high, low, normal, group, with id set before
    // each, so the break leaves the first missing one; e.g. with rb_priority_low and rg_priority
    // both absent the message names rb_priority_low.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_planned_date;
      EditText plannedDateInput = ViewBindings.findChildViewById(rootView, id);
      if (plannedDateInput == null) {
        break missingId;
      }

      id = R.id.et_task_title;
      EditText taskTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleInput == null) {
        break missingId;
      }

      // The lookup searches the whole subtree below the root, so each radio button is found
      // whether or not it sits inside the group.
      id = R.id.rb_priority_high;
      RadioButton priorityHighButton = ViewBindings.findChildViewById(rootView, id);
      if (priorityHighButton == null) {
        break missingId;
      }

      id = R.id.rb_priority_low;
      RadioButton priorityLowButton = ViewBindings.findChildViewById(rootView, id);
      if (priorityLowButton == null) {
        break missingId;
      }

      id = R.id.rb_priority_normal;
      RadioButton priorityNormalButton = ViewBindings.findChildViewById(rootView, id);
      if (priorityNormalButton == null) {
        break missingId;
      }

      id = R.id.rg_priority;
      RadioGroup priorityGroup = ViewBindings.findChildViewById(rootView, id);
      if (priorityGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found their view.
      return new DialogAddTaskBinding((LinearLayout) rootView, cancelButton, saveButton,
          plannedDateInput, taskTitleInput, priorityHighButton, priorityLowButton,
          priorityNormalButton, priorityGroup);
    }
    // Resolves the id that caused the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
