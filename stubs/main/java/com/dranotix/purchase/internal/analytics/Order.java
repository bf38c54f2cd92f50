// Stand-in for the ticket SDK's purchase order value (ticket purchase not served; the stand-in never completes one).
package com.dranotix.purchase.internal.analytics;

public class Order {
    private final String id;
    private final int ticketQuantity;
    private final double basePriceTotal;
    private final double grandTotal;
    private final boolean resale;

    public Order(String id, int ticketQuantity, double basePriceTotal, double grandTotal, boolean resale) {
        this.id = id;
        this.ticketQuantity = ticketQuantity;
        this.basePriceTotal = basePriceTotal;
        this.grandTotal = grandTotal;
        this.resale = resale;
    }

    public String getId() {
        return id;
    }

    public int getTicketQuantity() {
        return ticketQuantity;
    }

    public double getBasePriceTotal() {
        return basePriceTotal;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public boolean isResale() {
        return resale;
    }
}
