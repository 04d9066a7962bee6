/*
 * Inflates or binds the main screen layout and exposes its app bar include and navigation view as
 * typed fields. inflate creates the layout and passes its root to bind. bind looks up both views
 * by id and builds the binding only when both are found. Otherwise it throws with the name of the
 * missing id, so a layout without either view fails at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.solvenor.cartoonme.artphotoeditor.R;

/**
 * Binding for activity_main: the drawer layout, the included app bar (contentMain, bound as
 * AppBarMainBinding) and the navigation view.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarMainBinding contentMain;

    @NonNull
    public final NavigationView navView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarMainBinding contentMain, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.contentMain = contentMain;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break to the shared throw below while id
        // still holds the id that was not found; success returns from inside the block.
        missingId: {
            id = R.id.contentMain;
            View contentMainView = ViewBindings.findChildViewById(rootView, id);
            if (contentMainView == null) {
                break missingId;
            }
            AppBarMainBinding contentMain = AppBarMainBinding.bind(contentMainView);

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            // The cast requires the root to be a DrawerLayout; a layout with another root type
            // throws ClassCastException here.
            return new ActivityMainBinding((DrawerLayout) rootView, contentMain, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached and without
        // parent-generated layout params.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }
}
