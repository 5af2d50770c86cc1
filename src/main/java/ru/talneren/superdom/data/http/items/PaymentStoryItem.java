package ru.talneren.superdom.data.http.items;

import java.util.ArrayList;

/**
 * One payment of the history; createdAt is in seconds since the epoch, as text.
 */
public class PaymentStoryItem {
    public String createdAt;
    public int paymentMethodId;
    public String paymentMethodIcon;
    public String paymentMethodText;
    public String cost;
    public String currency;
    public ArrayList<InvoiceItem> invoiceItems;

    public static class InvoiceItem {
        public String title;
        public String cost;
    }
}
