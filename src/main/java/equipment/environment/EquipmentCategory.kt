package equipment.environment

/**
 * The groups equipment is listed under. EMPTY holds the "no equipment" option and has no title.
 */
enum class EquipmentCategory {
    EMPTY,
    FREE_WEIGHTS,
    CABLE_MACHINES,
    WEIGHT_MACHINES,
    BARS_AND_BENCHES,
    BANDS,
    OTHER,
}
