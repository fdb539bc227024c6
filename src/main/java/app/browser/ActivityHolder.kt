/*
 * Mutable holder for a nullable activity reference.
 */
package app.browser

import android.app.Activity

class ActivityHolder(var activity: Activity?)
