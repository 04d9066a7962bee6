/*
 * Turns the about-screen layout into a typed holder of its views. inflate builds the tree from
 * R.layout.activity_about_us and then calls bind, which looks up each required child by id and
 * hands them all to the private constructor once every lookup has succeeded. bind casts the root
 * to ConstraintLayout without a check, so the layout root must be one. A missing child stops
 * binding with a NullPointerException that names the missing id. All fields are final and set
 * once, so after binding callers read views straight from the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solvenor.cartoonme.artphotoeditor.R;

public final class AboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView iconCompany;

  @NonNull
  public final ImageView iconContact;

  @NonNull
  public final ImageView iconEmail;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyValue;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactValue;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Private, so an instance comes only from bind, which passes it a view for every argument or
   * throws first.
   */
  private AboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull ImageView iconCompany, @NonNull ImageView iconContact, @NonNull ImageView iconEmail,
      @NonNull ImageView iconInfo, @NonNull Toolbar toolbar, @NonNull TextView tvAppName,
      @NonNull TextView tvAuthor, @NonNull TextView tvCompany, @NonNull TextView tvCompanyValue,
      @NonNull TextView tvContact, @NonNull TextView tvContactValue, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailValue, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.iconCompany = iconCompany;
    this.iconContact = iconContact;
    this.iconEmail = iconEmail;
    this.iconInfo = iconInfo;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvAuthor = tvAuthor;
    this.tvCompany = tvCompany;
    this.tvCompanyValue = tvCompanyValue;
    this.tvContact = tvContact;
    this.tvContactValue = tvContactValue;
    this.tvEmail = tvEmail;
    this.tvEmailValue = tvEmailValue;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
  }

  /**
   * Satisfies ViewBinding by returning the top-level view of the bound tree, typed as the layout's
   * ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the root gets no parent-derived layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the parent is dereferenced to add
   * the root.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the
    // parent's type, but the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing the exception propagates with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; lookups run in field order and
   * the first absent id aborts.
   */
  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // A break leaves this labelled block and skips the return, landing on the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches beneath rootView; a null result means the tree holds no view
      // with this id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.iconCompany;
      ImageView iconCompany = ViewBindings.findChildViewById(rootView, id);
      if (iconCompany == null) {
        break missingId;
      }

      id = R.id.iconContact;
      ImageView iconContact = ViewBindings.findChildViewById(rootView, id);
      if (iconContact == null) {
        break missingId;
      }

      id = R.id.iconEmail;
      ImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyValue;
      TextView tvCompanyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyValue == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactValue;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionValue;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new AboutUsBinding((ConstraintLayout) rootView, appBar, cardView1, cardView2, cardView3,
          iconCompany, iconContact, iconEmail, iconInfo, toolbar, tvAppName, tvAuthor, tvCompany,
          tvCompanyValue, tvContact, tvContactValue, tvEmail, tvEmailValue, tvVersion,
          tvVersionValue);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar yields a
    // message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled object; this exception is its only outcome when a
    // required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
