package com.vellator.dfe.modules.api;

/**
 * A top-level model the SDK fetches and stores. JsonParser.fillList calls setInnerModelPrimaryKey() after Gson
 * has filled the model; queryAll() gives the GraphQL field selection of the model (see DFEUtilities.jsonToGraphql).
 */
public interface DFEBaseDataModel {

    void setInnerModelPrimaryKey();

    String queryAll();
}
