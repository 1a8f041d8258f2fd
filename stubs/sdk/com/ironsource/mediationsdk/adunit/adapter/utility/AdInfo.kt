// Stand-in for the LevelPlay mediation SDK's AdInfo, not the SDK.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
