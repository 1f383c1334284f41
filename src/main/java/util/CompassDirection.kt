package util

/**
 * Index k is centred on 45k°: 350 rounds to 8, which floorMod wraps to 0, "N"; -30 gives -1,
 * wrapped to 7, "NW".
 */
private val DIRECTIONS = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")

/**
 * The 8-point direction of a bearing in degrees: each point is 45° wide and centred on its
 * bearing, so 22.4 is "N" and 22.5 is "NE".
 */
fun Float.toCompassDirection(): String = DIRECTIONS[Math.floorMod(Math.round(this / 45f), 8)]
