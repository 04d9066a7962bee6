/*
 * Binds the activity_style layout to typed, non-null references for its ConstraintLayout root and
 * each of its twenty-three required child views. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which looks up every child by ID in a fixed order and only then calls the private constructor. A
 * returned instance therefore holds a complete set of final references fixed at construction, and
 * a missing child stops construction with a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.views.PictureView;

import project.android.imageprocessing.FastImageProcessingView;

public final class ActivityStyleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Because bind casts the incoming view to this type, a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView btnFrame;

  @NonNull
  public final AppCompatImageView btnMix;

  @NonNull
  public final FastImageProcessingView fastImage;

  @NonNull
  public final FrameLayout flCategory;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final TextView ibtDone;

  @NonNull
  public final PictureView imageView;

  @NonNull
  public final MyBannerView lnAds;

  @NonNull
  public final LinearLayout lnCartoon;

  @NonNull
  public final LinearLayout lnCartoonTools;

  @NonNull
  public final LinearLayout lnDeepArtTools;

  @NonNull
  public final LinearLayout lnIntensity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioAdd;

  @NonNull
  public final RadioButton radioClean;

  @NonNull
  public final RadioGroup radioOverlay;

  @NonNull
  public final RadioButton radioScreen;

  @NonNull
  public final RecyclerView rvCartoon;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDeepArt;

  @NonNull
  public final SeekBar seekbarIntensity;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; it relies on bind having checked every
   * argument and stores each one as given.
   */
  private ActivityStyleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView btnFrame, @NonNull AppCompatImageView btnMix,
      @NonNull FastImageProcessingView fastImage, @NonNull FrameLayout flCategory,
      @NonNull FrameLayout flContain, @NonNull TextView ibtDone, @NonNull PictureView imageView,
      @NonNull MyBannerView lnAds, @NonNull LinearLayout lnCartoon,
      @NonNull LinearLayout lnCartoonTools, @NonNull LinearLayout lnDeepArtTools,
      @NonNull LinearLayout lnIntensity, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioAdd, @NonNull RadioButton radioClean,
      @NonNull RadioGroup radioOverlay, @NonNull RadioButton radioScreen,
      @NonNull RecyclerView rvCartoon, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvDeepArt, @NonNull SeekBar seekbarIntensity,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnFrame = btnFrame;
    this.btnMix = btnMix;
    this.fastImage = fastImage;
    this.flCategory = flCategory;
    this.flContain = flContain;
    this.ibtDone = ibtDone;
    this.imageView = imageView;
    this.lnAds = lnAds;
    this.lnCartoon = lnCartoon;
    this.lnCartoonTools = lnCartoonTools;
    this.lnDeepArtTools = lnDeepArtTools;
    this.lnIntensity = lnIntensity;
    this.progressBar = progressBar;
    this.radioAdd = radioAdd;
    this.radioClean = radioClean;
    this.radioOverlay = radioOverlay;
    this.radioScreen = radioScreen;
    this.rvCartoon = rvCartoon;
    this.rvCategory = rvCategory;
    this.rvDeepArt = rvDeepArt;
    this.seekbarIntensity = seekbarIntensity;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root gets no
   * layout params generated from a parent and stays unattached.
   */
  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; a null parent with true throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent, which
    // is the view bind must search and cast; any given parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing, so it can wrap an existing view as long as its root is a ConstraintLayout
   * and its subtree holds every required ID.
   */
  @NonNull
  public static ActivityStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, skipping the constructor,
    // while id still holds the ID being looked up. The lookup order decides which ID is named when
    // several are missing: with both barrier and toolbar absent, the first break fires and only
    // barrier is reported.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null instead of throwing when nothing below rootView has the ID.
      // Its generic result is cast on assignment, so a view with the right ID but another class
      // raises ClassCastException rather than the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnFrame;
      AppCompatImageView btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.btnMix;
      AppCompatImageView btnMix = ViewBindings.findChildViewById(rootView, id);
      if (btnMix == null) {
        break missingId;
      }

      id = R.id.fastImage;
      FastImageProcessingView fastImage = ViewBindings.findChildViewById(rootView, id);
      if (fastImage == null) {
        break missingId;
      }

      id = R.id.flCategory;
      FrameLayout flCategory = ViewBindings.findChildViewById(rootView, id);
      if (flCategory == null) {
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

      id = R.id.imageView;
      PictureView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lnAds;
      MyBannerView lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.lnCartoon;
      LinearLayout lnCartoon = ViewBindings.findChildViewById(rootView, id);
      if (lnCartoon == null) {
        break missingId;
      }

      id = R.id.lnCartoonTools;
      LinearLayout lnCartoonTools = ViewBindings.findChildViewById(rootView, id);
      if (lnCartoonTools == null) {
        break missingId;
      }

      id = R.id.lnDeepArtTools;
      LinearLayout lnDeepArtTools = ViewBindings.findChildViewById(rootView, id);
      if (lnDeepArtTools == null) {
        break missingId;
      }

      id = R.id.lnIntensity;
      LinearLayout lnIntensity = ViewBindings.findChildViewById(rootView, id);
      if (lnIntensity == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioAdd;
      RadioButton radioAdd = ViewBindings.findChildViewById(rootView, id);
      if (radioAdd == null) {
        break missingId;
      }

      id = R.id.radioClean;
      RadioButton radioClean = ViewBindings.findChildViewById(rootView, id);
      if (radioClean == null) {
        break missingId;
      }

      id = R.id.radioOverlay;
      RadioGroup radioOverlay = ViewBindings.findChildViewById(rootView, id);
      if (radioOverlay == null) {
        break missingId;
      }

      id = R.id.radioScreen;
      RadioButton radioScreen = ViewBindings.findChildViewById(rootView, id);
      if (radioScreen == null) {
        break missingId;
      }

      id = R.id.rvCartoon;
      RecyclerView rvCartoon = ViewBindings.findChildViewById(rootView, id);
      if (rvCartoon == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvDeepArt;
      RecyclerView rvDeepArt = ViewBindings.findChildViewById(rootView, id);
      if (rvDeepArt == null) {
        break missingId;
      }

      id = R.id.seekbarIntensity;
      SeekBar seekbarIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIntensity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded, so every argument is non-null.
      return new ActivityStyleBinding((ConstraintLayout) rootView, barrier, btnFrame, btnMix,
          fastImage, flCategory, flContain, ibtDone, imageView, lnAds, lnCartoon, lnCartoonTools,
          lnDeepArtTools, lnIntensity, progressBar, radioAdd, radioClean, radioOverlay,
          radioScreen, rvCartoon, rvCategory, rvDeepArt, seekbarIntensity, toolbar);
    }
    // Turns the numeric ID left in id into its full resource name, of the form package:id/entry;
    // for example, a layout without lnAds yields a message ending in :id/lnAds. Reusing the
    // label's name for this local is legal because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
