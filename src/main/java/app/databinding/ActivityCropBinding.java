/*
 * Gives typed access to the views of the crop screen layout: an ad banner, ratio and rotation
 * buttons, the crop image view, a crop action button, two text views and a toolbar. An instance
 * comes from inflate, which creates the view tree and hands it to bind, or from bind applied to an
 * existing tree. bind resolves nine children in order and builds the binding only when all are
 * found; otherwise it throws with the resource name of the first one missing. The root is cast to
 * ConstraintLayout and returned unchanged by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.canhub.cropper.CropImageView;
import com.solvenor.cartoonme.artphotoeditor.R;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyBannerView bannerView;

  @NonNull
  public final AppCompatImageView btnCropRatio;

  @NonNull
  public final AppCompatImageView btnRotateClockwise;

  @NonNull
  public final AppCompatImageView btnRotateCounterClockwise;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatImageView cropButton;

  @NonNull
  public final TextView cropDeepText;

  @NonNull
  public final AppCompatTextView currentCropRatioText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes cropButton before cropImageView, unlike the field order, and bind must pass its
   * arguments in this same sequence.
   */
  private ActivityCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyBannerView bannerView, @NonNull AppCompatImageView btnCropRatio,
      @NonNull AppCompatImageView btnRotateClockwise,
      @NonNull AppCompatImageView btnRotateCounterClockwise, @NonNull AppCompatImageView cropButton,
      @NonNull CropImageView cropImageView, @NonNull Toolbar toolbar,
      @NonNull TextView cropDeepText, @NonNull AppCompatTextView currentCropRatioText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnCropRatio = btnCropRatio;
    this.btnRotateClockwise = btnRotateClockwise;
    this.btnRotateCounterClockwise = btnRotateCounterClockwise;
    this.cropButton = cropButton;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
    this.cropDeepText = cropDeepText;
    this.currentCropRatioText = currentCropRatioText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout parameters; addView below then
    // does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leads to the exception below.
    int id;
    missingId: {
      id = R.id.banner;
      MyBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnCropRatio;
      AppCompatImageView btnCropRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnCropRatio == null) {
        break missingId;
      }

      id = R.id.btnRotateClockwise;
      AppCompatImageView btnRotateClockwise = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateClockwise == null) {
        break missingId;
      }

      id = R.id.btnRotateCounterClockwise;
      AppCompatImageView btnRotateCounterClockwise = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateCounterClockwise == null) {
        break missingId;
      }

      // Ids differ from field names here: the crop button is found under ibtCrop and the crop
      // image view under img.
      id = R.id.ibtCrop;
      AppCompatImageView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.img;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The deep-crop text is looked up as a plain TextView while the ratio text below is looked
      // up as an AppCompatTextView, so the layout must supply those classes or subclasses,
      // otherwise the assignment throws ClassCastException.
      id = R.id.tvCropDeep;
      TextView cropDeepText = ViewBindings.findChildViewById(rootView, id);
      if (cropDeepText == null) {
        break missingId;
      }

      id = R.id.tvCurrentCropRatio;
      AppCompatTextView currentCropRatioText = ViewBindings.findChildViewById(rootView, id);
      if (currentCropRatioText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the unchecked cast means a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityCropBinding((ConstraintLayout) rootView, bannerView, btnCropRatio,
          btnRotateClockwise, btnRotateCounterClockwise, cropButton, cropImageView, toolbar,
          cropDeepText, currentCropRatioText);
    }
    // id still holds the identifier whose lookup failed, so for an absent banner the message ends
    // with id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
