/*
 * Binds the style-list screen from R.layout.activity_ai_cartoon_styles. inflate builds the tree,
 * and bind resolves banner, rvAICartoon and toolbar by id, throwing a NullPointerException that
 * names the first one missing. contentLayout is the root itself rather than a looked-up child, so
 * it and getRoot() refer to one ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.solvenor.cartoonme.artphotoeditor.R;

public final class AiCartoonStylesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyBannerView banner;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvAICartoon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reachable only through bind once all three lookups succeed.
   */
  private AiCartoonStylesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyBannerView banner, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView rvAICartoon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.rvAICartoon = rvAICartoon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCartoonStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the inflater uses parent only for layout
   * params, and the root is added explicitly.
   */
  @NonNull
  public static AiCartoonStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_cartoon_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCartoonStylesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it never triggers the missing-id path; a root of
      // another type fails this cast.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rvAICartoon;
      RecyclerView rvAICartoon = ViewBindings.findChildViewById(rootView, id);
      if (rvAICartoon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both root arguments are the same object, cast twice.
      return new AiCartoonStylesBinding((ConstraintLayout) rootView, banner, contentLayout,
          rvAICartoon, toolbar);
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
