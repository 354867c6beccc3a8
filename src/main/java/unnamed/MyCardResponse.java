/*
 * Parses a membership-card reply into an OrderInfo whose setters carry the card fields: level,
 * points, accumulated points, numbers, picture, name, info and top-level flag. The card is created
 * only when "data" is present, so getCard returns null otherwise. A JSONException is logged, and
 * it also skips reading the message when it happens inside the card block.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCardResponse extends ApiResponse{

    private static final String TAG = MyCardResponse.class.getSimpleName();

    private String message3="";
    private String cardLevel ="";


    public MyCardResponse(String data) {
        super(data);

        try {
            JSONObject obj  = new JSONObject(data);
            if(!obj.isNull("data")) {
                JSONObject totalArray = obj.getJSONObject("data");
                card = new OrderInfo();

                if (!totalArray.isNull ("cardLevel")) {
                    cardLevel = totalArray.getString ("cardLevel");
                }
                // Reading the level as a string first means an empty string is skipped rather than
                // passed to getInt, which would throw.
                if (cardLevel != null && !"".equals(cardLevel)) {
                    card.setOrderState (totalArray.getInt ("cardLevel")); //卡等级
                }
                if (!totalArray.isNull ("cardIntegral")) {
                    card.setPayType (totalArray.getInt ("cardIntegral")); //积分
                }
                if (!totalArray.isNull ("accumulatedIntegral")) {
                    card.setDeliveryType (totalArray.getInt ("accumulatedIntegral")); //累计积分
                }
                if (!totalArray.isNull ("cardNumber")) {
                    card.setOrderId (totalArray.getString ("cardNumber")); //卡号
                }

                if (!totalArray.isNull ("oldcardNumber")) {
                    card.setReceiverName (totalArray.getString ("oldcardNumber")); //旧卡号
                }
                if (!totalArray.isNull ("cardPic")) {
                    JSONObject obj2=totalArray.getJSONObject ("cardPic");
                    if (!obj2.isNull ("img")) {
                        card.setReceiverPhone (obj2.getString ("img"));               ///图片
                    }
                    if (!obj2.isNull ("imgDate")) {
                        card.setCreateTime (obj2.getLong ("imgDate"));
                    }
                }
                if (!totalArray.isNull ("cardName")) {
                    card.setAddress (totalArray.getString ("cardName"));
                }

                if (!totalArray.isNull ("cardInfo")) {
                    card.setRemark (totalArray.getString ("cardInfo")); //卡信息
                }

                if (!totalArray.isNull ("topLevel")) { //是否最高等级
                    card.setRefundState (totalArray.getInt ("topLevel"));
                }
            }
            // The message is read after the card fields, so a failure there leaves message3 empty.
            if(!obj.isNull("message")){
                message3=obj.getString("message");
            }

        } catch (JSONException e) {
            DebugLog.logError(TAG,"MyCardInfoParser 解析异常");
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run before the constructor body, so this null is overwritten by any card
     * the constructor builds.
     */
    private OrderInfo card = null;

    public OrderInfo getCard() {
        return card;
    }
}
