/*
 * Which results view the activity shows; FilterAndSortClickAction uses it to choose its click
 * code.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

enum class FragmentType {
    MAP,
    LIST
}
