// Stand-in for paging-compose's LazyListScope.items(LazyPagingItems), dropped from the served
// paging-compose 3.4.0: one list item per paged position, null while a placeholder.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(count = items.itemCount, key = if (key == null) null else items.itemKey(key)) { index ->
        itemContent(items[index])
    }
}
