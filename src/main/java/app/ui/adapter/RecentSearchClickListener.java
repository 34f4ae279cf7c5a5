/*
 * Handles both clicks of a recent-search row, chosen by index: 0 deletes that search from the
 * history table and reloads the list, and any other value runs the search again. Both paths read
 * the row's text from the adapter's recentItems at the holder's current position. Both also cast
 * the adapter's searchListener to SearchFragment, which owns the history database and the hints
 * adapter.
 */
package app.ui.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.Logger2;
import app.ui.SearchFragment;

import callbacks.SearchListener;

import java.util.ArrayList;

public final class RecentSearchClickListener implements View.OnClickListener {
    /**
     * 0 for the clear icon container, 1 for the whole row, as RecentSearchViewHolder sets them up.
     */
    public final int index;
    public final RecentSearchViewHolder holder;

    public RecentSearchClickListener(RecentSearchViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                final int adapterPosition = holder.getAdapterPosition();

                // NO_POSITION means the row has no current place in the adapter; using it would
                // index recentItems with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    final SearchListener searchListener = holder.parentHolder.searchListener;
                    final String recentSearch = (String) holder.parentHolder.recentItems.get(holder.getAdapterPosition());
                    final SearchFragment searchFragment = (SearchFragment) searchListener;
                    final SQLiteOpenHelper searchHistoryDatabase = searchFragment.searchHistoryDatabase;

                    // Holds the helper's lock while deleting and closing, so other code locking
                    // the same helper cannot run between these steps.
                    synchronized (searchHistoryDatabase) {
                        final SQLiteDatabase database = searchHistoryDatabase.getWritableDatabase();
                        final String whereClause = String.format(
                            "%s = ?",
                            "search_input"
                        );

                        // Deletes every row whose search_input equals the text, so duplicate
                        // entries go together; the text is bound as an argument rather than put
                        // into the SQL string.
                        database.delete("recent_search_history_table", whereClause, new String[]{recentSearch});
                        Logger2.log();
                        database.close();
                    }

                    final SearchAdapter searchAdapter = searchFragment.hintsAdapter;

                    // The list is re-read from the database instead of one entry being removed
                    // locally, so it matches the table after the delete.
                    ArrayList items = searchFragment.searchHistoryDatabase.getRecentSearches();

                    searchAdapter.recentItems.clear();
                    searchAdapter.recentItems.addAll(items);

                    searchAdapter.notifyDataSetChanged();
                }

                break;
            }
            default: {
                final int adapterPosition = holder.getAdapterPosition();

                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Also read at tap time: tapping the third row searches recentItems at
                    // position 2.
                    final String recentSearch = (String) holder.parentHolder.recentItems.get(holder.getAdapterPosition());

                    ((SearchFragment) holder.parentHolder.searchListener).performSearch(recentSearch);
                }

                break;
            }
        }
    }
}
