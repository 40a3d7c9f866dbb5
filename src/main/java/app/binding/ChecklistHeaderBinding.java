/*
 * Gives typed access to the checklist_header layout: a title text and an arrow image under a
 * LinearLayout root. inflate offers only the parent-taking form; it inflates detached and then
 * calls bind. bind looks up the title and then the arrow, and throws a NullPointerException naming
 * the first id it cannot find.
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

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChecklistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView arrow;

  private ChecklistHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.title = title;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent works only with attachToParent false, because true leads to parent.addView.
    View root = inflater.inflate(R.layout.checklist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of the block reports the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ChecklistHeaderBinding((LinearLayout) rootView, title, arrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
