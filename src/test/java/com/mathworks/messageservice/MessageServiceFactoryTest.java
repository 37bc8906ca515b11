/*
 * Checks the static state that MessageServiceFactory keeps across calls. Each test installs a
 * CountingBuilder and uses identity checks and call counts to show four things: the factory's
 * getters ask the builder once and then reuse the result; a new builder set after caching changes
 * nothing; a null builder clears the cache; and with no builder set, the default is a
 * MessageServiceBuilderImpl.
 */
package com.mathworks.messageservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mathworks.messageservice.builders.MessageServiceBuilder;
import org.junit.After;
import org.junit.Test;

/** Tests the lazy singletons and the builder handling of MessageServiceFactory. */
public class MessageServiceFactoryTest {
    /** A test builder that hands out fixed instances and counts how often it is asked. */
    private static class CountingBuilder implements MessageServiceBuilder {
        /**
         * Each builder returns the same instances every time, so assertSame can tell which builder
         * produced what the factory returns.
         */
        final MessageService service = new MessageService() { };
        final MessageServiceOpaque opaque = new MessageServiceOpaque() { };
        /**
         * The counters record how often the factory asks the builder, which shows whether a later
         * get was served from the cache.
         */
        int serviceCalls;
        int opaqueCalls;

        public MessageService getMessageService() {
            serviceCalls++;
            return service;
        }

        public MessageServiceOpaque getMessageServiceOpaque() {
            opaqueCalls++;
            return opaque;
        }
    }

    @After
    public void clearBuilder() {
        // The factory's state is static and outlives each test, so clearing it here keeps one
        // test's builder and cached services out of the next.
        MessageServiceFactory.setMessageServiceBuilder(null);
    }

    @Test
    public void gettersBuildOnceFromTheSetBuilder() {
        CountingBuilder builder = new CountingBuilder();
        MessageServiceFactory.setMessageServiceBuilder(builder);
        assertSame(builder.service, MessageServiceFactory.getMessageService());
        assertSame(builder.opaque, MessageServiceFactory.getMessageServiceOpaque());
        assertSame(builder.service, MessageServiceFactory.getMessageService());
        assertSame(builder.opaque, MessageServiceFactory.getMessageServiceOpaque());
        // Each getter was called twice but the builder was asked only once, so the second result
        // came from the cache.
        assertEquals(1, builder.serviceCalls);
        assertEquals(1, builder.opaqueCalls);
    }

    @Test
    public void onlyANullBuilderClearsTheCachedServices() {
        CountingBuilder first = new CountingBuilder();
        MessageServiceFactory.setMessageServiceBuilder(first);
        MessageServiceFactory.getMessageService();
        MessageServiceFactory.getMessageServiceOpaque();
        // Setting a second non-null builder while services are cached leaves the first builder's
        // instances in place.
        MessageServiceFactory.setMessageServiceBuilder(new CountingBuilder());
        assertSame(first.service, MessageServiceFactory.getMessageService());
        assertSame(first.opaque, MessageServiceFactory.getMessageServiceOpaque());

        // Only null clears the cache, which lets the next builder supply fresh instances.
        MessageServiceFactory.setMessageServiceBuilder(null);
        CountingBuilder last = new CountingBuilder();
        MessageServiceFactory.setMessageServiceBuilder(last);
        assertSame(last.service, MessageServiceFactory.getMessageService());
        assertSame(last.opaque, MessageServiceFactory.getMessageServiceOpaque());
    }

    @Test
    public void defaultBuilderIsLoadedByNameWhenNoneIsSet() {
        // No builder has been set here, since the @After method cleared it, so the factory falls
        // back to MessageServiceBuilderImpl.
        assertTrue(MessageServiceFactory.getBuilder() instanceof MessageServiceBuilderImpl);
        MessageService service = MessageServiceFactory.getMessageService();
        MessageServiceOpaque opaque = MessageServiceFactory.getMessageServiceOpaque();
        assertNotNull(service);
        assertNotNull(opaque);
        assertSame(service, MessageServiceFactory.getMessageService());
        assertSame(opaque, MessageServiceFactory.getMessageServiceOpaque());
    }
}
