/*
 * Records a search query in the stored SEARCH_HISTORY list and then has the activity redisplay its
 * history.
 */
package app.product.cart;

import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.owner.view.product.model.SearchHistoryArray;

import app.util.StringUtils;

public final class SearchHistorySaveTask implements Runnable {
    public final String query;
    public final SearchActivity activity;

    public SearchHistorySaveTask(String query, SearchActivity activity) {
        this.query = query;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            SearchHistoryArray history = StringUtils.getObject("SEARCH_HISTORY", SearchHistoryArray.class);
            // The query is removed first so it appears only once. If ten or more entries remain,
            // the last is dropped before the query is appended. Example: ten entries without the
            // query become nine plus the new one.
            if (history != null && !history.isEmpty()) {
                history.remove(query);
                if (history.size() >= 10) {
                    history.remove(history.size() - 1);
                }
            } else {
                history = new SearchHistoryArray();
            }
            history.add(query);
            StringUtils.putObject("SEARCH_HISTORY", history);
            activity.showSearchHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
