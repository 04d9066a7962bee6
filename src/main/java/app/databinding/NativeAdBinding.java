/*
 * Binds a FrameLayout whose single required child, also a FrameLayout with id adsContent, is
 * exposed as a field. inflate builds the tree from its layout resource and passes the root to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class NativeAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adsContent;

    private NativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adsContent) {
        this.rootView = rootView;
        this.adsContent = adsContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block: the id is used directly in both
        // the lookup and the error message.
        FrameLayout adsContent = ViewBindings.findChildViewById(rootView, R.id.adsContent);
        if (adsContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.adsContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must itself be a FrameLayout; otherwise the cast throws ClassCastException.
        return new NativeAdBinding((FrameLayout) rootView, adsContent);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amd_layout_my_small_native, parent, false);
        // Adds the root to parent only on request, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
