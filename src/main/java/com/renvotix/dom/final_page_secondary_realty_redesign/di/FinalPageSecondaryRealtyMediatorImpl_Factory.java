/*
 * A Provider that returns a new FinalPageSecondaryRealtyMediatorImpl on every get via newInstance,
 * while create always returns one shared factory object.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.di;

import javax.inject.Provider;

/**
 * FinalPageSecondaryRealtyMediatorImpl Factory
 */
public final class FinalPageSecondaryRealtyMediatorImpl_Factory implements Provider<FinalPageSecondaryRealtyMediatorImpl> {
    @Override
    public FinalPageSecondaryRealtyMediatorImpl get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on first access, so the JVM builds INSTANCE lazily and only
     * once.
     */
    public static FinalPageSecondaryRealtyMediatorImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FinalPageSecondaryRealtyMediatorImpl newInstance() {
        return new FinalPageSecondaryRealtyMediatorImpl();
    }

    private static final class InstanceHolder {
        private static final FinalPageSecondaryRealtyMediatorImpl_Factory INSTANCE = new FinalPageSecondaryRealtyMediatorImpl_Factory();
    }
}
