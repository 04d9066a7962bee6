/*
 * Holds typed references to the main content screen: a ScrollView root containing three
 * ConstraintLayout sections, four image views, eight text views and a MyNativeView. inflate
 * creates the tree from its layout resource, and bind resolves each child by id in a fixed order.
 * bind stops at the first absent id and throws a NullPointerException whose message carries that
 * id's resource name. AppBarMainBinding calls the same bind on its included content view, so a
 * layout change here can break binding of the app bar too.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyNativeView;
import com.solvenor.cartoonme.artphotoeditor.R;

public final class ContentMainBinding implements ViewBinding {
    /**
     * Root view; bind casts the passed view to ScrollView, so the layout root must be one, or a
     * ClassCastException is thrown after all children have been found.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView aiCartoonButton;

    @NonNull
    public final AppCompatImageView albumButton;

    @NonNull
    public final AppCompatImageView cameraButton;

    @NonNull
    public final AppCompatImageView galleryButton;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Native ad container found under id lnAds. The view with that id must be a MyNativeView or a
     * subclass, or the assignment from the generic findChildViewById result throws
     * ClassCastException.
     */
    @NonNull
    public final MyNativeView adsView;

    @NonNull
    public final AppCompatTextView aiCartoonText;

    @NonNull
    public final AppCompatTextView aiCartoonDesText;

    @NonNull
    public final AppCompatTextView aiStartText;

    @NonNull
    public final AppCompatTextView albumText;

    @NonNull
    public final AppCompatTextView cameraText;

    @NonNull
    public final AppCompatTextView cartoonText;

    @NonNull
    public final AppCompatTextView cartoonDesText;

    @NonNull
    public final AppCompatTextView startText;

    /**
     * Private, so every instance comes through bind, which has already checked that no argument is
     * null.
     */
    private ContentMainBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView aiCartoonButton, @NonNull AppCompatImageView albumButton,
            @NonNull AppCompatImageView cameraButton, @NonNull AppCompatImageView galleryButton,
            @NonNull ConstraintLayout buttonLayout, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull MyNativeView adsView,
            @NonNull AppCompatTextView aiCartoonText, @NonNull AppCompatTextView aiCartoonDesText,
            @NonNull AppCompatTextView aiStartText, @NonNull AppCompatTextView albumText,
            @NonNull AppCompatTextView cameraText, @NonNull AppCompatTextView cartoonText,
            @NonNull AppCompatTextView cartoonDesText, @NonNull AppCompatTextView startText) {
        this.rootView = rootView;
        this.aiCartoonButton = aiCartoonButton;
        this.albumButton = albumButton;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.buttonLayout = buttonLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.adsView = adsView;
        this.aiCartoonText = aiCartoonText;
        this.aiCartoonDesText = aiCartoonDesText;
        this.aiStartText = aiStartText;
        this.albumText = albumText;
        this.cameraText = cameraText;
        this.cartoonText = cartoonText;
        this.cartoonDesText = cartoonDesText;
        this.startText = startText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Records the id currently being looked up; a break exits the labeled block with id still
        // set, and the code after the block turns that id into a resource name for the message.
        int id;
        missingId: {
            // Lookups run in field order. For example, if btnAlbum and tvStart are both absent,
            // the block stops at btnAlbum, the second check, and the message names only that id.
            id = R.id.btnAICartoon;
            AppCompatImageView aiCartoonButton = ViewBindings.findChildViewById(rootView, id);
            if (aiCartoonButton == null) {
                break missingId;
            }

            id = R.id.btnAlbum;
            AppCompatImageView albumButton = ViewBindings.findChildViewById(rootView, id);
            if (albumButton == null) {
                break missingId;
            }

            id = R.id.btnCamera;
            AppCompatImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.btnGallery;
            AppCompatImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            // The three ConstraintLayout sections are required just like the buttons; a missing
            // section fails even when the views looked up before it were found under another
            // parent.
            id = R.id.layout_button;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.layout_first;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.layout_second;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.lnAds;
            MyNativeView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.tvAICartoon;
            AppCompatTextView aiCartoonText = ViewBindings.findChildViewById(rootView, id);
            if (aiCartoonText == null) {
                break missingId;
            }

            id = R.id.tvAICartoonDes;
            AppCompatTextView aiCartoonDesText = ViewBindings.findChildViewById(rootView, id);
            if (aiCartoonDesText == null) {
                break missingId;
            }

            id = R.id.tvAIStart;
            AppCompatTextView aiStartText = ViewBindings.findChildViewById(rootView, id);
            if (aiStartText == null) {
                break missingId;
            }

            id = R.id.tvAlbum;
            AppCompatTextView albumText = ViewBindings.findChildViewById(rootView, id);
            if (albumText == null) {
                break missingId;
            }

            id = R.id.tvCamera;
            AppCompatTextView cameraText = ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }

            id = R.id.tvCartoon;
            AppCompatTextView cartoonText = ViewBindings.findChildViewById(rootView, id);
            if (cartoonText == null) {
                break missingId;
            }

            id = R.id.tvCartoonDes;
            AppCompatTextView cartoonDesText = ViewBindings.findChildViewById(rootView, id);
            if (cartoonDesText == null) {
                break missingId;
            }

            id = R.id.tvStart;
            AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The argument order must match
            // the parameter list, because many parameters share the type AppCompatTextView and a
            // swap would still compile.
            return new ContentMainBinding((ScrollView) rootView, aiCartoonButton, albumButton,
                    cameraButton, galleryButton, buttonLayout, firstLayout, secondLayout, adsView,
                    aiCartoonText, aiCartoonDesText, aiStartText, albumText, cameraText,
                    cartoonText, cartoonDesText, startText);
        }
        // getResourceName returns the full package:type/entry name, and throws
        // Resources.NotFoundException instead if id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the return value is the layout root itself, which
        // bind needs to cast to ScrollView; if attached, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; the one-argument inflate always passes false, so it
            // never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }
}
