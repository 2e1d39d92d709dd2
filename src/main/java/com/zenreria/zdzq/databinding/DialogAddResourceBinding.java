/*
 * Binds the add-resource dialog layout, exposing inputs for budget usage, description, equipment
 * count and staff count plus cancel and save buttons. Each inflate call inflates the layout
 * detached, adds it to a parent when asked, then passes it to bind. bind resolves all six required
 * children by id under the root and builds the binding only if none is missing. The first child
 * not found ends bind with a NullPointerException that names its resource. The inputs are plain
 * EditText fields, so they hold text and nothing here reads or converts their values.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R;

public final class DialogAddResourceBinding implements ViewBinding {
  /**
   * The root handed back by getRoot; bind casts the inflated root to LinearLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText budgetUsageInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText equipmentCountInput;

  @NonNull
  public final EditText staffCountInput;

  private DialogAddResourceBinding(@NonNull LinearLayout rootLayout, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull EditText budgetUsageInput,
      @NonNull EditText descriptionInput, @NonNull EditText equipmentCountInput,
      @NonNull EditText staffCountInput) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.budgetUsageInput = budgetUsageInput;
    this.descriptionInput = descriptionInput;
    this.equipmentCountInput = equipmentCountInput;
    this.staffCountInput = staffCountInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAddResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root instead of the parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.dialog_add_resource, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go cancel, save, budget usage, description, equipment count, staff count; id is
    // written before each lookup, so a break leaves it on the first view not found.
    missingId: {
      // These button ids are shared with other dialog bindings, but each lookup is scoped to this
      // root's subtree.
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

      id = R.id.et_budget_usage;
      EditText budgetUsageInput = ViewBindings.findChildViewById(rootView, id);
      if (budgetUsageInput == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.et_equipment_count;
      EditText equipmentCountInput = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCountInput == null) {
        break missingId;
      }

      id = R.id.et_staff_count;
      EditText staffCountInput = ViewBindings.findChildViewById(rootView, id);
      if (staffCountInput == null) {
        break missingId;
      }

      // Only reached when all six lookups return non-null views.
      return new DialogAddResourceBinding((LinearLayout) rootView, cancelButton, saveButton,
          budgetUsageInput, descriptionInput, equipmentCountInput, staffCountInput);
    }
    // Maps the remaining id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
