/*
 * Holds one process-wide MainPostingBus and forwards register, unregister and post calls to it, so
 * every caller shares the same subscribers and event stream.
 */
package com.twotoasters.servos.util.otto;

public final class BusProvider {
    private static final MainPostingBus BUS = new MainPostingBus();

    private BusProvider() {
    }

    public static MainPostingBus getInstance() {
        return BUS;
    }

    /**
     * Registers each argument in turn; an empty call does nothing.
     */
    public static void register(Object... dependencies) {
        for (Object dependency : dependencies) {
            BUS.register(dependency);
        }
    }

    public static void unregister(Object... dependencies) {
        for (Object dependency : dependencies) {
            BUS.unregister(dependency);
        }
    }

    public static void post(Object dependency) {
        BUS.post(dependency);
    }
}
