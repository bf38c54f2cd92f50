package com.zaldevel.modules.manager;

import android.content.Context;

/**
 * A module the ModuleManager owns: initialize(context) must run before the module is used.
 */
public interface Implementor {

    void initialize(Context context);

    void perform();

    void destroy();
}
