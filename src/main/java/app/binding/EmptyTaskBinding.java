/*
 * Gives typed access to the empty_task layout, whose root is a single TextView with no children to
 * look up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyTaskBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyTaskBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is needed only for layout params, or when attachToParent is true, in which case
    // it must be non-null.
    View root = inflater.inflate(R.layout.empty_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTaskBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked when the code runs, so a null root is rejected here
    // by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException if the root is not a TextView.
    return new EmptyTaskBinding((TextView) rootView);
  }
}
