/*
 * Abstract callback that receives one messages database model together with an SDK error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;

public abstract class
IMessagesInterface {
        public abstract void onComplete(MessagesDBModel messagesDBModel, Error error);
}
