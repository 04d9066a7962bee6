/*
 * Binds the cartoon-editing screen from R.layout.activity_ai_cartoon into final fields. inflate
 * creates the tree and bind resolves each required child by id, throwing a NullPointerException
 * that names the first absent one. Two of the bound views are custom types, banner and imageView,
 * and they are looked up the same way as the stock widgets. mainLayout is not looked up; it is the
 * root itself, so mainLayout and getRoot() return the same object, and both casts need the root to
 * be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MySmallNativeView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.views.PictureView;

public final class AiCartoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySmallNativeView banner;

  @NonNull
  public final AppCompatImageView btnFrame;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final TextView ibtDone;

  @NonNull
  public final PictureView imageView;

  @NonNull
  public final LinearLayout lnIntensity;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final SeekBar seekbarIntensity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressPercent;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private AiCartoonBinding(@NonNull ConstraintLayout rootView, @NonNull MySmallNativeView banner,
      @NonNull AppCompatImageView btnFrame, @NonNull FrameLayout flContain,
      @NonNull TextView ibtDone, @NonNull PictureView imageView, @NonNull LinearLayout lnIntensity,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearProgressIndicator progress,
      @NonNull RelativeLayout rlProgressBar, @NonNull SeekBar seekbarIntensity,
      @NonNull Toolbar toolbar, @NonNull TextView tvProgress, @NonNull TextView tvProgressPercent) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFrame = btnFrame;
    this.flContain = flContain;
    this.ibtDone = ibtDone;
    this.imageView = imageView;
    this.lnIntensity = lnIntensity;
    this.mainLayout = mainLayout;
    this.progress = progress;
    this.rlProgressBar = rlProgressBar;
    this.seekbarIntensity = seekbarIntensity;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
    this.tvProgressPercent = tvProgressPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which is dereferenced to add the root.
   */
  @NonNull
  public static AiCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here because attach stays false; the root is attached
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_ai_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If binding fails after attaching, the root stays in parent while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static AiCartoonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // A break out of this block skips the return and reaches the error path, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.banner;
      MySmallNativeView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnFrame;
      AppCompatImageView btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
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

      id = R.id.lnIntensity;
      LinearLayout lnIntensity = ViewBindings.findChildViewById(rootView, id);
      if (lnIntensity == null) {
        break missingId;
      }

      // No id is assigned, so this step never takes the missing-id path; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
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

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      // Reached only after all twelve id lookups succeed; the root is cast a second time for
      // rootView, giving the same reference as mainLayout.
      return new AiCartoonBinding((ConstraintLayout) rootView, banner, btnFrame, flContain, ibtDone,
          imageView, lnIntensity, mainLayout, progress, rlProgressBar, seekbarIntensity, toolbar,
          tvProgress, tvProgressPercent);
    }
    // Builds the message from the full resource name of the failed id, so a missing progress view
    // gives one ending in :id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
