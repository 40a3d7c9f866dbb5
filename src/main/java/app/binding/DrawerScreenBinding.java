/*
 * Gives typed access to the drawer_screen layout, whose DrawerLayout root is also exposed as
 * drawer. bind looks up eight views directly: the page container, search bar, fab, three image
 * buttons, an ad container and a list. It then finds the two sheet views and binds each through
 * its own binding class, SwitchRowBinding and ScrollContentBinding. Lookups run in a fixed order,
 * and the first one that fails ends binding with a NullPointerException naming its id. A failure
 * inside a nested bind throws from that class instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mancj.materialsearchbar.MaterialSearchBar;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Interactive map screen: map, search bar, buttons, the two sheets and the progress drawer.
 */
public final class DrawerScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Points to the same DrawerLayout as rootView, so it is not looked up.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CoordinatorLayout pageContainer;

  @NonNull
  public final MaterialSearchBar searchBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView animalMapButton;

  @NonNull
  public final ImageView progressTrackerButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * Wraps the view with id bottomSheet; its children are reached through SwitchRowBinding.
   */
  @NonNull
  public final SwitchRowBinding bottomSheet;

  /**
   * Wraps the view with id bottomSheetMarker; its children are reached through
   * ScrollContentBinding.
   */
  @NonNull
  public final ScrollContentBinding bottomSheetMarker;

  private DrawerScreenBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawer,
      @NonNull CoordinatorLayout pageContainer,
      @NonNull MaterialSearchBar searchBar,
      @NonNull FloatingActionButton fab,
      @NonNull ImageView animalMapButton,
      @NonNull ImageView progressTrackerButton,
      @NonNull ImageView actionButton,
      @NonNull FrameLayout adContainer,
      @NonNull RecyclerView list,
      @NonNull SwitchRowBinding bottomSheet,
      @NonNull ScrollContentBinding bottomSheetMarker) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.pageContainer = pageContainer;
    this.searchBar = searchBar;
    this.fab = fab;
    this.animalMapButton = animalMapButton;
    this.progressTrackerButton = progressTrackerButton;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.list = list;
    this.bottomSheet = bottomSheet;
    this.bottomSheetMarker = bottomSheetMarker;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the new root, then added to the parent only on
    // request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup across all ten steps. A break therefore reports the first
    // missing view in search order: if the search bar and the list are both absent, the message
    // names R.id.searchBar, because it is searched first.
    int id;
    missingId: {
      id = R.id.pageContainer;
      CoordinatorLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.animalMapButton;
      ImageView animalMapButton = ViewBindings.findChildViewById(rootView, id);
      if (animalMapButton == null) {
        break missingId;
      }

      id = R.id.progressTrackerButton;
      ImageView progressTrackerButton = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // Taken as a plain View, since only the nested binding below knows the sheet's inner views.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Can throw on its own for a view missing inside the sheet, before bottomSheetMarker is
      // searched.
      SwitchRowBinding binding_bottomSheet = SwitchRowBinding.bind(bottomSheet);

      id = R.id.bottomSheetMarker;
      View bottomSheetMarker = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMarker == null) {
        break missingId;
      }
      // Any failure inside this nested bind is reported by ScrollContentBinding, not by the
      // block's exit below.
      ScrollContentBinding binding_bottomSheetMarker = ScrollContentBinding.bind(bottomSheetMarker);

      // The root is cast twice, for rootView and drawer, so it must be a DrawerLayout.
      return new DrawerScreenBinding((DrawerLayout) rootView,
          (DrawerLayout) rootView,
          pageContainer,
          searchBar,
          fab,
          animalMapButton,
          progressTrackerButton,
          actionButton,
          adContainer,
          list,
          binding_bottomSheet,
          binding_bottomSheetMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
