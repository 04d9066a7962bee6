/*
 * Binds the amd_layout_my_native layout, whose root is a FrameLayout, to typed references for the
 * adsContent frame and the cardView card. Inflation goes through bind, which looks up both
 * children and throws a NullPointerException naming the first one missing, so a built instance
 * always holds both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class AmdLayoutMyNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsContent;

  @NonNull
  public final CardView cardView;

  private AmdLayoutMyNativeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adsContent, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adsContent = adsContent;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmdLayoutMyNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmdLayoutMyNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated FrameLayout as the returned view; passing true would return
    // parent and make bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.amd_layout_my_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmdLayoutMyNativeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.adsContent;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a view of another class passed to bind
      // fails here with ClassCastException even when both children were found.
      return new AmdLayoutMyNativeBinding((FrameLayout) rootView, adsContent, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
