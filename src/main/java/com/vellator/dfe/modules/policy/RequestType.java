package com.vellator.dfe.modules.policy;

/**
 * Where a query is answered from: the network only, the network and the stored data when the network fails, the
 * stored data only, or the stored data and the network when nothing is stored.
 */
public enum RequestType {
    Network,
    NetworkElseDatabase,
    Database,
    DatabaseElseNetwork
}
