/*
 * Binds the save-bridge dialog layout, giving typed access to its name and description inputs and
 * its cancel and save buttons. The inflate overloads inflate the layout detached, add it to a
 * parent if asked, then call bind. bind finds the four required children under the root and builds
 * the binding only when all are present. A missing view makes bind throw a NullPointerException
 * naming its resource id.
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

public final class DialogSaveBridgeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast needs the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText nameInput;

  private DialogSaveBridgeBinding(@NonNull LinearLayout rootLayout, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull EditText descriptionInput, @NonNull EditText nameInput) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSaveBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_save_bridge, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBridgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is cancel, save, description, name, with id set before each lookup; if only
    // et_bridge_name is absent, the loop reaches it last and the message names it.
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

      id = R.id.et_bridge_description;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.et_bridge_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed.
      return new DialogSaveBridgeBinding((LinearLayout) rootView, cancelButton, saveButton,
          descriptionInput, nameInput);
    }
    // Converts the id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
