/*
 * Binds the permission_required layout, a ConstraintLayout root with a frame container, a photo
 * image, a permission-required text and a plain frame view, to typed fields. inflate inflates the
 * layout, attaches it to the parent only when asked, and passes the root to bind. bind resolves
 * the four children in field order and stops at the first missing one. It builds the instance only
 * after all four are found, so every field of a constructed instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenor.cartoonme.artphotoeditor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flPermissionRequired;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final AppCompatTextView tvPermissionRequired;

  /**
   * Typed as View, so any view type with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View viewFrame;

  /**
   * Private; bind is the only caller, and it passes only views it has already null-checked.
   */
  private PermissionRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPermissionRequired, @NonNull ImageView imgPhoto,
      @NonNull AppCompatTextView tvPermissionRequired, @NonNull View viewFrame) {
    this.root = rootView;
    this.flPermissionRequired = flPermissionRequired;
    this.imgPhoto = imgPhoto;
    this.tvPermissionRequired = tvPermissionRequired;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The third argument is always false, so the result
    // is the inflated root and not parent.
    View root = inflater.inflate(R.layout.permission_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRequiredBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.flPermissionRequired;
      FrameLayout flPermissionRequired = ViewBindings.findChildViewById(rootView, id);
      if (flPermissionRequired == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvPermissionRequired;
      // The view must be an AppCompatTextView or a subclass. A plain TextView with this id passes
      // the lookup but fails the assignment with ClassCastException.
      AppCompatTextView tvPermissionRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequired == null) {
        break missingId;
      }

      id = R.id.viewFrame;
      View viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      return new PermissionRequiredBinding((ConstraintLayout) rootView, flPermissionRequired,
          imgPhoto, tvPermissionRequired, viewFrame);
    }
    // The message carries the resource name of the id held at the break, for example the viewFrame
    // entry when only viewFrame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
