package com.bramelia.android.booklist.Models;

import java.util.List;

/**
 * The promotions of the Subscription tab, as the promo call answers them.
 */
public class Promo {
    /**
     * Nothing here sets it, so it may be null.
     */
    private List<Data> promo_list;

    public List<Data> getPromoList() {
        return promo_list;
    }
}
