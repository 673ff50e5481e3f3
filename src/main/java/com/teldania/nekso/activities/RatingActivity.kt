package com.teldania.nekso.activities

import android.content.Intent

/**
 * Finishing the caller keeps Back from returning to it after the rating screen opens.
 */
fun showAndFinish(activity: DefaultActivity)
{

	activity.startActivity(Intent(activity,RatingActivity::class.java))
	activity.finish()
}
