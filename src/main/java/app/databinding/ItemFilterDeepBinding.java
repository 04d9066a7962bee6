/*
 * Wraps the item_filter_deep layout, a CardView with five children, so its views are looked up
 * once and kept in final fields. Both inflate methods end in bind, which checks the children in
 * order and constructs the binding only when each exists. Otherwise it throws a
 * NullPointerException with the missing resource's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class ItemFilterDeepBinding implements ViewBinding {

  /**
   * Exposed through getRoot as a CardView, the type fixed by the cast in bind.
   */
  @androidx.annotation.NonNull
  private final CardView rootView;

  @androidx.annotation.NonNull
  public final ImageView imgFilter;

  @androidx.annotation.NonNull
  public final ImageView imgLock;

  /**
   * An extra image child compared with ItemFilterBinding; bind requires it, so this binding fails
   * on a layout without imgNew.
   */
  @androidx.annotation.NonNull
  public final ImageView imgNew;

  /**
   * Declared as plain View, so any view type under the selectView id passes the assignment in
   * bind.
   */
  @androidx.annotation.NonNull
  public final View selectView;

  @androidx.annotation.NonNull
  public final TextView tvName;

  /**
   * Only bind constructs instances, after its null checks.
   */
  private ItemFilterDeepBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull ImageView imgFilter, @androidx.annotation.NonNull ImageView imgLock,
      @androidx.annotation.NonNull ImageView imgNew, @androidx.annotation.NonNull View selectView,
      @androidx.annotation.NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgLock = imgLock;
    this.imgNew = imgNew;
    this.selectView = selectView;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFilterDeepBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the card receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFilterDeepBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated card is returned rather than parent.
    View root = inflater.inflate(R.layout.item_filter_deep, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFilterDeepBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgNew;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a CardView.
      return new ItemFilterDeepBinding((CardView) rootView, imgFilter, imgLock, imgNew, selectView,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With imgNew missing, id is R.id.imgNew: imgFilter and imgLock were found, and selectView and
    // tvName are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
