/*
 * Binds the item_frame layout, whose root is a SquareLayout with two children, into final fields.
 * inflate creates the view and passes it to bind, which throws a NullPointerException naming the
 * first child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.views.SquareLayout;

public final class ItemFrameBinding implements ViewBinding {

  /**
   * Returned by getRoot typed as SquareLayout, the type enforced by the cast in bind.
   */
  @androidx.annotation.NonNull
  private final SquareLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgFrame;

  @androidx.annotation.NonNull
  public final AppCompatImageView selectView;

  private ItemFrameBinding(@androidx.annotation.NonNull SquareLayout rootView,
      @androidx.annotation.NonNull ImageView imgFrame,
      @androidx.annotation.NonNull AppCompatImageView selectView) {
    this.rootView = rootView;
    this.imgFrame = imgFrame;
    this.selectView = selectView;
  }

  @Override
  @androidx.annotation.NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself comes back; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFrameBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.selectView;
      AppCompatImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a SquareLayout.
      return new ItemFrameBinding((SquareLayout) rootView, imgFrame, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only selectView is missing, id is R.id.selectView after imgFrame was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
