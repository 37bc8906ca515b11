package com.mathworks.messageservice.builders;

import com.mathworks.messageservice.MessageService;
import com.mathworks.messageservice.MessageServiceOpaque;

/** This builds the MessageService and MessageServiceOpaque that MessageServiceFactory hands out. */
public interface MessageServiceBuilder {
    /**
     * Called once per factory cache; only setting a null builder leads to another call.
     */
    MessageService getMessageService();

    MessageServiceOpaque getMessageServiceOpaque();
}
