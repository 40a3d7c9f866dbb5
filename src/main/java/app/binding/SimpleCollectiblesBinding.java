/*
 * Binds the simple_collectibles layout to typed fields: a CoordinatorLayout root holding a back
 * image, a floating button and an included sheet. bind finds the two views, then finds the sheet's
 * root and hands it to CollectibleSheetBinding.bind. The nested binding is therefore built before
 * this one, and any failure in it comes out of that call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One-type collectibles map: map container, back button, sheet and the button that opens it.
 */
public final class SimpleCollectiblesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FloatingActionButton openSheetButton;

  /**
   * The sheet is exposed as its own binding, not as a raw view, so its children are reached
   * through sheetLayout.
   */
  @NonNull
  public final CollectibleSheetBinding sheetLayout;

  private SimpleCollectiblesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton,
      @NonNull FloatingActionButton openSheetButton,
      @NonNull CollectibleSheetBinding sheetLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.openSheetButton = openSheetButton;
    this.sheetLayout = sheetLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCollectiblesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCollectiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_collectibles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCollectiblesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.openSheetButton;
      FloatingActionButton openSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (openSheetButton == null) {
        break missingId;
      }

      id = R.id.sheetLayout;
      View sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }
      // Only the sheet's root is checked here, and whether its children exist is left to
      // CollectibleSheetBinding.bind. This method's own error can name only backButton,
      // openSheetButton or sheetLayout.
      CollectibleSheetBinding binding_sheetLayout = CollectibleSheetBinding.bind(sheetLayout);

      return new SimpleCollectiblesBinding((CoordinatorLayout) rootView,
          backButton,
          openSheetButton,
          binding_sheetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
