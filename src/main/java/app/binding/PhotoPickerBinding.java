/*
 * Binds the photo_picker layout to typed fields. Its ConstraintLayout root holds fourteen required
 * children, among them a banner, preview images, two recycler lists, tabs, a toolbar and a view
 * pager. inflate inflates the layout without attaching, adds it to the parent only on request, and
 * passes it to bind. bind searches for the children in the alphabetical order of their field names
 * and throws on the first one that is missing, so a constructed instance has every field set and
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.adsmodule.MyBannerView;
import com.google.android.material.tabs.TabLayout;

import com.solvenor.cartoonme.artphotoeditor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view with id banner must be a MyBannerView or a subclass. A different class passes the
   * lookup, but the assignment in bind then throws ClassCastException.
   */
  @NonNull
  public final MyBannerView banner;

  @NonNull
  public final AppCompatButton btnReselectPhotos;

  @NonNull
  public final CardView cardViewPreviewAfter;

  @NonNull
  public final FrameLayout flContainerAlbum;

  /**
   * A Guideline is a view too, so it is found and null-checked like the others, and a layout
   * without it fails bind even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgPreviewAfter;

  @NonNull
  public final ImageView imgPreviewBefore;

  @NonNull
  public final RelativeLayout layoutReselectPhotos;

  /**
   * Found by searching under the root, so it may be nested; bind does not require it to be a
   * direct child of the root.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView rcAlbumFilter;

  @NonNull
  public final RecyclerView rcPickImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the fifteen arguments arrive from bind in the same order as the fields, with rootView
   * first.
   */
  private PhotoPickerBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerView banner,
      @NonNull AppCompatButton btnReselectPhotos, @NonNull CardView cardViewPreviewAfter,
      @NonNull FrameLayout flContainerAlbum, @NonNull Guideline guideline,
      @NonNull ImageView imgPreviewAfter, @NonNull ImageView imgPreviewBefore,
      @NonNull RelativeLayout layoutReselectPhotos, @NonNull MotionLayout motionLayout,
      @NonNull RecyclerView rcAlbumFilter, @NonNull RecyclerView rcPickImage,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.banner = banner;
    this.btnReselectPhotos = btnReselectPhotos;
    this.cardViewPreviewAfter = cardViewPreviewAfter;
    this.flContainerAlbum = flContainerAlbum;
    this.guideline = guideline;
    this.imgPreviewAfter = imgPreviewAfter;
    this.imgPreviewBefore = imgPreviewBefore;
    this.layoutReselectPhotos = layoutReselectPhotos;
    this.motionLayout = motionLayout;
    this.rcAlbumFilter = rcAlbumFilter;
    this.rcPickImage = rcPickImage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout params from parent
    // while still returning the inflated root, which bind needs. With true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.photo_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as parent is used without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id always names the view that
      // was not found.
      id = R.id.banner;
      MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnReselectPhotos;
      AppCompatButton btnReselectPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnReselectPhotos == null) {
        break missingId;
      }

      id = R.id.cardViewPreviewAfter;
      CardView cardViewPreviewAfter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPreviewAfter == null) {
        break missingId;
      }

      id = R.id.flContainerAlbum;
      FrameLayout flContainerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAlbum == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgPreviewAfter;
      ImageView imgPreviewAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewAfter == null) {
        break missingId;
      }

      id = R.id.imgPreviewBefore;
      ImageView imgPreviewBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewBefore == null) {
        break missingId;
      }

      id = R.id.layoutReselectPhotos;
      RelativeLayout layoutReselectPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutReselectPhotos == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rcAlbumFilter;
      RecyclerView rcAlbumFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcAlbumFilter == null) {
        break missingId;
      }

      id = R.id.rcPickImage;
      RecyclerView rcPickImage = ViewBindings.findChildViewById(rootView, id);
      if (rcPickImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of fourteen lookups; passing it means every earlier child was present.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all fourteen children were found.
      return new PhotoPickerBinding((ConstraintLayout) rootView, banner, btnReselectPhotos,
          cardViewPreviewAfter, flContainerAlbum, guideline, imgPreviewAfter, imgPreviewBefore,
          layoutReselectPhotos, motionLayout, rcAlbumFilter, rcPickImage, tabLayout, toolbar,
          viewPager);
    }
    // For example, if the layout lacks both toolbar and viewPager, the break at toolbar leaves id
    // there. The message names toolbar, and viewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
