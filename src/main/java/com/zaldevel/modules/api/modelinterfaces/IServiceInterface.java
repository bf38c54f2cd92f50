/*
 * Interface with separate outcome methods: onSuccess receives a list of strings, while onFailure
 * carries no details.
 */
package com.zaldevel.modules.api.modelinterfaces;

import java.util.ArrayList;

public interface IServiceInterface {
        void onSuccess(ArrayList<String> games);
        void onFailure();
}
