/*
 * Binds R.layout.dialog_saved, a LinearLayout root holding one required ImageView exposed as
 * savedImage. inflate builds the tree, and bind looks the image up by id, throwing a
 * NullPointerException that names the id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class SavedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id imgSaved, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView savedImage;

  private SavedDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView savedImage) {
    this.rootView = rootView;
    this.savedImage = savedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is attached before bind runs.
   */
  @NonNull
  public static SavedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // A break skips the return so the error path below can report the id.
    missingId: {
      id = R.id.imgSaved;
      ImageView savedImage = ViewBindings.findChildViewById(rootView, id);
      if (savedImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SavedDialogBinding((LinearLayout) rootView, savedImage);
    }
    // Resolves id to its full resource name, so a missing image yields a message ending in
    // :id/imgSaved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
