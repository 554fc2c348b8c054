package ua.lormelor.common.models.plans;

import unnamed.rc3;

public class OrderResponse {

    /**
     * The order id is the int tagged "data" through rc3.
     */
    @rc3("data")
    private int orderId;

    public OrderResponse(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

}
