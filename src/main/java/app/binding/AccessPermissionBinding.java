/*
 * Wraps the access_permission layout so callers reach its permission row, image list and
 * allow-access text through typed fields instead of repeated id lookups. Callers either call
 * inflate, which inflates the layout and hands its root to bind, or call bind directly on a view
 * they already have. bind looks up each child id in turn and builds the object only when all three
 * exist. Otherwise it throws before any instance is made, so every public field of an existing
 * instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenor.cartoonme.artphotoeditor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccessPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout llAccessPermission;

  @NonNull
  public final RecyclerView rcAllImage;

  @NonNull
  public final TextView tvAllowAccessPermission;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * view for null.
   */
  private AccessPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAccessPermission, @NonNull RecyclerView rcAllImage,
      @NonNull TextView tvAllowAccessPermission) {
    this.root = rootView;
    this.llAccessPermission = llAccessPermission;
    this.rcAllImage = rcAllImage;
    this.tvAllowAccessPermission = tvAllowAccessPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccessPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent rather than the inflated view. So
    // parent is used here only to build layout params, attaching is done by hand below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.access_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.llAccessPermission;
      LinearLayout llAccessPermission = ViewBindings.findChildViewById(rootView, id);
      if (llAccessPermission == null) {
        break missingId;
      }

      id = R.id.rcAllImage;
      RecyclerView rcAllImage = ViewBindings.findChildViewById(rootView, id);
      if (rcAllImage == null) {
        break missingId;
      }

      id = R.id.tvAllowAccessPermission;
      TextView tvAllowAccessPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowAccessPermission == null) {
        break missingId;
      }

      return new AccessPermissionBinding((ConstraintLayout) rootView, llAccessPermission, rcAllImage,
          tvAllowAccessPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
