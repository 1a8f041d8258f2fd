// Stand-in for the LevelPlay mediation SDK's IronSourceError, not the SDK.
package com.ironsource.mediationsdk.logger

class IronSourceError
