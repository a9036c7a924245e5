// Stand-in for the Lucide icon set (com.composables:icons-lucide), which isn't served for the JVM
// here: the holder object the icons hang off; only the icons the code names exist, each a plain
// placeholder vector (one solid shape) on Lucide's 24x24 grid.
package com.composables.icons.lucide

object Lucide
