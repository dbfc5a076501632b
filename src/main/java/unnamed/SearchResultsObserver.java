/*
 * Search results listener that hands each update's list to a SearchResultsUpdater coroutine
 * launched in its scope. Each coroutine also receives the results sink, the cache map and the
 * session.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.SearchServiceResultsListener;

public final class SearchResultsObserver implements SearchServiceResultsListener {
    public final ActionTarget resultsSink;
    public final HashMap cache;
    public final CoroutineScope coroutineScope;
    public final MatrixSession repository;

    public SearchResultsObserver(final CoroutineScope coroutineScope, final ActionTarget resultsSink, final HashMap cache, final MatrixSession repository) {
        this.coroutineScope = coroutineScope;
        this.resultsSink = resultsSink;
        this.cache = cache;
        this.repository = repository;
    }

    @Override
    public final void onUpdate(final List list) {
        // Each update launches a new coroutine, and every one receives the same HashMap instance,
        // so the map's contents carry over between updates.
        CoroutineBuilders.launch(this.coroutineScope, null, new SearchResultsUpdater(list, this.resultsSink, this.cache, this.repository, null), 3);
    }
}
