package com.android.xg.sdk

import com.google.gson.reflect.TypeToken
import com.telnono.arch.utils.GsonUtils
import com.telnono.arch.utils.SPUtils

object SharedPreferencesHelper {

    const val PREFS_NAME = "MyPrefs"
    const val LIST_KEY = "MyListKey"

    // Save a List<T> to SharedPreferences as JSON
    fun <T> saveList(list: List<T>) {
        SPUtils.getInstance().put(LIST_KEY, GsonUtils.toJson(list))
    }

    // Load a List<T> from SharedPreferences and parse it from JSON
    inline fun <reified T> loadList(): MutableList<T> {

        val json = SPUtils.getInstance().getString(LIST_KEY)
        // The reified T lets the TypeToken carry the real element type, so Gson builds T objects.
        val type = object : TypeToken<MutableList<T>>() {}.type
        // A null string yields a new empty, mutable list.
        return if (json != null) {
            GsonUtils.fromJson<MutableList<T>>(json, type)!!
        } else {
            ArrayList()
        }
    }

    // Add an element of type T to the existing list
    inline fun <reified T> addToList(element: T) {
        // Every change reloads, edits and rewrites the whole list under the single LIST_KEY, which
        // all types T share.
        val list = loadList<T>()
        list.add(element)
        SPUtils.getInstance().put(LIST_KEY, GsonUtils.toJson(list))
    }

    // Remove an element of type T from the existing list
    inline fun <reified T> removeFromList(element: T) {
        val list = loadList<T>()
        list.remove(element)
        SPUtils.getInstance().put(LIST_KEY, GsonUtils.toJson(list))
    }

    // Update an element of type T in the existing list
    inline fun <reified T> updateInList(oldElement: T, newElement: T) {
        val list = loadList<T>()
        // Matching uses equals. Only the first equal element is replaced, and nothing is saved
        // when none matches.
        val index = list.indexOf(oldElement)
        if (index != -1) {
            list[index] = newElement
            SPUtils.getInstance().put(LIST_KEY, GsonUtils.toJson(list))
        }
    }

    // Check if an element of type T exists in the existing list
    inline fun <reified T> containsInList(element: T): Boolean {
        val list = loadList<T>()
        return list.contains(element)
    }
}
