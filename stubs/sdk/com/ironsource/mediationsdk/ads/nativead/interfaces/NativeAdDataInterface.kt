// Stand-in for the LevelPlay mediation SDK's NativeAdDataInterface, not the SDK: only the Image
// holder the app reads.
package com.ironsource.mediationsdk.ads.nativead.interfaces

import android.graphics.drawable.Drawable

interface NativeAdDataInterface {
    class Image(val drawable: Drawable?)
}
