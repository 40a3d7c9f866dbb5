/*
 * Binds the card_item layout, whose root must be a CardView, to typed fields for a check box, five
 * text views and three plain divider views. inflate creates the layout and passes it to bind, and
 * bind resolves all nine children by id. The constructor is called only once each child is
 * present. Callers then read the public fields or getRoot; nothing here changes the views after
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welnorex.rdr2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView info;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView subtitle;

  private CardItemBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView info,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView title,
      @NonNull View divider3, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.text1 = text1;
    this.text2 = text2;
    this.info = info;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.title = title;
    this.divider3 = divider3;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the returned view is the layout
    // root itself rather than the parent. Attaching then happens once, on the following line, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null result. The id variable keeps
    // the id last tried, and the code after the block turns it into a resource name for the error.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.divider1;
      // The dividers are held as plain View, so no cast is made and a view of any type under these
      // ids is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This root cast fails with a ClassCastException if the view passed to bind is not a
      // CardView, even when all children were found.
      return new CardItemBinding((CardView) rootView, checkBox, text1, text2, info, divider1,
          divider2, title, divider3, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
