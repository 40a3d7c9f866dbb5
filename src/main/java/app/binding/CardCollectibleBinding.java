/*
 * Gives typed access to the card_collectible layout, whose root is a DrawerLayout. bind looks up
 * the back, drawer and open-sheet buttons and the list by id. It then finds the sheet view and
 * binds its own children through CollectibleSheetBinding, so the result reaches the sheet's
 * controls as well. A missing view at either level ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Card collectibles map with the card list in its end drawer.
 */
public final class CardCollectibleBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as the root, so it is never looked up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final FloatingActionButton openSheetButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CollectibleSheetBinding sheetLayout;

  private CardCollectibleBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView backButton,
      @NonNull ImageView drawerButton,
      @NonNull FloatingActionButton openSheetButton,
      @NonNull RecyclerView recyclerView,
      @NonNull CollectibleSheetBinding sheetLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.backButton = backButton;
    this.drawerButton = drawerButton;
    this.openSheetButton = openSheetButton;
    this.recyclerView = recyclerView;
    this.sheetLayout = sheetLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCollectibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCollectibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_collectible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCollectibleBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the message after the block names the first of the five
    // lookups that fails.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.drawerButton;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.openSheetButton;
      FloatingActionButton openSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (openSheetButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sheetLayout;
      // Fetched as a plain View because only CollectibleSheetBinding.bind below knows its inner
      // layout.
      View sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }
      // Can itself throw for a view missing inside the sheet, with that inner id in the message
      // and not one from this layout.
      CollectibleSheetBinding binding_sheetLayout = CollectibleSheetBinding.bind(sheetLayout);

      // The root is passed twice, as root and as drawerLayout, so it must be a DrawerLayout or
      // both casts fail.
      return new CardCollectibleBinding((DrawerLayout) rootView,
          (DrawerLayout) rootView,
          backButton,
          drawerButton,
          openSheetButton,
          recyclerView,
          binding_sheetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
