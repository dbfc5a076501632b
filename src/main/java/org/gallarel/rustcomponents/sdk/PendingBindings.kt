package org.gallarel.rustcomponents.sdk

// Placeholders for binding objects whose generated classes come with other issues (room directory
// search, global message search); ThreeArgLambda's kinds 3 and 8 name them. They go when the
// bindings' own classes join.

/** Placeholder of the SDK's RoomDirectorySearch (the public room directory's pages). */
interface RoomDirectorySearch

/** Placeholder of the SDK's SearchService (message search across rooms). */
interface SearchService
