/*
 * Exposes the views of the four_row layout: four LinearLayout rows, four images, four
 * ProgressionBars, a title and a toolbar, all under a ConstraintLayout root. inflate builds the
 * layout and hands it to bind, which fetches the fourteen children by id and only then calls the
 * private constructor. The numbered fields are independent references; bind does nothing to link
 * row1 with image1 or progressBar1 beyond their names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnorex.rdr2.shared.customviews.ProgressionBar;
import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ProgressionBar progressBar1;

  @NonNull
  public final ProgressionBar progressBar2;

  @NonNull
  public final ProgressionBar progressBar3;

  @NonNull
  public final ProgressionBar progressBar4;

  @NonNull
  public final TextView title;

  /**
   * The toolbar field is itself a ConstraintLayout, separate from the root, and is found by id
   * like the other children.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private FourRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ProgressionBar progressBar1,
      @NonNull ProgressionBar progressBar2, @NonNull ProgressionBar progressBar3,
      @NonNull ProgressionBar progressBar4, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout parameters
    // from that parent, while bind still receives the layout root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.four_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and leaves the block on a null result, so the exception names the
    // first absent view in this order: rows, images, bars, title, toolbar. For example, if only
    // progressBar3 is absent, the first ten lookups succeed, id holds R.id.progressBar3 when the
    // break runs, and title and toolbar are never looked up.
    missingId: {
      id = R.id.row1;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      // If the view found under this id is not a ProgressionBar, the cast throws
      // ClassCastException; the view is not treated as missing.
      ProgressionBar progressBar1 = (ProgressionBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressionBar progressBar2 = (ProgressionBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressionBar progressBar3 = (ProgressionBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressionBar progressBar4 = (ProgressionBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All fourteen children are non-null at this point, so the @NonNull field contract holds for
      // every binding built here. The root cast also requires the root to be a ConstraintLayout.
      return new FourRowBinding((ConstraintLayout) rootView, row1, row2, row3, row4, image1, image2,
          image3, image4, progressBar1, progressBar2, progressBar3, progressBar4, title, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
