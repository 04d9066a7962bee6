/*
 * Gives typed access to the ten child views of the activity_frame_filters layout under a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind, and bind can
 * also wrap a root inflated by other means. bind checks the children in a fixed order and returns
 * an instance only when all are found, so no public field is ever null. The first absent child
 * ends the lookup with a NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.solvenor.cartoonme.artphotoeditor.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ActivityFrameFiltersBinding implements ViewBinding {

  /**
   * Returned by getRoot as a ConstraintLayout; it is set from the cast in bind, so it always has
   * that type.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout flContain;

  @androidx.annotation.NonNull
  public final FrameLayout flTouch;

  @androidx.annotation.NonNull
  public final ImageView frame;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgApply;

  /**
   * ImageViewTouch comes from an image zoom library; the layout's imgTouch element must be of that
   * class for the assignment in bind to succeed.
   */
  @androidx.annotation.NonNull
  public final ImageViewTouch imgTouch;

  /**
   * Same id name as the ad view in the done binding, but typed here as MyBannerView; each binding
   * class checks against its own layout's declared type.
   */
  @androidx.annotation.NonNull
  public final MyBannerView lnAds;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * A second, separate progress bar with its own id; bind requires both progressBar and
   * progressBarList to be present.
   */
  @androidx.annotation.NonNull
  public final ProgressBar progressBarList;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerFrames;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityFrameFiltersBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull FrameLayout flContain, @androidx.annotation.NonNull FrameLayout flTouch,
      @androidx.annotation.NonNull ImageView frame, @androidx.annotation.NonNull AppCompatImageView imgApply,
      @androidx.annotation.NonNull ImageViewTouch imgTouch, @androidx.annotation.NonNull MyBannerView lnAds,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull ProgressBar progressBarList,
      @androidx.annotation.NonNull RecyclerView recyclerFrames,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.flTouch = flTouch;
    this.frame = frame;
    this.imgApply = imgApply;
    this.imgTouch = imgTouch;
    this.lnAds = lnAds;
    this.progressBar = progressBar;
    this.progressBarList = progressBarList;
    this.recyclerFrames = recyclerFrames;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityFrameFiltersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the root is left
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityFrameFiltersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the inflated root; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_frame_filters, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityFrameFiltersBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.flContain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.flTouch;
      FrameLayout flTouch = ViewBindings.findChildViewById(rootView, id);
      if (flTouch == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imgApply;
      AppCompatImageView imgApply = ViewBindings.findChildViewById(rootView, id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.imgTouch;
      ImageViewTouch imgTouch = ViewBindings.findChildViewById(rootView, id);
      if (imgTouch == null) {
        break missingId;
      }

      id = R.id.lnAds;
      MyBannerView lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarList;
      ProgressBar progressBarList = ViewBindings.findChildViewById(rootView, id);
      if (progressBarList == null) {
        break missingId;
      }

      id = R.id.recyclerFrames;
      RecyclerView recyclerFrames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFrames == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast of rootView to ConstraintLayout throws
      // ClassCastException if it is another view type.
      return new ActivityFrameFiltersBinding((ConstraintLayout) rootView, flContain, flTouch, frame,
          imgApply, imgTouch, lnAds, progressBar, progressBarList, recyclerFrames, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break: if, say, frame is absent, id equals R.id.frame and flContain
    // and flTouch were the only views found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
