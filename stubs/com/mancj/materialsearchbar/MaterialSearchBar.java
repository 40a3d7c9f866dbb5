// Stand-in for the MaterialSearchBar library's com.mancj.materialsearchbar.MaterialSearchBar: a
// search input with a back button and, while searching, the custom suggestions list under it.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

public class MaterialSearchBar extends LinearLayout {
    public static final int BUTTON_BACK = 3;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final EditText input;
    private final ImageButton back;
    private final RecyclerView suggestionsList;
    private OnSearchActionListener listener;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setVisibility(GONE);
        back.setOnClickListener(v -> { if (listener != null) listener.onButtonClicked(BUTTON_BACK); });
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) enableSearch(); });
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.onSearchConfirmed(getText());
            return true;
        });
        bar.addView(back);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar);
        suggestionsList = new RecyclerView(context);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        suggestionsList.setVisibility(GONE);
        addView(suggestionsList);
    }

    /**
     * Raises the whole layout here, while the real bar sets the elevation of its inner card.
     */
    public void setCardViewElevation(int elevation) { setElevation(elevation); }

    public void setCustomSuggestionAdapter(SuggestionsAdapter<?, ?> adapter) { suggestionsList.setAdapter(adapter); }

    public void setOnSearchActionListener(OnSearchActionListener listener) { this.listener = listener; }

    public void addTextChangeListener(TextWatcher watcher) { input.addTextChangedListener(watcher); }

    public String getText() { return input.getText().toString(); }

    /** Starts a search: the back button and the suggestions show. */
    public void enableSearch() {
        if (searchEnabled) return;
        searchEnabled = true;
        back.setVisibility(VISIBLE);
        suggestionsList.setVisibility(VISIBLE);
        if (listener != null) listener.onSearchStateChanged(true);
    }

    /** Ends the search: the text is cleared and the suggestions hide. */
    public void closeSearch() {
        if (!searchEnabled) return;
        searchEnabled = false;
        input.setText("");
        input.clearFocus();
        back.setVisibility(GONE);
        suggestionsList.setVisibility(GONE);
        if (listener != null) listener.onSearchStateChanged(false);
    }
}
