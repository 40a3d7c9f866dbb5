/*
 * Gives typed access to the banner_nav layout: a fragment container, a banner slot and the bottom
 * navigation, all under one LinearLayout root. inflate creates the views and passes the root to
 * bind, which checks the three ids in a fixed order. The first id with no view stops binding with
 * a NullPointerException that names that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the main screen: fragment container, banner slot and bottom navigation.
 */
public final class BannerNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout appodealBannerView;

  @NonNull
  public final BottomNavigationView bottomNav;

  private BannerNavBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout appodealBannerView, @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.container = container;
    this.appodealBannerView = appodealBannerView;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards; a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.banner_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerNavBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so the break below reports the view that
    // failed. For example, with container and banner found but bottomNav absent, the message names
    // R.id.bottomNav.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.appodealBannerView;
      FrameLayout appodealBannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here and returned by getRoot.
      return new BannerNavBinding((LinearLayout) rootView, container, appodealBannerView, bottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
