/*
 * Binds the toolbar_list layout, a LinearLayout with a toolbar, a RecyclerView and two buttons, to
 * typed fields. Both inflate overloads end in bind. bind looks up the four ids in a fixed order
 * and returns a binding only when all are present; otherwise it throws with the name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button buttonWalkthrough;

  @NonNull
  public final Button buttonYoutube;

  private ToolbarListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView list, @NonNull Button buttonWalkthrough, @NonNull Button buttonYoutube) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.buttonWalkthrough = buttonWalkthrough;
    this.buttonYoutube = buttonYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent gives the root its layout params, and adding it is left to the
    // check below. attachToParent true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a layout missing both buttons reports only
    // buttonWalkthrough, the first one checked.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.buttonWalkthrough;
      Button buttonWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalkthrough == null) {
        break missingId;
      }

      id = R.id.buttonYoutube;
      Button buttonYoutube = ViewBindings.findChildViewById(rootView, id);
      if (buttonYoutube == null) {
        break missingId;
      }

      return new ToolbarListBinding((LinearLayout) rootView, toolbar, list, buttonWalkthrough, buttonYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
