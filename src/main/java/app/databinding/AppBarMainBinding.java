/*
 * Gives typed access to the app bar layout: inflate builds the view tree and passes its root to
 * bind, which finds the image view, the nested content section and the toolbar by id, in that
 * order, and throws a NullPointerException naming the first one missing. The content section is
 * bound through ContentMainBinding, so a gap inside that layout also fails here, before the
 * toolbar is checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenor.cartoonme.artphotoeditor.R;

public final class AppBarMainBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the passed view to CoordinatorLayout, so any other root
     * type raises ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView proButton;

    @NonNull
    public final ContentMainBinding contentMain;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView proButton, @NonNull ContentMainBinding contentMain,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.proButton = proButton;
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so a break out of the labeled block leaves it pointing
        // at the missing view for the message below; for example, finding btnPro and
        // layout_content_main but no toolbar gives a message naming the toolbar id.
        int id;
        missingId: {
            id = R.id.btnPro;
            AppCompatImageView proButton = ViewBindings.findChildViewById(rootView, id);
            if (proButton == null) {
                break missingId;
            }

            id = R.id.layout_content_main;
            View layoutContentMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentMain == null) {
                break missingId;
            }
            // The included view must be a ScrollView, since ContentMainBinding.bind casts it to
            // one.
            ContentMainBinding contentMain = ContentMainBinding.bind(layoutContentMain);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarMainBinding((CoordinatorLayout) rootView, proButton, contentMain,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
