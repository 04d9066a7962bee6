/*
 * Binds R.layout.dialog_watch_ad, a LinearLayout root, into five final fields: two
 * ConstraintLayout containers and three text views. inflate creates the tree, and bind resolves
 * each child by its snake_case id into a camelCase field, for example cl_remove_ad into
 * clRemoveAd. The first absent id aborts binding with a NullPointerException that names it, and no
 * partial binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class WatchAdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRemoveAd;

  @NonNull
  public final ConstraintLayout clWatchAd;

  /**
   * Declared as AppCompatTextView, so if the view under tv_remove_ad is of another type, its
   * lookup fails with ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView tvRemoveAd;

  @NonNull
  public final TextView tvTitleButton1;

  @NonNull
  public final TextView tvWatchAd;

  /**
   * Private; instances come only from bind, after all five lookups succeed.
   */
  private WatchAdDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRemoveAd, @NonNull ConstraintLayout clWatchAd,
      @NonNull AppCompatTextView tvRemoveAd, @NonNull TextView tvTitleButton1,
      @NonNull TextView tvWatchAd) {
    this.rootView = rootView;
    this.clRemoveAd = clRemoveAd;
    this.clWatchAd = clWatchAd;
    this.tvRemoveAd = tvRemoveAd;
    this.tvTitleButton1 = tvTitleButton1;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which receives the root before binding.
   */
  @NonNull
  public static WatchAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_watch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchAdDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // Lookups run in declaration order, so when several views are missing only the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.cl_remove_ad;
      ConstraintLayout clRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (clRemoveAd == null) {
        break missingId;
      }

      id = R.id.cl_watch_ad;
      ConstraintLayout clWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (clWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_remove_ad;
      AppCompatTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      id = R.id.tv_title_button_1;
      TextView tvTitleButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleButton1 == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new WatchAdDialogBinding((LinearLayout) rootView, clRemoveAd, clWatchAd, tvRemoveAd,
          tvTitleButton1, tvWatchAd);
    }
    // id holds the failed lookup; for example, a missing tv_watch_ad gives a message ending in
    // :id/tv_watch_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
