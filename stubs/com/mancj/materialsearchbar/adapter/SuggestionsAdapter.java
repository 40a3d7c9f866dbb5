// Stand-in for the MaterialSearchBar library's com.mancj.materialsearchbar.adapter.SuggestionsAdapter:
// a RecyclerView adapter over a suggestion list, filtered by its subclass (Filterable).
package com.mancj.materialsearchbar.adapter;

import android.view.LayoutInflater;
import android.widget.Filterable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class SuggestionsAdapter<S, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V> implements Filterable {
    /** The suggestions shown; the filter narrows them down from suggestions_clone (all of them). */
    protected List<S> suggestions = new ArrayList<>();
    protected List<S> suggestions_clone = new ArrayList<>();
    protected final LayoutInflater inflater;

    public SuggestionsAdapter(LayoutInflater inflater) { this.inflater = inflater; }

    public void setSuggestions(List<S> suggestions) {
        this.suggestions = suggestions;
        suggestions_clone = suggestions;
        notifyDataSetChanged();
    }

    public abstract void onBindSuggestionHolder(S suggestion, V holder, int position);

    /** Height of one suggestion row, in dp. */
    public abstract int getSingleViewHeight();

    @Override
    public void onBindViewHolder(V holder, int position) {
        onBindSuggestionHolder(suggestions.get(position), holder, position);
    }

    @Override
    public int getItemCount() { return suggestions.size(); }
}
