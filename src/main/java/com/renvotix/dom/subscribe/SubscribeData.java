/*
 * Holds a subscription count and a list of subscriptions as two final fields. The count is stored
 * as given and is not derived from the list's size.
 */
package com.renvotix.dom.subscribe;

import java.util.List;

public class SubscribeData {
    private final int subscribesCount;
    private final List<Subscription> subscribes;

    public SubscribeData(int subscribesCount, List<Subscription> subscribes) {
        this.subscribesCount = subscribesCount;
        this.subscribes = subscribes;
    }

    public int getSubscribesCount() {
        return subscribesCount;
    }

    public List<Subscription> getSubscribes() {
        return subscribes;
    }
}
