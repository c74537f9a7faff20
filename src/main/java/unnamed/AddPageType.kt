package unnamed

/**
 * The modes of AddCountdownActivity. The constant's name travels in the "TYPE" extra.
 */
enum class AddPageType {
    TYPE_ADD,
    TYPE_MODIFY,
    TYPE_EVENT_ADD,
    TYPE_EVENT_MODIFY,
    TYPE_RECORD_ADD,
    TYPE_RECORD_MODIFY
}
