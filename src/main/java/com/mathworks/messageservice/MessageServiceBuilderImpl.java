package com.mathworks.messageservice;

import com.mathworks.messageservice.builders.MessageServiceBuilder;

/** The default MessageServiceBuilder, which MessageServiceFactory loads by name when no builder is set. */
public class MessageServiceBuilderImpl implements MessageServiceBuilder {
    /**
     * Each call returns a new instance, so sharing one service depends on the factory caching it.
     */
    public MessageService getMessageService() {
        return new MessageService() { };
    }

    public MessageServiceOpaque getMessageServiceOpaque() {
        return new MessageServiceOpaque() { };
    }
}
