/*
 * Binds a scrollable list of crop-ratio labels: inflate builds the tree from the view_crop_rate
 * layout, and bind resolves fourteen TextViews by id, twelve numbered labels plus a custom and an
 * original entry. Each field is filled from the id with the same suffix, so text16_9 comes from
 * R.id.tv16_9. Lookup order follows field order, the first id not found is reported in a
 * NullPointerException, and the root must be a ScrollView for the final cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class CropRateBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Public and final: callers read these fields directly, and each one keeps pointing at the
     * view found during bind.
     */
    @NonNull
    public final TextView text1_1;

    @NonNull
    public final TextView text14_11;

    @NonNull
    public final TextView text16_10;

    @NonNull
    public final TextView text16_9;

    @NonNull
    public final TextView text235_1;

    @NonNull
    public final TextView text3_2;

    @NonNull
    public final TextView text4_3;

    @NonNull
    public final TextView text5_3;

    @NonNull
    public final TextView text5_4;

    @NonNull
    public final TextView text6_4;

    @NonNull
    public final TextView text6_5;

    @NonNull
    public final TextView text7_5;

    @NonNull
    public final TextView customText;

    @NonNull
    public final TextView originalText;

    /**
     * Every parameter after the root is a TextView, so correctness rests on position alone; bind
     * passes them in declaration order.
     */
    private CropRateBinding(@NonNull ScrollView rootView, @NonNull TextView text1_1,
            @NonNull TextView text14_11, @NonNull TextView text16_10, @NonNull TextView text16_9,
            @NonNull TextView text235_1, @NonNull TextView text3_2, @NonNull TextView text4_3,
            @NonNull TextView text5_3, @NonNull TextView text5_4, @NonNull TextView text6_4,
            @NonNull TextView text6_5, @NonNull TextView text7_5, @NonNull TextView customText,
            @NonNull TextView originalText) {
        this.rootView = rootView;
        this.text1_1 = text1_1;
        this.text14_11 = text14_11;
        this.text16_10 = text16_10;
        this.text16_9 = text16_9;
        this.text235_1 = text235_1;
        this.text3_2 = text3_2;
        this.text4_3 = text4_3;
        this.text5_3 = text5_3;
        this.text5_4 = text5_4;
        this.text6_4 = text6_4;
        this.text6_5 = text6_5;
        this.text7_5 = text7_5;
        this.customText = customText;
        this.originalText = originalText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CropRateBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that a break leaves the failing id for the
        // message after the block.
        int id;
        missingId: {
            // If tv1_1 is missing, the block exits at once and the message names it, even if other
            // labels are also absent.
            id = R.id.tv1_1;
            TextView text1_1 = ViewBindings.findChildViewById(rootView, id);
            if (text1_1 == null) {
                break missingId;
            }

            id = R.id.tv14_11;
            TextView text14_11 = ViewBindings.findChildViewById(rootView, id);
            if (text14_11 == null) {
                break missingId;
            }

            id = R.id.tv16_10;
            TextView text16_10 = ViewBindings.findChildViewById(rootView, id);
            if (text16_10 == null) {
                break missingId;
            }

            id = R.id.tv16_9;
            TextView text16_9 = ViewBindings.findChildViewById(rootView, id);
            if (text16_9 == null) {
                break missingId;
            }

            id = R.id.tv235_1;
            TextView text235_1 = ViewBindings.findChildViewById(rootView, id);
            if (text235_1 == null) {
                break missingId;
            }

            id = R.id.tv3_2;
            TextView text3_2 = ViewBindings.findChildViewById(rootView, id);
            if (text3_2 == null) {
                break missingId;
            }

            id = R.id.tv4_3;
            TextView text4_3 = ViewBindings.findChildViewById(rootView, id);
            if (text4_3 == null) {
                break missingId;
            }

            id = R.id.tv5_3;
            TextView text5_3 = ViewBindings.findChildViewById(rootView, id);
            if (text5_3 == null) {
                break missingId;
            }

            id = R.id.tv5_4;
            TextView text5_4 = ViewBindings.findChildViewById(rootView, id);
            if (text5_4 == null) {
                break missingId;
            }

            id = R.id.tv6_4;
            TextView text6_4 = ViewBindings.findChildViewById(rootView, id);
            if (text6_4 == null) {
                break missingId;
            }

            id = R.id.tv6_5;
            TextView text6_5 = ViewBindings.findChildViewById(rootView, id);
            if (text6_5 == null) {
                break missingId;
            }

            id = R.id.tv7_5;
            TextView text7_5 = ViewBindings.findChildViewById(rootView, id);
            if (text7_5 == null) {
                break missingId;
            }

            // The two non-numbered entries are checked last, so they are reported only when all
            // twelve numbered labels were found.
            id = R.id.tvCustom;
            TextView customText = ViewBindings.findChildViewById(rootView, id);
            if (customText == null) {
                break missingId;
            }

            id = R.id.tvOriginal;
            TextView originalText = ViewBindings.findChildViewById(rootView, id);
            if (originalText == null) {
                break missingId;
            }

            // Reached only when none of the fourteen lookups returned null. The cast here is the
            // last check and throws ClassCastException if the layout root is not a ScrollView.
            return new CropRateBinding((ScrollView) rootView, text1_1, text14_11, text16_10,
                    text16_9, text235_1, text3_2, text4_3, text5_3, text5_4, text6_4, text6_5,
                    text7_5, customText, originalText);
        }
        // Builds the message from the resource name of the id left by the failed lookup, for
        // example an id/tvCustom entry when only that label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CropRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's root becomes the binding root, so parent is used only for layout params and
        // is not the returned view.
        View root = inflater.inflate(R.layout.view_crop_rate, parent, false);
        // With a null parent this throws NullPointerException; the one-argument inflate avoids
        // that by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
