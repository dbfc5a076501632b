/*
 * Applies a batch of search result list updates to an observable result list, in order, as a
 * coroutine body. invoke builds a fresh copy bound to the given continuation and runs its body
 * directly; the body has no suspension points, so it finishes in one call. Each search result is
 * turned into a list item through a shared cache and session before it is stored, and index-based
 * updates that fall outside the list are clamped or ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.SearchServiceResult;
import org.gallarel.rustcomponents.sdk.SearchServiceResultsUpdate;

public final class SearchResultsUpdater extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * The list being kept in sync; it is changed in place, one update at a time.
     */
    public final ActionTarget results;
    /**
     * Shared with SearchContent.toItem for every conversion, so items built in one update can
     * affect later ones.
     */
    public final HashMap cache;
    public final MatrixSession scope;
    /**
     * The updates to apply, in the order they arrived; later entries see the list as earlier ones
     * left it.
     */
    public final List updates;

    public SearchResultsUpdater(List updates, ActionTarget results, HashMap cache, MatrixSession scope, Continuation continuation)
    {
        super(2, continuation);
        this.updates = updates;
        this.results = results;
        this.cache = cache;
        this.scope = scope;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation)
    {
        // Returns a new instance with the same captured fields, so each run starts with fresh
        // coroutine state.
        return new SearchResultsUpdater(this.updates, this.results, this.cache, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation)
    {
        SearchResultsUpdater updater = (SearchResultsUpdater) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        // invokeSuspend's result is ignored, and Unit is returned in every case.
        updater.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object object)
    {
        // A failure result passed in is rethrown here, before any update is applied.
        CommonUtils.throwOnFailure(object);

        for (SearchServiceResultsUpdate update : (List<SearchServiceResultsUpdate>) this.updates)
        {
            boolean isAppend = update instanceof SearchServiceResultsUpdate.Append;
            ActionTarget results = this.results;
            HashMap cache = this.cache;
            MatrixSession scope = this.scope;

            if (isAppend)
            {
                Iterable values = ((SearchServiceResultsUpdate.Append) update).getValues();
                // All new items are converted first and then added with a single addAll.
                Collection items = new ArrayList();
                Iterator iterator = values.iterator();

                while (iterator.hasNext())
                {
                    SearchServiceResult result = (SearchServiceResult) iterator.next();
                    items.add(SearchContent.toItem(cache, scope, result));
                }

                results.addAll((Collection) items);
            }
            else if (update instanceof SearchServiceResultsUpdate.Clear)
            {
                results.clear();
            }
            else if (update instanceof SearchServiceResultsUpdate.PushFront)
            {
                results.add(0, SearchContent.toItem(cache, scope, ((SearchServiceResultsUpdate.PushFront) update).getValue()));
            }
            else if (update instanceof SearchServiceResultsUpdate.PushBack)
            {
                results.add(SearchContent.toItem(cache, scope, ((SearchServiceResultsUpdate.PushBack) update).getValue()));
            }
            else if (update instanceof SearchServiceResultsUpdate.PopFront)
            {
                // Popping from an empty list is ignored rather than raising an error.
                if (!results.isEmpty()) results.remove(0);
            }
            else if (update instanceof SearchServiceResultsUpdate.PopBack)
            {
                if (!results.isEmpty()) results.remove(results.size() - 1);
            }
            else
            {
                boolean isInsert = update instanceof SearchServiceResultsUpdate.Insert;
                int size;
                if (isInsert)
                {
                    SearchServiceResultsUpdate.Insert insert = (SearchServiceResultsUpdate.Insert) update;
                    LayoutItem item = SearchContent.toItem(cache, scope, insert.getValue());
                    // An index past the end is clamped to the size, e.g. index 7 on 5 items
                    // becomes 5, which appends.
                    int index = insert.getIndex_pVg5ArA();
                    size = results.size();
                    // Clamp the insertion point to the end of the list
                    if (index > size)
                    {
                        index = size;
                    }

                    results.add(index, item);
                }
                else if (update instanceof SearchServiceResultsUpdate.Set)
                {
                    SearchServiceResultsUpdate.Set set = (SearchServiceResultsUpdate.Set) update;
                    LayoutItem item = SearchContent.toItem(cache, scope, set.getValue());
                    size = results.size();
                    int index = set.getIndex_pVg5ArA();
                    // A Set outside 0 to size-1 is dropped, e.g. index 5 on 5 items changes
                    // nothing; the item has already been converted either way.
                    if (index >= 0 && index < size)
                    {
                        results.set(set.getIndex_pVg5ArA(), item);
                    }
                }
                else if (update instanceof SearchServiceResultsUpdate.Remove)
                {
                    int count = results.size();
                    SearchServiceResultsUpdate.Remove remove = (SearchServiceResultsUpdate.Remove) update;
                    size = remove.getIndex_pVg5ArA();
                    // Remove reuses the size variable for the index; an index outside 0 to count-1
                    // is ignored.
                    if (size >= 0 && size < count)
                    {
                        results.remove(remove.getIndex_pVg5ArA());
                    }
                }
                else if (update instanceof SearchServiceResultsUpdate.Truncate)
                {
                    // Removes from the end until size is at most the length, e.g. 8 items with
                    // length 5 removes three; a length at or above the size removes nothing.
                    while (results.size() > ((SearchServiceResultsUpdate.Truncate) update).getLength_pVg5ArA())
                    {
                        results.remove(results.size() - 1);
                    }
                }
                else if (update instanceof SearchServiceResultsUpdate.Reset)
                {
                    // Reset clears the list first and then adds every converted value, so the list
                    // ends up holding exactly the new values.
                    results.clear();
                    Iterable values = ((SearchServiceResultsUpdate.Reset) update).getValues();
                    Collection items = new ArrayList();
                    Iterator iterator = values.iterator();

                    while (iterator.hasNext())
                    {
                        SearchServiceResult result = (SearchServiceResult) iterator.next();
                        items.add(SearchContent.toItem(cache, scope, result));
                    }

                    results.addAll((Collection) items);
                }
                else
                {
                    // Any other update kind raises an error, and the null return after it is
                    // reached only if that call returns.
                    SharedCallbacks.throwNoWhenBranch();
                    return null;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
