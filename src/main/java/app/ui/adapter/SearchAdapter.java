/*
 * Backs a search suggestion list that shows either the hints for the current query or, when there
 * are none, recent search terms. The showRecent flag drives item count, ids, view type, holder
 * creation and binding alike, so all of them switch between the two lists together.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import callbacks.SearchListener;
import text.TextFormatter;
import java.util.Objects;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for search hints, or for recent search terms when there are no hints.
 */
public final class SearchAdapter extends BaseAdapter
{
    public final ArrayList items;
    public final ArrayList recentItems;
    public final SearchListener searchListener;
    /**
     * Not final, so the text highlighted in hints follows the latest value; it must not be null
     * while hints are bound.
     */
    public String query;
    /**
     * Set in the constructor from items being null or empty; nothing in this class updates it
     * later.
     */
    public boolean showRecent;

    public SearchAdapter (ArrayList items, ArrayList recentItems, String query, SearchListener searchListener)
    {
        this.items = items;
        this.recentItems = recentItems;
        this.searchListener = searchListener;
        this.query = query;

        showRecent = items == null || items.isEmpty();
    }

    @Override
    public final int getItemCount ()
    {
        if (showRecent)
        {
            return recentItems != null ? recentItems.size() : 0;
        }

        else
        {
            return items != null ? items.size() : 0;
        }
    }

    @Override
    public final long getItemId (int position)
    {
        if (showRecent)
        {
            // Objects.hash of a single string gives 31 plus its hashCode, so equal strings in a
            // list share an id.
            return Objects.hash(recentItems.get(position));
        }

        else
        {
            return Objects.hash(items.get(position));
        }
    }

    @Override
    public final int getItemViewType (int position)
    {
        if (showRecent)
        {
            // 1 for recent terms and 0 for hints; the 0 matches
            // SearchResultViewHolder.HINT_VIEW_TYPE.
            return 1;
        }

        else
        {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder (BaseViewHolder holder, int position)
    {
        if (showRecent)
        {
            RecentSearchViewHolder holder2 = (RecentSearchViewHolder) holder;
            // Reads the term through the holder's parentHolder and shows it lowercased.
            String s = ((String) holder2.parentHolder.recentItems.get(position)).toLowerCase();
            holder2.recentTitle.setText(s);
        }

        else
        {
            SearchResultViewHolder holder2 = (SearchResultViewHolder) holder;
            SearchAdapter adapter = holder2.adapter;
            // The hint and the query are both lowercased before matching. Only the first match is
            // highlighted.
            String s = ((String) adapter.items.get(position)).toLowerCase();
            // Example: the hint "red shoes" with the query "Shoes" gives "red " followed by the
            // highlighted "shoes". An empty query matches at the start and inserts the highlight
            // of an empty string there. A query that does not occur in the hint leaves it plain.
            String q = adapter.query.toLowerCase();

            // The highlighted text is used literally, so '$' or '\' in the query cannot break the replacement
            holder2.titleText.setText(
                    TextFormatter.toSpanned(s.replaceFirst(Pattern.quote(q), Matcher.quoteReplacement(TextFormatter.highlight(R.color.textPrimary, holder2.titleText.getContext(), q))))
            );
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder (RecyclerView parent, int type)
    {
        // The type argument is not read; showRecent alone picks the layout, in line with
        // getItemViewType.
        if (showRecent)
        {
            return new RecentSearchViewHolder(this, ViewUtils.inflate(parent, R.layout.item_search_recent, parent, false));
        }

        else
        {
            return new SearchResultViewHolder(this, ViewUtils.inflate(parent, R.layout.item_search_hint, parent, false));
        }
    }
}
