/*
 * Holds typed references to the views of the activity_done layout so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also be given a root that was
 * inflated elsewhere. bind resolves all ten child views first and builds an instance only when
 * every one is present, so each public field is non-null for the life of the binding. A missing
 * child stops construction with a NullPointerException that names the resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyNativeView;
import com.google.android.material.appbar.AppBarLayout;
import com.solvenor.cartoonme.artphotoeditor.R;

public final class ActivityDoneBinding implements ViewBinding {

  /**
   * Private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast; the cast in bind fixes that type.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnHome;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnMoreApps;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnShare;

  @androidx.annotation.NonNull
  public final CardView cvDone;

  @androidx.annotation.NonNull
  public final ImageView imgDone;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as MyNativeView, so the lnAds element in the layout must inflate to that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @androidx.annotation.NonNull
  public final MyNativeView lnAds;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDoneBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppBarLayout appBar,
      @androidx.annotation.NonNull AppCompatTextView btnHome,
      @androidx.annotation.NonNull AppCompatTextView btnMoreApps,
      @androidx.annotation.NonNull AppCompatTextView btnShare, @androidx.annotation.NonNull CardView cvDone,
      @androidx.annotation.NonNull ImageView imgDone, @androidx.annotation.NonNull LinearLayout linearLayout,
      @androidx.annotation.NonNull MyNativeView lnAds, @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnHome = btnHome;
    this.btnMoreApps = btnMoreApps;
    this.btnShare = btnShare;
    this.cvDone = cvDone;
    this.imgDone = imgDone;
    this.linearLayout = linearLayout;
    this.lnAds = lnAds;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from parent, yet still return the root itself rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_done, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDoneBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMoreApps;
      AppCompatTextView btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cvDone;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lnAds;
      MyNativeView lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // root from another layout that happens to hold the same ids.
      return new ActivityDoneBinding((ConstraintLayout) rootView, appBar, btnHome, btnMoreApps,
          btnShare, cvDone, imgDone, linearLayout, lnAds, progressBar, toolbar);
    }
    // Turns the numeric id into its resource name, so the message reads like
    // "com.solvenor.cartoonme.artphotoeditor:id/btnShare" rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id holds the first missing view: a layout lacking btnShare fails
    // after appBar, btnHome and btnMoreApps were found, and the remaining six are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
