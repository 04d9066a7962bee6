/*
 * Binds the crop-ratio bottom sheet layout: inflate creates the tree from its layout resource, and
 * bind looks up the CropRatioView and the cancel TextView beneath the root. bind throws a
 * NullPointerException with the resource name of whichever is missing first. The root must be a
 * ConstraintLayout, or the cast in bind fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.views.CropRatioView;

public final class BottomSheetCropRatioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CropRatioView cropRatioView;

    @NonNull
    public final TextView cancelText;

    private BottomSheetCropRatioBinding(@NonNull ConstraintLayout rootView,
            @NonNull CropRatioView cropRatioView, @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.cropRatioView = cropRatioView;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCropRatioBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found;
        // if both views are absent only cropRatioView is reported, because it is checked first.
        int id;
        missingId: {
            id = R.id.cropRatioView;
            CropRatioView cropRatioView = ViewBindings.findChildViewById(rootView, id);
            if (cropRatioView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            return new BottomSheetCropRatioBinding((ConstraintLayout) rootView, cropRatioView,
                    cancelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomSheetCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCropRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind runs on the new layout root, while a non-null
        // parent still supplies layout params; attaching is done by addView only when asked, which
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.bottom_sheet_crop_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
