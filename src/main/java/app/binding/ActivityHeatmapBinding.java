/*
 * Gives typed access to the activity_heatmap layout. inflate builds the view tree and passes its
 * root to bind, which finds the toolbar and group spinner by id and wraps them with the
 * LinearLayout root. Binding fails with a NullPointerException naming the first view it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Heat map screen: toolbar, animal group spinner and the map (map_preview_fragment).
 */
public final class ActivityHeatmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner groupSpinner;

  private ActivityHeatmapBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Spinner groupSpinner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.groupSpinner = groupSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the new root; a given parent only
    // supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeatmapBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a break reports the first missing view; a missing spinner
    // leaves id at R.id.groupSpinner.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.groupSpinner;
      Spinner groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or the cast throws.
      return new ActivityHeatmapBinding((LinearLayout) rootView,
          toolbar,
          groupSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
