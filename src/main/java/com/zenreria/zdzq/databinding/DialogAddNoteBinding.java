/*
 * Binds the add-note dialog layout, giving typed access to its title, date and content inputs and
 * its cancel and save buttons. The inflate overloads inflate the layout detached, attach it to a
 * parent on request, and then call bind. bind searches the root's subtree for each required id in
 * a fixed order and constructs the binding once all five are found. A missing view makes bind
 * throw a NullPointerException that names it.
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

public final class DialogAddNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout, so another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText dateInput;

  @NonNull
  public final EditText titleInput;

  private DialogAddNoteBinding(@NonNull LinearLayout rootLayout, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull EditText contentInput, @NonNull EditText dateInput,
      @NonNull EditText titleInput) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.contentInput = contentInput;
    this.dateInput = dateInput;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent-generated layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the dialog's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_add_note, parent, false);
    // Requires a non-null parent whenever the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is cancel, save, content, date, title; id is set before each lookup, so if content
    // and title are both missing the message names et_note_content.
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

      id = R.id.et_note_content;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.et_note_date;
      EditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.et_note_title;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      return new DialogAddNoteBinding((LinearLayout) rootView, cancelButton, saveButton,
          contentInput, dateInput, titleInput);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
