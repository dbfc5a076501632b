package org.gallarel.rustcomponents.sdk

// Placeholder for a binding object whose generated class comes with another issue (global message
// search); ThreeArgLambda's kind 8 names it. It goes when the bindings' own class joins.

/** Placeholder of the SDK's SearchService (message search across rooms). */
interface SearchService {
    /** The next page of results (ResumableLambda.paginateSearch). */
    suspend fun paginate()
}
