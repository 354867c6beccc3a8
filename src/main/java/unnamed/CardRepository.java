/*
 * Loads the card collection from ShopDatabaseHelper once, in the constructor; getCards returns
 * that same list on every call.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class CardRepository {
    private final String TAG = CardRepository.class.getSimpleName ();
    private ShopDatabaseHelper database;
    private List cards;

    public CardRepository (Context context) {
        database = new ShopDatabaseHelper (context);
        cards = database.loadCollection();    //加载数据
    }

    public List getCards() {
        return cards;
    }
}
