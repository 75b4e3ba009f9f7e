/*
 * Why a card update or removal failed, as CardListener reports it.
 */
package tooz.bto.toozifier

enum class EventCause {
    UNKNOWN,
    SERVICE_UNAVAILABLE
}
