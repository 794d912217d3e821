/*
 * Mutable event holder that pairs an int event type with an optional object. The one-argument
 * constructor leaves the object null for a bare notification. The no-argument constructor leaves
 * the type at 0.
 */
package com.valtator.nqcore.bean;

/**
 * @Description EventBus携带者
 */
public final class EventBusCarrier {
    // 事件类型
    private int eventType;
    // 事件对象 如果没有的话可以直接发送通知，不需要发送对象
    private Object eventObj;

    public EventBusCarrier(int eventType) {
        this.eventType = eventType;
    }

    public EventBusCarrier(int eventType, Object eventObj) {
        this.eventType = eventType;
        this.eventObj = eventObj;
    }

    public EventBusCarrier() {
    }

    public final Object getEventObj() {
        return this.eventObj;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final void setEventObj(Object eventObj) {
        this.eventObj = eventObj;
    }

    public final void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
