/*
 * Gives typed access to the collectible_sheet layout. bind finds the collapse button, the
 * hide-collected switch and the category chip group by id. It also exposes the LinearLayout root a
 * second time as bottomSheet. CardCollectibleBinding calls bind on the sheet view it finds, so any
 * throw here surfaces there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.chip.ChipGroup;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bottom sheet of the collectibles maps: the root is the sheet itself.
 */
public final class CollectibleSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so it needs no lookup and cannot be missing.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView collapseButton;

  @NonNull
  public final SwitchCompat hideCollectedSwitch;

  @NonNull
  public final ChipGroup categoryChips;

  private CollectibleSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet,
      @NonNull ImageView collapseButton,
      @NonNull SwitchCompat hideCollectedSwitch,
      @NonNull ChipGroup categoryChips) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.collapseButton = collapseButton;
    this.hideCollectedSwitch = hideCollectedSwitch;
    this.categoryChips = categoryChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectibleSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.collectible_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectibleSheetBinding bind(@NonNull View rootView) {
    // Set before each of the three lookups, so the exception names the first control that is
    // absent; if only the chip group is missing, the message names R.id.categoryChips.
    int id;
    missingId: {
      id = R.id.collapseButton;
      ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.hideCollectedSwitch;
      SwitchCompat hideCollectedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideCollectedSwitch == null) {
        break missingId;
      }

      id = R.id.categoryChips;
      ChipGroup categoryChips = ViewBindings.findChildViewById(rootView, id);
      if (categoryChips == null) {
        break missingId;
      }

      // The root is cast twice, once for each field, so it must be a LinearLayout.
      return new CollectibleSheetBinding((LinearLayout) rootView,
          (LinearLayout) rootView,
          collapseButton,
          hideCollectedSwitch,
          categoryChips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
