/*
 * Binds the scroll_content layout, whose root is a NestedScrollView, to six typed child views: a
 * toggle image, a message text, a check box, a description text, a LinearLayout section and a
 * button. inflate creates the layout and passes its root to bind. bind looks the six ids up in a
 * fixed order and builds the binding only when every one is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Marker sheet of the interactive map: the pin's title, done box, description or pro info.
 */
public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final TextView message;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView markerDescription;

  @NonNull
  public final LinearLayout markerGoProInfo;

  @NonNull
  public final Button button;

  private ScrollContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView toggle,
      @NonNull TextView message,
      @NonNull CheckBox checkBox,
      @NonNull TextView markerDescription,
      @NonNull LinearLayout markerGoProInfo,
      @NonNull Button button) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.message = message;
    this.checkBox = checkBox;
    this.markerDescription = markerDescription;
    this.markerGoProInfo = markerGoProInfo;
    this.button = button;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // With attachToParent true the root is then added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first view not
    // found. The checks stop there, and later ids are never looked up.
    missingId: {
      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.markerDescription;
      TextView markerDescription = ViewBindings.findChildViewById(rootView, id);
      if (markerDescription == null) {
        break missingId;
      }

      id = R.id.markerGoProInfo;
      LinearLayout markerGoProInfo = ViewBindings.findChildViewById(rootView, id);
      if (markerGoProInfo == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if bind is handed a view of
      // another type.
      return new ScrollContentBinding((NestedScrollView) rootView,
          toggle,
          message,
          checkBox,
          markerDescription,
          markerGoProInfo,
          button);
    }
    // getResourceName gives the full resource name, for example one ending in id/checkBox when the
    // check box is missing, and the NullPointerException message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
