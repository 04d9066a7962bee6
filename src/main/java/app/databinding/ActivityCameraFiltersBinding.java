/*
 * Binds the camera filter screen's layout to typed fields: a back button, an image processing
 * view, photo capture and camera switch controls, preview and temporary images, a tools row, an
 * effects list and a toolbar. Either inflate overload inflates the layout and forwards the root to
 * bind, which looks up each child by id in a fixed order and fails on the first absent one. The
 * root must be a ConstraintLayout, since bind casts it without checking. That same root object is
 * exposed both through getRoot and through contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

import project.android.imageprocessing.FastImageProcessingView;

public final class ActivityCameraFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView effectsRecycler;

  @NonNull
  public final FastImageProcessingView imageProcessingView;

  @NonNull
  public final FrameLayout takePhotoLayout;

  @NonNull
  public final ImageView changeCameraButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final ImageView tmpImage;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Parameter order differs from the field order above; four ImageView parameters sit side by
   * side, so swapping two arguments in bind would still compile but would wire the wrong views.
   */
  private ActivityCameraFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull FastImageProcessingView imageProcessingView,
      @NonNull FrameLayout takePhotoLayout, @NonNull ImageView changeCameraButton,
      @NonNull ImageView previewImage, @NonNull ImageView takePhotoButton,
      @NonNull ImageView tmpImage, @NonNull LinearLayout toolsLayout,
      @NonNull RecyclerView effectsRecycler, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageProcessingView = imageProcessingView;
    this.takePhotoLayout = takePhotoLayout;
    this.changeCameraButton = changeCameraButton;
    this.previewImage = previewImage;
    this.takePhotoButton = takePhotoButton;
    this.tmpImage = tmpImage;
    this.toolsLayout = toolsLayout;
    this.effectsRecycler = effectsRecycler;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters;
    // attachment, when asked for, happens in addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leads to the exception below.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Several fields carry names other than their layout ids, for example imageProcessingView is
      // found under fastImageProcessingView and takePhotoLayout under flTakePhoto.
      id = R.id.fastImageProcessingView;
      FastImageProcessingView imageProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessingView == null) {
        break missingId;
      }

      id = R.id.flTakePhoto;
      FrameLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      id = R.id.imgChangeCamera;
      ImageView changeCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraButton == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.imgTakePhoto;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.imgTmp;
      ImageView tmpImage = ViewBindings.findChildViewById(rootView, id);
      if (tmpImage == null) {
        break missingId;
      }

      id = R.id.lnTools;
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerEffects;
      RecyclerView effectsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (effectsRecycler == null) {
        break missingId;
      }

      // No lookup is done here because the content layout is the root itself; a root of another
      // type would throw ClassCastException at this cast.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCameraFiltersBinding((ConstraintLayout) rootView, btnBack,
          imageProcessingView, takePhotoLayout, changeCameraButton, previewImage, takePhotoButton,
          tmpImage, toolsLayout, effectsRecycler, contentLayout, toolbar);
    }
    // getResourceName yields the full name of the last id tried, for instance one ending in
    // id/toolbar when only the toolbar is absent, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
