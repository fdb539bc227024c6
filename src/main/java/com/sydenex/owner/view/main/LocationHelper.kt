/*
 * Observes a lifecycle and receives its ON_DESTROY event through a callback annotated as needing
 * coarse or fine location permission; the callback body is empty.
 */
package com.sydenex.owner.view.main

import android.Manifest
import androidx.annotation.RequiresPermission
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LocationHelper : LifecycleObserver {
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @RequiresPermission(
    anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
  )
  fun onDestroy() {
  }
}
