/*
 * Collects typed references to the eleven child views of the activity_image_filters layout, whose
 * root is a ConstraintLayout. The static inflate methods create the view tree and pass its root to
 * bind, which callers may also use on a root they inflated themselves. bind resolves the children
 * one by one in a fixed order and constructs the binding only when none is missing, so every
 * public field is non-null afterwards. On the first missing child it throws a NullPointerException
 * naming that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.filters.ImageViewTarget;

import project.android.imageprocessing.FastImageProcessingView;

public final class ActivityImageFiltersBinding implements ViewBinding {

  /**
   * Kept private; getRoot exposes it as a ConstraintLayout, the type enforced by the cast in bind.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final AppCompatImageView btnFrame;

  /**
   * Typed as FastImageProcessingView from an image processing library; the layout's fastImage
   * element must be that class for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final FastImageProcessingView fastImage;

  @androidx.annotation.NonNull
  public final FrameLayout flContain;

  @androidx.annotation.NonNull
  public final TextView ibtDone;

  /**
   * Typed as ImageViewTarget rather than a plain ImageView; the layout's image element must
   * inflate to that class or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ImageViewTarget image;

  @androidx.annotation.NonNull
  public final MyBannerView lnAds;

  @androidx.annotation.NonNull
  public final LinearLayout lnTools;

  /**
   * This layout names its progress bar progress, not progressBar as in the frame filters binding,
   * so the field names differ between the two classes.
   */
  @androidx.annotation.NonNull
  public final ProgressBar progress;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private ActivityImageFiltersBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppBarLayout appBar,
      @androidx.annotation.NonNull AppCompatImageView btnFrame,
      @androidx.annotation.NonNull FastImageProcessingView fastImage,
      @androidx.annotation.NonNull FrameLayout flContain, @androidx.annotation.NonNull TextView ibtDone,
      @androidx.annotation.NonNull ImageViewTarget image, @androidx.annotation.NonNull MyBannerView lnAds,
      @androidx.annotation.NonNull LinearLayout lnTools, @androidx.annotation.NonNull ProgressBar progress,
      @androidx.annotation.NonNull RecyclerView recycler,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFrame = btnFrame;
    this.fastImage = fastImage;
    this.flContain = flContain;
    this.ibtDone = ibtDone;
    this.image = image;
    this.lnAds = lnAds;
    this.lnTools = lnTools;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityImageFiltersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the returned root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityImageFiltersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false supplies layout params from parent while
    // still returning the new root, which bind then binds.
    View root = inflater.inflate(R.layout.activity_image_filters, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityImageFiltersBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnFrame;
      AppCompatImageView btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.fastImage;
      FastImageProcessingView fastImage = ViewBindings.findChildViewById(rootView, id);
      if (fastImage == null) {
        break missingId;
      }

      id = R.id.flContain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.ibtDone;
      TextView ibtDone = ViewBindings.findChildViewById(rootView, id);
      if (ibtDone == null) {
        break missingId;
      }

      id = R.id.image;
      ImageViewTarget image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lnAds;
      MyBannerView lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.lnTools;
      LinearLayout lnTools = ViewBindings.findChildViewById(rootView, id);
      if (lnTools == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityImageFiltersBinding((ConstraintLayout) rootView, appBar, btnFrame,
          fastImage, flContain, ibtDone, image, lnAds, lnTools, progress, recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is the first unresolved child: a layout without lnAds fails after six views were found,
    // and lnTools, progress, recycler and toolbar are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
