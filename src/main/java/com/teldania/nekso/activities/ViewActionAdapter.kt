package com.teldania.nekso.activities

import android.support.annotation.NonNull
import android.support.annotation.UiThread
import android.view.View

import butterknife.ButterKnife

// Wraps a Kotlin function as a ButterKnife view action.
internal class ViewActionAdapter(private val function: (View, Int) -> Unit): ButterKnife.Action<View>
{
	/**
	 * ButterKnife calls this once for each view, passing that view's position in the list it was
	 * given.
	 */
	@UiThread
	override fun apply(@NonNull view: View, index: Int)
	{
		function(view, index)
	}
}
