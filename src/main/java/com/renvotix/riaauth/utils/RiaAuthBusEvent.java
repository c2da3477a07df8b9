/*
 * Carries one event string. builder() creates the event first, setEvent writes into that same
 * enclosing instance, and build returns it rather than a copy, so later setEvent calls still
 * change it.
 */
package com.renvotix.riaauth.utils;

public class RiaAuthBusEvent {

    private String event;

    private RiaAuthBusEvent() {

    }

    public static Builder builder() {
        return new RiaAuthBusEvent().new Builder();
    }

    public class Builder {

        private Builder() {
        }

        public Builder setEvent(String event) {
            RiaAuthBusEvent.this.event = event;
            return this;
        }

        public RiaAuthBusEvent build() {
            return RiaAuthBusEvent.this;
        }
    }
}
