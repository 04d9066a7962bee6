/*
 * Binds the photo_item layout, a ConstraintLayout root with lock, picked-image and type images, a
 * position text and a frame view, to typed fields. inflate inflates the layout without attaching,
 * adds it to the parent on request, and calls bind; bind can also take a view inflated elsewhere.
 * bind checks the five children in field order, and a missing one ends the search with an
 * exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenor.cartoonme.artphotoeditor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgPickImage;

  @NonNull
  public final ImageView imgTypeImage;

  @NonNull
  public final TextView tvPosition;

  /**
   * Declared as View, so the lookup accepts whatever view type the layout uses for this id.
   */
  @NonNull
  public final View viewFrame;

  private PhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLock,
      @NonNull ImageView imgPickImage, @NonNull ImageView imgTypeImage,
      @NonNull TextView tvPosition, @NonNull View viewFrame) {
    this.root = rootView;
    this.imgLock = imgLock;
    this.imgPickImage = imgPickImage;
    this.imgTypeImage = imgTypeImage;
    this.tvPosition = tvPosition;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgPickImage;
      ImageView imgPickImage = ViewBindings.findChildViewById(rootView, id);
      if (imgPickImage == null) {
        break missingId;
      }

      id = R.id.imgTypeImage;
      ImageView imgTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeImage == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewFrame;
      // Last of the five lookups; reaching it means imgLock, imgPickImage, imgTypeImage and
      // tvPosition were all found.
      View viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new PhotoItemBinding((ConstraintLayout) rootView, imgLock, imgPickImage, imgTypeImage,
          tvPosition, viewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
