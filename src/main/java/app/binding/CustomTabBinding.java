/*
 * Binds the custom_tab layout, whose LinearLayout root is exposed a second time as customTabFont,
 * along with an expand image and a tab-name text. inflate inflates and optionally attaches the
 * root before calling bind. bind finds the two children and builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenor.cartoonme.artphotoeditor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same LinearLayout that getRoot returns; the constructor stores its customTab
   * argument here.
   */
  @NonNull
  public final LinearLayout customTabFont;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final TextView tvTabName;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customTab,
      @NonNull ImageView imgExpand, @NonNull TextView tvTabName) {
    this.root = rootView;
    this.customTabFont = customTab;
    this.imgExpand = imgExpand;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Taken from rootView itself rather than looked up, so it has no null check and cannot
      // trigger the missing-view error. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is searched.
      LinearLayout customTab = (LinearLayout) rootView;

      id = R.id.imgExpand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as customTab.
      return new CustomTabBinding((LinearLayout) rootView, customTab, imgExpand, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
