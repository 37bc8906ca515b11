package com.mathworks.messageservice;

import com.mathworks.messageservice.builders.MessageServiceBuilder;

/** This class is a factory class for returning instances of a MessageService and MessageServiceOpaque.
 *  The underlying implementation is created lazily through a MessageServiceBuilder, which can be replaced, for example by a mock for testing.
 */
public class MessageServiceFactory {
    /**
     * Every access goes through synchronized methods on the class lock, so the lazy creation runs
     * at most once per cleared state.
     */
    private static volatile MessageServiceBuilder builderImpl = null;

    private static volatile MessageService service = null;
    private static volatile MessageServiceOpaque serviceOpaque = null;

    /** This gets the singleton instance of MessageService, creating it on first use from the current builderImpl. The builderImpl can be changed through the setMessageServiceBuilder() method. */
    public synchronized static MessageService getMessageService() {
        if (service == null) {
            // The builder is read at first use, so a builder set after this point has no effect on
            // the cached instance.
            service = getBuilder().getMessageService();
        }
        return service;
    }

    /** This gets the singleton instance of MessageServiceOpaque, creating it on first use from the current builderImpl. The builderImpl can be changed through the setMessageServiceBuilder() method. */
    public synchronized static MessageServiceOpaque getMessageServiceOpaque() {
        if (serviceOpaque == null) {
            serviceOpaque = getBuilder().getMessageServiceOpaque();
        }
        return serviceOpaque;
    }

    /** This sets the messageServiceBuilder that the MessageServiceFactory uses to get the MessageService and MessageServiceOpaque singleton. This should be set prior to getMessageService() or getMessageServiceOpaque(). Setting null also clears both cached singletons.
     * @param builder is the messageServiceBuilder to set. 
     */
    public synchronized static void setMessageServiceBuilder(MessageServiceBuilder builder) {
        builderImpl = builder;
        // Only a null builder clears the cached services; setting a non-null builder after either
        // getter has run keeps the old singletons, so the new builder is never used for them.
        if (builder == null) {
            serviceOpaque = null;
            service = null;
        }
    }

    /** This gets the messageService builderImpl that the MessageServiceFactory uses to get the MessageService and MessageServiceOpaque singleton, falling back to the default builderImpl if none is set. */
    public synchronized static MessageServiceBuilder getBuilder() {
        // A failed default lookup leaves builderImpl null, so every later call retries the
        // reflective load until one succeeds.
        if (builderImpl == null) {
            builderImpl = tryGetDefaultBuilderImpl();
            if (builderImpl == null) {
                // Callers see NotImplementedException rather than null when no builder was set and
                // the default class cannot be loaded or instantiated.
                throw new org.apache.commons.lang.NotImplementedException();
            }
        }
        return builderImpl;
    }
    
    /** This gets the default builderImpl the MessageServiceFactory uses to get the MessageService and MessageServiceOpaque singleton. It uses reflection to try to create the class for the default builderImpl, and returns null if that fails. */
    private synchronized static MessageServiceBuilder tryGetDefaultBuilderImpl() {
        try {
            // Loaded by name so this package has no compile-time dependency on the default
            // implementation; any failure, including a cast or constructor exception, yields null.
            final Class<?> c = Class.forName("com.mathworks.messageservice.MessageServiceBuilderImpl");
            return (MessageServiceBuilder) c.newInstance();
        } catch (Exception e) {
            // default implementation not available
        }
        return null;
    }
        
}
