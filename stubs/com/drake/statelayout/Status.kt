// Stand-in for StateLayout's Status (not served here): the state a StateLayout shows.
package com.drake.statelayout

enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
