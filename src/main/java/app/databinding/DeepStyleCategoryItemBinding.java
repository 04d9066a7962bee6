/*
 * Binds one category item: a LinearLayout root holding a selection marker view and a title
 * TextView. bind finds selectView and then tvTitle, throwing a NullPointerException naming the
 * first missing id. inflate builds the item from its layout before binding it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class DeepStyleCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View selectView;

    @NonNull
    public final TextView titleText;

    private DeepStyleCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull View selectView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.selectView = selectView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeepStyleCategoryItemBinding bind(@NonNull View rootView) {
        // Set before each lookup. If selectView is absent, the block breaks at once and tvTitle is
        // never checked, so the message names selectView.
        int id;
        missingId: {
            id = R.id.selectView;
            View selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DeepStyleCategoryItemBinding((LinearLayout) rootView, selectView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DeepStyleCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepStyleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false still lets the inflater build layout params for
        // the root without adding it to parent.
        View root = inflater.inflate(R.layout.deep_style_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
