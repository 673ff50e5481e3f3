package com.teldania.nekso.utils.extensions

import java.text.DecimalFormat

/** The amount with thousands grouping and two decimals, e.g. 1234.5 gives "1,234.50" in English. */
fun Double.moneyFormat(): String = DecimalFormat("#,##0.00").format(this)

/** Replaces the whole content of the list with the given items. */
fun <T> MutableList<T>.replaceAll(items: Collection<T>) {
    clear()
    addAll(items)
}
