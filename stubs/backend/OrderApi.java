/*
 * Backend replacement (stand-in for the app's server): the customer's order paths (app/orderCtrl,
 * app/appPayCtrl): the priced days of a product, creating an order, the pay page, the Alipay payment
 * string and the payment notice.
 *
 * Table "order" (owner: this class; helpers mine and talent read it). One row per order, all values
 * strings unless said otherwise:
 *   id              row id ("1", "2", ... as Db numbers them; seed rows 500-599)
 *   orderNumber     shown order number, e.g. "WT20270103000512" (the talent beans call it orderNum)
 *   userId          users.id of the customer who booked
 *   productId       product.id;  productNumber, productName: copied from the product row
 *   daRenId         daren.id of the product's talent (whose orders the talent screens list)
 *   travelDate      "yyyy-MM-dd" first day;  travelEndDate "yyyy-MM-dd" last day (travelDate +
 *                   product.travelDayNum - 1), "" for a one-day product
 *   peopleNum       number of travellers, "1".."9" (beans: travelPeopNum, travelNum)
 *   productPrice    price per person of that day (product.prices[].price, else product.price)
 *   totalNum        order total = productPrice x peopleNum, e.g. "8997" (beans: totalNum, orderFeeNum)
 *   otherFeeNum     surcharges, "0" (talent bean totalOtherFeeNum; totalStandardNum = totalNum - it)
 *   payedAmt        amount paid so far, "0" when new (beans: payedAmt, payFeeNum;
 *                   unpaid = totalNum - payedAmt: unPayedAmt, payFeeWaitNum)
 *   orderStatus     code, as LVDROrderAdapter / DROrderInfoActivity / PayResultActivity read it:
 *                     "1" 新建      created, not yet handed on
 *                     "2" 待确认    awaiting the talent's confirmation (customer may cancel)
 *                     "3" 待支付    awaiting payment, nothing paid (pay or cancel) <- a new order
 *                     "4" 部分支付  deposit/part paid, rest still due (pay only)
 *                     "5" 支付完成  fully paid
 *                     "6" 完成      trip done (customer may review: whetherCommentOrder)
 *                     "7" 退款申请  refund asked       "8" 退款完成  refunded
 *                     "9" 取消      cancelled
 *                   The customer's list (MyOrderAdapter) gets orderStatusLabel = the label above.
 *   reserveDate     "yyyy-MM-dd HH:mm:ss" when booked
 *   latestPayDate   "yyyy-MM-dd" pay by (the day before the product's advanceReserveDayNum limit)
 *   contactName, contactMobile, contactEmail, specialMemo   from the order form
 *   whetherCommentOrder  "Y" once reviewed, else "N"
 *   travellers      JSON array of {peopleId, custName, sex "1" 男 / "2" 女, cardType "1" 身份证 /
 *                   "2" 护照, cardNo}  (talent bean peopleInfos)
 *   operateRecords  JSON array of {operateStatus (a label above), operateDate
 *                   "yyyy-MM-dd HH:mm:ss", operater (user name)}, one per status change
 *
 * Table "collect" (owner: ProductApi): {id, userId, productId}, one row per collected product.
 */
package backend;

public class OrderApi {
}
