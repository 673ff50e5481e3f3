// Stands in for the Kotlin Android Extensions' synthetic views of layout fragment_history_list (output of a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.fragment_history_list

import android.support.v4.app.Fragment
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

/** The view of the fragment's view whose id has the given name. */
private fun <T : View> Fragment.findViewNamed(name: String): T {
    val root = view ?: throw IllegalStateException("$name is read before the fragment has a view")
    val id = root.resources.getIdentifier(name, "id", root.context.packageName)
    return root.findViewById<T>(id) ?: throw IllegalStateException("The fragment's view has no view with id $name")
}

val Fragment.swlRideHistory: SwipeRefreshLayout get() = findViewNamed("swlRideHistory")
val Fragment.rvRideHistory: RecyclerView get() = findViewNamed("rvRideHistory")
val Fragment.nsContainer: NestedScrollView get() = findViewNamed("nsContainer")
val Fragment.btnFilter: TextView get() = findViewNamed("btnFilter")
val Fragment.lblRideList: TextView get() = findViewNamed("lblRideList")
val Fragment.viewEmpty: View get() = findViewNamed("viewEmpty")
