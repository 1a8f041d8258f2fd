// Stand-in for the LevelPlay mediation SDK's LevelPlayMediaView, not the SDK: an empty view.
package com.ironsource.mediationsdk.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LevelPlayMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
