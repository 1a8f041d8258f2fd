/*
 * Holds a VAST ad click-through URL and its click tracker list.
 */
package com.inmobi.media

import java.util.ArrayList

class VastClickData(
  val clickThroughUrl: String,
  val vastClickTrackers: ArrayList<*>)
