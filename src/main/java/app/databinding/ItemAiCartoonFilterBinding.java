/*
 * Binds a filter list item layout, giving typed access to a pro image, a thumbnail image and the
 * item's ConstraintLayout. inflate creates the item view and forwards it to bind, which finds the
 * two images by id and treats the root itself as the item layout, so itemLayout and getRoot return
 * the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class ItemAiCartoonFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView proImage;

  @NonNull
  public final ImageView thumbImage;

  private ItemAiCartoonFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView proImage, @NonNull ImageView thumbImage,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.proImage = proImage;
    this.thumbImage = thumbImage;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCartoonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCartoonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attaching, if requested, goes
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_cartoon_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCartoonFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leads to the exception below.
    int id;
    missingId: {
      id = R.id.imgPro;
      AppCompatImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root is cast once and reused below both as the root and as itemLayout; any other root
      // type throws ClassCastException here.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new ItemAiCartoonFilterBinding(itemLayout, proImage, thumbImage, itemLayout);
    }
    // Reached with id set to imgPro or imgThumb, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
