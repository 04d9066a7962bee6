/*
 * Wraps the item_filter layout, a CardView holding four children, in a binding whose fields are
 * resolved once. inflate builds the card and hands it to bind, which checks each child and throws
 * a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class ItemFilterBinding implements ViewBinding {

  /**
   * Returned by getRoot with the narrowed CardView type; set from the cast in bind.
   */
  @androidx.annotation.NonNull
  private final CardView rootView;

  @androidx.annotation.NonNull
  public final ImageView imgFilter;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgLock;

  /**
   * Here an AppCompatImageView; the layout's selectView element must be that class or a subclass.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView selectView;

  @androidx.annotation.NonNull
  public final TextView tvName;

  /**
   * Called only from bind once all four children are non-null.
   */
  private ItemFilterBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull ImageView imgFilter, @androidx.annotation.NonNull AppCompatImageView imgLock,
      @androidx.annotation.NonNull AppCompatImageView selectView, @androidx.annotation.NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgLock = imgLock;
    this.selectView = selectView;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the card gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card itself is returned; parent only supplies layout params,
    // and attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFilterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgLock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.selectView;
      AppCompatImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemFilterBinding((CardView) rootView, imgFilter, imgLock, selectView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tvName alone is missing, id is R.id.tvName after three successful lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
