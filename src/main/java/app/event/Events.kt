package app.event

// The events that travel on EventBus; a poster and its subscribers use the same class.

class SignOutEvent

class TokenExpiredEvent

class CancelOrderEvent(@JvmField val success: Boolean)

class ConfirmReceiptEvent(@JvmField val success: Boolean)

class DeleteOrderEvent(@JvmField val success: Boolean)

class PaidOrderEvent(@JvmField val success: Boolean)

class CancelRefundEvent(@JvmField val success: Boolean)

class OrderPaymentEvent(@JvmField val success: Boolean)

class OrderInfoChangeEvent

class CreateOrderEvent

/** Posted when a product's favourite state changed (count 1 = added). */
class CartCountChangedEvent(@JvmField val count: Int)

class CommentPostedEvent(@JvmField val position: Int, @JvmField val content: String)

class WeChatPayEvent(@JvmField val code: Int)

class ShareResultEvent(@JvmField val errCode: Int, @JvmField val errStr: String?)
