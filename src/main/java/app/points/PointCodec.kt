package app.points

import app.quameno.QuadeVioRoadmapPoint

class PointCodec {

    fun parsePoints(points:String) : List<QuadeVioRoadmapPoint> {
        // Points are separated by '|' and fields by ','. An empty string gives no points; a point
        // with fewer than four fields throws.
        if (points.isEmpty()) return emptyList()
        return points.split("|").map {val p = it.split(","); QuadeVioRoadmapPoint(p[0].toInt(), p[1].toDouble(), p[2].toDouble(), p[3])}
    }

    fun formatPoints(points: List<QuadeVioRoadmapPoint>) : String
    {
        return points.map{"${it.days},${it.y},${it.weight},${it.type}"}.joinToString("|")
    }
}
