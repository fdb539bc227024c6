/*
 * Holds read-only counters for one account: a favorite count, a follow count, and two nested
 * groups of per-status counts, one for goods orders and one for service orders. No line of this
 * class assigns a field, so every int reads 0 and getOrder and getServiceOrder return null until
 * the fields are filled from outside the class. Callers should null-check the nested objects
 * before reading their counts.
 */
package com.sydenex.owner.model;

public class Statistics {

    private OrderBean order;

    private ServiceOrder service_order;
    private int favorite;
    private int follow;

    public int getFavorite() {
        return favorite;
    }

    public int getFollow() {
        return follow;
    }

    public OrderBean getOrder() {
        return order;
    }

    public ServiceOrder getServiceOrder() {
        return service_order;
    }

    /**
     * Per-status counts for goods orders; each getter returns the stored int unchanged.
     */
    public static class OrderBean {
        private int waiting_payment;
        private int waiting_shipping;
        private int waiting_receipt;
        private int refund;
        private int waiting_comment;

        public int getWaitingComment() {
            return waiting_comment;
        }

        public int getWaitingPayment() {
            return waiting_payment;
        }

        public int getWaitingReceipt() {
            return waiting_receipt;
        }

        public int getWaitingShipping() {
            return waiting_shipping;
        }
    }

    /**
     * Per-status counts for service orders. Its waiting-payment and waiting-comment counts are
     * kept apart from the fields of the same names in OrderBean.
     */
    public static class ServiceOrder {
        private int waiting_payment;
        private int pending_acceptance;
        private int being_decorated;
        private int waiting_comment;
        private int after_sale;

        public int getAfterSale() {
            return after_sale;
        }

        public int getBeingDecorated() {
            return being_decorated;
        }

        public int getPendingAcceptance() {
            return pending_acceptance;
        }

        public int getWaitingComment() {
            return waiting_comment;
        }

        public int getWaitingPayment() {
            return waiting_payment;
        }
    }
}
